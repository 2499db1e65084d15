/*
 * Puts four multipicker pickers (gallery image, camera image, gallery video, camera video) behind
 * a bottom sheet menu, together with the runtime permission checks they need. A host Activity or
 * Fragment builds it and registers each picker with a menu item id and a callback through the set
 * methods. It then calls initClick so that menu selections reach showPicker, and finally calls
 * show. When a permission is missing, the wanted action is parked in showAfterRequest and the
 * request is sent through the host. The host must forward onRequestPermissionsResult so the action
 * resumes, and forward onActivityResult so picked media reach the registered callbacks.
 */
package com.belvemex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.CameraVideoPicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;

import ru.whalemare.sheetmenu.SheetMenu;

public class MediaPicker {
    /**
     * Actions passed to show(int) and showPicker, and parked in showAfterRequest while a
     * permission request is pending. SHOW_MENU_PICKER opens the sheet and each other value opens
     * one picker directly.
     */
    public static final int SHOW_MENU_PICKER = 0;
    public static final int SHOW_IMAGE_PICKER = 1;
    public static final int SHOW_CAMERA_IMAGE_PICKER = 2;
    public static final int SHOW_VIDEO_PICKER = 3;
    public static final int SHOW_CAMERA_VIDEO_PICKER = 4;

    /**
     * One bit per picker for the flags constructors, combined with OR. FLAG_ALL_PICKER is 1|2|4|8
     * = 15, which creates all four pickers up front.
     */
    public static final int FLAG_IMAGE_PICKER = 1;
    public static final int FLAG_CAMERA_IMAGE_PICKER = 2;
    public static final int FLAG_VIDEO_PICKER = 4;
    public static final int FLAG_CAMERA_VIDEO_PICKER = 8;
    public static final int FLAG_ALL_PICKER = FLAG_IMAGE_PICKER | FLAG_CAMERA_IMAGE_PICKER | FLAG_VIDEO_PICKER | FLAG_CAMERA_VIDEO_PICKER;

    /**
     * The single request code for every permission request made here; onRequestPermissionsResult
     * ignores results carrying any other code.
     */
    public static final int PERMISSION_REQUEST = 120;

    /**
     * Activity constructors fill activity and Fragment constructors fill fragment. context drives
     * the menu and the permission checks, while the stored host decides how pickers are built and
     * how permissions are requested.
     */
    private Context context;
    private Activity activity;
    private Fragment fragment;

    /**
     * Each picker must exist, created either from the constructor flags or by its set method,
     * before its action is shown.
     */
    private ImagePicker imagePicker;
    private CameraImagePicker cameraImagePicker;
    private VideoPicker videoPicker;
    private CameraVideoPicker cameraVideoPicker;

    private SheetMenu.Builder menuBuilder;

    /**
     * The id fields hold the menu item ids compared in initClick's listener; ids that are never
     * set stay 0.
     */
    private int menu, idImagePicker, idCameraImagePicker, idVideoPicker, idCameraVideoPicker;
    /**
     * showAfterRequest holds the action to resume after a grant and starts at -1, which matches no
     * case in showPicker. flags gathers the FLAG_ bits of pickers registered through the set
     * methods.
     */
    private int showAfterRequest = -1, flags;

    /**
     * Builds an untitled sheet with no menu resource and no pickers; pickers are created only when
     * a set method runs.
     */
    public MediaPicker(Activity activity) {
        this.context = activity;
        this.activity = activity;

        menuBuilder = SheetMenu.with(context).setAutoCancel(true);
    }

    /**
     * The int title goes to SheetMenu's int overload of setTitle, unlike the String constructors
     * further down.
     */
    public MediaPicker(Activity activity, int title) {
        this.context = activity;
        this.activity = activity;

        menuBuilder = SheetMenu.with(context).setTitle(title).setAutoCancel(true);
    }

    /**
     * For a selection to open a picker, the item ids in menu should match the ids later passed to
     * the set methods.
     */
    public MediaPicker(Activity activity, int title, int menu) {
        this.context = activity;
        this.activity = activity;

        menuBuilder = SheetMenu.with(context).setTitle(title).setMenu(menu).setAutoCancel(true);
    }

    /**
     * Also creates the pickers whose bits are set in flags; the set methods attach callbacks later
     * and reuse these instances.
     */
    public MediaPicker(Activity activity, int title, int menu, int flags) {
        this.context = activity;
        this.activity = activity;

        menuBuilder = SheetMenu.with(context).setTitle(title).setMenu(menu).setAutoCancel(true);
        createPickers(flags);
    }

    /**
     * Fragment hosts: context supplies the menu and the permission checks, while the fragment
     * builds pickers and receives permission results.
     */
    public MediaPicker(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;

        menuBuilder = SheetMenu.with(context).setAutoCancel(true);
    }

