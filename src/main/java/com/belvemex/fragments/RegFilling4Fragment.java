/*
 * Collects search preferences (which genders to look for and an age range) and sends them as the
 * "userRegisterFull" socket event, merged into the JSON passed in under the "json" argument. The
 * gender field is shared state: the two tile click handlers flip it, and changeGender repaints
 * both tiles from it. The range bar listener keeps yearFrom and yearTo in step with its pins, and
 * both are read only when Next is tapped. setOk clears stored properties and emits "userLogin"
 * with the email and pass from that same JSON, and setLoginOk or setError hides the progress
 * overlay.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.interfaces.ErrorAction;
import com.belvemex.interfaces.LoginAction;
import com.belvemex.models.User;
import com.belvemex.utils.Properties;
import com.belvemex.utils.Utils;
import com.appyvet.materialrangebar.RangeBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegFilling4Fragment extends WrapperFragment implements ErrorAction, LoginAction {

    private View view;
    private MainActivity mainActivity;
    private ScrollView scrollView;

    private RelativeLayout sheLayout;
    private RelativeLayout heLayout;
    private ImageView sheImageView;
    private ImageView heImageView;
    private TextView sheTextView;
    private TextView heTextView;
    private ImageView sheCheckImageView;
    private ImageView heCheckImageView;

    /**
     * Defaults of 18 and 85 are pushed into the range bar in onCreateView, so they are what gets
     * sent if the user never moves the pins.
     */
    private Integer yearFrom = 18;
    private Integer yearTo = 85;
    // 0 - none, 1 - she, 2 - he, 3 - both
    private Integer gender = 3;

    /**
     * Holds the fields gathered on earlier screens; the Next handler adds to it in place, and
     * setOk reads its "email" and "pass" back.
     */
    private JSONObject json;

    @Override
    protected void init() {
    }

    @Override
    public void initUI() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_filling4, container, false);

        // The menu button acts as back navigation through the activity.
        view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.onBackPressed();
            }
        });

        try {
            // Expects the "json" argument to hold a JSON object string.
            json = new JSONObject(getArguments().getString("json"));
        } catch (JSONException json) {
            json.printStackTrace();
        }

        // mainActivity was set in onAttach, which the fragment lifecycle runs before onCreateView,
        // so the reference is available here.
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        final EditText ageFromEditText = view.findViewById(R.id.ageFromEditText);
        // The age fields only display values; they are non-focusable so the keyboard cannot edit
        // them, and their text comes from the range bar listener.
        ageFromEditText.setFocusable(false);

        final EditText ageToEditText = view.findViewById(R.id.ageToEditText);
        ageToEditText.setFocusable(false);

        scrollView = view.findViewById(R.id.scrollView);

        RangeBar rangeBar = view.findViewById(R.id.rangeBar);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Pin values arrive as strings and are parsed to ints for the payload, while the
                // same strings are shown in the age fields.
                yearFrom = Integer.parseInt(leftPinValue);
                yearTo = Integer.parseInt(rightPinValue);
                ageFromEditText.setText(leftPinValue);
                ageToEditText.setText(rightPinValue);
            }
        });
        // The listener is registered before the pins are set, so any change notification raised by
        // this call already reaches it.
        rangeBar.setRangePinsByValue(yearFrom, yearTo);

        sheImageView = view.findViewById(R.id.sheImageView);
        heImageView = view.findViewById(R.id.heImageView);
        sheTextView = view.findViewById(R.id.sheTextView);
        heTextView = view.findViewById(R.id.heTextView);
        sheCheckImageView = view.findViewById(R.id.sheCheckImageView);
        heCheckImageView = view.findViewById(R.id.heCheckImageView);

        sheLayout = view.findViewById(R.id.sheLayout);
        heLayout = view.findViewById(R.id.heLayout);

        // Paints the initial state before any click; gender starts at 3, so both tiles start
        // selected.
        changeGender();

        sheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // gender works as two bits, 1 for she and 2 for he, and this switch flips the she
                // bit (0↔1, 2↔3). For example, both selected (3) becomes he only (2).
                switch (gender) {
                    case 0:
                        gender = 1;
                        break;
                    case 1:
                        gender = 0;
                        break;
                    case 2:
                        gender = 3;
                        break;
                    case 3:
                        gender = 2;
                        break;
                }

                changeGender();
            }
        });

        heLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the he bit (0↔2, 1↔3), so she only (1) becomes both (3).
                switch (gender) {
                    case 0:
                        gender = 2;
                        break;
                    case 1:
                        gender = 3;
                        break;
                    case 2:
                        gender = 0;
                        break;
                    case 3:
                        gender = 1;
                        break;
                }

                changeGender();
            }
        });


        LinearLayout nextLayout = view.findViewById(R.id.nextLayout);
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setLoginOk and setError are the methods here that hide this overlay again.
                mainActivity.progressLayout.setVisibility(View.VISIBLE);
                try {
                    // Maps the gender state to the list sent to the server: 1 gives [1], 2 gives
                    // [2], 3 gives [1, 2], and 0 leaves the array empty.
                    JSONArray genderArray = new JSONArray();

                    if (gender == 1) {
                        genderArray.put(1);
                    } else if(gender == 2) {
                        genderArray.put(2);
                    } else if(gender == 3) {
                        genderArray.put(1);
                        genderArray.put(2);
                    }

                    //searchSettings
                    JSONObject searchSettings = new JSONObject();
                    searchSettings.put("gender", genderArray);
                    searchSettings.put("ageFrom", yearFrom);
                    searchSettings.put("ageTo", yearTo);

                    // Adds to the JSON received in the arguments, so the event carries the earlier
                    // fields plus searchSettings.
                    json.put("searchSettings", searchSettings);

                    // Device and network details are attached only when a "from" value is stored
                    // in Properties; otherwise the payload holds just the form data.
                    if(Properties.isKey(mainActivity, "from")) {
                        json.put("from", Properties.getString(mainActivity, "from", ""));
                        json.put("wlan0", Utils.getMACAddress("wlan0"));
                        json.put("eth0", Utils.getMACAddress("eth0"));
                        json.put("IPv4", Utils.getIPAddress(true));
                        json.put("IPv6", Utils.getIPAddress(false));
                        json.put("systemName", Build.VERSION.RELEASE);
                        json.put("systemVersion", Build.VERSION.SDK_INT);
                        json.put("model", Build.MODEL);
                        json.put("device", Build.DEVICE);
                    }

                    Log.d("BELVEMEX", "userRegisterFull");
                    // The whole accumulated object goes out as one string, including the email and
                    // pass that setOk later reads back.
                    mainActivity.socket.emit("userRegisterFull", json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    /**
     * Resets both tiles to the outlined, unselected look first and then restyles each selected
     * one. A tile deselected by a tap therefore returns to the outline, and gender 0 leaves both
     * outlined.
     */
    private void changeGender() {

        sheLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_with_border_main));
        sheTextView.setTextColor(Utils.getColor(mainActivity, R.color.colorMain));
        sheImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
        sheCheckImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
        sheCheckImageView.setImageResource(R.drawable.checkbox);

        heLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_with_border_main));
        heTextView.setTextColor(Utils.getColor(mainActivity, R.color.colorMain));
        heImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
        heCheckImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
        heCheckImageView.setImageResource(R.drawable.checkbox);

        if(gender == 2 || gender == 3) {
            heLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_main));
            heTextView.setTextColor(Color.WHITE);
            heImageView.setColorFilter(Color.WHITE);
            // Clearing the tint lets the selected checkbox drawable show its own colours on the
            // filled background.
            heCheckImageView.setColorFilter(null);
            heCheckImageView.setImageResource(R.drawable.checkbox_selected_with_bg);
        }

        if(gender == 1 || gender == 3) {
            sheLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_main));
            sheTextView.setTextColor(Color.WHITE);
            sheImageView.setColorFilter(Color.WHITE);
            sheCheckImageView.setColorFilter(null);
            sheCheckImageView.setImageResource(R.drawable.checkbox_selected_with_bg);
        }
    }

    /**
     * Clears every stored property, including any "from" value, then logs in with the email and
     * pass from the registration JSON. The local json shadows the field, hence this.json for the
     * source.
     */
    public void setOk() {

        Properties.clear(mainActivity);

        try {
            JSONObject json = new JSONObject();
            json.put("email", this.json.getString("email"));
            json.put("pass", this.json.getString("pass"));

            mainActivity.socket.emit("userLogin", json.toString());
        } catch (JSONException json) {
            json.printStackTrace();
        }
    }

    @Override
    public void setLoginOk(User user) {
        mainActivity.progressLayout.setVisibility(View.GONE);

        // On a successful login the registration screens are replaced by DatingFragment.
        mainActivity.fragment = new DatingFragment();
        mainActivity.changeFragment(false, -1);
    }

    @Override
    public void setError(String error) {
        // Hides the overlay and shows the given message in a modal.
        mainActivity.progressLayout.setVisibility(View.GONE);
        Utils.showModal(mainActivity, error);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host only when it is a MainActivity; every other method here uses this
        // reference.
        if (context instanceof MainActivity)
            this.mainActivity = (MainActivity) context;
    }
}
