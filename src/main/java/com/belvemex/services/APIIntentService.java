/*
 * Runs background jobs chosen by intent action: uploading event, passport, chat and feed media to
 * Constants.API_HOST, querying the Google Maps place autocomplete, place details and geocoding
 * endpoints, and copying images or videos from a URL into public storage. onHandleIntent first
 * loads the session hash from the Realm Settings row into a field, then dispatches on the action;
 * uploadFile reads that field, so the hash is always loaded before an upload starts. Each upload
 * helper sends its file through uploadFile, parses the JSON reply and turns it into a result
 * broadcast. saveVideo and saveImage copy through saveFile and then register the copy with
 * MediaStore.
 */
package com.belvemex.services;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import com.belvemex.models.Address;
import com.belvemex.models.Attachment;
import com.belvemex.models.Settings;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles each intent on the IntentService worker thread, one at a time, and reports results only
 * through broadcasts; failures go out as "com.belvemex.error_message", with an "error" extra when
 * the server supplied one.
 */
public class APIIntentService extends IntentService {
    private static final String LOG_TAG = "APIIntentService";

    /**
     * Passed as the key query parameter on every Maps request made by cities, city and street.
     */
    private static final String API_KEY = "YOUR_GOOGLE_API_KEY";

    /**
     * Session hash of the logged-in user, or null when logged out; reset at the start of every
     * intent and read by uploadFile.
     */
    private String hash;

    /**
     * Action of the intent being handled; written and switched on only in onHandleIntent.
     */
    private String action;

    public APIIntentService() {
        // The string passed up names the IntentService worker thread.
        super("YouProud");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.debug(LOG_TAG, "Service onCreate");
    }

