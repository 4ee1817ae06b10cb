/* Stand-in for TedPermission 1.x (com.gun0912.tedpermission), which no registry here serves: only the members the app calls. */
package com.gun0912.tedpermission;

import java.util.ArrayList;

/** Told whether the permissions asked for are all held, or which of them are not. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
