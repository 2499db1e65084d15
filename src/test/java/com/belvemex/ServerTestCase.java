package com.belvemex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.TextView;

import com.belvemex.activities.MainActivity;
import com.belvemex.fragments.DatingFragment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Runs the app against the stand-in server, started in-process for each test, with an empty store
 * on the device side.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestCase {
    protected StandInServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        server = new StandInServer();
        server.start();
    }

    @After
    public void stopServer() {
        try {
            if (controller != null)
                finish();
        } finally {
            server.stop();
        }
    }

    /** Closes the shown MainActivity as the system would; its socket, which the app never closes, goes with the process. */
    protected void finish() {
        controller.get().socket.disconnect();
        controller.pause().stop().destroy();
        controller = null;
    }

    protected MainActivity start() {
        // An installed app always has a signature, which MainActivity.printHashKey reads.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
            if (info.signatures == null) {
                info.signatures = new Signature[] {new Signature("00")};
                shadowOf(pm).installPackage(info);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds, while socket replies arrive. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void type(MainActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in with the login screen's fields and waits for the dating screen. */
    protected MainActivity login(String email, String password) {
        MainActivity activity = start();
        type(activity, R.id.emailEditText, email);
        type(activity, R.id.passwordEditText, password);
        activity.findViewById(R.id.loginButton).performClick();
        waitFor("the dating screen", () -> activity.fragment instanceof DatingFragment);
        return activity;
    }

    /** Taps an entry of the drawer's menu. */
    protected static void openMenu(MainActivity activity, com.belvemex.models.Menu.MenuItem item) {
        int position = 0;
        while (activity.menuItems.get(position).id != item)
            position++;
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.menuFragment);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