    @Override
    public void onDestroy() {
        LogUtils.debug(LOG_TAG, "Service onDestroy");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Realm is opened and closed on the worker thread before any network work, so no instance
        // stays open during long uploads.
        Realm realm = Realm.getDefaultInstance();
        try {
            hash = null;
            Settings settings = realm.where(Settings.class).findFirst();
            // getIsLogin is a nullable Boolean; only an explicit true loads the hash, so a missing
            // row or a logged-out state leaves hash null and uploads go without credentials.
            if (settings != null && settings.getIsLogin() != null && settings.getIsLogin()) {
                hash = settings.getHash();
            }
        } finally {
            realm.close();
        }

        action = intent.getAction();
        Bundle bundle = intent.getExtras();

        // Switching on a null String throws NullPointerException, so callers must set an action.
        // Unknown actions match no case and do nothing, and intents without extras skip their job
        // without any broadcast.
        switch (action) {
            case "action_event_upload_image":
                if (bundle != null) {
                    eventUploadImage(bundle.getString("path"));
                }
                break;

            case "action_passport_upload_image":
                if (bundle != null) {
                    passportUploadImage(bundle.getString("path1"), bundle.getString("path2"));
                }
                break;

            case "action_chat_attachment":
                if (bundle != null) {
                    chatAttachment(bundle.getString("path"));
                }
                break;
            case "action_feed_attachment":
                if (bundle != null) {
                    feedAttachment(bundle.getString("path"));
                }
                break;

            case "action_cities":
                if (bundle != null) {
                    // inLive defaults to false, which makes cities search regions rather than
                    // cities.
                    cities(bundle.getString("search"), bundle.getBoolean("inLive", false));
                }
                break;

            case "action_city":
                if (bundle != null) {
                    city(bundle.getString("placeId"));
                }
                break;

            case "action_save_video":
                if (bundle != null) {
                    saveVideo(bundle.getString("path"));
                }
                break;

            case "action_save_image":
                if (bundle != null) {
                    saveImage(bundle.getString("path"));
                }
                break;

            case "action_street":
                if (bundle != null) {
                    // Absent lat or lng extras read as 0.0.
                    street(bundle.getDouble("lat"), bundle.getDouble("lng"));
                }
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug(LOG_TAG, "Service onStartCommand " + (intent != null && intent.getAction() != null ? intent.getAction() : ""));
        // Delegates to IntentService, which queues the intent for onHandleIntent; the log uses an
        // empty string for a null intent or action.
        return super.onStartCommand(intent, flags, startId);
    }

    private Response uploadFile(String path, String url, String param, String filename) {
        // Uploads resize images by default; only the passport upload passes false.
        return uploadFile(path, url, param, filename, true);
    }

    /**
     * Builds a multipart form with the file under param, a fixed type=general field and, when
     * logged in, the hash, then posts it synchronously to Constants.API_HOST plus url. MP4 files
     * are sent as is. Other files go raw as image/jpeg when isResize is false, and are otherwise
     * decoded, downsampled, rotated and re-encoded as JPEG. Any exception returns null, which each
     * caller treats as a failed upload.
     */
    private Response uploadFile(String path, String url, String param, String filename, boolean isResize) {
        try {
            Response response = null;

            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            File file = new File(path);
            Bitmap bitmap = null;

            String mimeType = Utils.getMimeType(file);

            // The mime type is compared directly, so a null result from Utils.getMimeType throws
            // and ends in the null return below.
            if (mimeType.equals("video/mp4")) {
                multipartBuilder.addFormDataPart(param, filename, RequestBody.create(MediaType.parse("video/mp4"), file));
            } else if (!isResize) {
                multipartBuilder.addFormDataPart(param, filename, RequestBody.create(MediaType.parse("image/jpeg"), file));
            } else {
                LogUtils.debug(LOG_TAG, "File " + path + " size " + file.length());

                // This first decode only supplies the dimensions that pick the sample size for the
                // second decode.
                bitmap = Utils.getBitmapSdcard(file.getAbsolutePath());

                try {
                    int inSampleSize = 1;

                    // Example: a 3000x2000 bitmap gives 1024/3000 ≈ 0.341, and log(0.341)/log(0.5)
                    // ≈ 1.55, whose ceiling 2 makes inSampleSize 4 and the second decode about
                    // 750x500. A larger side of 1024 or less keeps 1.
                    if (bitmap.getHeight() > 1024 || bitmap.getWidth() > 1024) {
                        // Power-of-two sample size that brings the larger side down to at most 1024
                        inSampleSize = (int) Math.pow(2, (int) Math.ceil(Math.log(1024 / (double) Math.max(bitmap.getHeight(), bitmap.getWidth())) / Math.log(0.5)));
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = inSampleSize;

                    // The file is decoded again from disk with the sample size; the stream is
                    // closed in finally even if decoding throws.
                    FileInputStream input = new FileInputStream(file);
                    try {
                        bitmap = BitmapFactory.decodeStream(input, null, options);
                    } finally {
                        input.close();
                    }
                    bitmap = Utils.normalizeRotate(file.getAbsolutePath(), bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // A null bitmap from a failed decode falls back to sending the original file bytes
                // as image/jpeg.
                if (bitmap == null) {
                    multipartBuilder.addFormDataPart(param, filename, RequestBody.create(MediaType.parse("image/jpeg"), file));
                } else {
                    // Re-encodes at falling JPEG quality until the output is 250 KiB (256000
                    // bytes) or less. Example: 400 KB at 100, then 300 KB at 90, then 200 KB at 80
                    // stops and sends the quality-80 bytes. At most ten passes run, the last at
                    // quality 10, and that pass's bytes are sent even if still larger.
                    int quality = 100;

                    ByteArrayOutputStream outStream = null;

                    while (isResize && quality > 0) {
                        outStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
                        LogUtils.debug(LOG_TAG, "Image size " + outStream.size());

                        // isResize doubles as the loop flag, so output at or under the limit ends
                        // the loop.
                        isResize = outStream.size() > 250 * 1024;

                        quality -= 10;
                    }

                    // In this branch isResize is true on entry, so the loop runs at least once and
                    // outStream is set.
                    if (outStream != null) {
                        multipartBuilder.addFormDataPart(param, filename, RequestBody.create(MediaType.parse("image/jpeg"), outStream.toByteArray()));
                    }
                }
            }

            multipartBuilder.addFormDataPart("type", "general");

            Request.Builder requestBuilder = new Request.Builder()
                    .url(Constants.API_HOST + url)
                    .addHeader("X-Requested-With", "XMLHttpRequest")
                    .addHeader("Content-Type", "application/json; charset=UTF-8");

            // The hash goes both into the form body and into a Cookie header.
            if (hash != null) {
                multipartBuilder.addFormDataPart("hash", hash);
                requestBuilder.addHeader("Cookie", "hash=" + hash);
            }

            requestBuilder.post(multipartBuilder.build());

            // A new client is built per upload with 60-second write, connect and read timeouts.
            // execute blocks the worker thread, and the response is returned with its body unread
            // for the caller to consume.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);

            OkHttpClient client = builder.build();
            response = client.newCall(requestBuilder.build()).execute();

            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void feedAttachment(String path) {
        LogUtils.debug(LOG_TAG, "feedAttachment " + path);

        // type 2 marks a photo and 1 a video; the same value later chooses how the reply is read.
        int type = 2;
        String filename = "image.jpg";

        String mimeType = Utils.getMimeType(new File(path));

        if (mimeType.equals("video/mp4")) {
            type = 1;
            filename = "untitled.mp4";
        }

        // Feed videos also go under the image form field, with the default resizing.
        Response response = uploadFile(path, "/feed/upload-image", "image", filename);
        if (response != null) {
            String string = null;

            try {
                string = response.body().string();
                LogUtils.debug(LOG_TAG, "RESPONSE: " + string);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Non-200, unreadable or unparsable bodies, and ones lacking the "img" fields, send a
            // bare error broadcast.
            if (response.code() == 200 && string != null) {
                try {
                    JSONObject object = new JSONObject(string);

                    // Any error key counts as failure here, even error:false, unlike
                    // eventUploadImage.
                    if (!object.has("error")) {
                        Intent broadcast = new Intent("com.belvemex.get_feed_attachment");

                        Attachment attachment = new Attachment();
                        attachment.setType(type == 1 ? "video" : "photo");

                        JSONObject img = object.getJSONObject("img");

                        // Photos use the returned path and size only as the thumbnail. Videos take
                        // path as the media file and thumbPath as its thumbnail, with a fixed
                        // 100x100 thumbnail size.
                        if (type == 2) {
                            attachment.setThumbPath(img.getString("path"));
                            attachment.setThumbWidth(img.getInt("width"));
                            attachment.setThumbHeight(img.getInt("height"));
                        } else {
                            attachment.setPath(img.getString("path"));
                            attachment.setThumbPath(img.getString("thumbPath"));
                            attachment.setThumbWidth(100);
                            attachment.setThumbHeight(100);
                        }

                        broadcast.putExtra("attachment", attachment);

                        sendBroadcast(broadcast);
                    } else {
                        Intent broadcast = new Intent("com.belvemex.error_message");
                        broadcast.putExtra("error", object.getString("error"));
                        sendBroadcast(broadcast);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Intent broadcast = new Intent("com.belvemex.error_message");
                    sendBroadcast(broadcast);
                }
            } else {
                Intent broadcast = new Intent("com.belvemex.error_message");
                sendBroadcast(broadcast);
            }
        } else {
            Intent broadcast = new Intent("com.belvemex.error_message");
            sendBroadcast(broadcast);
        }
    }

    private void chatAttachment(String path) {
        LogUtils.debug(LOG_TAG, "chatAttachment " + path);

        // Same photo/video choice as the feed, but the form field is file and the filenames
        // differ.
        int type = 2;
        String filename = "file.jpg";

        String mimeType = Utils.getMimeType(new File(path));

        if (mimeType.equals("video/mp4")) {
            type = 1;
            filename = "file.mp4";
        }

        Response response = uploadFile(path, "/chat/attachment", "file", filename);
        if (response != null) {
            String string = null;

            try {
                string = response.body().string();
                LogUtils.debug(LOG_TAG, "RESPONSE: " + string);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (response.code() == 200 && string != null) {
                try {
                    JSONObject object = new JSONObject(string);

                    // As in the feed, the mere presence of an error key means failure.
                    if (!object.has("error")) {
                        Intent broadcast = new Intent("com.belvemex.get_chat_attachment");

                        Attachment attachment = new Attachment();
                        attachment.setType(type == 1 ? "video" : "photo");

                        // A missing attachmentPath is only logged, and the attachment is still
                        // broadcast with just its type set; thumbPath is optional.
                        try {
                            object = new JSONObject(string);
                            attachment.setPath(object.getString("attachmentPath"));

                            if (object.has("thumbPath")) {
                                attachment.setThumbPath(object.getString("thumbPath"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        broadcast.putExtra("attachment", attachment);

                        sendBroadcast(broadcast);
                    } else {
                        Intent broadcast = new Intent("com.belvemex.error_message");
                        broadcast.putExtra("error", object.getString("error"));
                        sendBroadcast(broadcast);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Intent broadcast = new Intent("com.belvemex.error_message");
                sendBroadcast(broadcast);
            }
        } else {
            Intent broadcast = new Intent("com.belvemex.error_message");
            sendBroadcast(broadcast);
        }
    }

    private void eventUploadImage(String path) {
        LogUtils.debug(LOG_TAG, "eventUploadImage " + path);

        // Event images always go under the image field as image.jpg, with resizing.
        Response response = uploadFile(path, "/events/upload-image", "image", "image.jpg");
        if (response != null) {
            String string = null;

            try {
                string = response.body().string();
                LogUtils.debug(LOG_TAG, "RESPONSE: " + string);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (response.code() == 200 && string != null) {
                try {
                    JSONObject object = new JSONObject(string);

                    // Failure only when error is present and is either a non-Boolean, such as a
                    // message, or true. Example:
                    // {"error":false,"image":"x","width":10,"height":20} broadcasts path x at
                    // 10x20, while {"error":"too big"} broadcasts that message.
                    if (object.has("error") && (!(object.get("error") instanceof Boolean) || object.getBoolean("error"))) {
                        Intent broadcast = new Intent("com.belvemex.error_message");
                        broadcast.putExtra("error", object.getString("error"));
                        sendBroadcast(broadcast);
                    } else {
                        Intent broadcast = new Intent("com.belvemex.get_event_image");

                        broadcast.putExtra("path", object.getString("image"));

                        broadcast.putExtra("width", object.getInt("width"));
                        broadcast.putExtra("height", object.getInt("height"));

                        sendBroadcast(broadcast);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Intent broadcast = new Intent("com.belvemex.error_message");
                sendBroadcast(broadcast);
            }
        } else {
            Intent broadcast = new Intent("com.belvemex.error_message");
            sendBroadcast(broadcast);
        }
    }

    private void passportUploadImage(String path1, String path2) {
        LogUtils.debug(LOG_TAG, "passportUploadImage " + path1 + " " + path2);

        // The two uploads run one after the other, the second even if the first fails; a result is
        // broadcast only when both return a path.
        String uri1 = passportUploadImage(path1);
        String uri2 = passportUploadImage(path2);

        if (uri1 != null && uri2 != null) {
            // Success reuses the get_event_image action, told apart from event uploads by the
            // path1 and path2 extras.
            Intent broadcast = new Intent("com.belvemex.get_event_image");
            broadcast.putExtra("path1", uri1);
            broadcast.putExtra("path2", uri2);
            sendBroadcast(broadcast);
        } else {
            Intent broadcast = new Intent("com.belvemex.error_message");
            sendBroadcast(broadcast);
        }
    }

    private String passportUploadImage(String path) {
        LogUtils.debug(LOG_TAG, "passportUploadImage " + path);

        // Passport images skip resizing, so non-MP4 files are sent byte for byte as image/jpeg.
        Response response = uploadFile(path, "/settings/upload-passport", "image", "image.jpg", false);

        if (response != null) {
            String string = null;

            try {
                string = response.body().string();
                LogUtils.debug(LOG_TAG, "RESPONSE: " + string);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (response.code() == 200 && string != null) {
                try {
                    JSONObject object = new JSONObject(string);

                    // && binds tighter than ||, so success is no error key, or an error that is
                    // Boolean false. Any other outcome, including non-200 or bad JSON, returns
                    // null without a broadcast, and the two-path caller sends the error.
                    if (!object.has("error") || object.get("error") instanceof Boolean && !object.getBoolean("error")) {
                        Intent broadcast = new Intent("com.belvemex.get_event_image");
                        JSONObject img = object.getJSONObject("img");
                        return img.getString("path");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    private void cities(String search, boolean inLive) {
        LogUtils.debug(LOG_TAG, "cities " + search);

        // Autocomplete type filter: regions normally, cities only when inLive is set.
        String types = "(regions)";
        if (inLive) {
            types = "(cities)";
        }

        try {
            // search is URL-encoded as UTF-8; a null search makes encode throw, which lands in the
            // catch and sends the error broadcast.
            Request request = new Request.Builder()
                    .url(Constants.GOOGLE_API_HOST + "/maps/api/place/autocomplete/json?types=" + types +
                            "&key=" + API_KEY + "&input=" + URLEncoder.encode(search, "UTF-8") +
                            "&language=en")
                    .build();

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE makes the interceptor log nothing.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
            Response response = client.newCall(request).execute();

            // The reply is parsed whatever its status code; a body without predictions throws
            // JSONException and sends the error broadcast.
            JSONObject object = new JSONObject(response.body().string());

            ArrayList<Address> items = new ArrayList<>();

            // A predictions value that isn't an array gives an empty list, still broadcast as a
            // result. Each prediction's description becomes city and its place_id becomes placeId.
            if (object.get("predictions") instanceof JSONArray) {
                for (int i = 0; i < object.getJSONArray("predictions").length(); i++) {
                    Address address = new Address();
                    address.city = object.getJSONArray("predictions").getJSONObject(i).getString("description");
                    address.placeId = object.getJSONArray("predictions").getJSONObject(i).getString("place_id");
                    items.add(address);
                }
            }

            Intent broadcast = new Intent("com.belvemex.get_cities");
            broadcast.putExtra("item", items);
            sendBroadcast(broadcast);
        } catch (Exception e) {
            Intent broadcast = new Intent("com.belvemex.error_message");
            sendBroadcast(broadcast);

            e.printStackTrace();
        }
    }

    private void city(String placeId) {
        LogUtils.debug(LOG_TAG, "city " + placeId);

        try {
            // Place details request; a null placeId makes encode throw and ends in the error
            // broadcast.
            Request request = new Request.Builder()
                    .url(Constants.GOOGLE_API_HOST + "/maps/api/place/details/json?" +
                            "key=" + API_KEY + "&language=en" +
                            "&placeid=" + URLEncoder.encode(placeId, "UTF-8"))
                    .build();

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
            Response response = client.newCall(request).execute();

            JSONObject object = new JSONObject(response.body().string());

            JSONArray array = object.getJSONObject("result").getJSONArray("address_components");
            Address address = new Address();
            address.placeId = placeId;
            // Empty strings mark unset fields; an empty city is what lets only the first locality
            // or region match below fill it.
            address.city = "";
            address.country = "";

            // Scans components in order, stopping at the first matching type of each. Every
            // country component overwrites country, while city takes only the first component
            // typed locality or administrative_area_level_1. Example: [locality A,
            // administrative_area_level_1 B, country C] gives city A and country C; were B listed
            // first, B would be the city.
            for (int i = 0; i < array.length(); i++) {
                JSONArray type = array.getJSONObject(i).getJSONArray("types");

                for (int j = 0; j < type.length(); j++) {
                    if (type.getString(j).equals("country")) {
                        address.country = array.getJSONObject(i).getString("long_name");
                        break;
                    } else if (address.city.equals("") && (type.getString(j).equals("locality") || type.getString(j).equals("administrative_area_level_1"))) {
                        address.city = array.getJSONObject(i).getString("long_name");
                        break;
                    }
                }
            }

            Intent broadcast = new Intent("com.belvemex.get_city");
            broadcast.putExtra("item", address);
            sendBroadcast(broadcast);
        } catch (Exception e) {
            Intent broadcast = new Intent("com.belvemex.error_message");
            sendBroadcast(broadcast);

            e.printStackTrace();
        }
    }

    private void street(double lat, double lng) {
        try {
            Request request = new Request.Builder()
                    .url(Constants.GOOGLE_API_HOST + "/maps/api/geocode/json?" +
                            "key=" + API_KEY + "&language=en" +
                            "&latlng=" + lat + "," + lng)
                    .build();

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
            Response response = client.newCall(request).execute();

            JSONObject object = new JSONObject(response.body().string());

            // Only the first geocoding result is read; an empty results array throws and sends the
            // error broadcast.
            JSONArray array = object.getJSONArray("results").getJSONObject(0).getJSONArray("address_components");
            String street = "";

            // Every route component overwrites street, so the last one wins; with none, an empty
            // string is broadcast.
            for (int i = 0; i < array.length(); i++) {
                JSONArray type = array.getJSONObject(i).getJSONArray("types");

                for (int j = 0; j < type.length(); j++) {
                    if (type.getString(j).equals("route")) {
                        street = array.getJSONObject(i).getString("long_name");
                        break;
                    }
                }
            }

            Intent broadcast = new Intent("com.belvemex.get_street");
            broadcast.putExtra("item", street);
            sendBroadcast(broadcast);
        } catch (Exception e) {
            Intent broadcast = new Intent("com.belvemex.error_message");
            sendBroadcast(broadcast);

            e.printStackTrace();
        }
    }

    private void saveVideo(String path) {
        // The target name is whatever follows the last slash of path, query string included; a
        // file of the same name in Downloads is overwritten.
        String filename = path.substring(path.lastIndexOf("/") + 1);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(folder, filename);
        Log.d(LOG_TAG, file.getAbsolutePath());

        if (saveFile(path, file)) {
            ContentValues content = new ContentValues(3);
            // The title drops everything from the last dot onward.
            content.put(MediaStore.Video.Media.TITLE, filename.substring(0, filename.lastIndexOf(".")));
            content.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            content.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());

            ContentResolver resolver = getContentResolver();
            // Inserting the row makes the copy visible through MediaStore; when saveFile fails,
            // nothing is inserted and no broadcast is sent.
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);

            Intent broadcast = new Intent("com.belvemex.save_video_success");
            sendBroadcast(broadcast);
        }
    }

    private void saveImage(String path) {
        String filename = path.substring(path.lastIndexOf("/") + 1);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, filename);
        Log.d(LOG_TAG, file.getAbsolutePath());

        if (saveFile(path, file)) {
            ContentValues content = new ContentValues(3);
            // DATE_TAKEN is the time of saving, not a time read from the image.
            content.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            content.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            content.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());

            ContentResolver resolver = getContentResolver();
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);

            Intent broadcast = new Intent("com.belvemex.save_image_success");
            sendBroadcast(broadcast);
        }
    }

    /**
     * path is a URL, not a local file. The body is copied to the target file a chunk at a time, so
     * a large video is never held whole in memory; I/O errors, including a malformed URL, return
     * false and leave no partial file.
     */
    private boolean saveFile(String path, File file) {
        try {
            int fileLength;
            URL url = new URL(path);
            // Length and body come from the same connection.
            URLConnection connection = url.openConnection();
            fileLength = connection.getContentLength();

            DataInputStream stream = new DataInputStream(connection.getInputStream());
            DataOutputStream outputStream = null;
            boolean saved = false;

            try {
                outputStream = new DataOutputStream(new FileOutputStream(file));
                // 8 KiB buffer; only the bytes each read returns are written, so a short final
                // chunk adds no stale data. Example: a 20000-byte body might arrive as 8192, 8192
                // and 3616 bytes.
                byte[] chunk = new byte[8192];
                int read;
                while ((read = stream.read(chunk)) != -1) {
                    outputStream.write(chunk, 0, read);
                }
                // A negative length means the server sent none. A stream shorter than the
                // announced length fails the save.
                saved = fileLength < 0 || outputStream.size() >= fileLength;
            } finally {
                stream.close();
                // outputStream is null only if the target file could not be opened, so there is
                // nothing to close or delete.
                if (outputStream != null) {
                    outputStream.close();
                    if (!saved) file.delete();
                }
            }

            return saved;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
