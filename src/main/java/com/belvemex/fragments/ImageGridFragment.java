/*
 * Lists the user's recent images in a three-column grid and lets the user crop one or add a new
 * photo. Tapping a cell opens the crop screen with the "updateAvatar" method. Adding a photo goes
 * through MediaPicker, after which uploadPhoto hands the local file to APIIntentService.
 * getAttachmentReceiver then opens the crop screen on the uploaded thumbnail with
 * "updateAvatarAndCreatePost" and deletes the local file. The receivers only get broadcasts
 * between registerReceivers and unregisterReceivers, and the permission and activity-result
 * callbacks forward to the same MediaPicker.
 */
package com.belvemex.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.ImageGridAdapter;
import com.belvemex.listeners.ImageGridListener;
import com.belvemex.models.Attachment;
import com.belvemex.models.Photo;
import com.belvemex.services.APIIntentService;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.MediaPicker;
import com.belvemex.utils.Utils;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.List;

public class ImageGridFragment extends WrapperFragment {

    private static final String LOG_TAG = "ImageGridFragment";

    private MainActivity mainActivity;

    private View view;
    private ImageGridAdapter adapter;

    private List<Photo> photos;

    private MediaPicker mediaPicker;

    /**
     * Local path of the file being uploaded, kept so getAttachmentReceiver can delete it once the
     * server attachment arrives.
     */
    private String pathAttachment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        // The view is built once and returned again on later calls to onCreateView, so the adapter
        // and picker are not recreated.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_image_grid, container, false);
            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.onBackPressed();
                }
            });

            view.findViewById(R.id.addImageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mediaPicker is assigned further down in this same block, before any click
                    // can arrive.
                    mediaPicker.show();
                }
            });

            // Adapter
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // A separate list is filled from the stored user, so the adapter does not hold the
            // settings object's own list. It is read only once, when the view is first built.
            photos = new ArrayList<>();
            photos.addAll(mainActivity.settings.getUser().getLastImages());

            // Each cell gets a third of the screen width, for example 360 px on a 1080 px wide
            // display, matching the three grid columns set below.
            adapter = new ImageGridAdapter(photos, displayMetrics.widthPixels / 3, mainActivity);
            adapter.setListener(new ImageGridListener() {
                @Override
                public void onClick(int position) {
                    mainActivity.openCrop(photos.get(position).getPath(), "updateAvatar");
                }
            });

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(mainActivity, 3));
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);

            // Media Picker
            mediaPicker = new MediaPicker(mainActivity, this, R.string.photo, R.menu.fill_photo);
            mediaPicker.setImagePicker(R.id.actionPhoto, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> list) {
                    // Only the first chosen image is uploaded, whether it came from the gallery or
                    // the camera.
                    uploadPhoto(list.get(0).getOriginalPath());
                }

                @Override
                public void onError(String s) {

                }
            });
            mediaPicker.setCameraImagePicker(R.id.actionCameraPhoto, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> list) {
                    uploadPhoto(list.get(0).getOriginalPath());
                }

                @Override
                public void onError(String s) {

                }
            });

            mediaPicker.initClick();
        }

        return view;
    }

    /**
     * Shows the progress overlay and starts the upload in APIIntentService. Either receiver hides
     * the overlay again.
     */
    void uploadPhoto(String path) {
        pathAttachment = path;

        mainActivity.progressLayout.setVisibility(View.VISIBLE);

        Intent intent = new Intent(mainActivity, APIIntentService.class);
        intent.setAction("action_feed_attachment");
        intent.putExtra("path", path);
        mainActivity.startService(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped here and never reach the picker.
        if (resultCode == Activity.RESULT_OK) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the picker's permission request is routed to it; other request codes go to the
        // default handling.
        switch (requestCode) {
            case MediaPicker.PERMISSION_REQUEST:
                mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private BroadcastReceiver getAttachmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    LogUtils.debug(LOG_TAG, "getAttachmentReceiver");
                    // A broadcast without an "attachment" extra only hides the overlay.
                    if (intent.hasExtra("attachment")) {
                        Attachment attachment = intent.getParcelableExtra("attachment");
                        mainActivity.openCrop(attachment.getThumbPath(), "updateAvatarAndCreatePost");
                        // The picked local file is deleted only after the crop screen has been
                        // opened on the server thumbnail, since it is no longer needed.
                        Utils.deleteFile(mainActivity, pathAttachment);
                    }
                }
            });
        }
    };

    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    // Falls back to the generic error string when the broadcast carries no
                    // message.
                    if (intent.hasExtra("error")) {
                        Utils.showModal(mainActivity, intent.getStringExtra("error"));
                    } else {
                        Utils.showModal(mainActivity, getString(R.string.error));
                    }
                }
            });
        }
    };

    @Override
    public void registerReceivers() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(mainActivity, getAttachmentReceiver,
                new IntentFilter("com.belvemex.get_feed_attachment"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(mainActivity, errorReceiver,
                new IntentFilter("com.belvemex.error_message"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unregisterReceivers() {
        // Calls here must pair with registerReceivers, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        mainActivity.unregisterReceiver(getAttachmentReceiver);
        mainActivity.unregisterReceiver(errorReceiver);
    }

    @Override
    public void initUI() {

    }

    @Override
    protected void init() {

    }
}
