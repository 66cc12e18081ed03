/*
 * Checks that camera recognition of produce on the sales screen stays locked when it has not been
 * licensed: with no activation, with an activation code the server refuses, and with a recognition
 * record posted on the event bus. Before each test the setup grants the camera and phone-state
 * permissions, makes the external recognition service unbindable, and wires the app's own camera
 * service so the preview can bind it. salesScreen gives each test an owner with one product,
 * already logged in. The tests then check toasts, dialogs and that the product list stays as it
 * was.
 */
package com.selvonix.yysc.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitator.cameralibrary.service.SFCameraService;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.bean.AiIdentifySfBean;
import com.selvonix.yysc.dialog.ActivationSfDialog;
import com.selvonix.yysc.dialog.AiIdentifySfDialog;
import com.selvonix.yysc.eventbus.AiIdentifySfDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Camera recognition of produce and its activation: the licence checks stay in force. */
public class AiRecognitionJobsTest extends StallTest {

    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // the recognition host app is not installed on this device
        Shadows.shadowOf(app).declareComponentUnbindable(new ComponentName("com.mitator.serversdk.app", "com.mitator.serversdk.service.SFAlgoService"));
        // the platform starts the app's own camera service when the preview binds it
        Intent camera = new Intent(app, SFCameraService.class);
        // The service is created through Robolectric and its binder registered for this intent, so
        // a bindService call with it receives a live binder.
        SFCameraService service = Robolectric.buildService(SFCameraService.class, camera).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(camera, camera.getComponent(), service.onBind(camera));
    }

    /**
     * Each test passes its own mobile, so each registers a separate owner.
     */
    private static MainActivity salesScreen(String mobile) {
        String token = owner(mobile, "pw1234");
        product(token, "茄子", "李四", "22", 2.5);
        MainActivity main = logIn(mobile, "pw1234");
        // Waiting for the single product ensures the sales list has loaded before any button is
        // pressed.
        waitFor("products", () -> rows(main, R.id.splb_product_recyclerview).size() == 1);
        return main;
    }

    @Test
    public void withoutActivationTheRecognitionButtonOnlySaysSo() {
        MainActivity main = salesScreen("13500000001");
        click(main, R.id.splb_product_shibie);
        assertEquals("AI识别未激活，请到先到个人中心中激活AI识别功能", ShadowToast.getTextOfLatestToast());
        // No recognition dialog opens, so the latest dialog, if there is one, is not the camera
        // dialog.
        assertFalse(latestDialog() instanceof AiIdentifySfDialog);
    }

    @Test
    public void theLicenceServerRefusesTheActivationCode() {
        MainActivity main = salesScreen("13500000002");
        click(main, R.id.main_grzx);
        click(main, R.id.grzx_aisw_layout);
        waitFor("activation dialog", () -> latestDialog() instanceof ActivationSfDialog && latestDialog().isShowing());
        Dialog activation = latestDialog();
        assertEquals(View.VISIBLE, activation.findViewById(R.id.dialog_activation_sf_jh_layout).getVisibility());

        // An empty code is turned away locally with a prompt; only after a code is set does the
        // request reach the server, which refuses it.
        clickInDialog(activation, R.id.dialog_activation_sf_jihuo);
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        ((TextView) activation.findViewById(R.id.dialog_activation_sf_code)).setText("SF-2024-0001");
        clickInDialog(activation, R.id.dialog_activation_sf_jihuo);
        waitForToast("激活失败：授权服务无法验证该激活码");
        // After the refusal the activation section stays visible, so the dialog still offers
        // activation.
        assertEquals(View.VISIBLE, activation.findViewById(R.id.dialog_activation_sf_jh_layout).getVisibility());

        // still not activated on the sales screen
        clickInDialog(activation, R.id.dialog_activation_sf_close);
        click(main, R.id.main_splb);
        click(main, R.id.splb_product_shibie);
        assertEquals("AI识别未激活，请到先到个人中心中激活AI识别功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeviceRecordDoesNotGetPastTheCamerasLicenceCheck() {
        MainActivity main = salesScreen("13500000003");
        // The event carries an app auth value and auto-identify, as a device record would; it must
        // not get recognition past the camera's own check.
        AiIdentifySfDataEvent record = new AiIdentifySfDataEvent();
        record.aiIdentifySfData = new AiIdentifySfBean.AiIdentifySfData();
        record.aiIdentifySfData.appAuth = "device-app-auth";
        record.aiIdentifySfData.isAutoIdentify = true;
        EventBus.getDefault().post(record);

        click(main, R.id.splb_product_shibie);
        assertTrue(latestDialog() instanceof AiIdentifySfDialog);
        Dialog camera = latestDialog();
        // The looper's clock is advanced so the failed camera open raises its toast.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(ShadowToast.showedToast("相机打开失败:SFM-1 permission denied(-1007)"));

        // Pressing recognise fails because the service is not connected; the dialog stays open, no
        // recognition info appears, and the product list is unchanged.
        clickInDialog(camera, R.id.dialog_ai_identify_sf_shibie);
        assertEquals("识别失败：-9001，服务未连接", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.splb_aisbxx).getVisibility());
        assertEquals(1, rows(main, R.id.splb_product_recyclerview).size());
    }
}
