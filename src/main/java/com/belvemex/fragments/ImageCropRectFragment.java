/*
 * Shows a photo in a square crop frame and sends the chosen rectangle to the server through
 * mainActivity.socket. onAttach must run first to store the MainActivity. onCreateView then reads
 * the "photo", "title" and "method" arguments and starts an async image load. It also wires the
 * confirm button, whose click builds a JSON payload from the crop points and emits it under the
 * event name held in "method".
 */
package com.belvemex.fragments;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.interfaces.ReturnDrawable;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LoadImageTask;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageCropRectFragment extends Fragment {

    private MainActivity mainActivity;

    private View view;
    private String photo;
    private String method;

    private CropImageView cropImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        // The inflated view is kept in a field and returned as-is on later calls. Arguments,
        // listeners and the image load are therefore set up only once per fragment instance.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_crop_rect, container, false);

            photo = getArguments().getString("photo");
            String title = getArguments().getString("title");
            method = getArguments().getString("method");

            ((TextView) view.findViewById(R.id.titleTextView)).setText(title);
            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.onBackPressed();
                }
            });

            view.findViewById(R.id.addImageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.progressLayout.setVisibility(View.VISIBLE);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (!method.equals("cropUploadImage")) { jsonObject.put("hash", mainActivity.settings.getHash()); }
                        jsonObject.put("imgUrl", photo);
                        // getCropPoints returns corner pairs clockwise from the top-left, so
                        // indices 0 and 1 are the top-left corner, 2 is the top-right x and 5 is
                        // the bottom-right y. For points [10,20,110,20,110,120,10,120] this sends
                        // x=10, y=20, width=100, height=100, each truncated by the int cast.
                        jsonObject.put("x", (int) cropImageView.getCropPoints()[0]);
                        jsonObject.put("y", (int) cropImageView.getCropPoints()[1]);
                        jsonObject.put("width", (int) (cropImageView.getCropPoints()[2] - cropImageView.getCropPoints()[0]));
                        jsonObject.put("height", (int) (cropImageView.getCropPoints()[5] - cropImageView.getCropPoints()[1]));
                        // Log a copy without the session hash
                        JSONObject logObject = new JSONObject(jsonObject.toString());
                        logObject.remove("hash");
                        Log.d("BELVEMEX", method + ": " + logObject.toString());
                        mainActivity.socket.emit(method, jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // For "cropUploadImage" the screen closes right after emitting; for any other
                    // method it stays open with the progress overlay still shown.
                    if (method.equals("cropUploadImage")) {
                        mainActivity.onBackPressed();
                    }
                }
            });

            // Crop image
            cropImageView = view.findViewById(R.id.cropImageView);
            // A fixed 1:1 ratio keeps the crop window square, so the width and height sent on
            // confirm come out equal up to rounding.
            cropImageView.setAspectRatio(1, 1);
            cropImageView.setFixedAspectRatio(true);
            Log.d("BELVEMEX", "PHOTO: " + photo);
            mainActivity.progressLayout.setVisibility(View.VISIBLE);
            // A path that starts with "http" is used unchanged. Anything else, such as
            // "/uploads/a.jpg", is treated as relative and prefixed with Constants.MEDIA_HOST.
            String url = photo.startsWith("http") ? photo : Constants.MEDIA_HOST + photo;
            new LoadImageTask(mainActivity, 0, new ReturnDrawable() {
                @Override
                public void returnDrawable(Drawable drawable) {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);

                    // Casting a null drawable yields null, so this check also covers a failed
                    // load. In that case the crop view is left empty, but the overlay has already
                    // been hidden.
                    if (bitmapDrawable != null
                            && bitmapDrawable.getBitmap() != null) {
                        cropImageView.setImageBitmap(bitmapDrawable.getBitmap());
                    }
                }
            }).execute(url);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onCreateView dereferences mainActivity, so this fragment only works when attached to a
        // MainActivity.
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }
}
