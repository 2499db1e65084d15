/*
 * Collects the second registration step: nickname, a profile photo and the city the user lives in,
 * added to the JSON payload received from RegFilling1Fragment. A picked or camera image is handed
 * to APIIntentService for upload. The "com.belvemex.get_feed_attachment" broadcast then opens
 * ImageCropRectFragment with the uploaded thumbnail, and setImage records the resulting photo URL.
 * The city comes back through mainActivity.lastAddress after a trip to SearchCitiesFragment. Next
 * validates and emits "isUserExist". exist() adds livesIn, nickname and photo to the payload and
 * moves on to RegFilling4Fragment when the nickname is free.
 */
package com.belvemex.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.interfaces.UserExist;
import com.belvemex.models.Address;
import com.belvemex.models.Attachment;
import com.belvemex.services.APIIntentService;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.MediaPicker;
import com.belvemex.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegFilling2Fragment extends WrapperFragment implements UserExist {
    /**
     * Assigned in onAttach only for a MainActivity; receivers, pickers and navigation all rely on
     * it.
     */
    private MainActivity mainActivity;
    private View view;
    private MediaPicker mediaPicker;
    private static final String LOG_TAG = "RegFilling2Fragment";

    private TextView cityTextView;

    private JSONObject json;

    /**
     * Local path of the image being uploaded, kept so the file can be deleted once the service
     * reports the attachment.
     */
    private String pathAttachment;
    /**
     * Null until an upload succeeds; Next will not proceed while it is null.
     */
    private String photo = null;
    private EditText nameEditText;
    private SimpleDraweeView imageView;
    /**
     * Filled from mainActivity.lastAddress when this view is shown again after the city search.
     */
    private Address myCity;

    /**
     * Answers the upload started in uploadPhoto: it hides the overlay, takes the thumbnail path as
     * the current photo and opens the crop screen with method "cropUploadImage", then deletes the
     * local source file.
     */
    private BroadcastReceiver getAttachmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    LogUtils.debug(LOG_TAG, "getAttachmentReceiver");
                    // A broadcast without an "attachment" extra only hides the overlay and leaves
                    // photo as it was.
                    if (intent.hasExtra("attachment")) {
                        Attachment attachment = intent.getParcelableExtra("attachment");
                        photo = attachment.getThumbPath();
                        Bundle bundle = new Bundle();
                        bundle.putString("photo", photo);
                        bundle.putString("title", getString(R.string.photo));
                        bundle.putString("method", "cropUploadImage");
                        mainActivity.fragment = new ImageCropRectFragment();
                        mainActivity.fragment.setArguments(bundle);
                        mainActivity.changeFragment(true, 1);
                        Utils.deleteFile(mainActivity, pathAttachment);
                    }
                }
            });
        }
    };

    /**
     * Ends any pending operation shown by the overlay and displays the service's message, or a
     * generic error when the intent carries none.
     */
    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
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
    protected void init() {
    }

    @Override
    public void initUI() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity.fragment = this;
        mainActivity.initToolbar();
        // The view, listeners and picker are created once; later calls reuse them, which keeps the
        // name, photo and city when returning from the city search or crop screen.
        if (view == null) {
            try {
                json = new JSONObject(getArguments().getString("json"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            view = inflater.inflate(R.layout.fragment_filling2, container, false);

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.onBackPressed();
                }
            });

            EditText liveEditText = view.findViewById(R.id.liveEditText);
            // Not focusable, so a tap opens the city search instead of the keyboard; "inLive" is
            // passed to that screen.
            liveEditText.setFocusable(false);
            liveEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("inLive", true);
                    mainActivity.fragment = new SearchCitiesFragment();
                    mainActivity.fragment.setArguments(bundle);
                    mainActivity.changeFragment(true, 1);
                }
            });

            cityTextView = view.findViewById(R.id.cityTextView);

            // Bound to this fragment so permission and activity results come back here and are
            // forwarded in onRequestPermissionsResult and onActivityResult.
            mediaPicker = new MediaPicker(mainActivity, this, R.string.photo, R.menu.fill_photo);
            mediaPicker.setImagePicker(R.id.actionPhoto, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> images) {
                    // Only the first chosen image is uploaded; the camera callback below does the
                    // same.
                    uploadPhoto(images.get(0).getOriginalPath());
                }

                @Override
                public void onError(String message) {

                }
            });
            mediaPicker.setCameraImagePicker(R.id.actionCameraPhoto, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> images) {
                    uploadPhoto(images.get(0).getOriginalPath());
                }

                @Override
                public void onError(String message) {

                }
            });
            mediaPicker.initClick();

            imageView = view.findViewById(R.id.imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mediaPicker.show();
                }
            });

            LinearLayout nameLayout = view.findViewById(R.id.nameLayout);
            nameEditText = view.findViewById(R.id.nameEditText);
            try {
                // Throws and is caught when the payload has no "nickname", leaving the field
                // empty.
                nameEditText.setText(json.getString("nickname"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // For every login method other than "email", the nickname field is shown and prefilled
            // with the part of the email before "@", replacing the value set above.
            if (!mainActivity.authBy.equals("email")) {
                nameLayout.setVisibility(View.VISIBLE);
                try {
                    nameEditText.setText(json.getString("email").substring(0, json.getString("email").indexOf("@")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                nameLayout.setVisibility(View.GONE);
            }

            LinearLayout nextLayout = view.findViewById(R.id.nextLayout);
            nextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order and only the first failure is shown: empty nickname,
                    // nickname not matching Utils.nickPattern, no photo, then no city.
                    if (nameEditText.getText().toString().length() == 0) {
                        Utils.showModal(mainActivity, getString(R.string.not_enter_nickname));
                    } else if (!Utils.nickPattern.matcher(nameEditText.getText()).matches()) {
                        Utils.showModal(mainActivity, getString(R.string.failed_nick));
                    } else if (photo == null) {
                        Utils.showModal(mainActivity, getString(R.string.not_enter_photo));
                    } else if (myCity == null) {
                        Utils.showModal(mainActivity, getString(R.string.not_enter_live));
                    } else {
                        mainActivity.progressLayout.setVisibility(View.VISIBLE);
                        try {
                            JSONObject user = new JSONObject();
                            user.put("nickname", nameEditText.getText().toString());
                            // Email and passwords come from the payload built by
                            // RegFilling1Fragment, not from fields on this screen.
                            user.put("email", json.getString("email"));
                            user.put("pass", json.getString("pass"));
                            user.put("passRepeat", json.getString("passRepeat"));
                            Log.d("BELVEMEX", "isUserExist: " + nameEditText.getText().toString());
                            // The progress overlay stays visible until exist() or errorReceiver
                            // hides it.
                            mainActivity.socket.emit("isUserExist", user.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // city chosen in SearchCitiesFragment
        if (mainActivity.lastAddress != null) {
            // Runs on every onCreateView, outside the first-time block, so a city chosen while
            // this screen was away is picked up on return; clearing lastAddress afterwards
            // consumes it once.
            myCity = mainActivity.lastAddress;
            cityTextView.setText(Utils.capWords(myCity.city + ", " + myCity.country));
            cityTextView.setVisibility(View.VISIBLE);
            mainActivity.lastAddress = null;
        }
        return view;
    }

    /**
     * The result arrives asynchronously through getAttachmentReceiver or errorReceiver, which hide
     * the overlay shown here.
     */
    void uploadPhoto(String path) {
        pathAttachment = path;
        mainActivity.progressLayout.setVisibility(View.VISIBLE);
        Intent intent = new Intent(mainActivity, APIIntentService.class);
        intent.setAction("action_feed_attachment");
        intent.putExtra("path", path);
        mainActivity.startService(intent);
    }

    /**
     * Public entry that hides the overlay, records url as the photo to register and loads it from
     * Constants.MEDIA_HOST + url.
     */
    public void setImage(String url) {
        Log.d("BELVEMEX", "URL: " + url);
        mainActivity.progressLayout.setVisibility(View.GONE);
        photo = url;
        imageView.setImageURI(Uri.parse(Constants.MEDIA_HOST + url));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            mainActivity.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, so the picker callbacks only ever see successful
        // results.
        if (resultCode == Activity.RESULT_OK) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only MediaPicker's request code goes to the picker; any other code is left to the
            // superclass.
            case MediaPicker.PERMISSION_REQUEST:
                mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void registerReceivers() {
        // Both receivers are registered as not exported, so broadcasts sent by other apps are not
        // delivered to them.
        ContextCompat.registerReceiver(mainActivity, getAttachmentReceiver,
                new IntentFilter("com.belvemex.get_feed_attachment"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(mainActivity, errorReceiver,
                new IntentFilter("com.belvemex.error_message"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unregisterReceivers() {
        // Must be paired with an earlier registerReceivers call, since unregisterReceiver throws
        // for a receiver that is not registered.
        mainActivity.unregisterReceiver(getAttachmentReceiver);
        mainActivity.unregisterReceiver(errorReceiver);
    }

    @Override
    public void exist(boolean emailExist, boolean nametagExist) {
        mainActivity.progressLayout.setVisibility(View.GONE);
        if (!nametagExist) {
            try {
                JSONObject livesIn = new JSONObject();
                // myCity is non-null here because Next will not emit the check without a city.
                livesIn.put("city", myCity.city);
                livesIn.put("countryName", myCity.country);
                // livesIn is stored as a nested object holding "city" and "countryName".
                json.put("livesIn", livesIn);
                // Takes the nickname from the field as finally entered, overriding any earlier
                // value in the payload.
                json.put("nickname", nameEditText.getText().toString());
                json.put("photo", photo);

                Bundle bundle = new Bundle();
                bundle.putSerializable("json", json.toString());
                mainActivity.fragment = new RegFilling4Fragment();
                mainActivity.fragment.setArguments(bundle);
                mainActivity.changeFragment(true, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Reached only when the nickname is already taken; the payload is left unchanged so the
        // user can pick another name.
        Utils.showModal(mainActivity, getString(R.string.nickname_exists));
    }
}
