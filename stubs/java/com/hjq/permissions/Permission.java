package com.hjq.permissions;

/** Stand-in for XXPermissions' permission names (only those the app uses). */
public final class Permission {
    public static final String RECORD_AUDIO = android.Manifest.permission.RECORD_AUDIO;

    private Permission() {
    }
}
