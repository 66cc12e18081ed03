package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (com.hjq.permissions): checks with ContextCompat, asks the platform
 * through a headless fragment of the FragmentActivity at hand and calls back once the user has
 * answered. Without a FragmentActivity it reports the current grant state. Storage permissions
 * the running platform no longer grants to apps count as granted.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) denied.add(p);
        }
        FragmentActivity activity = findActivity(context);
        if (denied.isEmpty() || activity == null) {
            deliver(activity, permissions, denied, callback);
            return;
        }
        PermissionFragment.request(activity, denied, () -> {
            List<String> stillDenied = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(activity, p)) stillDenied.add(p);
            }
            deliver(activity, permissions, stillDenied, callback);
        });
    }

    private static void deliver(Activity activity, List<String> asked, List<String> denied, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(asked);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String p : denied) {
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never = true;
            }
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, String... names) {
        for (String p : names) {
            // Every name goes through checkSelfPermission here, whereas XXPermissions checks
            // special permissions such as the overlay one through their own platform calls.
            if (!ignoredOnThisPlatform(p)
                    && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean ignoredOnThisPlatform(String p) {
        return (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 30)
                || (android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 33);
    }

    /** Opens the app's system settings page, where the user can grant the permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions list is ignored and the app details page always opens, whereas
        // XXPermissions picks a settings page suited to the permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
