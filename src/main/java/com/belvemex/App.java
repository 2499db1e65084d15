package com.belvemex;

import android.app.Application;
import android.content.Intent;

import com.belvemex.activities.MainActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import org.json.JSONObject;

/**
 * Initialises the libraries that the screens use before MainActivity runs. A tapped push opens
 * MainActivity with the notification's data in the "push" extra, which checkOpenOtherScreen routes.
 */
public class App extends Application implements OneSignal.NotificationOpenedHandler {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        EmojiManager.install(new GoogleEmojiProvider());
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(this)
                .init();
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        if (data == null)
            return;
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("push", data.toString());
        startActivity(intent);
    }
}
