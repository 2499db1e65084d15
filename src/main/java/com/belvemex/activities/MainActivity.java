/*
 * Hosts every screen of the app as a fragment in one container and keeps a single Socket.IO
 * connection that carries nearly all client–server traffic. onCreate loads the stored Settings row
 * from Realm, builds the views and sign-in clients, then calls ws(), which registers one listener
 * per server event before connecting. Request methods such as getDialogs or setFollow emit small
 * JSON strings that carry the settings hash. The server's replies arrive on the matching
 * listeners, which parse them with org.json and Gson, sometimes cache them in Realm, and then pass
 * them on the UI thread to the current fragment when it has the expected type. Two pieces of state
 * are shared by all paths: settings, a detached copy written back by saveSettings, and fragment,
 * which each navigation method assigns before calling changeFragment.
 */
package com.belvemex.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spannable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.belvemex.R;
import com.belvemex.adapters.MenuAdapter;
import com.belvemex.fragments.BrowserFragment;
import com.belvemex.fragments.DatingFragment;
import com.belvemex.fragments.DialogsFragment;
import com.belvemex.fragments.FeedNewFragment;
import com.belvemex.fragments.FollowingFragment;
import com.belvemex.fragments.ForgotFragment;
import com.belvemex.fragments.ImageCropRectFragment;
import com.belvemex.fragments.LocatorFragment;
import com.belvemex.fragments.LoginFragment;
import com.belvemex.fragments.MessagesFragment;
import com.belvemex.fragments.NotificationsFragment;
import com.belvemex.fragments.ProfileEditFragment;
import com.belvemex.fragments.ProfileFragment;
import com.belvemex.fragments.RegFilling1Fragment;
import com.belvemex.fragments.RegFilling2Fragment;
import com.belvemex.fragments.RegFilling4Fragment;
import com.belvemex.fragments.ResetPassFragment;
import com.belvemex.fragments.SearchCitiesFragment;
import com.belvemex.fragments.SettingsFragment;
import com.belvemex.fragments.WrapperFragment;
import com.belvemex.interfaces.CitiesToVisitAction;
import com.belvemex.interfaces.ErrorAction;
import com.belvemex.interfaces.FeedAction;
import com.belvemex.interfaces.FollowAction;
import com.belvemex.interfaces.LoginAction;
import com.belvemex.interfaces.PopularPlacesAction;
import com.belvemex.interfaces.ProfileAction;
import com.belvemex.interfaces.RequestPermissionsAction;
import com.belvemex.interfaces.SearchUsersAction;
import com.belvemex.interfaces.UserExist;
import com.belvemex.interfaces.UserFields;
import com.belvemex.models.Address;
import com.belvemex.models.Attachment;
import com.belvemex.models.City;
import com.belvemex.models.Dating;
import com.belvemex.models.Dialog;
import com.belvemex.models.Fan;
import com.belvemex.models.Favorite;
import com.belvemex.models.Feed;
import com.belvemex.models.Menu;
import com.belvemex.models.Message;
import com.belvemex.models.Notification;
import com.belvemex.models.Param;
import com.belvemex.models.Photo;
import com.belvemex.models.Place;
import com.belvemex.models.RealmString;
import com.belvemex.models.Settings;
import com.belvemex.models.Sticker;
import com.belvemex.models.User;
import com.belvemex.models.UserLike;
import com.belvemex.utils.Constants;
import com.belvemex.utils.ImageLoader;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Properties;
import com.belvemex.utils.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Scope;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.location.bestlocationstrategy.BaseLocationStrategy;
import com.location.bestlocationstrategy.LocationChangesListener;
import com.location.bestlocationstrategy.LocationUtils;
import com.onesignal.OneSignal;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socket listeners run on the socket client's own thread, while navigation runs on the UI thread,
 * and both read and replace the public fragment field. Because the screen can change between
 * parsing a reply and delivering it, most handlers test the fragment's type again inside
 * runOnUiThread before they cast and call it.
 */
public class MainActivity extends AppCompatActivity {

    private static final String LOG_TAG = "MainActivity";

    /**
     * changeFragment puts every screen under this tag and uses it as the back-stack entry name.
     * That lets onResume find the visible screen again with findFragmentByTag after the activity
     * is recreated.
     */
    private static final String FRAGMENT_TAG = "fragment_tag";

    /**
     * Delay in milliseconds between hiding the header badge at a screen change and running
     * badgeRunnable, which may show the badge again; changeFragment and onBackPressed both use it.
     */
    private static final Integer ANIMATION_TIME = 400;

    /**
     * Created during construction on the main thread, so its no-argument constructor binds it to
     * the main looper, and badgeRunnable always runs on the UI thread.
     */
    private Handler badgeHandler = new Handler();

    /**
     * Both branches of initSettings leave an unmanaged object here, so its setters work from any
     * thread without a Realm transaction. A change only reaches the database when saveSettings (or
     * a direct copyToRealmOrUpdate) writes it back.
     */
    public Settings settings;

    public ImageLoader imageLoader;

    public  DrawerLayout drawerLayout;
    /**
     * The getUserInfo, updateAvatar and updateNotificationCount handlers call this adapter to
     * refresh the drawer profile and the per-item badges, and they always do so from inside
     * runOnUiThread.
     */
    public MenuAdapter menuAdapter;
    public ArrayList<Menu> menuItems;

    /**
     * Last values received in updateNotificationCount. Each one feeds its own drawer badge, and
     * their sum is the text of badgeTextView; when unreadChatCount is missing from a reply,
     * badgeChat keeps its earlier value.
     */
    public Integer badgeNotifications = 0;
    public Integer badgeChat = 0;
    public TextView badgeTextView;
    /**
     * Runs through badgeHandler after a screen change, so the header badge stays hidden while the
     * transition plays.
     */
    private Runnable badgeRunnable;

    /**
     * Created by ws() in onCreate. Every request method emits on this client, and each reply comes
     * back through a listener registered in ws().
     */
    public Socket socket;
    public GoogleSignInClient googleSignInClient;
    public CallbackManager callbackManager;
    public TwitterAuthClient twitterAuthClient;
    /**
     * Tells onActivityResult which sign-in SDK should receive the result. Each auth* method sets
     * it before it starts its flow, and the success callbacks set it again before they emit
     * authTokenLoginNew.
     */
    public String authBy = "email";
    /**
     * Request code for the sign-in intent started in authGoogle; onActivityResult matches it only
     * while authBy is "google".
     */
    public int RC_SIGN_IN = 9001;

    /**
     * The screen that is shown, or that is about to be committed. Navigation code assigns a new
     * fragment here and then calls changeFragment, which reads this field, so the assignment must
     * come first. Socket handlers read the field to decide where a reply goes.
     */
    public Fragment fragment;
    /**
     * Non-null only after setupLocation has run and until updateLocatorParam(false) stops it and
     * clears it. onResume and onPause start and stop the updates only while it exists.
     */
    public BaseLocationStrategy baseLocationStrategy;
    public Address lastAddress;
    /**
     * When set, onBackPressed runs this instead of popping the back stack (the drawer still closes
     * first). initToolbar clears it.
     */
    public Runnable backCallback;

    /**
     * Full-screen loading overlay. It is shown by setFollow and googleResult, and hidden by
     * several handlers and by the disconnect listener, so a dropped connection does not leave it
     * on screen.
     */
    public View progressLayout;

    /**
     * Request codes passed to ActivityCompat.requestPermissions. onRequestPermissionsResult sends
     * results for the write code to the current fragment when no listener is registered; the
     * location code falls through to super.
     */
    public static final int PERMISSION_WRITE_REQUEST = 1100;
    public static final int PERMISSION_LOCATION_REQUEST = 1200;

    /**
     * Held weakly so a fragment that registered itself can still be garbage-collected after it
     * leaves the screen. onRequestPermissionsResult checks both the reference and the object it
     * points to.
     */
    private  WeakReference<RequestPermissionsAction> permissionsAction;

