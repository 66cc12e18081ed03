package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' result callback. */
public interface OnPermissionCallback {
    /** Some permissions granted; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions denied; never is true when one of them will not be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
