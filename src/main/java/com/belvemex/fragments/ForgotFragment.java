/*
 * Password-reset request screen. forgot checks the typed address with Patterns.EMAIL_ADDRESS and
 * either shows an invalid-email dialog or sends "userResetPassword" with the email over the
 * activity's socket, keeping the progress layout up. The reply comes back through setError: on
 * success the email is passed in a Bundle to a new ResetPassFragment, and on failure a modal shows
 * a message. onCreateView also locks the drawer closed and stretches the background and content to
 * the full screen height.
 */
package com.belvemex.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotFragment extends WrapperFragment implements ErrorAction {
	private static final String LOG_TAG = "ForgotFragment";

	private MainActivity mainActivity;
	private View view;
	private EditText emailEditText;

	public ForgotFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// Runs on every onCreateView, even when the cached view is returned.
		mainActivity.fragment = this;
		mainActivity.initToolbar();
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_forgot, container, false);
			view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mainActivity.onBackPressed();
				}
			});
			// The drawer lock is set only when the view is first built.
			mainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			emailEditText = view.findViewById(R.id.emailEditText);
			emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Only the keyboard's Done action submits and consumes the event; other
					// actions return false and keep their default handling.
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						forgot();
						return true;
					}
					return false;
				}
			});
			Button forgotButton = view.findViewById(R.id.forgotButton);
			forgotButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					forgot();
				}
			});
			ImageView backgroundImageView = view.findViewById(R.id.backgroundImageView);
			ScrollView scrollView = view.findViewById(R.id.scrollView);
			LinearLayout contentLayout = view.findViewById(R.id.contentLayout);
			Resources resources = mainActivity.getResources();
			resources.getIdentifier("navigation_bar_height", "dimen", "android");
			// getIdentifier returns 0 when the dimension is absent, so the status bar height then
			// stays 0.
			int statusBarHeightId = resources.getIdentifier(
					"status_bar_height", "dimen", "android");
			int statusBarHeight = 0;
			if (statusBarHeightId > 0) {
				statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId);
			}
			Display display = mainActivity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int displayHeight = size.y;
			// Display height plus status bar height, e.g. 1920 + 63 = 1983 px; the background and
			// content are both set to this height.
			int newHeight = displayHeight + statusBarHeight;
			// The cast needs both views to sit directly in a RelativeLayout.
			ViewGroup.LayoutParams params = backgroundImageView.getLayoutParams();
			((RelativeLayout.LayoutParams) params).height = newHeight;
			backgroundImageView.setLayoutParams(params);
			params = contentLayout.getLayoutParams();
			((RelativeLayout.LayoutParams) params).height = newHeight;
			contentLayout.setLayoutParams(params);
		}
		return view;
	}

	@Override
	protected void init() {
	}

	@Override
	public void initUI() {
	}

	private void forgot() {
		// The pattern must match the whole text, so an empty field also gets the invalid-email
		// dialog and sends nothing.
		if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches()) {
			mainActivity.showMaterialDialog(getString(R.string.app_name),
					getString(R.string.invalid_email));
		} else {
			mainActivity.progressLayout.setVisibility(View.VISIBLE);
			try {
				JSONObject obj = new JSONObject();
				obj.put("email", String.valueOf(emailEditText.getText()));
				LogUtils.debug(LOG_TAG, "userResetPassword: " + obj);
				mainActivity.socket.emit("userResetPassword", obj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Receives the reset outcome. true hides progress and shows the failed-email modal; false
	 * opens ResetPassFragment.
	 */
	public void setError(boolean error) {
		mainActivity.progressLayout.setVisibility(View.GONE);
		if (error) {
			Utils.showModal(mainActivity, getString(R.string.failed_email));
		} else {
			Bundle bundle = new Bundle();
			// The email is read from the field again at reply time, not taken from the request
			// that was sent.
			bundle.putString("email", String.valueOf(emailEditText.getText()));
			mainActivity.fragment = new ResetPassFragment();
			mainActivity.fragment.setArguments(bundle);
			mainActivity.changeFragment(true, 1);
		}
	}

	@Override
	public void setError(String text) {
		mainActivity.progressLayout.setVisibility(View.GONE);
		Utils.showModal(mainActivity, text);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Any Activity host is cast to MainActivity, so this fragment expects to run inside
		// MainActivity.
		if (context instanceof Activity) {
			mainActivity = (MainActivity) context;
		}
	}
}
