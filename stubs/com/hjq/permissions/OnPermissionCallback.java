/*
 * Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions), which Maven Central does not serve (it is
 * published on JitPack only).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; allGranted: whether every permission asked for was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those denied; doNotAskAgain: whether one of them is denied for good ("don't ask again"). */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
