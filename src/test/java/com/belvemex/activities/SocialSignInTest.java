/*
 * Drives the social sign-in button against the test server. An unknown network id sends the user
 * to the first registration step, which carries the network name and that id. Once the server
 * links the id to an account, the same button logs the user straight in.
 */
package com.belvemex.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.fragments.DatingFragment;
import com.belvemex.fragments.LoginFragment;
import com.belvemex.fragments.RegFilling1Fragment;

import org.json.JSONObject;
import org.junit.Test;

public class SocialSignInTest extends ServerTestCase {

    @Test
    public void twitterOpensTheRegistrationAndARegisteredIdLogsIn() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.twImageView).performClick();
        waitFor("the first registration step", () -> activity.fragment instanceof RegFilling1Fragment);
        Fragment step = (Fragment) activity.fragment;
        JSONObject json = new JSONObject(step.getArguments().getString("json"));
        assertEquals("twitter", json.getString("network"));
        // The id that the registration step must carry is the most recent one recorded in the
        // server's store.
        String networkId = server.store().lastNetworkId();
        assertEquals(networkId, json.getString("networkId"));
        assertEquals(View.VISIBLE, step.getView().findViewById(R.id.loginLayout).getVisibility());

        // Linking the id to user 3 turns the next tap into a login as that user, which the stored
        // user id confirms.
        server.store().linkNetwork(3, "twitter", networkId);
        activity.onBackPressed();
        waitFor("the login screen", () -> activity.fragment instanceof LoginFragment);
        activity.findViewById(R.id.twImageView).performClick();
        waitFor("the dating screen", () -> activity.fragment instanceof DatingFragment);
        assertEquals(Integer.valueOf(3), activity.settings.getUser().getUserId());
    }
}
