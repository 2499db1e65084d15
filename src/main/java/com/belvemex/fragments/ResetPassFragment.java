/*
 * Lets the user set a new password with a code, for the email passed in the "email" argument.
 * reset validates the code and both password fields, shows the progress overlay and emits
 * "userChangePassword" with email, pass and key. setLoginOk then hides the keyboard and overlay
 * and starts MainActivity, while setError shows the message in a modal. On first view creation the
 * fragment also stretches the background and content to the full screen height and shows an
 * explanatory modal. The view is cached, so that setup and the modal happen once per fragment
 * instance.
 */
package com.belvemex.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.interfaces.ErrorAction;
import com.belvemex.interfaces.LoginAction;
import com.belvemex.models.User;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassFragment extends WrapperFragment implements ErrorAction, LoginAction {
    private static final String LOG_TAG = "ResetPassFragment";

    private View view;
    private MainActivity mainActivity;

    private EditText codeEditText;
    private EditText passwordEditText;
    private EditText confirmEditText;

    /**
     * Set from the arguments on first view creation and sent unchanged with each reset request.
     */
    private String email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs on every call, before the cache check; mainActivity comes from onAttach.
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        // Inflation, listeners, sizing and the info modal run only on the first call; later calls
        // return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_reset_pass, container, false);

            mainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.onBackPressed();
                }
            };
            view.findViewById(R.id.menuLayout).setOnClickListener(l);

            Bundle args = getArguments();
            // The caller must supply "email" in the arguments; it is read once, with the first
            // inflation.
            email = args.getString("email");

            codeEditText = view.findViewById(R.id.codeEditText);
            passwordEditText = view.findViewById(R.id.passwordEditText);
            confirmEditText = view.findViewById(R.id.confirmEditText);

            // Done on the confirmation field submits just like the reset button.
            confirmEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        reset();
                        return true;
                    }

                    return false;
                }
            });
            (view.findViewById(R.id.resetButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset();
                }
            });

            ImageView backgroundImageView = view.findViewById(R.id.backgroundImageView);
            ScrollView scrollView = view.findViewById(R.id.scrollView);
            LinearLayout contentLayout = view.findViewById(R.id.contentLayout);

            mainActivity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

            int statusBarHeight = 0;
            // getIdentifier returns 0 when the platform has no such dimension, and the status bar
            // height then stays 0.
            int resourceId = mainActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = mainActivity.getResources().getDimensionPixelSize(resourceId);
            }

            Display display = mainActivity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // Adds the status bar to the display height; for example, a size.y of 1920 with a 72
            // px status bar gives 2016 px.
            int height = size.y + statusBarHeight;

            // These casts require the background image and the content layout to sit directly
            // inside RelativeLayouts in the layout file.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backgroundImageView.getLayoutParams();
            lp.height = height;
            backgroundImageView.setLayoutParams(lp);

            RelativeLayout.LayoutParams scrollParam = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            scrollParam.height = height;
            contentLayout.setLayoutParams(scrollParam);

            // Show dialog
            Utils.showModalWithOK(mainActivity, getString(R.string.reset_text));

        }

        return view;
    }

    // region Reference actions
    private void reset() {

        // Checks run in order, and only the first failure is shown: code non-empty, password equal
        // to confirmation, password at least 4 characters. The code's content is not checked
        // locally.
        if (codeEditText.getText().toString().isEmpty()) {
            mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.empty_code));
        } else if (!passwordEditText.getText().toString().equals(confirmEditText.getText().toString())) {
            mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.failed_confirm_password));
        } else if (String.valueOf(passwordEditText.getText()).length() < 4) {
            mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.failed_new_password));
        } else {

            // Stays visible until setLoginOk or setError hides it.
            mainActivity.progressLayout.setVisibility(View.VISIBLE);

            try {
                JSONObject json = new JSONObject();
                json.put("email", email);
                json.put("pass", String.valueOf(passwordEditText.getText()));
                // The entered code goes under "key" with the new password; the confirmation value
                // is not sent.
                json.put("key", String.valueOf(codeEditText.getText()));

                LogUtils.debug(LOG_TAG, "userChangePassword");
                mainActivity.socket.emit("userChangePassword", json.toString());
            } catch (JSONException json) {
                json.printStackTrace();
            }
        }
    }
    // endregion

    // region Interface
    @Override
    public void setLoginOk(User user) {
        // Starts a fresh MainActivity instead of swapping fragments; the current activity is not
        // finished here.
        Utils.hideKeyboard(mainActivity);
        mainActivity.progressLayout.setVisibility(View.GONE);

        Intent in = new Intent(mainActivity, MainActivity.class);
        startActivity(in);
    }

    @Override
    public void setError(String error) {
        mainActivity.progressLayout.setVisibility(View.GONE);
        Utils.showModal(mainActivity, error);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home item acts as back; super is still called, and its result is returned
        // for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                mainActivity.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mainActivity is set here, before onCreateView and every handler use it.
        if (context instanceof Activity)
            this.mainActivity = (MainActivity) context;
    }
    // endregion

    // region Initialization
    @Override
    protected void init() {

    }
    @Override
    public void initUI() {
    }
    // endregion
}
