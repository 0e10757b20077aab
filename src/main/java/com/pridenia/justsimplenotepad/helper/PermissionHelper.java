/*
 * Checks a runtime permission for an activity and, when it is missing, starts a request. The
 * answer arrives later through the activity's permission result callback, carrying the request
 * code that was passed in.
 */
package com.pridenia.justsimplenotepad.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class PermissionHelper {
    /**
     * Returns true when the permission was not granted and a request was started, and false when
     * it is already granted, so callers go ahead only on false.
     */
    public static boolean isRequiredRequest(Activity activity, int requestCode, String permissionName) {
        boolean isPermissionDenied = false;
        if (ContextCompat.checkSelfPermission(activity, permissionName) != PackageManager.PERMISSION_GRANTED) {
            // The rationale flag is also false on a very first request, so the toast can show
            // before the user was ever asked.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionName) == false) {
                Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(activity,  new String[]{permissionName}, requestCode);

            isPermissionDenied = true;
        }

        return isPermissionDenied;
    }

    public static boolean isPermissionGranted(Activity activity, String permissionName) {
        return ContextCompat.checkSelfPermission(activity, permissionName)
                == PackageManager.PERMISSION_GRANTED;
    }
}
