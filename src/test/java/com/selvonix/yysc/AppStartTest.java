/*
 * Launches the app as its manifest does and checks the first screen. The launch intent must
 * resolve to LoginActivity, which is then started with that intent against the BackendServer from
 * BackendTest. The visible texts of the activity and of the latest dialog are gathered and must
 * include the version label. The decor view is drawn into a bitmap and saved as a PNG so the
 * screen can be checked by eye.
 */
package com.selvonix.yysc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvonix.yysc.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the app from its manifest (MyApplication, then the launcher activity) against the backend
 * stand-in. Prints the texts the first screen shows and writes its screenshot to target/login-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h640dp-land-mdpi")
public class AppStartTest extends BackendTest {

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity login = start(LoginActivity.class, launch);
        // The condition is already true, so waitFor skips its loop and only idles the main looper
        // once, which runs what the activity posted while starting.
        waitFor("the first requests", () -> true);

        List<String> texts = new ArrayList<>();
        collectTexts(login.getWindow().getDecorView(), texts);
        // latestDialog() returns null when no dialog has been shown, and this line would then
        // throw, so the check needs a dialog to be up over the login screen.
        collectTexts(latestDialog().getWindow().getDecorView(), texts);
        System.out.println("First screen shows: " + String.join(" | ", texts));
        assertTrue(texts.contains("版本：V1.0.86"));

        View root = login.getWindow().getDecorView();
        // The size comes from the @Config qualifiers: 1024x640 dp at mdpi, where one dp is one
        // pixel, gives a 1024x640 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/login-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and adds each visible, non-empty TextView's text in layout order.
     * A view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