    public MediaPicker(Context context, Fragment fragment, int title) {
        this.context = context;
        this.fragment = fragment;

        menuBuilder = SheetMenu.with(context).setTitle(title).setAutoCancel(true);
    }

    public MediaPicker(Context context, Fragment fragment, int title, int menu) {
        this.context = context;
        this.fragment = fragment;

        menuBuilder = SheetMenu.with(context).setTitle(title).setMenu(menu).setAutoCancel(true);
    }

    public MediaPicker(Context context, Fragment fragment, int title, int menu, int flags) {
        this.context = context;
        this.fragment = fragment;

        menuBuilder = SheetMenu.with(context).setTitle(title).setMenu(menu).setAutoCancel(true);
        createPickers(flags);
    }

    /**
     * The String-title overloads mirror the int-title Fragment constructors.
     */
    public MediaPicker(Context context, Fragment fragment, String title) {
        this.context = context;
        this.fragment = fragment;

        menuBuilder = SheetMenu.with(context).setTitle(title).setAutoCancel(true);
    }

    public MediaPicker(Context context, Fragment fragment, String title, int menu) {
        this.context = context;
        this.fragment = fragment;

        menuBuilder = SheetMenu.with(context).setTitle(title).setMenu(menu).setAutoCancel(true);
    }

    public MediaPicker(Context context, Fragment fragment, String title, int menu, int flags) {
        this.context = context;
        this.fragment = fragment;

        menuBuilder = SheetMenu.with(context).setTitle(title).setMenu(menu).setAutoCancel(true);
        createPickers(flags);
    }

    /**
     * Stores the menu id, sets the picker's bit, creates the picker only if the flags constructor
     * did not, then attaches the callback. Calling it again replaces the id and the callback but
     * keeps the same picker.
     */
    public void setImagePicker(int id, ImagePickerCallback callback) {
        this.idImagePicker = id;
        this.flags |= FLAG_IMAGE_PICKER;

        if (imagePicker == null)
            initImagePicker();

        imagePicker.setImagePickerCallback(callback);
    }

    /**
     * Same steps as setImagePicker, for the camera image picker.
     */
    public void setCameraImagePicker(int id, ImagePickerCallback callback) {
        this.idCameraImagePicker = id;
        this.flags |= FLAG_CAMERA_IMAGE_PICKER;

        if (cameraImagePicker == null)
            initCameraImagePicker();

        cameraImagePicker.setImagePickerCallback(callback);
    }

    /**
     * Same steps as setImagePicker, for the gallery video picker.
     */
    public void setVideoPicker(int id, VideoPickerCallback callback) {
        this.idVideoPicker = id;
        this.flags |= FLAG_VIDEO_PICKER;

        if (videoPicker == null)
            initVideoPicker();

        videoPicker.setVideoPickerCallback(callback);
    }

    /**
     * Same steps as setImagePicker, for the camera video picker.
     */
    public void setCameraVideoPicker(int id, VideoPickerCallback callback) {
        this.idCameraVideoPicker = id;
        this.flags |= FLAG_CAMERA_VIDEO_PICKER;

        if (cameraVideoPicker == null)
            initCameraVideoPicker();

        cameraVideoPicker.setVideoPickerCallback(callback);
    }

    /**
     * Runs the two-argument form first so cameraVideoPicker exists before extras are set.
     * durationLimit travels as MediaStore.EXTRA_DURATION_LIMIT, which the standard capture intent
     * reads in seconds.
     */
    public void setCameraVideoPicker(int id, VideoPickerCallback callback, int durationLimit) {
        setCameraVideoPicker(id, callback);

        Bundle extras = new Bundle();
        extras.putInt(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);
        cameraVideoPicker.setExtras(extras);
    }

    /**
     * Builds the picker on whichever host the constructor stored, and turns off thumbnail
     * generation for picked images.
     */
    private void initImagePicker() {
        if (activity != null)
            imagePicker = new ImagePicker(activity);
        else if (fragment != null)
            imagePicker = new ImagePicker(fragment);

        imagePicker.shouldGenerateThumbnails(false);
    }

    private void initCameraImagePicker() {
        if (activity != null)
            cameraImagePicker = new CameraImagePicker(activity);
        else if (fragment != null)
            cameraImagePicker = new CameraImagePicker(fragment);

        cameraImagePicker.shouldGenerateThumbnails(false);
    }

    /**
     * The video pickers get no thumbnail setting, so they keep the library's behaviour.
     */
    private void initVideoPicker() {
        if (activity != null)
            videoPicker = new VideoPicker(activity);
        else if (fragment != null)
            videoPicker = new VideoPicker(fragment);
    }

    private void initCameraVideoPicker() {
        if (activity != null)
            cameraVideoPicker = new CameraVideoPicker(activity);
        else if (fragment != null)
            cameraVideoPicker = new CameraVideoPicker(fragment);
    }

