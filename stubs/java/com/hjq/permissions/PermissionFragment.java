/*
 * Adds itself to the activity without a view, requests the permissions once created, and on its
 * own result removes itself and runs onAnswered once, ignoring grantResults.
 */
package com.hjq.permissions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** Headless fragment that asks for permissions and runs onAnswered once the user has answered. */
@SuppressWarnings("deprecation")
public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x3A5;
    private String[] permissions;
    private Runnable onAnswered;

    static void request(FragmentActivity activity, List<String> permissions, Runnable onAnswered) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.onAnswered = onAnswered;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            remove();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        Runnable callback = onAnswered;
        onAnswered = null;
        remove();
        if (callback != null) callback.run();
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
