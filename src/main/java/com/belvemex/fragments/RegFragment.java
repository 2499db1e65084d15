/*
 * Checks the registration form locally, then emits "isUserExist" over the socket to ask whether
 * the email or nickname is already taken. exist takes the two taken flags. When both are free,
 * setOk rebuilds the same four fields into JSON and opens RegFilling1Fragment with it as the
 * "json" argument; otherwise setError shows which values clash. The social buttons only delegate
 * to the activity's auth methods, and setLoginOk moves to DatingFragment. The inflated view is
 * cached, so listeners are bound once and typed text survives when the view is requested again.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.interfaces.ErrorAction;
import com.belvemex.interfaces.LoginAction;
import com.belvemex.interfaces.UserExist;
import com.belvemex.models.User;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Registration by email/password, with Facebook, Twitter and Google sign-in buttons

public class RegFragment extends WrapperFragment implements ErrorAction, LoginAction, UserExist {
    private static final String LOG_TAG = "RegFragment";

    /**
     * Bundle key for the form JSON handed to the next screen; RegFilling4Fragment reads its input
     * under the same "json" key.
     */
    public static final String EXTRA_JSON = "json";

    private View view;
    private MainActivity mainActivity;

    private EditText emailEditText;
    private EditText passwordEditText;

    private EditText confirmEditText;
    private EditText nameEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.debug(LOG_TAG, "onCreateView");

        // mainActivity was set in onAttach, which runs before this. The fragment re-registers as
        // current on every call, even when the cached view is reused.
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        // Only the first call inflates and wires the view; later calls return the same instance
        // with its entered values.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_reg, container, false);

            // Keeps the navigation drawer closed, so the user cannot open it on this screen.
            mainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.onBackPressed();
                }
            };
            view.findViewById(R.id.closeLayout).setOnClickListener(l);

            emailEditText = view.findViewById(R.id.emailEditText);
            passwordEditText = view.findViewById(R.id.passwordEditText);
            confirmEditText = view.findViewById(R.id.confirmEditText);

            nameEditText = view.findViewById(R.id.nameEditText);

            // The keyboard's Done action on the last field submits the form, and returning true
            // consumes it; other actions fall through to default handling.
            confirmEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        register();
                        return true;
                    }

                    return false;
                }
            });
            (view.findViewById(R.id.loginButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    register();
                }
            });

            ((ImageView) view.findViewById(R.id.fbImageView)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.authFacebook();
                }
            });
            ((ImageView) view.findViewById(R.id.twImageView)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.authTwitter();
                }
            });
            ((ImageView) view.findViewById(R.id.gpImageView)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.authGoogle();
                }
            });
        }

        return view;
    }

    // region Initialize
    @Override
    protected void init() {
    }

    @Override
    public void initUI() {
    }
    // endregion

    // region Reference actions
    private void register() {

        // Checks run in order, and only the first failure is shown: email format, password equal
        // to confirmation, password at least 4 characters, nickname pattern, then all fields
        // non-empty. For example, "abc" typed in both password fields passes the match check but
        // fails on length.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches()) {
            mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.invalid_email));
        } else if (!passwordEditText.getText().toString().equals(confirmEditText.getText().toString())) {
            mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.failed_confirm_password));
        } else if (String.valueOf(passwordEditText.getText()).length() < 4) {
            mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.failed_new_password));
        }  else if (!Utils.nickPattern.matcher(nameEditText.getText()).matches()) {
            mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.failed_nick));
        } else if (String.valueOf(emailEditText.getText()).length() > 0 && String.valueOf(passwordEditText.getText()).length() > 0 && String.valueOf(confirmEditText.getText()).length() > 0 && String.valueOf(nameEditText.getText()).length() > 0) {

            // The overlay stays up until the exist answer leads to setOk or setError, both of
            // which hide it.
            mainActivity.progressLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject json = new JSONObject();
                json.put("nickname", String.valueOf(nameEditText.getText()));
                json.put("email", String.valueOf(emailEditText.getText()));
                json.put("pass", String.valueOf(passwordEditText.getText()));
                json.put("passRepeat", String.valueOf(confirmEditText.getText()));
                Log.d("BELVEMEX", "isUserExist");
                // Only asks whether the email or nickname exists; nothing is registered yet, and
                // setOk rebuilds the same four fields afterwards.
                mainActivity.socket.emit("isUserExist", json.toString());
            } catch (JSONException json) {
                json.printStackTrace();
            }
        } else {
            // Reached when some field is empty even though the earlier checks passed.
            mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.fill_all_fields));
        }
    }
    // endregion

    // region Interface
    @Override
    public void setError(String error) {
        mainActivity.progressLayout.setVisibility(View.GONE);
        Utils.showModal(mainActivity, error);
    }

    /**
     * Reads the form again rather than reusing the request JSON, so it relies on the fields still
     * holding the values sent with "isUserExist".
     */
    public void setOk() {

        mainActivity.progressLayout.setVisibility(View.GONE);
        mainActivity.hideKeyboard();

        try {
            JSONObject json = new JSONObject();
            json.put("nickname", String.valueOf(nameEditText.getText()));
            json.put("email", String.valueOf(emailEditText.getText()));
            json.put("pass", String.valueOf(passwordEditText.getText()));
            json.put("passRepeat", String.valueOf(confirmEditText.getText()));

            Bundle args = new Bundle();
            // putSerializable with a String value stores an object that getString can read back on
            // the receiving side.
            args.putSerializable(EXTRA_JSON, json.toString());

            mainActivity.fragment = new RegFilling1Fragment();
            mainActivity.fragment.setArguments(args);
            mainActivity.changeFragment(true, 1);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void setLoginOk(User user) {

        // Replaces this screen with DatingFragment once a login succeeds.
        mainActivity.progressLayout.setVisibility(View.GONE);

        mainActivity.fragment = new DatingFragment();
        mainActivity.changeFragment(false, -1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host only when it is a MainActivity; every handler here uses this reference.
        if (context instanceof MainActivity)
            this.mainActivity = (MainActivity) context;
    }
    // endregion

    @Override
    public void exist(boolean email, boolean nickname) {

        // Proceeds only when neither value is taken. Otherwise each clash gets its own message,
        // nickname first, so when both are taken the two messages are joined by ", ".
        if(!email && !nickname) {
            setOk();
        } else {
            List<String> list = new ArrayList<>();
            if(nickname) {
                list.add(getString(R.string.nickname_exists));
            }
            if(email) {
                list.add(getString(R.string.email_exists));
            }
            setError(TextUtils.join(", ", list));
        }

    }
}
