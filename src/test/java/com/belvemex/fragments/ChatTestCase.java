package com.belvemex.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.utils.Constants;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Chat screens reached as a user does: the drawer's chat row, the list's rows, the input. */
abstract class ChatTestCase extends ServerTestCase {
    static final int SUPPORT = 1, ANNA = 2, MARCO = 3, LUKAS = 5, EMMA = 6;

    private final List<Socket> peers = new CopyOnWriteArrayList<>();

    @After
    public void closePeers() {
        for (Socket socket : peers) {
            socket.disconnect();
        }
    }

    /** The first list under root that shows the adapter's rows. */
    static RecyclerView list(View root, Class<?> adapter) {
        return find(root, RecyclerView.class, list -> adapter.isInstance(list.getAdapter()));
    }

    /** The shown row of the list whose view holds the text in the text view, or null. */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && String.valueOf(view.getText()).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in as someone who has used the app on this device before. On a first login the app
     * asks for dating cards before the dating screen it has just chosen is created, and a reply
     * that comes first meets that screen without its views.
     */
    MainActivity signIn(String email) {
        MainActivity activity = start();
        activity.settings.setFirstLogin(false);
        type(activity, R.id.emailEditText, email);
        type(activity, R.id.passwordEditText, "secret1");
        activity.findViewById(R.id.loginButton).performClick();
        waitFor("the dating screen", () -> activity.fragment instanceof DatingFragment);
        return activity;
    }

    /** Logs in and opens the chat list with the drawer's chat row, waiting for the peer's row. */
    MainActivity dialogs(String email, String peerName) {
        MainActivity activity = signIn(email);
        RecyclerView menu = list(activity.drawerLayout, com.belvemex.adapters.MenuAdapter.class);
        // Replies already queued run first, as they would before a user's tap.
        idle();
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("the chat list", () -> activity.fragment instanceof DialogsFragment
                && row(dialogList(activity), R.id.nameTextView, peerName) != null);
        return activity;
    }

    RecyclerView dialogList(MainActivity activity) {
        View view = activity.fragment.getView();
        return view == null ? null : list(view, com.belvemex.adapters.DialogsAdapter.class);
    }

    /** Opens the conversation with the peer from the chat list and waits for its history. */
    MessagesFragment open(MainActivity activity, String peerName) {
        row(dialogList(activity), R.id.nameTextView, peerName).performClick();
        waitFor("the conversation", () -> activity.fragment instanceof MessagesFragment && messages(activity).getChildCount() > 0);
        return (MessagesFragment) activity.fragment;
    }

    RecyclerView messages(MainActivity activity) {
        View view = activity.fragment.getView();
        return view == null ? null : list(view, com.belvemex.adapters.MessagesAdapter.class);
    }

    void send(MainActivity activity, String text) {
        type(activity, R.id.inputEditText, text);
        activity.findViewById(R.id.inputButton).performClick();
    }

    /** A second client, logged in as the peer through the server, recording what it is pushed. */
    Socket peer(String email, List<String> received, String... events) throws Exception {
        Socket socket = IO.socket(Constants.SOCKET_HOST, new IO.Options() {{
            forceNew = true;
            reconnectionDelay = 100;
            reconnectionDelayMax = 500;
        }});
        peers.add(socket);
        String[] hash = new String[1];
        socket.on("userLogin", args -> {
            try {
                hash[0] = new JSONObject((String) args[0]).getString("hash");
                socket.emit("updateAuthClient", new JSONObject().put("hash", hash[0]).toString());
                received.add("hash " + hash[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        for (String event : events) {
            socket.on(event, args -> received.add(event + " " + args[0]));
        }
        socket.on(Socket.EVENT_CONNECT, args -> {
            try {
                socket.emit("userLogin", new JSONObject().put("email", email).put("pass", "secret1").toString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        socket.connect();
        waitFor("the peer's login", () -> !received.isEmpty());
        Thread.sleep(200);
        return socket;
    }

    static String hashOf(List<String> received) {
        return received.get(0).substring("hash ".length());
    }
}
