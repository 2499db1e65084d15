/*
 * Same shape as the Android permission result callback: request code, permissions and grant
 * results.
 */
package com.belvemex.interfaces;

public interface RequestPermissionsAction {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