    /**
     * Passing null still stores a WeakReference, but one whose get() returns null, so
     * onRequestPermissionsResult treats it as no listener. updateLocatorParam depends on this to
     * send location results down the default path.
     */
    public void setPermissionsAction(RequestPermissionsAction mPermissionsAction) {
        this.permissionsAction = new WeakReference<>(mPermissionsAction);
    }

    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener =
            new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    syncActionBarArrowState();
                }
            };

    /**
     * Drops any back-button override left by an earlier screen, so the next back press uses the
     * normal drawer and back-stack logic, then syncs the arrow state.
     */
    public void initToolbar() {
        backCallback = null;
        syncActionBarArrowState();
    }

    public void syncActionBarArrowState() {
    }

    /**
     * The order of steps matters. The theme is set before super.onCreate, the language before the
     * layout is inflated, and settings is loaded before any view or socket code reads it. ws()
     * runs last, because its connect listener reads settings and its replies update views found
     * here.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // A theme must be applied before super.onCreate creates the window, or the window keeps
        // the manifest's theme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // Runs only when a language was chosen and stored under default_language; otherwise the
        // system locale stays in effect. attachBaseContext applies the same stored value to the
        // base context.
        if (Properties.isKey(this, "default_language")) {
            Utils.setLocale(this, Properties.getString(this, "default_language", "en"));
            Log.d(LOG_TAG, Properties.getString(this, "default_language", "en"));
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Load the stored settings; on failure wipe the realm and recreate
        try {
            initSettings();
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the whole default Realm file, not just the settings table. recreate() then
            // runs onCreate again on an empty database, where initSettings inserts a fresh row.
            // The return stops this instance from going on with a null settings.
            Realm.deleteRealm(new RealmConfiguration.Builder().build());
            recreate();
            return;
        }

        setContentView(R.layout.activity_main);

        // Fresco loads a local drawable through a res: URI whose path is the resource id. Autoplay
        // starts the animated loader as soon as the controller is attached to the view.
        Uri uri =  new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.loader)).build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri).setAutoPlayAnimations(true).build();
        ((SimpleDraweeView)findViewById(R.id.progressImageView)).setController(controller);
        this.progressLayout = findViewById(R.id.progressLayout);
        this.badgeTextView = findViewById(R.id.badgeTextView);

        // Shows the header badge again only when the user is logged in and the badge text parses
        // to a number above zero. updateNotificationCount sets that text to the sum of both
        // counters, for example "5" for 2 notifications and 3 chats.
        this.badgeRunnable = new Runnable() {
            @Override
            public void run() {
                if (settings.getIsLogin() == true && Integer.parseInt(String.valueOf(badgeTextView.getText())) > 0)
                    badgeTextView.setVisibility(View.VISIBLE);
            }
        };

        // Given the application context rather than the activity, so the loader does not keep this
        // activity alive.
        imageLoader = new ImageLoader(this.getApplicationContext());

        // Set DrawerLayout
        drawerLayout = findViewById(R.id.drawerLayout);
        // No toolbar is passed, and syncState is not called in this class, so the toggle serves
        // only as a drawer listener for the two callbacks below.
        ActionBarDrawerToggle toogle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerStateChanged(int newState) {
                // Hides the soft keyboard as soon as the drawer starts to move, so a focused input
                // field does not stay open over the drawer.
                View view = getCurrentFocus();
                if(view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // STATE_SETTLING is reported while the drawer animates toward open or closed, so
                // the unread counts are requested on both opening and closing.
                if (newState == DrawerLayout.STATE_SETTLING)
                    getUnreadNotifications();
            }
        };
        drawerLayout.addDrawerListener(toogle);

        // LOGIN GOOGLE
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"), new Scope("https://www.googleapis.com/auth/plus.profile.emails.read"), new Scope("https://www.googleapis.com/auth/user.birthday.read"), new Scope("https://www.googleapis.com/auth/plus.me"))
                .build();
        // Stored in a field so authGoogle can later build its sign-in intent from it.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Lets the layout draw under a translucent navigation bar, so views near the bottom edge
        // need their own padding.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // A failure while building the socket is printed and ignored, so the activity still opens
        // without a live connection.
        try {
            ws();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Writes the signing-certificate digests to the debug log on every start; see
        // printHashKey.
        printHashKey();
    }

    /**
     * Asks the server for the unread counts. The answer arrives as updateNotificationCount, which
     * updates the badges and may also trigger fetches of the dialog and notification lists. Any
     * exception is only printed.
     */
    public void getUnreadNotifications() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", settings.getHash());
            Log.d("BELVEMEX", "getNotificationsCount : " + jsonObject.toString());
            socket.emit("getNotificationsCount", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts location tracking with a 10 m minimum move and a 10 s period. Each fix is sent to the
     * server as updateUserLatLng and also handed to the map screen if it is showing. Only
     * updateLocatorParam calls this, and only after a location permission check has passed.
     */
    private void setupLocation() {
        Log.d("MainActivity", "setupLocation");
        baseLocationStrategy = LocationUtils.getLocationStatergy(getApplicationContext());
        baseLocationStrategy.setDisplacement(10);
        baseLocationStrategy.setPeriodicalUpdateTime(10000);
        baseLocationStrategy.setPeriodicalUpdateEnabled(true);
        baseLocationStrategy.startListeningForLocationChanges(new LocationChangesListener() {
            @Override
            public void onLocationChanged(Location location) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("hash", settings.getHash());
                    jsonObject.put("lat", location.getLatitude());
                    jsonObject.put("lng", location.getLongitude());
                    Log.d(LOG_TAG, "updateUserLatLng: " + jsonObject.toString());
                    socket.emit("updateUserLatLng", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The fragment changes its views, so the fix is passed on from the UI thread, and
                // the map screen is looked up again at that moment.
                runOnUiThread(() -> {
                    if (fragment instanceof LocatorFragment)
                            ((LocatorFragment)fragment).setMyLocation(location);
                });
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onConnectionStatusChanged() {
            }
        });
    }

    /**
     * Loads the single Settings row. If there is none, it creates one with id 1, logged out and
     * marked as a first login. If one exists, it detaches a copy. A row that claims to be logged
     * in but has no user is reset to logged out and saved. For example, after clearData the table
     * is empty, so the first branch runs and the next login repeats the first-login fetches.
     */
    private void initSettings() {
        Realm realm = Realm.getDefaultInstance();
        try {
            settings = realm.where(Settings.class).findFirst();
            LogUtils.debug(LOG_TAG, "settings " + settings);
            if (settings == null) {
                settings = new Settings();
                // Every later saveSettings writes this same object back, so the row keeps id 1 and
                // the table keeps a single row.
                settings.setId(1);
                settings.setIsLogin(false);
                settings.setFirstLogin(true);
                realm.beginTransaction();
                // The managed copy returned by copyToRealm is discarded; the field keeps the
                // unmanaged object, just as in the other branch.
                realm.copyToRealm(settings);
                realm.commitTransaction();
            } else {
                // Detaching is what lets the object outlive realm.close() in the finally block and
                // be changed from socket threads without a transaction.
                settings = realm.copyFromRealm(settings);
                // Guards against a stored login without a user object, which onResume and many
                // handlers would dereference. Clearing the flag sends the app to the login screen
                // instead.
                if (settings.getIsLogin() == true && settings.getUser() == null) {
                    settings.setIsLogin(false);
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(settings);
                    realm.commitTransaction();
                }
            }
        } finally {
            realm.close();
        }
    }


    /**
     * Routes a push or a deep link to a screen, but only for a logged-in user and an intent that
     * has extras or data. A JSON payload in the push extra takes priority over the data URI.
     * onResume calls this and then replaces the intent, so each link is handled only once.
     */
    void checkOpenOtherScreen(Intent i) {
        LogUtils.debug(LOG_TAG, "checkOpenOtherScreen " + i);
        // Push and deep-link routing happens only when logged in and the intent has extras or a link.
        if (settings != null && settings.getIsLogin() == true && i != null && (i.getExtras() != null || i.getDataString() != null)) {
            String pushData = i.getStringExtra("push");
            if (pushData != null) {
                try {
                    JSONObject jsonObject = new JSONObject(pushData);
                    LogUtils.debug("BELVEMEX", "data: " + jsonObject.toString());
                    // getString throws when notificationType is missing, and the catch below
                    // abandons the whole routing. A type that is not listed leaves action at -1,
                    // which matches no case, so nothing opens.
                    String notificationType = jsonObject.getString("notificationType");
                    int action = -1;
                    // Maps each push type to a local action number, and the second switch opens
                    // the screen. For example, "chatMessage" becomes 1, which builds chat
                    // arguments and calls openChat, while "toLocator" becomes 3, which makes the
                    // map the new root screen.
                    switch(notificationType) {
                        case "PostLike" : action = 0; break;
                        case "UserFavorite" : action = 2; break;
                        case "chatMessage" : action = 1; break;
                        case "commonInterests" : action = 8; break;
                        case "toFlirt" : action = 6; break;
                        case "toLocator" : action = 3; break;
                        case "toNotification": action = 4; break;
                        case "toPayment" : action = 5; break;
                        case "toEditProfile" : action = 7; break;
                    }
                    switch (action) {
                        case 0: {
                            openProfile();
                        } break;
                        case 1: {
                            Bundle args = new Bundle();
                            // Each getLong or getString call throws when its key is absent; the
                            // JSONException is caught below, and the chat does not open.
                            args.putLong("conversationId", jsonObject.getLong("conversationId"));
                            args.putLong("userId", jsonObject.getLong("userId"));
                            args.putString("userName", jsonObject.getString("userName"));
                            args.putString("userPhoto", jsonObject.getString("userPhoto"));
                            // Optional field; when it is absent, the chat screen gets no
                            // userVerification argument at all rather than a default value.
                            if (jsonObject.has("userVerification"))
                                args.putInt("userVerification", jsonObject.getInt("userVerification"));

                            openChat(args);
                        } break;
                        case 2: {
                            // The push's notificationTypeId is passed as the selected user id, and
                            // the following screen goes on the back stack.
                            openFollowing(jsonObject.getInt("notificationTypeId"));
                        } break;
                        case 3: {
                            fragment = new LocatorFragment();
                            changeFragment(false, -1);
                        } break;
                        case 4: {
                            fragment = new NotificationsFragment();
                            changeFragment(false, -1);
                        } break;
                        case 5: {
                            // The settings screen becomes the new root and receives scrollTo 3 as
                            // its argument.
                            openSettingsScrollTo(3);
                        } break;
                        case 6: {
                            fragment = new DatingFragment();
                            changeFragment(false, -1);
                        } break;
                        case 7: {
                            fragment = new ProfileEditFragment();
                            // Unlike the other push targets, which replace the whole stack, the
                            // edit screen is pushed with the horizontal slide, so back returns to
                            // the previous screen.
                            changeFragment(true, 1);
                        } break;
                        case 8: {
                            openProfile(jsonObject.getInt("userId"));
                        } break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (i.getDataString() != null) {
                LogUtils.debug(LOG_TAG, "checkOpenOtherScreen "+ i.getDataString());
                try {
                    // The path is split on "/", so its first element is the empty text before the
                    // leading slash. For example, "/profile/42" gives ["", "profile", "42"]: the
                    // action is "profile", and with three parts it calls openProfile(42). A plain
                    // "/profile" opens the user's own profile.
                    URI uri = new URI(i.getDataString());
                    String[] components = uri.getPath().split("/");
                    if (components.length > 1) {
                        String action = components[1];
                        if (action.equals("chat")) {
                            fragment = new DialogsFragment();
                            changeFragment(false, -1);
                        } else if (action.equals("dating")) {
                            fragment = new DatingFragment();
                            changeFragment(false, -1);
                        } else if (action.equals("subscribe")) {
                            fragment = new FollowingFragment();
                            changeFragment(false, -1);
                        } else if (action.equals("notifications")) {
                            fragment = new NotificationsFragment();
                            changeFragment(false, -1);
                        } else if (action.equals("profile")) {
                            if (components.length > 2) {
                                openProfile(Integer.parseInt(components[2]));
                            } else {
                                openProfile();
                            }
                        }
                    }
                } catch (URISyntaxException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Restores or chooses the visible screen, consumes any pending push or link, clears shown
     * system notifications and resumes location updates. It runs after onCreate and again on every
     * return to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        // After recreation or a return from the background, the FragmentManager already holds the
        // tagged screen, so the field is refreshed from it instead of creating a new one.
        fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            // Login
            if (settings.getIsLogin() == null || settings.getIsLogin() == false || settings.getUser() == null || settings.getHash() == null)
                fragment = new LoginFragment();
            else
                fragment = new DatingFragment();
            changeFragment(false, -1);
        } else if (fragment instanceof WrapperFragment){
            ((WrapperFragment) fragment).initUI();
        }
        checkOpenOtherScreen(getIntent());
        // Replacing the intent with an empty one, which has no extras and no data, makes the next
        // onResume skip routing, so the same push or link is not opened twice.
        setIntent(new Intent());
        OneSignal.clearOneSignalNotifications();

        // The strategy exists only while map visibility is on, so resuming does not start location
        // on its own.
        if (baseLocationStrategy != null) {
            baseLocationStrategy.startLocationUpdates();
        }

    }

    @Override
    protected void onPause() {
        // Stops updates while the activity is in the background; onResume starts them again on the
        // same strategy object.
        if (baseLocationStrategy != null) {
            baseLocationStrategy.stopLocationUpdates();
        }
        super.onPause();
    }

    /**
     * Builds the socket with automatic reconnection and registers every listener before connect(),
     * so no reply can arrive before its handler exists. Listeners run on the socket client's
     * thread: they parse there, open their own short-lived Realm instances, and switch to the UI
     * thread for views and fragment calls.
     */
    private void ws() {
        IO.Options opts = new IO.Options();
        opts.reconnection = true;
        opts.reconnectionAttempts = 0;
        try {

            socket = IO.socket(Constants.SOCKET_HOST, opts);
             // Runs on the first connect and on every reconnect. For a logged-in user it
             // re-registers the session hash, reloads the settings, the user's own profile and the
             // unread counts, and updates the push tags, because a new connection starts without
             // that state on the server side.
             socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "EVENT_CONNECT");
                    if (settings.getIsLogin() == true) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("hash", settings.getHash());
                            LogUtils.debug("BELVEMEX", "updateAuthClient : " + jsonObject.toString());
                            socket.emit("updateAuthClient", jsonObject);
                            socket.emit("getSettingsData", jsonObject.toString());
                            getUserInfo(settings.getUser().getUserId());
                            getUnreadNotifications();
                            OneSignal.deleteTag("startDate");
                            OneSignal.sendTag("userId", String.valueOf(settings.getUser().getUserId()));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Tells other receivers in the app that the socket is connected and
                        // authorised again. It is sent only for a logged-in user.
                        sendBroadcast(new Intent("com.belvemex.socket_connect"));
                    }
                }
            }).on("userLogin", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", jsonObject.toString());
                        Boolean success = jsonObject.getBoolean("success");
                        if (success == true) {
                            settings.setHash(jsonObject.getString("hash"));
                            if (jsonObject.has("search")) {
                                // The search value is JSON text inside a string field, so it is
                                // parsed a second time before parseSettings reads it.
                                JSONObject settingsObj = new JSONObject(jsonObject.getString("search"));
                                parseSettings(settingsObj);
                            }
                            saveSettings();

                            jsonObject = new JSONObject();
                            jsonObject.put("hash", settings.getHash());
                            LogUtils.debug("BELVEMEX", "getUserAuthInfo: " + jsonObject.toString());
                            socket.emit("getUserAuthInfo", jsonObject.toString());
                        } else {
                            final String error = jsonObject.getString("error");
                            // The error text is kept in a final local so the UI runnable can still
                            // use it after this listener returns.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof ErrorAction) {
                                        ((ErrorAction)fragment).setError(error);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("userResetPassword", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "userResetPassword: " + args[0]);
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", jsonObject.toString());
                        if (jsonObject.has("error")) {
                            final boolean error = jsonObject.getBoolean("error");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof ForgotFragment) {
                                        ((ForgotFragment)fragment).setError(error);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("userChangePassword", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "userChangePassword: " + args[0]);
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", jsonObject.toString());
                        if (jsonObject.has("hash")) {
                            settings.setHash(jsonObject.getString("hash"));
                            saveSettings();
                            jsonObject = new JSONObject();
                            jsonObject.put("hash", settings.getHash());
                            LogUtils.debug("BELVEMEX", "getUserAuthInfo: " + jsonObject.toString());
                            socket.emit("getUserAuthInfo", jsonObject.toString());
                        } else {
                            final String error = jsonObject.getString("error");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof ResetPassFragment) {
                                        ((ResetPassFragment)fragment).setError(error);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("authLogin", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", jsonObject.toString());
                        Boolean success = jsonObject.getBoolean("success");
                        if (success == true) {
                            settings.setHash(jsonObject.getString("hash"));
                            saveSettings();

                            jsonObject = new JSONObject();
                            jsonObject.put("hash", settings.getHash());
                            LogUtils.debug("BELVEMEX", "getUserAuthInfo: " + jsonObject.toString());
                            socket.emit("getUserAuthInfo", jsonObject.toString());
                        } else {
                            final String error = jsonObject.getString("error");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof ErrorAction) {
                                        ((ErrorAction)fragment).setError(error);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("authTokenLoginNew", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        final JSONObject result = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", "authTokenLoginNew answer : " + result.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("network", result.getString("network"));
                                    jsonObject.put("networkId", result.getString("networkId"));
                                    jsonObject.put("networData", result.getString("networData"));
                                    jsonObject.put("email", result.getString("email"));
                                    jsonObject.put("first_name", result.getString("first_name"));
                                    jsonObject.put("last_name", result.getString("last_name"));
                                    jsonObject.put("gender", result.getString("gender"));
                                    jsonObject.put("birthday", result.getString("birthday"));

                                    Bundle args = new Bundle();
                                    // The JSON travels as a String under the json key; the
                                    // registration screen reads it back from its arguments.
                                    args.putSerializable("json", jsonObject.toString());

                                    fragment = new RegFilling1Fragment();
                                    fragment.setArguments(args);
                                    changeFragment(true, 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("getUserAuthInfo", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", "getUserAuthInfo: " + jsonObject.toString());
                        Gson g = new GsonBuilder().create();
                        final User user = g.fromJson(jsonObject.toString(), User.class);

                        // The server date is split on "-". When it is not all zeros, a month or
                        // day that starts with "0" loses its zeros: a year part Y, month "03" and
                        // day "07" become "7.3.Y". The all-zero value is kept as "00.00.0000".
                        String[] items = jsonObject.getString("userBdate").split("-");
                        if (!jsonObject.getString("userBdate").equals("0000-00-00")) {
                            if (items[1].startsWith("0"))
                                items[1] = items[1].replace("0", "");
                            if (items[2].startsWith("0"))
                                items[2] = items[2].replace("0", "");
                        }
                        user.setUserBirthday(items[2] + "." + items[1] + "." + items[0]);

                        if (jsonObject.has("age")) {
                            user.setUserAge(jsonObject.getString("age"));
                        }
                        user.setUserName(jsonObject.getString("userName"));
                        settings.setIsLogin(true);
                        settings.setUser(user);
                        saveSettings();

                        jsonObject = new JSONObject();
                        jsonObject.put("hash", settings.getHash());
                        socket.emit("getSettingsData", jsonObject.toString());

                        // run OK on fragment
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment instanceof LoginAction) {
                                    ((LoginAction)fragment).setLoginOk(user);
                                }
                            }
                        });
                        // The full profile reply goes to the getUserInfo handler, which replaces
                        // settings' user with the richer object when the ids match.
                        getUserInfo(settings.getUser().getUserId());

                        try {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("hash", settings.getHash());
                            LogUtils.debug("BELVEMEX", "updateAuthClient : " + jsonObject1.toString());
                            socket.emit("updateAuthClient", jsonObject1);
                            getUnreadNotifications();
                            OneSignal.deleteTag("startDate");
                            OneSignal.sendTag("userId", String.valueOf(settings.getUser().getUserId()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("getSettingsData", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        LogUtils.debug("BELVEMEX", "getSettingsData: " + args[0]);
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        JSONObject settingsObj = jsonObject.getJSONObject("settings");
                        parseSettings(settingsObj);
                        // updateLocatorParam(true) saves the flag, tells the server, and either
                        // starts tracking or asks for location permission.
                        if (settings.getUserLocation() != null && settings.getUserLocation() == true) {
                            updateLocatorParam(true);

                        }


                        if (fragment instanceof SettingsFragment) {
                            JSONArray jsonArray = jsonObject.getJSONArray("popularPlaces");
                            final List<City> popularPlaces = new ArrayList<>();
                            Gson g = new GsonBuilder().create();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                City city = g.fromJson(jsonArray.getJSONObject(i).toString(), City.class);
                                // Normalises separators so every comma has exactly one space after
                                // it. For example, "Paris ,France" loses " ," to become
                                // "Paris,France", then "," becomes ", ", giving "Paris, France";
                                // "Rome,Italy" gives "Rome, Italy".
                                city.place = city.place.replace(", ",",").replace(" , ",",").replace(" ,",",").replace(",",", ");
                                popularPlaces.add(city);
                            }

                            final List<City> userWantToVisit = new ArrayList<>();
                            // userWantToVisit is one string of "id:place" entries joined by ", ".
                            // For example, "12:Rome, 15:Oslo" gives two cities, with ids 12 and 15
                            // and places "Rome" and "Oslo".
                            if (!settingsObj.isNull("userWantToVisit")) {
                                final String userWantToVisitString = settingsObj.getString("userWantToVisit");
                                String[] splited = userWantToVisitString.split(", ");
                                for (String item : splited) {
                                    String[] cityStr = item.split(":");
                                    City city = new City();
                                    city.id = Integer.parseInt(cityStr[0]);
                                    city.place = cityStr[1].trim().replace(", ",",").replace(" , ",",").replace(" ,",",").replace(",", ", ");
                                    userWantToVisit.add(city);
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof SettingsFragment) {
                                        ((SettingsFragment)fragment).setOk(userWantToVisit, popularPlaces);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("isUserExist", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", "isUserExist: " + jsonObject.toString());
                        if (fragment instanceof  UserExist) {
                            boolean emailExist = jsonObject.getBoolean("emailExist");
                            boolean nicknameExist = jsonObject.getBoolean("nicknameExist");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof  UserExist)
                                        ((UserExist)fragment).exist(emailExist, nicknameExist);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("getUserInfo", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        Utils.longInfo("getUserInfo: " + args[0]);
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        Gson g = new GsonBuilder().create();

                        final User user = g.fromJson(jsonObject.getJSONObject("user").toString(), User.class);
                        if (jsonObject.getJSONObject("user").has("age")) {
                            user.setUserAge(jsonObject.getJSONObject("user").getString("age"));
                        }
                        JSONArray dateArray = jsonObject.getJSONObject("user").getJSONArray("userBdate");
                        // The three numbers are joined with dots in array order; for example, [5,
                        // 11, Y] becomes "5.11.Y".
                        user.setUserBirthday(dateArray.getInt(0) + "." + dateArray.getInt(1) + "." + dateArray.getInt(2));

                        final RealmList<Photo> photos = new RealmList<>();
                        for (int i = 0; i < jsonObject.getJSONArray("imagesGeneral").length(); i++) {
                            photos.add(g.fromJson(jsonObject.getJSONArray("imagesGeneral").getJSONObject(i).toString(), Photo.class));
                        }
                        user.setImages(photos);

                        LogUtils.debug("BELVEMEX", user.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both ids are boxed, so equals compares their values; == would
                                // compare object references for values outside the small-integer
                                // cache.
                                if (settings.getUser().getUserId().equals(user.getUserId())) {
                                    settings.setUser(user);
                                    saveSettings();

                                    menuAdapter.setProfile(settings.getUser(), settings);
                                }
                                if (fragment instanceof ProfileAction) {
                                    ((ProfileAction) fragment).setProfile(user);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("getProfileEdit", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        if(fragment instanceof ProfileEditFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            Utils.longInfo(jsonObject.toString());
                            Gson g = new GsonBuilder().create();

                            final User user = g.fromJson(jsonObject.getJSONObject("user").toString(), User.class);
                            if (jsonObject.getJSONObject("user").has("age")) {
                                user.setUserAge(jsonObject.getJSONObject("user").getString("age"));
                            }
                            JSONArray dateArray = jsonObject.getJSONObject("user").getJSONArray("userBdate");
                            user.setUserBirthday(dateArray.getInt(0) + "." + dateArray.getInt(1) + "." + dateArray.getInt(2));

                            // Each id string is wrapped in a RealmString, because the User's
                            // id-list fields hold those objects rather than plain strings.
                            RealmList<RealmString> ids = new RealmList<>();
                            for (int i = 0; i < jsonObject.getJSONObject("user").getJSONArray("userHobbiesId").length(); i++) {
                                RealmString string = new RealmString();
                                string.setS(jsonObject.getJSONObject("user").getJSONArray("userHobbiesId").getString(i));
                                ids.add(string);
                            }
                            user.setUserHobbiesIds(ids);

                            ids = new RealmList<>();
                            for (int i = 0; i < jsonObject.getJSONObject("user").getJSONArray("userFavoriteColorId").length(); i++) {
                                RealmString string = new RealmString();
                                string.setS(jsonObject.getJSONObject("user").getJSONArray("userFavoriteColorId").getString(i));
                                ids.add(string);
                            }
                            user.setUserFavoriteColorIds(ids);

                            ids = new RealmList<>();
                            for (int i = 0; i < jsonObject.getJSONObject("user").getJSONArray("userSportId").length(); i++) {
                                RealmString string = new RealmString();
                                string.setS(jsonObject.getJSONObject("user").getJSONArray("userSportId").getString(i));
                                ids.add(string);
                            }
                            user.setUserSportIds(ids);

                            ids = new RealmList<>();
                            for (int i = 0; i < jsonObject.getJSONObject("user").getJSONArray("userBeenAbroadId").length(); i++) {
                                RealmString string = new RealmString();
                                string.setS(jsonObject.getJSONObject("user").getJSONArray("userBeenAbroadId").getString(i));
                                ids.add(string);
                            }
                            user.setUserBeenAbroadIds(ids);

                            ids = new RealmList<>();
                            for (int i = 0; i < jsonObject.getJSONObject("user").getJSONArray("userCharacterId").length(); i++) {
                                RealmString string = new RealmString();
                                string.setS(jsonObject.getJSONObject("user").getJSONArray("userCharacterId").getString(i));
                                ids.add(string);
                            }
                            user.setUserCharacterIds(ids);

                            ids = new RealmList<>();
                            for (int i = 0; i < jsonObject.getJSONObject("user").getJSONArray("userInterestId").length(); i++) {
                                RealmString string = new RealmString();
                                string.setS(jsonObject.getJSONObject("user").getJSONArray("userInterestId").getString(i));
                                ids.add(string);
                            }
                            user.setUserInterestIds(ids);

                            final List<Param> bodyList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("body").length(); i++) {
                                bodyList.add(g.fromJson(jsonObject.getJSONArray("body").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> sportList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("sport").length(); i++) {
                                sportList.add(g.fromJson(jsonObject.getJSONArray("sport").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> educationList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("education").length(); i++) {
                                educationList.add(g.fromJson(jsonObject.getJSONArray("education").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> countries = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("country").length(); i++) {
                                countries.add(g.fromJson(jsonObject.getJSONArray("country").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> characterList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("character").length(); i++) {
                                characterList.add(g.fromJson(jsonObject.getJSONArray("character").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> religionList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("religion").length(); i++) {
                                religionList.add(g.fromJson(jsonObject.getJSONArray("religion").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> colorList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("color").length(); i++) {
                                colorList.add(g.fromJson(jsonObject.getJSONArray("color").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> interestList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("interest").length(); i++) {
                                interestList.add(g.fromJson(jsonObject.getJSONArray("interest").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> genderList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("gender").length(); i++) {
                                genderList.add(g.fromJson(jsonObject.getJSONArray("gender").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> marital_statusList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("marital_status").length(); i++) {
                                marital_statusList.add(g.fromJson(jsonObject.getJSONArray("marital_status").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> hobbieList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("hobbie").length(); i++) {
                                hobbieList.add(g.fromJson(jsonObject.getJSONArray("hobbie").getJSONObject(i).toString(), Param.class));
                            }

                            final List<Param> hairList = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("hair").length(); i++) {
                                hairList.add(g.fromJson(jsonObject.getJSONArray("hair").getJSONObject(i).toString(), Param.class));
                            }

                            // Smoking, eye colour and drinking have no server list, so their
                            // options are built here with English labels. The selected value shown
                            // on the edit screen is matched against these ids.
                            final List<Param> smokeList = new ArrayList<>();
                            Param param = new Param();
                            param.setParamId("0");
                            param.setParamName("Not selected");
                            smokeList.add(param);
                            param = new Param();
                            param.setParamId("1");
                            param.setParamName("YES");
                            smokeList.add(param);
                            param = new Param();
                            param.setParamId("2");
                            param.setParamName("NO");
                            smokeList.add(param);

                            final List<Param> eyesList = new ArrayList<>();
                            param = new Param();
                            // The eye-colour "Not selected" entry uses an empty id, while the
                            // smoking and drinking lists use "0"; matching against a stored value
                            // has to respect that difference.
                            param.setParamId("");
                            param.setParamName("Not selected");
                            eyesList.add(param);
                            param = new Param();
                            param.setParamId("1");
                            param.setParamName("Green");
                            eyesList.add(param);
                            param = new Param();
                            param.setParamId("2");
                            param.setParamName("Blue");
                            eyesList.add(param);
                            param = new Param();
                            param.setParamId("3");
                            param.setParamName("Gray");
                            eyesList.add(param);
                            param = new Param();
                            param.setParamId("4");
                            param.setParamName("Blue-gray");
                            eyesList.add(param);
                            param = new Param();
                            param.setParamId("5");
                            param.setParamName("Green-gray");
                            eyesList.add(param);
                            param = new Param();
                            param.setParamId("6");
                            param.setParamName("Hazel");
                            eyesList.add(param);
                            param = new Param();
                            param.setParamId("7");
                            param.setParamName("Brown");
                            eyesList.add(param);
                            param = new Param();
                            param.setParamId("8");
                            param.setParamName("Black");
                            eyesList.add(param);

                            final List<Param> drinkList = new ArrayList<>();
                            param = new Param();
                            param.setParamId("0");
                            param.setParamName("Not selected");
                            drinkList.add(param);
                            param = new Param();
                            param.setParamId("1");
                            param.setParamName("YES");
                            drinkList.add(param);
                            param = new Param();
                            param.setParamId("2");
                            param.setParamName("NO");
                            drinkList.add(param);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The user is saved on the UI thread just before the lists are
                                    // passed on, so the screen and the stored settings hold the
                                    // same object.
                                    settings.setUser(user);
                                    saveSettings();
                                    if(fragment instanceof ProfileEditFragment) {
                                        ((ProfileEditFragment)fragment).setProfileEdit(bodyList, sportList, educationList, smokeList,
                                                characterList, colorList, countries,
                                                eyesList, genderList, hairList, interestList, drinkList, hobbieList, religionList, marital_statusList);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("updateNotificationCount", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "updateNotificationCount : " + args[0]);
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        badgeNotifications = jsonObject.getInt("count");
                        if (jsonObject.has("unreadChatCount"))
                            badgeChat = jsonObject.getInt("unreadChatCount");
                        // The first 30 dialogs and notifications are fetched so their handlers can
                        // fill the cache or the open screen.
                        if (badgeChat > 0 || settings.getFirstLogin() == true) {
                            getDialogs(0, 30);
                        }
                        if (badgeNotifications > 0 || settings.getFirstLogin() == true) {
                            getNotifications(0, 30);
                        }
                        // The first-login fetches (stickers and a first dating search) run only
                        // once per settings row. The flag is cleared and saved right after them,
                        // and initSettings sets it again only when it creates a new row, for
                        // example after logout.
                        if (settings.getFirstLogin() == true) {
                            jsonObject = new JSONObject();
                            jsonObject.put("hash", settings.getHash());
                            socket.emit("getUserStickers", jsonObject.toString());
                            searchUser(0, 20);
                            settings.setFirstLogin(false);
                            saveSettings();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                menuAdapter.setBadge(Menu.MenuItem.NOTIFICATIONS, badgeNotifications);
                                menuAdapter.setBadge(Menu.MenuItem.CHAT, badgeChat);
                                badgeTextView.setText(String.valueOf(badgeChat + badgeNotifications));
                                if (badgeNotifications + badgeChat != 0 && settings.getIsLogin() == true)
                                    badgeTextView.setVisibility(View.VISIBLE);
                                else
                                    badgeTextView.setVisibility(View.GONE);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("addUserBlacklist", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        if (fragment instanceof MessagesFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            LogUtils.debug("BELVEMEX", jsonObject.toString());
                            final String action = jsonObject.getString("action");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof MessagesFragment) {
                                        ((MessagesFragment)fragment).setUserBlacklist(action);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("checkBlacklistByProfileId", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        if (fragment instanceof MessagesFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            LogUtils.debug("BELVEMEX", jsonObject.toString());
                            final Boolean action = jsonObject.getBoolean("profileInBlacklist");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof MessagesFragment) {
                                        ((MessagesFragment)fragment).setIsUserBlacklist(action);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("socketNotifications", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "socketNotifications: " + args[0]);
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        final List<Notification> items = new ArrayList<>();
                        Gson g = new GsonBuilder().create();
                        for (int i = 0; i < jsonObject.getJSONArray("notifications").length(); i++) {
                            items.add(g.fromJson(jsonObject.getJSONArray("notifications").getJSONObject(i).toString(), Notification.class));
                        }
                        if (fragment instanceof NotificationsFragment) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof NotificationsFragment) {
                                        ((NotificationsFragment)fragment).setItems(items);
                                    }
                                }
                            });
                        } else {
                            saveNotifications(items);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }).on("getUserFavorite", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        if (fragment instanceof FollowingFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            JSONArray jsonArray = jsonObject.getJSONArray("users");
                            LogUtils.debug("BELVEMEX", jsonArray.toString());
                            final List<Favorite> users = new ArrayList<>();
                            Gson g = new GsonBuilder().create();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Favorite favorite = g.fromJson(jsonArray.getJSONObject(i).toString(), Favorite.class);
                                favorite.setFavorite("active");
                                users.add(favorite);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof FollowingFragment) {
                                        ((FollowingFragment) fragment).setFavorites(users);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }).on("getUserFans", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        if (fragment instanceof FollowingFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            JSONArray jsonArray = jsonObject.getJSONArray("users");
                            LogUtils.debug("BELVEMEX", jsonArray.toString());
                            final List<Fan> users = new ArrayList<>();
                            Gson g = new GsonBuilder().create();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Fan fan = g.fromJson(jsonArray.getJSONObject(i).toString(), Fan.class);
                                users.add(fan);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof FollowingFragment) {
                                        ((FollowingFragment) fragment).setFans(users);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("addUserFavorite", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "addUserFavorite: " + args[0]);
                    try {
                        if (fragment instanceof FollowAction) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            LogUtils.debug("BELVEMEX", jsonObject.toString());
                            final String action = jsonObject.getString("action");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof FollowAction) {
                                        ((FollowAction)fragment).setFollow(action);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("swipeLike", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "swipeLike: " + args[0]);
                    try {
                        if(fragment instanceof DatingFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            LogUtils.debug("BELVEMEX", jsonObject.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof DatingFragment) {
                                        ((DatingFragment)fragment).swipeSuccess();
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("swipeDislike", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "swipeDislike: " + args[0]);
                    try {
                        if(fragment instanceof DatingFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            LogUtils.debug("BELVEMEX", jsonObject.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof DatingFragment) {
                                        ((DatingFragment)fragment).swipeSuccess();
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("searchUsersInChat", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Utils.longInfo("BELVEMEX", "searchUsersInChat: " + args[0]);
                    setDialogs((String)args[0]);
                }
            }).on("getChatList", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Utils.longInfo("BELVEMEX", "getChatList: " + args[0]);
                    setDialogs((String)args[0]);
                }
            }).on("createConversation", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "createConversation: " + args[0]);
                    try {
                        if (fragment instanceof MessagesFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            if (jsonObject.has("success") && jsonObject.getBoolean("success") == true) {
                                try {
                                    final long conversationId = jsonObject.getLong("conversationId");
                                    JSONArray jsonArray = jsonObject.getJSONArray("participants");
                                    final List<Integer> participants = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        participants.add(jsonArray.getInt(i));
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fragment instanceof MessagesFragment) {
                                                ((MessagesFragment) fragment).setNewConversation(conversationId, participants);
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("chatMessageError", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        if (fragment instanceof MessagesFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            final String type = jsonObject.getString("type");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof MessagesFragment) {
                                        ((MessagesFragment)fragment).setErrorMessage(type);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("checkPrivateConversationExists", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        Utils.longInfo("checkPrivateConversationExists: " + args[0]);
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        if (fragment instanceof MessagesFragment &&
                                ((MessagesFragment)fragment).getConversationId() == -1 &&
                                jsonObject.getBoolean("success")) {
                            if (jsonObject.getBoolean("isConversationExists")) {
                                final Long conversationId = jsonObject.getLong("conversationId");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (fragment instanceof MessagesFragment) {
                                            ((MessagesFragment)fragment).setConversationId(conversationId);
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (fragment instanceof MessagesFragment) {
                                            ((MessagesFragment)fragment).setConversationId(null);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("getChatMessages", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        Utils.longInfo("getChatMessages: " + jsonObject.toString());
                        if (fragment instanceof MessagesFragment &&
                                ((MessagesFragment) fragment).getConversationId().longValue() == jsonObject.getLong("conversationId")) {
                            MessagesFragment f = (MessagesFragment)fragment;
                            final List<Message> messages = new ArrayList<>();
                            int unreadCount = 0;
                            if (jsonObject.has("messages")) {
                                JSONArray jA = jsonObject.getJSONArray("messages");
                                // The first page (offset 0) takes the server's count of messages
                                // the other side has not read; later pages continue with what the
                                // fragment has left over from earlier pages.
                                if (f.getOffset() > 0)
                                    unreadCount = f.getUnreadReceiversCount();
                                else if (jsonObject.has("unreadReceiversCount"))
                                    unreadCount = jsonObject.getInt("unreadReceiversCount");
                                int userId = settings.getUser().getUserId();
                                for (int i = jA.length() - 1; i >= 0; i--)
                                {
                                    Message message = parseMessage(jA.getJSONObject(i));
                                    // Own messages are marked unread until the count runs out. For
                                    // example, with a count of 2, the first two own messages met
                                    // in this reverse walk get messageRead 0, and every other
                                    // message gets 1.
                                    if (unreadCount > 0 && message.getUserId().equals(userId)) {
                                        unreadCount--;
                                        message.setMessageRead(0);
                                    } else {
                                        message.setMessageRead(1);
                                    }
                                    messages.add(message);
                                }
                            }
                            // The remaining count is stored on the fragment so the next page
                            // continues from it.
                            f.setUnreadReceiversCount(unreadCount);
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                realm.where(Message.class).beginGroup().equalTo("conversationId", jsonObject.getLong("conversationId")).endGroup().findAll().deleteAllFromRealm();
                                realm.copyToRealmOrUpdate(messages);
                                realm.commitTransaction();
                            } finally {
                                realm.close();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof MessagesFragment) {
                                        ((MessagesFragment)fragment).setMessages(messages);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("sendChatMessage", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", "sendChatMessage: " + jsonObject.toString());
                        final Message message = parseMessage(jsonObject);
                        LogUtils.debug("BELVEMEX", "" + message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (message.getConversationId() != null) {
                                    Realm realm = Realm.getDefaultInstance();
                                    try {
                                        // The dialog is read before the transaction begins;
                                        // changing its fields inside the transaction below writes
                                        // them to the stored row.
                                        Dialog dialog = realm.where(Dialog.class).equalTo("conversationId", message.getConversationId()).findFirst();
                                        realm.beginTransaction();
                                        realm.copyToRealmOrUpdate(message);
                                        // The filter has no conversation condition, so every
                                        // message with a negative id is deleted, in any
                                        // conversation.
                                        realm.where(Message.class).lessThan("messageId", 0).findAll().deleteAllFromRealm();
                                        if (dialog != null) {
                                            dialog.setMessageTimeLong(message.getMessageTimeLong());
                                            dialog.setMessageTime(message.getMessageTime());
                                            dialog.setMessageText(message.getMessageText());
                                        }
                                        realm.commitTransaction();
                                    } finally {
                                        realm.close();
                                    }
                                }

                                if (fragment instanceof MessagesFragment) {
                                    ((MessagesFragment)fragment).addMessage(message);
                                } else if (fragment instanceof DialogsFragment) {
                                    try {
                                        ((DialogsFragment)fragment).setNewMessages(message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        getUnreadNotifications();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("updateChatMessage", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String) args[0]);
                        LogUtils.debug("BELVEMEX", "updateChatMessage: " + jsonObject.toString());
                        final Message message = parseMessage(jsonObject);
                        LogUtils.debug("BELVEMEX", "" + message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("userReadMessages", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        LogUtils.debug("BELVEMEX", "userReadMessages: " + args[0]);
                        if (fragment instanceof MessagesFragment) {
                            JSONObject jsonObject = new JSONObject((String) args[0]);
                            if (!jsonObject.has("success") && jsonObject.has("conversationId")) {
                                final int conversationId = jsonObject.getInt("conversationId");
                                final int userId = jsonObject.getInt("userId");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (fragment instanceof MessagesFragment) {
                                            ((MessagesFragment)fragment).setReadMessages(conversationId, userId);
                                        }
                                    }
                                });
                            }
                        }
                        getUnreadNotifications();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("deleteChatMessage", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "deleteChatMessage: " + args[0]);
                }
            }).on("userStickers", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", "userStickers : " + jsonObject.toString());
                        List<String> packesIds = new ArrayList<>();
                        for (int i = 0; i < jsonObject.getJSONArray("favoritePacks").length(); i++) {
                            packesIds.add(jsonObject.getJSONArray("favoritePacks").getString(i));
                        }
                        Gson g = new GsonBuilder().create();
                        List<Sticker> smiles = new ArrayList<>();
                        Iterator<String> iterator = jsonObject.getJSONObject("stickers").getJSONObject("images").keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Sticker sticker = g.fromJson(jsonObject.getJSONObject("stickers").getJSONObject("images").getJSONObject(key).toString(), Sticker.class);
                            sticker.setActive(false);
                            if (packesIds.contains(String.valueOf(sticker.getPackId())))
                                smiles.add(sticker);
                        }
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(smiles);
                            realm.commitTransaction();
                        } finally {
                            realm.close();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment instanceof MessagesFragment) {
                                    ((MessagesFragment)fragment).setSmiles(smiles);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("searchUserDating", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        Utils.longInfo("BELVEMEX", "searchUserDating: " + args[0].toString());
                        final JSONObject jsonObject = new JSONObject(args[0].toString());
                        if (!jsonObject.has("profiles")) {
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                realm.where(Dating.class).findAll().deleteAllFromRealm();
                                realm.commitTransaction();
                            } finally {
                                realm.close();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof DatingFragment) {
                                        ((DatingFragment)fragment).setUsers(null, null);
                                    }
                                }
                            });
                        } else {
                            Gson g = new GsonBuilder().create();
                            final Integer offset = jsonObject.getInt("offset");
                            // A TypeToken keeps the List<Dating> element type, which Gson needs
                            // because the generic type is erased at run time.
                            final List<Dating> datings = g.fromJson(jsonObject.getJSONArray("profiles").toString(), new TypeToken<List<Dating>>(){}.getType());
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                realm.where(Dating.class).findAll().deleteAllFromRealm();
                                realm.copyToRealmOrUpdate(datings);
                                realm.commitTransaction();
                            } finally {
                                realm.close();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof DatingFragment) {
                                        ((DatingFragment)fragment).setUsers(offset, datings);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("cropUploadImage", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        LogUtils.debug("BELVEMEX", "cropUploadImage : " + args[0]);
                        final String image = (String)args[0];
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment instanceof RegFilling2Fragment) {
                                    ((RegFilling2Fragment)fragment).setImage(image);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).on("updateAvatar", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        LogUtils.debug("BELVEMEX", "updateAvatar: " + args[0]);
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        settings.getUser().setUserPhoto(jsonObject.getJSONObject("image").getString("path"));
                        saveSettings();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                menuAdapter.setProfile(settings.getUser(), settings);
                                if (fragment instanceof ImageCropRectFragment) {
                                    progressLayout.setVisibility(View.GONE);
                                    fragment = new SettingsFragment();
                                    changeFragment(false, -1);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).on("updateAvatarAndCreatePost", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        LogUtils.debug("BELVEMEX", "updateAvatarAndCreatePost: " + args[0]);
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        settings.getUser().setUserPhoto(jsonObject.getJSONObject("image").getString("path"));
                        saveSettings();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                menuAdapter.setProfile(settings.getUser(), settings);
                                if (fragment instanceof ImageCropRectFragment) {
                                    progressLayout.setVisibility(View.GONE);
                                    fragment = new SettingsFragment();
                                    changeFragment(false, -1);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).on("translatedChat", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    final String str = ((String)args[0]).replace("\"", "");
                    LogUtils.debug("BELVEMEX", "translatedChat : " + str);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (fragment instanceof MessagesFragment) {
                                ((MessagesFragment)fragment).setTranslated(str);
                            }
                        }
                    });
                }
            }).on("addPost", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        LogUtils.debug("BELVEMEX", new JSONObject((String)args[0]).toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment instanceof FeedNewFragment) {
                                    ((FeedNewFragment)fragment).setResult();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("getUserFeed", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("getUserPosts", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", "getUserPosts: " + jsonObject.toString());
                        final List<Feed> feeds = parseFeeds(jsonObject.getJSONArray("posts"));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment instanceof ProfileFragment) {
                                    ((ProfileFragment)fragment).setFeeds(feeds);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        Utils.longInfo("BELVEMEX", e.getMessage());
                        e.printStackTrace();
                    }
                }
            }).on("searchPostsByHashtag", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("searchUserByNick", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONArray jsonArray = new JSONArray((String)args[0]);
                        LogUtils.debug("BELVEMEX", jsonArray.toString());
                        final List<User> users = new ArrayList<>();
                        Gson g = new GsonBuilder().create();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            User user = g.fromJson(jsonArray.getJSONObject(i).toString(), User.class);
                            if (!jsonArray.getJSONObject(i).has("inFavorite") && jsonArray.getJSONObject(i).has("favorite") && !jsonArray.getJSONObject(i).isNull("favorite")) {
                                user.setInFavorite(jsonArray.getJSONObject(i).getInt("favorite"));
                            }
                            users.add(user);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment instanceof SearchUsersAction) {
                                    ((SearchUsersAction)fragment).setSearchUsers(users);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("popularPlaces", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Utils.longInfo("popularPlaces : " + args[0]);
                    try {
                        JSONArray jsonArray = new JSONArray((String)args[0]);
                        if (fragment instanceof PopularPlacesAction) {
                            final List<City> items = new ArrayList<>();
                            Gson g = new GsonBuilder().create();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                City city = g.fromJson(jsonArray.getJSONObject(i).toString(), City.class);
                                city.place = city.place.replace(", ",",").replace(" , ",",").replace(" ,",",").replace(",",", ");
                                items.add(city);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof PopularPlacesAction) {
                                        ((PopularPlacesAction)fragment).setPopularPlaces(items);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("userPlacesToVisit", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONArray jsonArray = new JSONArray((String)args[0]);
                        LogUtils.debug("BELVEMEX", "userPlacesToVisit : " + jsonArray.toString());
                        final List<City> items = new ArrayList<>();
                        Gson g = new GsonBuilder().create();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            City city = g.fromJson(jsonArray.getJSONObject(i).toString(), City.class);
                            city.place = city.place.trim().replace(", ",",").replace(" , ",",").replace(" ,",",").replace(",",", ");
                            items.add(city);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment instanceof CitiesToVisitAction) {
                                    ((CitiesToVisitAction)fragment).setCities(items);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        try {
                            LogUtils.debug("BELVEMEX", new JSONObject((String)args[0]).toString());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }).on("updateUserParam", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "updateUserParam: " + args[0].toString());
                }
            }).on("updateRequiredData", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        final JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", "updateRequiredData : " + jsonObject.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!jsonObject.getBoolean("success")) {
                                        progressLayout.setVisibility(View.GONE);
                                        Utils.showModal(MainActivity.this, jsonObject.getJSONObject("error").getString("text"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("userRegisterFull", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        final JSONObject jsonObject = new JSONObject((String)args[0]);
                        LogUtils.debug("BELVEMEX", "userRegisterFull: " + jsonObject.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (jsonObject.getBoolean("success")) {
                                        if (fragment instanceof RegFilling4Fragment) {
                                            ((RegFilling4Fragment)fragment).setOk();
                                        }
                                    } else {
                                        progressLayout.setVisibility(View.GONE);
                                        Utils.showModal(MainActivity.this, jsonObject.getJSONObject("error").getString("text"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("userLogout", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "userLogout");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logout();
                        }
                    });
                }
            }).on("getPostLikes", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "getPostLikes");
                    try {
                        JSONObject jsonObject = new JSONObject((String) args[0]);
                        LogUtils.debug("BELVEMEX", jsonObject.toString());
                        Gson g = new GsonBuilder().create();
                        final RealmList<UserLike> users = new RealmList<>();
                        for (int i = 0; i < jsonObject.getJSONArray("users").length(); i++) {
                            users.add(g.fromJson(jsonObject.getJSONArray("users").get(i).toString(), UserLike.class));
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fragment instanceof FeedAction) {
                                    ((FeedAction)fragment).setProfileFeedLikes(users);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("updatePostLike", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "updatePostLike");
                    try {
                        LogUtils.debug("BELVEMEX", args[0].toString());
                        JSONObject jsonObject = new JSONObject((String) args[0]);
                        LogUtils.debug("BELVEMEX", jsonObject.toString());
                        final String action = jsonObject.getString("action");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fragment instanceof FeedAction) {
                                    ((FeedAction)fragment).setProfileFeedLike(action);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("getPopularUsers", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("getCityPlaces", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("getCityPlaceById", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("getAllEvents", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("getEventById", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("getFollowingInfo", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "getFollowingInfo");
                    try {
                        if(fragment instanceof FollowingFragment) {
                            final FollowingFragment followingFragment = (FollowingFragment)fragment;
                            JSONObject jsonObject = new JSONObject((String) args[0]);
                            LogUtils.debug("BELVEMEX", jsonObject.toString());
                            if (followingFragment.getSelectedTab() == 0) {
                                JSONArray jsonArray = jsonObject.getJSONArray("favorites");
                                final List<Favorite> items = new ArrayList<>();
                                Gson g = new GsonBuilder().create();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    items.add(g.fromJson(jsonArray.getJSONObject(i).toString(), Favorite.class));
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        followingFragment.setFavorites(items);
                                    }
                                });
                            } else {
                                JSONArray jsonArray = jsonObject.getJSONArray("fans");
                                final List<Fan> items = new ArrayList<>();
                                Gson g = new GsonBuilder().create();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    items.add(g.fromJson(jsonArray.getJSONObject(i).toString(), Fan.class));
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        followingFragment.setFans(items);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on("updateUserPassword", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "updateUserPassword");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(fragment instanceof SettingsFragment) {
                                try {
                                    JSONObject jsonObject = new JSONObject((String) args[0]);
                                    LogUtils.debug("BELVEMEX", jsonObject.toString());
                                    if (jsonObject.has("error") && (jsonObject.get("error") instanceof String)) {
                                        MainActivity.this.showMaterialDialog(getString(R.string.app_name), jsonObject.getString("error"));
                                    } else {
                                        MainActivity.this.showMaterialDialog(getString(R.string.app_name), getString(R.string.success_change_password));
                                        ((SettingsFragment) fragment).successChangePassword();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }).on("getObjectInZone", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "getObjectInZone: " + args[0]);
                    if (fragment instanceof LocatorFragment) {
                        try {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            Gson g = new GsonBuilder().create();
                            final RealmList<User> users = new RealmList<>();
                            JSONArray jsonArray = jsonObject.getJSONArray("users");
                            for (int i = 0; i < jsonObject.getJSONArray("users").length(); i++) {
                                users.add(g.fromJson(jsonArray.get(i).toString(), User.class));
                            }
                            final List<Place> places = new ArrayList<>();
                            if (jsonObject.has("places")) {
                                JSONArray jsonArray2 = jsonObject.getJSONArray("places");
                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    places.add(g.fromJson(jsonArray2.getJSONObject(i).toString(), Place.class));
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof LocatorFragment) {
                                        ((LocatorFragment)fragment).setItems(users, places);
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).on("getFollowingInZone", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "getFollowingInZone: " + args[0]);
                    if (fragment instanceof LocatorFragment) {
                        try {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            Gson g = new GsonBuilder().create();
                            final RealmList<User> users = new RealmList<>();
                            JSONArray jsonArray = jsonObject.getJSONArray("users");
                            for (int i = 0; i < jsonObject.getJSONArray("users").length(); i++) {
                                users.add(g.fromJson(jsonArray.get(i).toString(), User.class));
                            }
                            final List<Place> places = new ArrayList<>();
                            if (jsonObject.has("places")) {
                                JSONArray jsonArray2 = jsonObject.getJSONArray("places");
                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    places.add(g.fromJson(jsonArray2.getJSONObject(i).toString(), Place.class));
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof LocatorFragment) {
                                        ((LocatorFragment)fragment).setItems(users, places);
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).on("getAllMapObject", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "getAllMapObject: " + args[0]);
                    if (fragment instanceof LocatorFragment) {
                        try {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            Gson g = new GsonBuilder().create();
                            final RealmList<User> users = new RealmList<>();
                            JSONArray jsonArray = jsonObject.getJSONArray("users");
                            for (int i = 0; i < jsonObject.getJSONArray("users").length(); i++) {
                                users.add(g.fromJson(jsonArray.get(i).toString(), User.class));
                            }
                            LogUtils.debug("BELVEMEX", "getAllMapObject: " + users.size());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment instanceof LocatorFragment) {
                                        ((LocatorFragment)fragment).setItemsPeople(users);
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).on("joinToEvent", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("addEvent", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("searchHashtags", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                }
            }).on("updateVerificationData", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "updateVerificationData: " + args[0]);
                    try {
                        if(fragment instanceof SettingsFragment) {
                            JSONObject jsonObject = new JSONObject((String)args[0]);
                            if (jsonObject.has("success")) {
                                final boolean success = jsonObject.getBoolean("success");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (fragment instanceof SettingsFragment) {
                                            ((SettingsFragment)fragment).setVerification(success);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    LogUtils.debug("BELVEMEX", "EVENT_DISCONNECT");
                    runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
                }
            });

            // Connects only after every listener has been registered.
            socket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Message from server JSON. It adds attachments when they come as an array, works out
     * a display label and a millisecond timestamp, takes the text from messageText or message and
     * converts emoji, takes userId from userId or senderId, and defaults the type to text.
     */
    private Message parseMessage(JSONObject jsonObject) throws  JSONException{
        Gson g = new GsonBuilder().create();
        Message message = g.fromJson(jsonObject.toString(), Message.class);
        // Any other attachment value, such as a string or null, is left as Gson set it.
        if (jsonObject.has("attachment") && jsonObject.get("attachment") instanceof JSONArray) {
            RealmList<Attachment> attachments = new RealmList<>();
            for (int j = 0; j < jsonObject.getJSONArray("attachment").length(); j++) {
                attachments.add(g.fromJson(jsonObject.getJSONArray("attachment").getJSONObject(j).toString(), Attachment.class));
            }
            message.setAttachments(attachments);
        }
        DateTime serverTime = new DateTime(System.currentTimeMillis());
        String messageTime = null;
        if (message.getMessageTime() != null) {
            // The time text must match this pattern, with milliseconds and a numeric zone offset;
            // its instant in milliseconds becomes the sort key stored on the message.
            Long messageTimeLong = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parseDateTime(message.getMessageTime()).getMillis();

            DateTime dateTime = new DateTime(messageTimeLong);
            // The label depends on how many whole days the message time lies before now: 0 gives
            // "HH:mm", 1 gives the yesterday string plus "HH:mm", and anything else gives "d MMMM
            // HH:mm". Month names follow the default Locale that updateBaseContextLocale sets.
            int daysBetween = Days.daysBetween(dateTime, serverTime).getDays();
            if (daysBetween == 0) { // today
                message.setMessageTimeStr(DateTimeFormat.forPattern("HH:mm").print(messageTimeLong));
            } else if (daysBetween == 1) {
                message.setMessageTimeStr(getString(R.string.yesterday) + " " + DateTimeFormat.forPattern("HH:mm").print(messageTimeLong));
            } else {
                message.setMessageTimeStr(DateTimeFormat.forPattern("d MMMM HH:mm").print(messageTimeLong));
            }
            message.setMessageTimeLong(messageTimeLong);
        } else {
            // With no time in the payload, the current clock is used both for the label and as the
            // stored time.
            Long messageTime2 = System.currentTimeMillis();
            DateTime dateTime = new DateTime(messageTime2);
            int daysBetween = Days.daysBetween(serverTime, dateTime).getDays();
            if (daysBetween == 0) { // today
                message.setMessageTimeStr(DateTimeFormat.forPattern("HH:mm").print(messageTime2.longValue()));
            } else if (daysBetween == 1) {
                message.setMessageTimeStr(getString(R.string.yesterday) + " " + DateTimeFormat.forPattern("HH:mm").print(messageTime2.longValue()));
            } else {
                message.setMessageTimeStr(DateTimeFormat.forPattern("d MMMM HH:mm").print(messageTime2.longValue()));
            }
            message.setMessageTimeLong(messageTime2);
        }


        // messageTime is reused to hold the text. It falls back to the raw message key when Gson
        // left messageText null, and getString throws if both are missing.
        messageTime = message.getMessageText();
        if (messageTime == null) {
            messageTime = jsonObject.getString("message");
        }
        message.setMessageText(Utils.showEmoji(messageTime));
        // userId wins when both keys are present; with neither, the value Gson read is kept.
        if (jsonObject.has("userId"))
            message.setUserId(jsonObject.getInt("userId"));
        else if (jsonObject.has("senderId"))
            message.setUserId(jsonObject.getInt("senderId"));
        if (message.getType() == null)
            message.setType("text");
        return message;
    }




    /**
     * Handles a chat-list page. For each dialog, the first participant who is not the current user
     * becomes the partner shown. Dialogs whose partner has userRemoved 1 are dropped, the rest are
     * stored, and the list goes to the dialog screen.
     */
    private void setDialogs(String result) {
        try {
            JSONObject jObject = new JSONObject(result);
            if (jObject.has("success") && jObject.getBoolean("success")) {
                final List<Dialog> dialogs = parseDialogs(jObject.getJSONArray("chatList"));
                // Taken before the removal, so the screen gets the server's page size. For
                // example, 30 parsed dialogs with two removed partners give 28 items and a
                // pageSize of 30.
                final int pageSize = dialogs.size();
                int userId = settings.getUser().getUserId();
                List<Dialog> removeList = new LinkedList<>();
                for (Dialog dialog : dialogs) {
                    User user = null;
                    for (User chatUser : dialog.getParticipants()) {
                        // The boxed id is unboxed to compare with the int, so this is a value
                        // comparison.
                        if (chatUser.getUserId() != userId) {
                            user = chatUser;
                            break;
                        }
                    }
                    if (user != null) {
                        dialog.setDialogUserId(user.getUserId());
                        dialog.setDialogUserName(user.getUserName());
                        dialog.setDialogUserPhoto(user.getUserPhoto());
                        dialog.setDialogUserVerification(user.getUserVerification());
                        if (user.getUserRemoved() != null && user.getUserRemoved() == 1) {
                            removeList.add(dialog);
                        }
                    }
                }
                // Dropped dialogs are only left out of this write; cached rows from earlier pages
                // stay in Realm.
                dialogs.removeAll(removeList);
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(dialogs);
                    realm.commitTransaction();
                } finally {
                    realm.close();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment instanceof DialogsFragment) {
                            ((DialogsFragment)fragment).setItems(dialogs, pageSize);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts chat-list JSON into Dialogs with the same today, yesterday or "d MMMM HH:mm" labels
     * as parseMessage. A dialog with no time gets type text, an empty label and the current time.
     * The preview text is converted to plain text, and a missing preview shows a single dash
     * character.
     */
    private List<Dialog> parseDialogs(JSONArray jsonArray)  throws  JSONException {
        List<Dialog> items = new ArrayList<>();
        DateTime serverTime = new DateTime(System.currentTimeMillis());
        Gson g = new GsonBuilder().create();
        for (int i = 0; i < jsonArray.length(); i++) {
            Dialog dialog = g.fromJson(jsonArray.getJSONObject(i).toString(), Dialog.class);
            String timeStr = null;
            if (dialog.getMessageTime() != null) {
                Long messageTimeLong = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parseDateTime(dialog.getMessageTime()).getMillis();

                DateTime dateTime = new DateTime(messageTimeLong);
                // Whole days between the last message and now: for a message 30 hours old,
                // Days.daysBetween gives 1, so the label is the yesterday string plus HH:mm.
                int daysBetween = Days.daysBetween(dateTime, serverTime).getDays();
                if (daysBetween == 0) { // today
                    dialog.setMessageTimeStr(DateTimeFormat.forPattern("HH:mm").print(messageTimeLong));
                } else if (daysBetween == 1) {
                    dialog.setMessageTimeStr(getString(R.string.yesterday) + " " + DateTimeFormat.forPattern("HH:mm").print(messageTimeLong));
                } else {
                    dialog.setMessageTimeStr(DateTimeFormat.forPattern("d MMMM HH:mm").print(messageTimeLong));
                }
                dialog.setMessageTimeLong(messageTimeLong);
            } else {
                dialog.setType("text");
                dialog.setMessageTimeStr("");
                dialog.setMessageTimeLong(System.currentTimeMillis());
            }


            timeStr = dialog.getMessageText();
            if (timeStr != null) {
                timeStr = Utils.showEmoji(timeStr);
                // Html.fromHtml treats raw newlines as plain whitespace. Turning them into <br/>
                // first keeps the line breaks, and the conversion also strips tags and decodes
                // entities from the text.
                timeStr = timeStr.replaceAll("\n", "<br/>");
                dialog.setMessageText(Html.fromHtml(timeStr).toString());
            } else {
                timeStr = "\u2013";
                dialog.setMessageText(timeStr);
            }

            items.add(dialog);
        }
        return items;
    }


    /**
     * Builds feed items from posts whose photos, videos and hashtags come as packed strings. Photo
     * attachments are added before video attachments, in the server's order.
     */
    private List<Feed> parseFeeds(JSONArray jsonArray)  throws  JSONException {
        List<Feed> items = new LinkedList<>();
        Gson g = new GsonBuilder().create();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            Feed feed = g.fromJson(jObject.toString(), Feed.class);

            RealmList<Attachment> attachments = new RealmList<>();
            if (jObject.has("photo") && !jObject.isNull("photo") && !jObject.getString("photo").isEmpty()) {
                // The photo fields are parallel comma-separated lists, and the loop is bounded by
                // the photo count. For example, photoId "4,9", photo "a.jpg,b.jpg", widths
                // "100,200" and heights "50,80" give two attachments, 4 at 100x50 and 9 at 200x80.
                String[] photoId = jObject.getString("photoId").split(",");
                String[] photo = jObject.getString("photo").split(",");
                String[] photoWidth = jObject.getString("photoWidth").split(",");
                String[] photoHeight = jObject.getString("photoHeight").split(",");
                for (int q = 0; q < photo.length; q++) {
                    Attachment attachment = new Attachment();
                    attachment.setAttachmentId(Integer.valueOf(photoId[q]));
                    attachment.setThumbPath(photo[q]);
                    attachment.setThumbWidth(Integer.valueOf(photoWidth[q]));
                    attachment.setThumbHeight(Integer.valueOf(photoHeight[q]));
                    attachment.setType("photo");
                    attachments.add(attachment);
                }
            }

            if (jObject.has("video") && !jObject.isNull("video") && !jObject.getString("video").isEmpty()) {
                LogUtils.debug(LOG_TAG, "" + feed);
                String[] videoId = jObject.getString("videoId").split(",");
                String[] videos = jObject.getString("video").split(",");
                String[] videoThumb = jObject.getString("videoThumb").split(",");
                String[] videoThumbDimension = jObject.getString("videoThumbDimension").split(",");

                for (int q = 0; q < videos.length; q++) {
                    // Each dimension entry has the form WIDTHxHEIGHT; for example, "640x360" gives
                    // a width of 640 and a height of 360.
                    String[] thumbSize = videoThumbDimension[q].split("x");
                    Attachment attachment = new Attachment();
                    attachment.setAttachmentId(Integer.valueOf(videoId[q]));
                    attachment.setThumbPath(videoThumb[q]);
                    attachment.setPath(videos[q]);
                    attachment.setThumbWidth(Integer.valueOf(thumbSize[0]));
                    attachment.setThumbHeight(Integer.valueOf(thumbSize[1]));
                    attachment.setType("video");
                    attachments.add(attachment);
                }
            }
            feed.setAttachments(attachments);

            RealmList<String> hashtags = new RealmList<>();
            if (jObject.has("hashtags") && !jObject.isNull("hashtags") && !jObject.getString("hashtags").isEmpty()) {
                // The hashtags value is JSON text holding an array of objects, each with a hashtag
                // key, so it is parsed again here.
                JSONArray jsonArray2 = new JSONArray(jObject.getString("hashtags"));
                for (int q = 0; q < jsonArray2.length(); q++)
                    hashtags.add(jsonArray2.getJSONObject(q).getString("hashtag"));
            }
            feed.setHashTags(hashtags);
            items.add(feed);

        }
        return items;
    }



    /**
     * Requests a page of notifications; the reply arrives as socketNotifications.
     */
    public void getNotifications(int offset, int count) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", settings.getHash());
            jsonObject.put("offset", offset);
            jsonObject.put("count", count);
            Log.d(LOG_TAG, "getSocketNotifications: " + jsonObject.toString());
            socket.emit("getSocketNotifications", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a page of dating profiles; the limit is sent under the count key, and the reply
     * arrives as searchUserDating.
     */
    public void searchUser(int offset, int limit) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", settings.getHash());
            jsonObject.put("offset", offset);
            jsonObject.put("count", limit);
            Log.d(LOG_TAG, "searchUserDating: " + jsonObject.toString());
            socket.emit("searchUserDating", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other page requests, this one sends its size under the limit key; the reply
     * arrives as getChatList.
     */
    public void getDialogs(int offset, int limit) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", settings.getHash());
            jsonObject.put("offset", offset);
            jsonObject.put("limit", limit);
            Log.d("BELVEMEX", "getChatList: " + jsonObject.toString());
            socket.emit("getChatList", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply arrives as getUserInfo, which updates the stored user only when profileId is the
     * user's own id.
     */
    public void getUserInfo(int profileId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", settings.getHash());
            jsonObject.put("profileId", profileId);
            socket.emit("getUserInfo", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply arrives on the getSettingsData listener in ws().
     */
    public void getSettingsData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", settings.getHash());
            socket.emit("getSettingsData", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes another user's profile with the horizontal slide when logged in. Otherwise the login
     * screen becomes the new root with the vertical transition, which is the fallback used by
     * every guarded opener here.
     */
    public void openProfile(int profileId) {
        // check if login
        if (settings.getIsLogin() == true) {
            Bundle args = new Bundle();
            args.putInt("userId", profileId);
            fragment = new ProfileFragment();
            fragment.setArguments(args);
            changeFragment(true, 1);
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }

    public void openFollowing(int selectedUserId) {
        openFollowing(selectedUserId, false);
    }

    /**
     * With first set to true, the following screen becomes the root with no animation; otherwise
     * it is pushed onto the back stack with the slide.
     */
    public void openFollowing(int selectedUserId, boolean first) {
        // check if login
        if (settings.getIsLogin() == true) {
            Bundle args = new Bundle();
            args.putInt("userId",  selectedUserId);
            fragment = new FollowingFragment();
            fragment.setArguments(args);
            if (first == true) {
                changeFragment(false, -1);
            } else {
                changeFragment(true, 1);
            }
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }

    /**
     * Settings becomes the root screen and receives the list position to scroll to.
     */
    public void openSettingsScrollTo(int scrollToPosition) {
        if (settings.getIsLogin() == true) {
            Bundle args = new Bundle();
            args.putInt("scrollTo", scrollToPosition);
            fragment = new SettingsFragment();
            fragment.setArguments(args);
            changeFragment(false, -1);
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }

    /**
     * The payment page opens in the in-app browser; the session hash is part of the URL path, so
     * the page can identify the user.
     */
    public void openPay() {
        if (settings.getIsLogin() == true) {
            Bundle args = new Bundle();
            args.putString("url", Constants.PAY_HOST + "/refill/" + settings.getHash());
            args.putString("title", getString(R.string.subscription));
            fragment = new BrowserFragment();
            fragment.setArguments(args);
            changeFragment(true, 1);
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }

    public void openPlace(int placeId) {
    }


    /**
     * Shows the user's own profile as the root screen, so back from it leaves the app rather than
     * returning to a previous screen.
     */
    public void openProfile() {
        // check if login
        if (settings.getIsLogin() == true) {
            Bundle args = new Bundle();
            args.putInt("userId", settings.getUser().getUserId());
            fragment = new ProfileFragment();
            fragment.setArguments(args);
            changeFragment(false, -1);
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }

    public void openPostsByTag(String tag) {
    }

    /**
     * Starts turn-by-turn navigation to the coordinates in the maps app named by setPackage.
     * startActivity throws ActivityNotFoundException when that app is not installed.
     */
    public void routePlace(double latitude, double longitude) {

        Uri gmmIntentUri = Uri.parse("google.navigation:q="+latitude+","+longitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);

    }

    public void setFollow(int profileId) {
        setFollow(profileId, true);
    }

    /**
     * The loader is shown only when progress is true; the reply comes back on the addUserFavorite
     * listener.
     */
    public void setFollow(int profileId, boolean progress) {
        // check if login
        if (settings.getIsLogin() == true) {
            if (progress)
                progressLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("hash", settings.getHash());
                jsonObject.put("profileId", profileId);
                socket.emit("addUserFavorite", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }

    /**
     * Sends the user's own id next to the profile id; the reply arrives as swipeLike, which
     * advances the dating screen.
     */
    public void setSwipeLike(int profileId) {
        // check if login
        if (settings.getIsLogin() == true) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("hash", settings.getHash());
                jsonObject.put("profileId", profileId);
                jsonObject.put("userId", settings.getUser().getUserId());
                Log.d(LOG_TAG, "swipeLike: " + jsonObject.toString());
                socket.emit("swipeLike", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }

    /**
     * Same request shape as setSwipeLike; the reply arrives as swipeDislike.
     */
    public void setSwipeDislike(int profileId) {
        // check if login
        if (settings.getIsLogin() == true) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("hash", settings.getHash());
                jsonObject.put("profileId", profileId);
                jsonObject.put("userId", settings.getUser().getUserId());
                Log.d(LOG_TAG, "swipeDislike: " + jsonObject.toString());
                socket.emit("swipeDislike", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }


    /**
     * Pushes the crop screen for a photo path. The method value goes with it, and the upload
     * results arrive on the cropUploadImage, updateAvatar or updateAvatarAndCreatePost listeners.
     */
    public void openCrop(String photo, String type) {
        Bundle args = new Bundle();
        args.putString("photo", photo);
        fragment = new ImageCropRectFragment();
        args.putString("title", "");
        args.putString("method", type);
        fragment.setArguments(args);
        changeFragment(true, 1);
    }


    /**
     * The city search gets null arguments unless inLive is true, so the screen has to handle
     * having no Bundle.
     */
    public void openSearchCity(boolean inLive) {
        Bundle args = null;
        if (inLive == true) {
            args =  new Bundle();
            args.putBoolean("inLive", inLive);
        }
        fragment = new SearchCitiesFragment();
        fragment.setArguments(args);
        changeFragment(true, 1);
    }

    /**
     * No conversationId is added here, unlike openChat(Dialog) and the push path.
     */
    public void openChat(UserFields userFields) {
        Bundle args = new Bundle();
        args.putInt("userId", userFields.getUserId());
        args.putString("userName", userFields.getUserName());
        args.putString("userPhoto", userFields.getUserPhoto());
        args.putInt("userVerification", userFields.getUserVerification());
        openChat(args);
    }

    /**
     * Unlike openChat(UserFields), this variant passes no userVerification value.
     */
    public void openChat(Dialog dialog) {
        Bundle args = new Bundle();
        args.putLong("conversationId", dialog.getConversationId());
        args.putInt("userId", dialog.getDialogUserId());
        args.putString("userName", dialog.getDialogUserName());
        args.putString("userPhoto", dialog.getDialogUserPhoto());
        openChat(args);
    }

    /**
     * Shared endpoint for every chat opener: a logged-in user gets the chat pushed with the slide,
     * and anyone else gets the login root.
     */
    public void openChat(Bundle args) {
        // check if login
        if (settings.getIsLogin() == true) {
            fragment = new MessagesFragment();
            fragment.setArguments(args);
            changeFragment(true, 1);
        } else {
            fragment = new LoginFragment();
            changeFragment(false, 2);
        }
    }


    /**
     * Copies server settings into the local row and saves it. Missing ages default to 18 and 50,
     * and each subscription flag is true only when its key holds 1. Gender comes either as an
     * array or as comma text: two entries give 3, one entry gives its own value, and none gives 0.
     * For example, "1,2" gives 3 and "2" gives 2.
     */
    private void parseSettings(JSONObject settingsObj) throws JSONException {
        settings.setAgeFrom(settingsObj.has("ageFrom") ? settingsObj.getInt("ageFrom") : 18);
        settings.setAgeTo(settingsObj.has("ageTo") ? settingsObj.getInt("ageTo") : 50);
        settings.setSubscribeMessages(settingsObj.has("subscribeMessages") && settingsObj.getInt("subscribeMessages") == 1 ? true : false);
        settings.setSubscribeUserFavorite(settingsObj.has("subscribeUserFavorite") && settingsObj.getInt("subscribeUserFavorite") == 1 ? true : false);
        settings.setSubscribePostLike(settingsObj.has("subscribePostLike") && settingsObj.getInt("subscribePostLike") == 1 ? true : false);
        settings.setSubscribeEmailPrivateChatMessages(settingsObj.has("subscribeEmailPrivateChatMessages") && settingsObj.getInt("subscribeEmailPrivateChatMessages") == 1 ? true : false);
        settings.setSubscribeEmailUserFavorite(settingsObj.has("subscribeEmailUserFavorite") && settingsObj.getInt("subscribeEmailUserFavorite") == 1 ? true : false);
        settings.setSubscribeEmailPostLike(settingsObj.has("subscribeEmailPostLike") && settingsObj.getInt("subscribeEmailPostLike") == 1 ? true : false);
        settings.setSubscribePushPrivateChatMessages(settingsObj.has("subscribePushPrivateChatMessages") && settingsObj.getInt("subscribePushPrivateChatMessages") == 1 ? true : false);
        settings.setSubscribePushUserFavorite(settingsObj.has("subscribePushUserFavorite") && settingsObj.getInt("subscribePushUserFavorite") == 1 ? true : false);
        settings.setSubscribePushPostLike(settingsObj.has("subscribePushPostLike") && settingsObj.getInt("subscribePushPostLike") == 1 ? true : false);

        settings.setSubscriptionActive(settingsObj.has("subscriptionActive") && settingsObj.getBoolean("subscriptionActive") == true ? true : false);
        settings.setMonetizationOff(settingsObj.has("monetizationOff") && settingsObj.getBoolean("monetizationOff") == true ? true : false);

        int gender = 0;
        // get throws JSONException when the gender key is absent; every caller catches it.
        if (!(settingsObj.get("gender") instanceof String)) {
            JSONArray genderArray = settingsObj.getJSONArray("gender");
            if (genderArray.length() == 2) {
                gender = 3;
            } else if (genderArray.length() == 1) {
                gender = genderArray.getInt(0);
            }
        } else {
            String[] items = settingsObj.getString("gender").split(",");
            if (items.length == 2) {
                gender = 3;
            } else if (items.length == 1) {
                gender = Integer.parseInt(items[0]);
            }
        }
        settings.setGender(gender);
        saveSettings();
    }

    /**
     * Replaces the content container with the fragment field. Transition style 1 slides sideways,
     * 2 slides vertically, and -1 or any other value plays no animation. Pushing adds a back-stack
     * entry and hides the badge for ANIMATION_TIME. Not pushing clears the whole stack first, so
     * the new screen becomes the root.
     */
    public void changeFragment(boolean addInBackStack, int transitionStyle) {
        LogUtils.debug(LOG_TAG, "changeFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (transitionStyle != -1) {
            if (transitionStyle == 1) {
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            } else if (transitionStyle == 2) {
                transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top, R.anim.enter_from_top, R.anim.exit_to_bottom);
            }
        }
        // Update the main content by replacing fragments
        if (addInBackStack) {
            badgeTextView.setVisibility(View.GONE);
            badgeHandler.removeCallbacks(badgeRunnable);
            badgeHandler.postDelayed(badgeRunnable, ANIMATION_TIME);

            transaction.replace(R.id.content, fragment, FRAGMENT_TAG);
            transaction.addToBackStack(FRAGMENT_TAG);
        } else {
            // Popping with a null name and the inclusive flag removes every entry. It is queued
            // ahead of the transaction below, so the replace lands on an empty stack.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            transaction.replace(R.id.content, fragment, FRAGMENT_TAG);
        }
        // Allowing state loss lets socket handlers navigate after onSaveInstanceState without an
        // exception; such a transaction can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Back is handled in priority order: close an open drawer, run backCallback, send the task to
     * the background when the stack is empty, and otherwise pop one screen, hiding the badge just
     * as a push does.
     */
    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Log.d("BELVEMEX", "Count: " + count);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (backCallback != null) {
                backCallback.run();
            } else if (count == 0) {
                // Moving the task to the back keeps this activity and its socket alive instead of
                // finishing it.
                moveTaskToBack(true);
            } else {
                badgeTextView.setVisibility(View.GONE);
                badgeHandler.removeCallbacks(badgeRunnable);
                badgeHandler.postDelayed(badgeRunnable, ANIMATION_TIME);
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    public Spannable getTitleText(UserFields user) {
        // The user id is passed as text together with the name; 14 is passed as a plain number to
        // the helper.
        return Utils.getTitleText(this, user.getUserId().toString(), user.getUserName(), 14);
    }

    public String getSubtitleText(UserFields user) {
        return Utils.getSubtitleText(this, user);
    }

    /**
     * Google results are matched by request code and authBy. Facebook and Twitter results are
     * matched only by authBy, because their SDKs check their own request codes. The Google result
     * is used only while a LoginAction screen is showing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN && authBy.equals("google")) { // Google
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (fragment instanceof LoginAction) {
                googleResult(result);
            }
        } else if (callbackManager != null && authBy.equals("facebook")) { // FB
           callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (twitterAuthClient != null && authBy.equals("twitter")) { // TWITTER
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Writes the detached settings object, with its nested user, over the stored row. It opens and
     * closes its own Realm instance, so the UI thread and socket threads can both call it.
     */
    public void saveSettings() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(settings);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the whole cached notification table with the given list.
     */
    public void saveNotifications(final List<Notification> notifications) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.where(Notification.class).findAll().deleteAllFromRealm();
            realm.copyToRealm(notifications);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * GoogleAuthUtil.getToken blocks and must not run on the main thread, so it runs on a new
     * thread while the loader shows. The token is then sent as authTokenLoginNew from the UI
     * thread. Any failure only hides the loader, and an unsuccessful sign-in shows its status code
     * in a modal.
     */
    public void googleResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            LogUtils.debug(LOG_TAG, "googleResult true");
            progressLayout.setVisibility(View.VISIBLE);
            new Thread() {

                @Override
                public void run() {
                    String accountName = null;
                    String token = null;
                    try {
                        accountName = result.getSignInAccount().getAccount().name;
                        token = GoogleAuthUtil.getToken(MainActivity.this, accountName, "oauth2:https://www.googleapis.com/auth/plus.login");
                        final String finalToken = token;
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressLayout.setVisibility(View.GONE);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject();
                                    jsonObject.put("network", "google");
                                    jsonObject.put("token", finalToken);
                                    authBy = "google";
                                    Log.d("BELVEMEX", "authTokenLoginNew : google");
                                    socket.emit("authTokenLoginNew", jsonObject.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }.start();

        } else {
            LogUtils.debug(LOG_TAG, "googleResult false");
            Utils.showModal(this, "Login error (" + result.getStatus().getStatusCode() + ")");
        }
    }


    /**
     * Sends userPayFor to the server, then stores the new value by writing only the user object
     * back to Realm.
     */
    public void setPayFor(int payFor) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", settings.getHash());
            jsonObject.put("key", "userPayFor");
            jsonObject.put("value", String.valueOf(payFor));
            socket.emit("updateUserParam", jsonObject.toString());
            Log.d(LOG_TAG, "updateUserParam: " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        settings.getUser().setUserPayFor(payFor);
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(settings.getUser());
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Deletes every object in the default Realm, including settings, cached dialogs, messages and
     * notifications.
     */
    private void clearData() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Removes the push tag, wipes the database, and lets initSettings create a fresh logged-out
     * row marked as a first login. The login screen then becomes the root. The socket stays
     * connected.
     */
    public void logout() {
        OneSignal.deleteTag("userId");
        clearData();
        initSettings();
        fragment = new LoginFragment();
        changeFragment(false, 2);
    }

    /**
     * A light dialog with a single OK button, set as the negative button, that can also be
     * dismissed by tapping outside.
     */
    public void showMaterialDialog(String title, String content) {
        new MaterialDialog.Builder(this)
                .title(title)
                .cancelable(true)
                .negativeText(android.R.string.ok)
                .content(content)
                .theme(Theme.LIGHT)
                .show();
    }


    /**
     * Saves the map-visibility flag and, while connected, tells the server 1 or 0 under
     * userShowInMap. Turning it on starts tracking when permission is held, or asks for permission
     * and returns. Turning it off stops tracking and clears the strategy.
     */
    public void updateLocatorParam(boolean status) {
        settings.setUserLocation(status);
        saveSettings();
        if (socket != null && socket.connected())
            updateUserParam("userShowInMap", status ? 1 : 0);
        if(status == true) {
            // Either fine or coarse permission is enough; a request is made only when both are
            // missing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Clears any listener so the result falls through to super. A grant therefore does
                // not start tracking by itself; it starts on a later call with true, such as the
                // next getSettingsData with the flag on.
                setPermissionsAction(null);
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_LOCATION_REQUEST);
                return;
            }

            if(baseLocationStrategy == null) {
                setupLocation();
            }
        } else {
            if(baseLocationStrategy != null) {
                baseLocationStrategy.stopListeningForLocationChanges();
                baseLocationStrategy = null;
            }
        }

    }

    /**
     * Generic setter for one user parameter. The value keeps whatever JSON type it has;
     * updateSearchParam, for example, passes a JSON string.
     */
    public void updateUserParam(String key, Object value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", settings.getHash());
            jsonObject.put("key", key);
            jsonObject.put("value", value);
            socket.emit("updateUserParam", jsonObject.toString());
            LogUtils.debug(LOG_TAG, "updateUserParam: " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the cached dating profiles, sends the search filters to the server, and saves
     * settings. Gender 3 becomes [1,2], any other positive value becomes a one-item array, and 0
     * becomes an empty array. For example, ages 20 to 35 with gender 3 send
     * {"ageFrom":20,"ageTo":35,"gender":[1,2],"offset":0} as text.
     */
    public void updateSearchParam() {
        Realm searchRealm = Realm.getDefaultInstance();
        try {
            searchRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(Dating.class);
                }
            });
        } finally {
            searchRealm.close();
        }
        int gender = settings.getGender();
        try {
            JSONObject jData = new JSONObject();
            jData.put("ageFrom", settings.getAgeFrom());
            jData.put("ageTo", settings.getAgeTo());
            JSONArray gendersArray = new JSONArray();
            if (gender == 3) {
                gendersArray.put(1);
                gendersArray.put(2);
            } else if (gender > 0) {
                gendersArray.put(gender);
            }
            jData.put("gender", gendersArray);
            jData.put("offset", 0);
            updateUserParam("userSearchSettings", jData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        saveSettings();
    }


    /**
     * Joins the city and country, skipping whichever is empty: "Lyon" and "France" give "Lyon,
     * France", a country alone gives just that country, and two empty values send an empty place.
     */
    public void addCityToVisit(Address address) {
        String place = "";
        if (address.city != null && address.city.length() > 0)
            place = address.city;
        if (address.country != null && address.country.length() > 0) {
            if (place.length() > 0)
                place = place + ", " + address.country;
            else
                place = address.country;
        }
        addCityToVisit(place);
    }

    public void addCityToVisit(String place) {
        try {
            JSONObject jData = new JSONObject();
            jData.put("hash", settings.getHash());
            // capWords is applied to every place sent, whichever overload built it.
            jData.put("place", Utils.capWords(place));
            socket.emit("addPlaceToVisit", jData.toString());
            LogUtils.debug("BELVEMEX", "addPlaceToVisit : " + jData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the home city and country on the local user first, then sends them as addUserRegion.
     */
    public void setCityInLive(Address address) {
        settings.getUser().setUserCity(address.city);
        settings.getUser().setUserCountry(address.country);
        saveSettings();
        try {
            JSONObject jData = new JSONObject();
            jData.put("hash", settings.getHash());
            jData.put("city", address.city);
            jData.put("countryName", address.country);
            Log.d("BELVEMEX", "addUserRegion: " + jData.toString());
            socket.emit("addUserRegion", jData.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the Facebook callback only once, on the first call, then starts login with
     * public_profile. On success the access token is sent as authTokenLoginNew; cancel and error
     * do nothing. onActivityResult forwards the result to callbackManager while authBy is
     * facebook.
     */
    public void authFacebook() {
        authBy = "facebook";
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("network", "facebook");
                                jsonObject.put("token", loginResult.getAccessToken().getToken());
                                Log.d("BELVEMEX", "authTokenLoginNew : facebook");
                                authBy = "facebook";
                                socket.emit("authTokenLoginNew", jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(FacebookException exception) {

                        }
                    });
        }
        LoginManager.getInstance().logInWithReadPermissions(MainActivity.this, Arrays.asList("public_profile"));
    }

    /**
     * Creates the Twitter client on first use. On success it sends both the token and its secret
     * as authTokenLoginNew; failure does nothing.
     */
    public void authTwitter() {
        authBy = "twitter";
        if (twitterAuthClient == null)
            twitterAuthClient = new TwitterAuthClient();

        twitterAuthClient.authorize(this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> twitterSessionResult) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("network", "twitter");
                    jsonObject.put("token", twitterSessionResult.data.getAuthToken().token);
                    jsonObject.put("token_secret", twitterSessionResult.data.getAuthToken().secret);
                    authBy = "twitter";
                    socket.emit("authTokenLoginNew", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(TwitterException e) {
            }
        });
    }

    /**
     * The result comes back through onActivityResult with RC_SIGN_IN and is handed to
     * googleResult.
     */
    public void authGoogle() {
        Intent i;
        authBy = "google";
        i = googleSignInClient.getSignInIntent();
        startActivityForResult(i, RC_SIGN_IN);
    }

    /**
     * A registered listener that is still alive gets every result. Without one, write-permission
     * results go to the current fragment, and all others, including location, go to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionsAction != null && permissionsAction.get() != null) {
            permissionsAction.get().onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == PERMISSION_WRITE_REQUEST) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Logs the SHA-1 digest of each signing certificate twice, once as lowercase hex and once in
     * Base64; the JCA name "SHA" selects SHA-1 as well. Lookup or digest errors are silently
     * ignored.
     */
    public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(LOG_TAG, "HASH KEY: " + SHA1(signature));
                Log.d(LOG_TAG, "HASH KEY: " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first; the do-while runs twice for
     * each byte. For example, 0x3C gives "3c", and -1 gives "ff", because the unsigned shift and
     * the mask keep only four bits.
     */
    private String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte b : data) {
            int halfbyte = (b >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = b & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    public String SHA1(Signature sig) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(sig.toByteArray());
        byte[] digest = md.digest();
        return convertToHex(digest);
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns the permission state at the moment of the call, and asks for the permission when it
     * is missing. The first call therefore returns false even if the user grants it afterwards;
     * that answer reaches the current fragment through onRequestPermissionsResult.
     */
    public boolean isPermissionWrite() {
        boolean allowed = false;
        int permissionCheck = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST);
        }
        if (permissionCheck == PackageManager.PERMISSION_GRANTED)
            allowed = true;
        return allowed;
    }

    /**
     * Runs before onCreate, so the stored language applies to every resource this activity loads,
     * including getString calls in the socket handlers.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }

    /**
     * Without a stored language, the system default locale is kept. With one, the process default
     * is replaced too, which also affects formatting that does not use this context.
     */
    private Context updateBaseContextLocale(Context context) {
        Locale locale = Locale.getDefault();
        if (Properties.isKey(context, "default_language")) {
            String language = Properties.getString(context, "default_language", "en");
            locale = new Locale(language);
            Locale.setDefault(locale);
        }
        Log.d(LOG_TAG, "" + locale);
        // API 24 and later need a new context built from the changed configuration; older versions
        // change the existing resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, locale);
        }
        return updateResourcesLocaleLegacy(context, locale);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Changes the shared resources object in place and returns the same context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }


}
