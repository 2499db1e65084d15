package com.belvemex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.activities.MainActivity;
import com.belvemex.fragments.DatingFragment;
import com.belvemex.services.APIIntentService;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
        // FileProvider keeps the roots it read under an earlier test's data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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
        // An installed app always has a signature, which MainActivity.printHashKey reads; set in place, so the
        // manifest's providers stay.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        if (info.signatures == null)
            info.signatures = new Signature[] {new Signature("00")};
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds, while socket replies arrive; the short pauses keep its queue drained as a running looper would. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(2);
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

    /** Runs the APIIntentService intents the app started, as the system would, then the main looper. */
    protected void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (APIIntentService.class.getName().equals(intent.getComponent().getClassName()))
                Robolectric.buildIntentService(APIIntentService.class, intent).create().handleIntent();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out at its nth row (from 0) of the view type and returns that row, or null when there is none. */
    protected static View row(RecyclerView list, int viewType, int nth) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == viewType && nth-- == 0) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /** The first view under root, itself included, of the type that passes the test; null if none. */
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root)))
            return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Runs the last started APIIntentService request of that action, as the system would; the ones before it are dropped. */
    protected static void runService(String action) {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        Intent request = null;
        for (Intent next; (next = app.getNextStartedService()) != null; ) {
            if (action.equals(next.getAction()))
                request = next;
        }
        if (request == null)
            fail("no " + action + " request");
        Robolectric.buildIntentService(APIIntentService.class, request).create().startCommand(0, 1);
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
