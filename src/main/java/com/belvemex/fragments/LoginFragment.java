/*
 * Login screen that collects email and password and emits a "userLogin" event through
 * mainActivity.socket. When setLoginOk is called it opens DatingFragment, and when setError is
 * called it shows the message in a modal. It also links to registration, password reset and the
 * Facebook, Twitter and Google sign-ins, all of which MainActivity handles. onAttach must have
 * stored the MainActivity before onCreateView runs.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class LoginFragment extends WrapperFragment implements ErrorAction, LoginAction {

    private static final String LOG_TAG = "LoginFragment";

    private MainActivity mainActivity;

    private View view;
    private EditText emailEditText;
    private EditText passwordEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.debug(LOG_TAG, "onCreateView");
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        // The view and its listeners are created once, and the same view is returned on later
        // calls.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_login, container, false);

            // Locks the side drawer shut so the menu cannot be opened from this screen. This runs
            // only on first inflation, and nothing in this class unlocks it.
            mainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            Button registerButton = view.findViewById(R.id.registerButton);
            registerButton.setPaintFlags(registerButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //Underline text
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next screen is assigned to mainActivity.fragment before changeFragment
                    // is called. The forgot-password link and a successful login follow the same
                    // pattern.
                    mainActivity.fragment = new RegFragment();
                    mainActivity.changeFragment(true, 2);
                }
            });

            emailEditText = view.findViewById(R.id.emailEditText);
            passwordEditText = view.findViewById(R.id.passwordEditText);

            passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action on the password field submits. Returning true consumes
                    // it, while other actions return false and keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        login();
                        return true;
                    }

                    return false;
                }
            });

            view.findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login();
                }
            });

            ImageView fbImageView = view.findViewById(R.id.fbImageView);
            fbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.authFacebook();
                }
            });

            ImageView twImageView = view.findViewById(R.id.twImageView);
            twImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.authTwitter();
                }
            });

            ImageView gpImageView = view.findViewById(R.id.gpImageView);
            gpImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.authGoogle();
                }
            });

            TextView forgotTextView = view.findViewById(R.id.forgotTextView);
            forgotTextView.setPaintFlags(forgotTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //Underline text
            forgotTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.fragment = new ForgotFragment();
                    mainActivity.changeFragment(true, 1);
                }
            });
        }

        return view;
    }

    private void login() {
        // Both fields must be non-empty; otherwise nothing happens and no message is shown. Text
        // is sent exactly as typed, without trimming, so a lone space counts as filled.
        if (String.valueOf(emailEditText.getText()).length() > 0 &&
                String.valueOf(passwordEditText.getText()).length() > 0) {

            mainActivity.progressLayout.setVisibility(View.VISIBLE);
            mainActivity.authBy = "email";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("email", String.valueOf(emailEditText.getText()));
                jsonObject.put("pass", String.valueOf(passwordEditText.getText()));
                mainActivity.socket.emit("userLogin", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears both fields so the cached view does not show old credentials if it is shown again.
     * Then hides the keyboard and overlay and replaces the screen with DatingFragment.
     */
    @Override
    public void setLoginOk(User user) {
        emailEditText.setText("");
        passwordEditText.setText("");
        Utils.hideKeyboard(passwordEditText, mainActivity);
        mainActivity.progressLayout.setVisibility(View.GONE);

        mainActivity.fragment = new DatingFragment();
        mainActivity.changeFragment(false, -1);
    }

    @Override
    public void setError(String error) {
        mainActivity.progressLayout.setVisibility(View.GONE);
        Utils.showModal(mainActivity, error);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void initUI() {

    }
}
