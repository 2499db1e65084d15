package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PasswordResetTest extends ServerTestCase {

    @Test
    public void theMailedKeySetsANewPasswordAndLogsIn() {
        MainActivity activity = openReset("marco@example.com");
        type(activity, R.id.codeEditText, server.resetKey("marco@example.com"));
        type(activity, R.id.passwordEditText, "newpass");
        type(activity, R.id.confirmEditText, "newpass");
        activity.findViewById(R.id.resetButton).performClick();
        waitFor("the login", () -> activity.settings.getIsLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(server.store().login("marco@example.com", "newpass"));

        finish();
        assertTrue(start().fragment instanceof DatingFragment);
    }

    @Test
    public void unknownEmailAndWrongKeyShowErrors() {
        MainActivity activity = start();
        activity.findViewById(R.id.forgotTextView).performClick();
        waitFor("the forgot screen", () -> activity.fragment instanceof ForgotFragment);
        type(activity, R.id.emailEditText, "nobody@example.com");
        activity.findViewById(R.id.forgotButton).performClick();
        waitFor("the error modal", () -> activity.getString(R.string.failed_email).equals(modal()));
        assertTrue(activity.fragment instanceof ForgotFragment);

        type(activity, R.id.emailEditText, "marco@example.com");
        activity.findViewById(R.id.forgotButton).performClick();
        waitFor("the reset screen", () -> activity.fragment instanceof ResetPassFragment);
        type(activity, R.id.codeEditText, "000000".equals(server.resetKey("marco@example.com")) ? "111111" : "000000");
        type(activity, R.id.passwordEditText, "newpass");
        type(activity, R.id.confirmEditText, "newpass");
        activity.findViewById(R.id.resetButton).performClick();
        waitFor("the server's error", () -> "The code is wrong or has expired".equals(modal()));
        assertTrue(activity.fragment instanceof ResetPassFragment);
        assertNotNull(server.store().login("marco@example.com", "secret1"));
    }

    private MainActivity openReset(String email) {
        MainActivity activity = start();
        activity.findViewById(R.id.forgotTextView).performClick();
        waitFor("the forgot screen", () -> activity.fragment instanceof ForgotFragment);
        type(activity, R.id.emailEditText, email);
        activity.findViewById(R.id.forgotButton).performClick();
        waitFor("the reset screen", () -> activity.fragment instanceof ResetPassFragment);
        return activity;
    }

    /** The text of the modal on show, or null. */
    static String modal() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(com.afollestad.materialdialogs.R.id.md_content);
        return content == null ? null : String.valueOf(content.getText());
    }
}