    /**
     * Example: flags = FLAG_IMAGE_PICKER | FLAG_VIDEO_PICKER = 5. Then 5&1 = 1 creates the image
     * picker, 5&2 = 0 skips, 5&4 = 4 creates the video picker, and 5&8 = 0 skips.
     */
    private void createPickers(int flags) {
        if ((flags & FLAG_IMAGE_PICKER) == FLAG_IMAGE_PICKER)
            initImagePicker();

        if ((flags & FLAG_CAMERA_IMAGE_PICKER) == FLAG_CAMERA_IMAGE_PICKER)
            initCameraImagePicker();

        if ((flags & FLAG_VIDEO_PICKER) == FLAG_VIDEO_PICKER)
            initVideoPicker();

        if ((flags & FLAG_CAMERA_VIDEO_PICKER) == FLAG_CAMERA_VIDEO_PICKER)
            initCameraVideoPicker();
    }

    /**
     * Installs the listener that maps the chosen item id to an action; call it before show, or
     * selections open nothing. Ids are tested in the order image, camera image, video, camera
     * video, so if two pickers share an id the first match wins. The click is consumed even when
     * no id matches.
     */
    public void initClick() {
        menuBuilder.setClick(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == idImagePicker) {
                    showPicker(SHOW_IMAGE_PICKER);
                } else if (item.getItemId() == idCameraImagePicker) {
                    showPicker(SHOW_CAMERA_IMAGE_PICKER);
                } else if (item.getItemId() == idVideoPicker) {
                    showPicker(SHOW_VIDEO_PICKER);
                } else if (item.getItemId() == idCameraVideoPicker) {
                    showPicker(SHOW_CAMERA_VIDEO_PICKER);
                }

                return true;
            }
        });
    }

    /**
     * Storage permission is required even before the menu appears. If it is missing,
     * SHOW_MENU_PICKER is parked so the menu opens once the grant arrives.
     */
    public void show() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showAfterRequest = SHOW_MENU_PICKER;

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        } else {
            showPicker(SHOW_MENU_PICKER);
        }
    }

    /**
     * Skips the menu and opens one action directly; param should be a SHOW_ constant, because
     * showPicker ignores any other value.
     */
    public void show(int param) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showAfterRequest = param;

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        } else {
            showPicker(param);
        }
    }

    /**
     * Runs an action after re-checking the permission it needs. Example:
     * show(SHOW_CAMERA_IMAGE_PICKER) without storage parks 2 and asks for storage. After that
     * grant this runs with 2, finds CAMERA missing, parks 2 again and asks for the camera. After
     * that grant cameraImagePicker.pickImage runs.
     */
    private void showPicker(int param) {
        // The storage result is read once for the gallery branches; the camera branches check
        // CAMERA on their own.
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        switch (param) {
            case SHOW_MENU_PICKER:
                menuBuilder.show();
                break;
            case SHOW_IMAGE_PICKER:
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    showAfterRequest = SHOW_IMAGE_PICKER;

                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                } else {
                    imagePicker.pickImage();
                }
                break;
            case SHOW_CAMERA_IMAGE_PICKER:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showAfterRequest = SHOW_CAMERA_IMAGE_PICKER;

                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
                } else {
                    cameraImagePicker.pickImage();
                }
                break;
            case SHOW_VIDEO_PICKER:
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    showAfterRequest = SHOW_VIDEO_PICKER;

                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                } else {
                    videoPicker.pickVideo();
                }
                break;
            case SHOW_CAMERA_VIDEO_PICKER:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showAfterRequest = SHOW_CAMERA_VIDEO_PICKER;

                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
                } else {
                    cameraVideoPicker.pickVideo();
                }
                break;
        }
    }

    /**
     * Routes the request through the stored host, so the result arrives at the host's
     * onRequestPermissionsResult, which has to call this class's method.
     */
    private void requestPermissions(String[] permissions, int requestCode) {
        if (activity != null)
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        else if (fragment != null)
            fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Only the first grant result is read, matching the single permission each request asks for. A
     * denial leaves showAfterRequest unchanged and opens nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPicker(showAfterRequest);
        }
    }

    /**
     * Cancelled or failed results are dropped, so callbacks fire only for RESULT_OK. Each case
     * hands the intent to one picker's submit, which passes the media to the callback set for that
     * picker.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // request codes used by the picker library
            switch (requestCode) {
                case 3111:
                    imagePicker.submit(data);
                    break;
                case 4222:
                    cameraImagePicker.submit(data);
                    break;
                case 5333:
                    videoPicker.submit(data);
                    break;
                case 6444:
                    cameraVideoPicker.submit(data);
                    break;
            }
        }
    }
}
