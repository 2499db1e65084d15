package com.belvemex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.belvemex.R;
import com.belvemex.interfaces.UserFields;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: dialogs, keyboard, units, text, files, images and the
 * network addresses of the device.
 */
public class Utils {

    private static final String LOG_TAG = "BELVEMEX";

    // Logcat cuts a line at about 4 KB, so longer texts are logged in pieces of this size.
    private static final int LOG_CHUNK = 4000;

    // Wire form of an emoji: this prefix and the emoji id, like "&amp;s-" + id for stickers.
    private static final String EMOJI_TOKEN = "&amp;e-";
    private static final Pattern EMOJI_TOKEN_PATTERN = Pattern.compile("&amp;e-(\\d{2})");

    /**
     * Nicknames: 2 to 30 letters, digits, '_', '.' or '-'.
     */
    public static final Pattern nickPattern = Pattern.compile("[\\p{L}\\p{N}_.\\-]{2,30}");

    // region Dialogs and keyboard
    public static void showModal(Activity activity, String text) {
        new MaterialDialog.Builder(activity)
                .content(text)
                .cancelable(true)
                .theme(Theme.LIGHT)
                .show();
    }

    public static void showModalWithOK(Activity activity, String text) {
        new MaterialDialog.Builder(activity)
                .content(text)
                .cancelable(true)
                .positiveText(android.R.string.ok)
                .theme(Theme.LIGHT)
                .show();
    }

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of whichever view has the focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    // endregion

    // region Locale, colors and units
    /**
     * Makes the language the default locale and applies it to the activity's resources.
     */
    public static void setLocale(Activity activity, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
    // endregion

    // region Text
    public static void longInfo(String text) {
        longInfo(LOG_TAG, text);
    }

    public static void longInfo(String tag, String text) {
        if (text == null) {
            Log.d(tag, "null");
            return;
        }
        for (int start = 0; start < text.length(); start += LOG_CHUNK) {
            Log.d(tag, text.substring(start, Math.min(text.length(), start + LOG_CHUNK)));
        }
    }

    /**
     * Upper-cases the first letter of every word and leaves the other letters as they are, so
     * "new york, USA" gives "New York, USA".
     */
    public static String capWords(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                wordStart = true;
                builder.append(c);
            } else if (wordStart) {
                builder.append(Character.toUpperCase(c));
                wordStart = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The user's name followed by "ID:<id>" in a smaller grey text of textSize dp.
     */
    public static Spannable getTitleText(Context context, String userId, String userName, int textSize) {
        String idText = "ID:" + userId;
        SpannableString text = new SpannableString(userName + " " + idText);
        int start = text.length() - idText.length();
        text.setSpan(new AbsoluteSizeSpan(textSize, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(0xff999999), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * "<age> <years>, <City>, <Country>". An age that is null or "false" and an empty city or
     * country are left out.
     */
    public static String getSubtitleText(Context context, UserFields user) {
        List<String> place = new ArrayList<>();
        if (user.getUserCity() != null && !user.getUserCity().isEmpty()) {
            place.add(user.getUserCity());
        }
        if (user.getUserCountry() != null && !user.getUserCountry().isEmpty()) {
            place.add(user.getUserCountry());
        }
        String placeText = capWords(TextUtils.join(", ", place));

        String age = user.getUserAge();
        if (age == null || age.equals("false")) {
            return placeText;
        }
        String ageText = age + " " + context.getString(R.string.years);
        return placeText.isEmpty() ? ageText : ageText + ", " + placeText;
    }

    /**
     * Web addresses found in the text, in order, with or without a scheme.
     */
    public static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<>();
        if (text == null) {
            return links;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return links;
    }

    /**
     * Wire encoding of the chat text: each emoji of Constants.SMILES becomes "&amp;e-" and its
     * two-digit id (index + 1, as in the smiles panel). Where entries overlap, the longest wins.
     * showEmoji reverses it.
     */
    public static String hideEmoji(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int found = -1;
            for (int j = 0; j < Constants.SMILES.length; j++) {
                if (text.startsWith(Constants.SMILES[j], i)
                        && (found == -1 || Constants.SMILES[j].length() > Constants.SMILES[found].length())) {
                    found = j;
                }
            }
            if (found == -1) {
                builder.append(text.charAt(i));
                i++;
            } else {
                builder.append(EMOJI_TOKEN).append(String.format(Locale.US, "%02d", found + 1));
                i += Constants.SMILES[found].length();
            }
        }
        return builder.toString();
    }

    /**
     * Turns every "&amp;e-NN" back into its emoji. A token whose id is not in Constants.SMILES
     * stays as it is.
     */
    public static String showEmoji(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = EMOJI_TOKEN_PATTERN.matcher(text);
        StringBuffer buffer = new StringBuffer(text.length());
        while (matcher.find()) {
            int index = Integer.parseInt(matcher.group(1)) - 1;
            String replacement = index >= 0 && index < Constants.SMILES.length ? Constants.SMILES[index] : matcher.group();
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
    // endregion

    // region Files and images
    /**
     * MIME type from the file name's extension, "application/octet-stream" when unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        String mimeType = null;
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
        }
        if (mimeType == null) {
            mimeType = URLConnection.guessContentTypeFromName(name);
        }
        return mimeType != null ? mimeType : "application/octet-stream";
    }

    /**
     * Decodes the image file at full size; null when it cannot be decoded.
     */
    public static Bitmap getBitmapSdcard(String path) throws IOException {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Turns the bitmap upright by the EXIF orientation of the file it came from. Without a
     * rotation, or when the file has no readable EXIF, the bitmap is returned as it is.
     */
    public static Bitmap normalizeRotate(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Deletes a local file and tells the media scanner, so the gallery drops it too.
     */
    public static void deleteFile(Context context, String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists() && file.delete()) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }
    // endregion

    // region Network
    /**
     * Hardware address of the named interface as "AA:BB:CC:DD:EE:FF", or "" when there is none.
     */
    public static String getMACAddress(String interfaceName) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.getName().equalsIgnoreCase(interfaceName)) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    builder.append(String.format(Locale.US, "%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * First address of the device outside loopback, IPv4 or IPv6 (upper case, without the zone),
     * or "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return host;
                    }
                    if (!useIPv4 && !isIPv4) {
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    // endregion
}
