/*
 * Composes a new feed post or edits an existing one passed in as JSON, and sends it as an
 * "addPost" event over the activity's socket. The screen is a three-column grid: the message text,
 * one cell per photo or video attachment, then a null entry and a closing item. Photos picked from
 * the gallery or camera go first to a photo editor (request 205). Edited photos and all videos are
 * handed to APIIntentService for upload, and the resulting Attachment comes back by broadcast and
 * is appended to both the adapter and the attachments list. pathAttachment and pickResult link the
 * upload steps, the activity results and the picker callbacks.
 */
package com.belvemex.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.FeedNewAdapter;
import com.belvemex.listeners.FeedNewListener;
import com.belvemex.models.Attachment;
import com.belvemex.models.Feed;
import com.belvemex.models.Item;
import com.belvemex.services.APIIntentService;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.MediaPicker;
import com.belvemex.utils.Utils;
import com.google.gson.GsonBuilder;
import com.hoanganhtuan95ptit.editphoto.ui.activity.EditPhotoActivity;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedNewFragment extends WrapperFragment {

    private static final String LOG_TAG = "FeedNewFragment";

    public static final String ARGUMENT_FEED = "feed";

    /**
     * text starts as "" so the send check and the first grid item never see null. pathAttachment
     * holds the local file of the upload in progress, so it can be uploaded or deleted later.
     */
    private String text = "", pathAttachment;

    /**
     * attachments mirrors what the post will contain. attachmentsDelete collects attachments the
     * user removed, so onDestroy can report them.
     */
    private List<Attachment> attachments = new ArrayList<>(), attachmentsDelete = new ArrayList<>();

    /**
     * Stays null when the fragment has no arguments, and is then passed to the adapter as null.
     */
    private Map<String, Boolean> statusShare;

    private MainActivity mainActivity;

    private Feed feed;

    private Boolean twitter = false, facebook = false, instagram = false;

    private FeedNewAdapter feedNewAdapter;

    private View view;

    private MediaPicker mediaPicker;

    /**
     * Last resultCode recorded by onActivityResult; starts at -1, which equals Activity.RESULT_OK,
     * until a result arrives.
     */
    private int pickResult = -1;

    public FeedNewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mainActivity was set in onAttach, which runs before onCreateView. This line would fail
        // if the host is not a MainActivity.
        mainActivity.fragment = this;

        mainActivity.initToolbar();

        // The view is inflated and wired only once, so arguments are parsed and pickers are built
        // a single time. Later calls return the cached view with its state intact.
        if(view == null) {

            view = inflater.inflate(R.layout.fragment_feed_new, container, false);

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.onBackPressed();
                }
            });

            view.findViewById(R.id.addImageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Nothing is sent when both the text and the attachment list are empty.
                    // Otherwise the progress overlay stays visible until setResult or
                    // errorReceiver hides it.
                    if(!text.isEmpty() || !attachments.isEmpty()) {

                        mainActivity.progressLayout.setVisibility(View.VISIBLE);

                        try {

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("hash", mainActivity.settings.getHash());
                            jsonObject.put("message", text);

                            JSONArray jsonArrayImages = new JSONArray();
                            JSONArray jsonArrayVideos = new JSONArray();
                            // Attachments whose type is exactly "photo" go to "images". Every
                            // other type goes to "videos".
                            for(Attachment attachment : attachments) {
                                if(attachment.getType().equals("photo")) {
                                    jsonArrayImages.put(attachment.toJSON());
                                }
                                else {
                                    jsonArrayVideos.put(attachment.toJSON());
                                }
                            }
                            jsonObject.put("images", jsonArrayImages);
                            jsonObject.put("videos", jsonArrayVideos);

                            // An edit sends the existing post id. A new post sends the boolean
                            // false in its place.
                            jsonObject.put("postId", feed != null ? feed.getId() : false);

                            // Log a copy without the session hash
                            JSONObject loggedObject = new JSONObject(jsonObject.toString());
                            loggedObject.remove("hash");
                            Log.d("BELVEMEX", "UPDATE FEED: " + loggedObject.toString());

                            mainActivity.socket.emit("addPost", jsonObject.toString());

                        } catch(JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // With no arguments, feed stays null, the post is treated as new, and statusShare
            // stays null.
            if(getArguments() != null) {

                String feedJson = getArguments().getString(ARGUMENT_FEED, null);
                if(feedJson != null) {
                    Log.d(LOG_TAG, "FEED: " + feedJson);
                    // Gson maps the JSON onto Feed. The feed's attachments seed the list, so edits
                    // start from the current content.
                    feed = new GsonBuilder().create().fromJson(feedJson, Feed.class);
                    if(feed.getText() != null) {
                        text = feed.getText();
                    }
                    attachments.addAll(feed.getAttachments());
                }

                statusShare = new HashMap<>();
                statusShare.put("twitter", getArguments().getBoolean("twitter", false));
                statusShare.put("facebook", getArguments().getBoolean("facebook", false));
                statusShare.put("instagram", getArguments().getBoolean("instagram", false));
            }

            // For n attachments the list holds the text item at index 0, attachments at 1..n, a
            // null entry at n+1 and the closing item at n+2.
            List<Item<String>> items = new ArrayList<>();
            items.add(new Item<String>(13, text, 0));
            for(Attachment attachment : attachments) {
                if(attachment.getType().equals("photo")) {
                    items.add(new Item<String>(15, attachment.getThumbPath()));
                }
                else {
                    items.add(new Item<String>(16, attachment.getThumbPath()));
                }
            }
            items.add(null);
            items.add(new Item<String>(14, null));

            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The screen width is read so the adapter can be given a cell width of one third of
            // it, matching the three grid columns.
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            mediaPicker = new MediaPicker(mainActivity, this, R.string.attach_file, R.menu.attach);

            mediaPicker.setImagePicker(R.id.actionPhoto, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> images) {
                    LogUtils.debug(LOG_TAG, images.toString());
                    // Only a successful pick opens the editor. A cancelled gallery pick leaves no
                    // file to clean up.
                    if(pickResult == Activity.RESULT_OK) {
                        setImageEdit(images.get(0).getOriginalPath());
                    }
                }
                @Override
                public void onError(String s) {

                }
            });

            mediaPicker.setCameraImagePicker(R.id.actionCameraPhoto, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> images) {
                    LogUtils.debug(LOG_TAG, images.toString());
                    if(pickResult == Activity.RESULT_OK) {
                        setImageEdit(images.get(0).getOriginalPath());
                    }
                    else if(images.get(0).getOriginalPath() != null) {
                        Utils.deleteFile(mainActivity, images.get(0).getOriginalPath());
                    }
                }
                @Override
                public void onError(String s) {

                }
            });

            mediaPicker.setCameraVideoPicker(R.id.actionCameraVideo, new VideoPickerCallback() {
                @Override
                public void onVideosChosen(List<ChosenVideo> videos) {
                    LogUtils.debug(LOG_TAG, videos.toString());
                    // Camera videos skip the editor and upload at once. On any other result the
                    // recorded file is deleted.
                    if(pickResult == Activity.RESULT_OK) {
                        uploadAttachment(videos.get(0).getOriginalPath());
                    } else {
                        Utils.deleteFile(mainActivity, videos.get(0).getOriginalPath());
                    }
                }
                @Override
                public void onError(String s) {

                }
            }, 20);

            mediaPicker.setVideoPicker(R.id.actionVideo, new VideoPickerCallback() {
                @Override
                public void onVideosChosen(List<ChosenVideo> videos) {
                    LogUtils.debug(LOG_TAG, videos.toString());
                    // Gallery videos are uploaded directly. Nothing is deleted on cancel.
                    if(pickResult == Activity.RESULT_OK) {
                        uploadAttachment(videos.get(0).getOriginalPath());
                    }
                }
                @Override
                public void onError(String s) {

                }
            });

            mediaPicker.initClick();

            feedNewAdapter = new FeedNewAdapter(items, displayMetrics.widthPixels / 3, mainActivity, statusShare);
            feedNewAdapter.setListener(new FeedNewListener() {
                @Override
                public void onEdit(String text) {
                    FeedNewFragment.this.text = text;
                }

                @Override
                public void onSocial(String social, Boolean status) {
                    switch(social) {
                        case "twitter":
                            twitter = status;
                            break;
                        case "facebook":
                            facebook = status;
                            break;
                        case "instagram":
                            instagram = status;
                            break;
                    }
                }

                @Override
                public void onClick(Item<String> item) {

                }

                @Override
                public void onDelete(Item<String> item) {
                    // The removed cell is matched to an attachment by thumb path, and only the
                    // first match is taken. It moves from attachments to attachmentsDelete.
                    for(int i = 0; i < attachments.size(); i++) {
                        Attachment attachment = attachments.get(i);
                        if (attachment.getThumbPath().equals(item.getObject())) {
                            attachments.remove(i);
                            attachmentsDelete.add(attachment);
                            break;
                        }
                    }
                }

                @Override
                public void onChoose() {
                    mediaPicker.show();
                }
            });

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // count equals the index of the closing item (n + 2). For example, with two
                    // attachments count is 4: positions 0 and 4 span all three columns and
                    // positions 1 to 3 take one column each. With no attachments, position 1 (the
                    // null entry) also spans the full row.
                    int count = attachments.size() + 2;
                    if(position == count) {
                        return 3;
                    }
                    if(count == 2 && position == 1) {
                        return 3;
                    }
                    if(position == 0) {
                        return 3;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            // Item animations are switched off for this grid.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(feedNewAdapter);
        }

        return view;
    }

    /**
     * Hides the overlay shown when the post was sent, and leaves the screen through the activity's
     * back handling.
     */
    public void setResult() {
        mainActivity.progressLayout.setVisibility(View.GONE);
        mainActivity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removals are reported only for a new post (feed == null). For an edited post,
        // attachmentsDelete is kept and not sent.
        if(!attachmentsDelete.isEmpty()) {

            if(feed == null) {
                try {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("hash", mainActivity.settings.getHash());

                    JSONArray jsonArrayImages = new JSONArray();
                    JSONArray jsonArrayVideos = new JSONArray();
                    for(Attachment attachment : attachmentsDelete) {
                        if(attachment.getType().equals("photo")) {
                            // Photos are identified to the server by thumb path and videos by full
                            // path, matching how each type is stored in Attachment.
                            jsonArrayImages.put(attachment.getThumbPath());
                        }
                        else {
                            jsonArrayVideos.put(attachment.getPath());
                        }
                    }
                    jsonObject.put("images", jsonArrayImages);
                    jsonObject.put("videos", jsonArrayVideos);

                    // Log a copy without the session hash
                    JSONObject loggedObject = new JSONObject(jsonObject.toString());
                    loggedObject.remove("hash");
                    Log.d("BELVEMEX", "DELETE ATTACHMENT: " + loggedObject.toString());

                    mainActivity.socket.emit("cleanPostAttachments", jsonObject.toString());

                    // Cleared only after a successful emit. A JSONException leaves the list as it
                    // was.
                    attachmentsDelete.clear();

                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Hides any keyboard still open for the focused view once this screen is gone.
        View view = mainActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void setImageEdit(String path) {
        Intent intent = new Intent(mainActivity, EditPhotoActivity.class);
        // The path is remembered so that request 205 in onActivityResult can either upload it or
        // delete it.
        pathAttachment = path;
        intent.putExtra("extra_input_url", path);
        startActivityForResult(intent, 205);
    }

    private void uploadAttachment(String path) {
        // Overwrites pathAttachment, so only the most recent upload's local file is deleted when
        // an attachment broadcast arrives.
        pathAttachment = path;

        Intent intent = new Intent(mainActivity, APIIntentService.class);
        intent.setAction("action_feed_attachment");
        intent.putExtra("path", path);
        // The upload runs in the service. Its outcome arrives through getAttachmentReceiver or
        // errorReceiver, and each of them hides the progress overlay again.
        mainActivity.startService(intent);

        mainActivity.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes any hosting Activity is a MainActivity. A different Activity type
        // throws ClassCastException here.
        if (context instanceof Activity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the picker's permission request is routed to mediaPicker. All other codes fall
        // through to the default handling.
        switch(requestCode) {
            case MediaPicker.PERMISSION_REQUEST:
                mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.debug(LOG_TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
        // Stored before the result is forwarded to mediaPicker, so the picker callbacks that test
        // pickResult can see this result.
        pickResult = resultCode;
        switch(requestCode) {
            // Photo editor result
            case 205:
                // Editor cancelled: the picked or captured image is deleted. Editor OK: the same
                // path is uploaded. Other result codes do nothing.
                switch(resultCode) {
                    case Activity.RESULT_CANCELED:
                        LogUtils.debug(LOG_TAG, "delete=" + pathAttachment);
                        Utils.deleteFile(mainActivity, pathAttachment);
                        break;
                    case Activity.RESULT_OK:
                        uploadAttachment(pathAttachment);
                        break;
                }
                break;
            default:
                // Every request code other than 205 belongs to the media picker.
                mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public void registerReceivers() {
        super.registerReceivers();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. Both receivers are
        // registered on the activity, not on the fragment.
        ContextCompat.registerReceiver(mainActivity, getAttachmentReceiver, new IntentFilter("com.belvemex.get_feed_attachment"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(mainActivity, errorReceiver, new IntentFilter("com.belvemex.error_message"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        // Must pair with registerReceivers. Unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        mainActivity.unregisterReceiver(getAttachmentReceiver);
        mainActivity.unregisterReceiver(errorReceiver);
    }

    private BroadcastReceiver getAttachmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // The UI work is posted to the main thread before the view and adapter are touched.
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    // Without an "attachment" extra, the overlay is still hidden but nothing is
                    // added and no file is deleted.
                    if (intent != null && intent.hasExtra("attachment")) {
                        LogUtils.debug(LOG_TAG, "getAttachmentReceiver");
                        Attachment attachment = intent.getParcelableExtra("attachment");
                        feedNewAdapter.addAttachment(attachment);
                        // The adapter and the attachments list are updated together, so that
                        // onDelete and the span lookup see the new cell.
                        attachments.add(attachment);
                        LogUtils.debug(LOG_TAG, "delete=" + pathAttachment);
                        // After a successful upload, the local copy named by pathAttachment is no
                        // longer needed and is deleted.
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
                    // Any error broadcast ends the wait, whether it came from sending the post or
                    // from an upload, and shows a generic error modal.
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    Utils.showModal(mainActivity, getString(R.string.error));
                }
            });
        }
    };
}
