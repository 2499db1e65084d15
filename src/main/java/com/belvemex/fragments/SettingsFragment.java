/*
 * Runs the account settings screen inside MainActivity. It covers the avatar and name, password
 * change, profile deletion, app language, an identity verification form, the partner search
 * filters (age range and she/he choice), notification switches, subscription and location.
 * onCreateView inflates the layout once and wires the fixed controls. It then asks for settings
 * data by emitting getSettingsData on mainActivity.socket while the progress overlay is shown;
 * setOk later fills the search, notification and subscription sections from mainActivity.settings
 * and hides the overlay. Verification runs in stages: the form is checked locally,
 * APIIntentService uploads the two passport images, getUploadReceiver emits updateVerificationData
 * with the paths the broadcast carries, and setVerification shows the outcome. Nearly every method
 * works through mainActivity, so the fragment must be attached to a MainActivity before
 * onCreateView runs.
 */
package com.belvemex.fragments;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.models.City;
import com.belvemex.models.User;
import com.belvemex.receivers.StartReceiver;
import com.belvemex.services.APIIntentService;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.MediaPicker;
import com.belvemex.utils.Properties;
import com.belvemex.utils.Utils;
import com.appyvet.materialrangebar.RangeBar;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on WrapperFragment, whose isLoading flag and init/registerReceivers/unregisterReceivers
 * hooks are used or overridden here.
 */
public class SettingsFragment extends WrapperFragment {

    private static final String LOG_TAG = "SettingsFragment";
    /**
     * Inflated on the first onCreateView only and kept afterwards, so later calls return the same
     * widgets with their listeners and saved input instead of building them again.
     */
    private View view;
    /**
     * Set in onAttach; every other method dereferences it without a null check.
     */
    private MainActivity mainActivity;

    private ScrollView scrollView;

    /**
     * Age filter bounds used when settings store no ageFrom/ageTo; the range bar listener keeps
     * them equal to the pin values it has applied.
     */
    private Integer yearFrom = 18;
    private Integer yearTo = 85;
    // 0 - none, 1 - she, 2 - he, 3 - both
    private Integer gender = 3;

    /**
     * Stays null until a stored birthday parses or a date is picked; the submit handler refuses to
     * send verification while it is null.
     */
    private Calendar birthday = null;

    private ImageView sheImageView;
    private ImageView heImageView;
    private TextView sheTextView;
    private TextView heTextView;
    private ImageView sheCheckImageView;
    private ImageView heCheckImageView;
    private RelativeLayout sheLayout;
    private RelativeLayout heLayout;

    private EditText verifyAddressEditText;
    private EditText verifyCityEditText;
    private EditText verifyStateEditText;
    private EditText verifyPostalEditText;
    private EditText verifyPhoneEditText;
    private EditText verifyDayEditText;
    private EditText verifyMonthEditText;
    private EditText verifyYearEditText;
    private ImageView verifyAddressCheckedImageView;
    private ImageView verifyCityCheckedImageView;
    private ImageView verifyStateCheckedImageView;
    private ImageView verifyPostalCheckedImageView;
    private ImageView verifyPhoneCheckedImageView;
    private ImageView verifyBirthCheckedImageView;
    private ImageView verifyPhotoPassportCheckedImageView;
    private ImageView verifyCopyPassportCheckedImageView;
    private ImageView verifyPhotoPassportImageView;
    private ImageView verifyCopyPassportImageView;

    private EditText oldPswEditText;
    private EditText newPswEditText;
    private EditText confirmPswEditText;

    /**
     * Index into the parallel language arrays; it stays 0 on first creation when no value matches,
     * so the first entry is then shown.
     */
    private int indexLang;

    /**
     * Section to scroll to once settings arrive, read from the "scrollTo" argument; 0 means no
     * scrolling.
     */
    private int scrollTo;

    /**
     * Local image paths picked for verification; null until chosen, cleared again after a
     * successful verification, and deleted from storage at that point.
     */
    private String photoPassportPath;
    private String copyPassportPath;
    private MediaPicker mediaPicker;

    /**
     * Set when the city or state field opens the city search, so onStart knows the returned
     * address belongs to the form and not to the visit list.
     */
    private boolean isVerifyCity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before the cached-view check, so every creation makes this fragment
        // mainActivity.fragment again and refreshes the toolbar, even when the cached view is
        // reused.
        initUI();

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_settings, container, false);

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.drawerLayout.openDrawer(Gravity.START);
                }
            });


            // The overlay stays up until setOk, setVerification or errorReceiver hides it.
            mainActivity.progressLayout.setVisibility(View.VISIBLE);

            scrollView = view.findViewById(R.id.scrollView);

            CircleImageView avatarImageView = view.findViewById(R.id.avatarImageView);
            User user = mainActivity.settings.getUser();
            String userPhoto = user.getUserPhoto();
            // Photos not starting with "http" are treated as paths relative to
            // Constants.MEDIA_HOST and get that host prefixed before Picasso loads them.
            if (!user.getUserPhoto().startsWith("http"))
                userPhoto = Constants.MEDIA_HOST + userPhoto;
            Picasso.with(mainActivity).load(userPhoto).into(avatarImageView);

            Button changeAvatarButton = view.findViewById(R.id.changeAvatarButton);
            changeAvatarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.fragment = new ImageGridFragment();
                    // Swaps in the image grid through the activity; the first argument differs
                    // from the search button's call, which passes false.
                    mainActivity.changeFragment(true, -1);
                }
            });

            Log.d(LOG_TAG, "" + user);
            // Needs view to be inflated already, because it looks up every form widget in it;
            // mediaPicker is only created further down but is used only inside click listeners, so
            // it exists by the time a button is tapped.
            initVerification(user);

            TextView nameTextView = view.findViewById(R.id.nameTextView);
            nameTextView.setText(mainActivity.settings.getUser().getUserName());

            oldPswEditText = view.findViewById(R.id.oldPswEditText);
            newPswEditText = view.findViewById(R.id.newPswEditText);
            confirmPswEditText = view.findViewById(R.id.confirmPswEditText);

            Button changePswButton = view.findViewById(R.id.changePswButton);
            changePswButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String oldPswStr = oldPswEditText.getText().toString();
                    String newPswStr = newPswEditText.getText().toString();
                    String confirmPswStr = confirmPswEditText.getText().toString();

                    // Checks run in this order and the first failure shows its dialog: new
                    // password of at least 4 characters (the isEmpty test is covered by the length
                    // test), confirmation equal to it, old password not empty.
                    if (newPswStr.isEmpty() || newPswStr.length() < 4) {
                        mainActivity.showMaterialDialog(
                                getString(R.string.app_name),
                                getString(R.string.failed_new_password));
                    } else if (!newPswStr.equals(confirmPswStr)) {
                        mainActivity.showMaterialDialog(
                                getString(R.string.app_name),
                                getString(R.string.failed_confirm_password));
                    } else if (oldPswStr.isEmpty()) {
                        mainActivity.showMaterialDialog(
                                getString(R.string.app_name),
                                getString(R.string.failed_old_password));
                    } else {
                        try {
                            // Sends the session hash with old and new passwords; the fields are
                            // cleared only when successChangePassword is called.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("hash", mainActivity.settings.getHash());
                            jsonObject.put("oldPass", oldPswStr);
                            jsonObject.put("newPass", newPswStr);
                            Log.d("BELVEMEX", "updateUserPassword");
                            mainActivity.socket.emit("updateUserPassword", jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            Button deleteProfileButton = view.findViewById(R.id.deleteProfileButton);
            deleteProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Deletion is sent only after the user taps the positive button; closing or
                    // cancelling the dialog sends nothing.
                    new MaterialDialog.Builder(mainActivity)
                            .title(R.string.delete_profile)
                            .cancelable(true)
                            .negativeText(R.string.close)
                            .positiveText(R.string.delete)
                            .positiveColor(Utils.getColor(mainActivity, R.color.colorMain))
                            .content(R.string.delete_dialog_content)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("hash", mainActivity.settings.getHash());
                                        Log.d("BELVEMEX", "deleteMyself");
                                        mainActivity.socket.emit("deleteMyself", jsonObject.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The badge is hidden even when building or emitting the
                                    // request threw, since the catch block only logs.
                                    mainActivity.badgeTextView.setVisibility(View.GONE);
                                }
                            })
                            .theme(Theme.LIGHT)
                            .show();
                }
            });

            final Button langButton = view.findViewById(R.id.langButton);

            // The stored language choice wins; without one, the device locale's language code is
            // looked up in listValues.
            String lang = Properties.getString(mainActivity, "default_language", null);
            if (lang == null)
                lang = Locale.getDefault().getLanguage();

            // listValues holds the codes and listArray the display names, matched by index, so
            // both resources must have the same order and length.
            final String[] listValues = getResources().getStringArray(R.array.listValuesLanguage);
            final String[] listArray = getResources().getStringArray(R.array.listArrayLanguage);
            for (int i = 0; i < listValues.length; i++) {
                if (listValues[i].equals(lang)) {
                    indexLang = i;
                    break;
                }
            }
            langButton.setText(listArray[indexLang]);
            langButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setTitle(R.string.language);
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mainActivity, android.R.layout.select_dialog_singlechoice);
                    arrayAdapter.addAll(listArray);

                    builder.setSingleChoiceItems(arrayAdapter, indexLang, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            indexLang = which;
                            String strName = arrayAdapter.getItem(which);
                            langButton.setText(strName);
                            // Written with setStringSync before the process exits a few lines
                            // below, so the choice is read back when the app starts again.
                            Properties.setStringSync(mainActivity, "default_language", listValues[which]);
                            Utils.setLocale(mainActivity, listValues[which]);
                            dialog.dismiss();

                            // Restart the app so the new locale is applied
                            AlarmManager alm = (AlarmManager) mainActivity.getSystemService(Context.ALARM_SERVICE);
                            Intent intent = new Intent(mainActivity, StartReceiver.class);
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(mainActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            // The alarm fires 1 ms later and sends a broadcast to StartReceiver;
                            // finish and System.exit then end the current process, so nothing
                            // after this handler runs.
                            alm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+1, pendingIntent);
                            mainActivity.finish();
                            System.exit(0);
                        }
                    });
                    builder.show();

                }
            });

            // The response is not awaited here; the progress overlay stays visible until setOk
            // runs.
            getSettings();

            mediaPicker = new MediaPicker(mainActivity, this);
            // Gallery results fill the photo-of-passport slot; the camera picker below fills the
            // copy slot.
            mediaPicker.setImagePicker(0, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> list) {
                    LogUtils.debug(LOG_TAG, list.toString());
                    // pickResult is set in onActivityResult before the picker is forwarded the
                    // result, so this check sees the result code of the current pick.
                    if (pickResult == Activity.RESULT_OK) {
                        try {
                            photoPassportPath = list.get(0).getOriginalPath();
                            // Shows the chosen file as a preview and marks the field as done; an
                            // IOException while reading leaves the path set but the preview and
                            // mark unchanged.
                            verifyPhotoPassportImageView.setImageBitmap(Utils.getBitmapSdcard(photoPassportPath));
                            verifyPhotoPassportImageView.setVisibility(View.VISIBLE);
                            verifyPhotoPassportCheckedImageView.setImageResource(R.drawable.ic_success);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String s) {

                }
            });
            mediaPicker.setCameraImagePicker(0, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> list) {
                    LogUtils.debug(LOG_TAG, list.toString());
                    if (pickResult == Activity.RESULT_OK) {
                        try {
                            copyPassportPath = list.get(0).getOriginalPath();
                            verifyCopyPassportImageView.setImageBitmap(Utils.getBitmapSdcard(copyPassportPath));
                            verifyCopyPassportImageView.setVisibility(View.VISIBLE);
                            verifyCopyPassportCheckedImageView.setImageResource(R.drawable.ic_success);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (list.get(0).getOriginalPath() != null)
                            Utils.deleteFile(mainActivity, list.get(0).getOriginalPath());
                    }
                }

                @Override
                public void onError(String s) {

                }
            });

            // Read only while the view is first built, so a cached view ignores new arguments.
            if (getArguments() != null) {
                if (getArguments().containsKey("scrollTo"))
                    scrollTo = getArguments().getInt("scrollTo");
            }

            // These two fields were already looked up by initVerification above, so the references
            // stay the same.
            verifyCityEditText = view.findViewById(R.id.verifyCityEditText);
            verifyStateEditText = view.findViewById(R.id.verifyStateEditText);

        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // An address returned by the city search is used once and then cleared. A search opened
        // from the verification form fills city and state with its city and country; any other
        // search adds the city to the visit list.
        if (mainActivity.lastAddress != null) {
            Log.d(LOG_TAG, "mainActivity.lastAddress " + mainActivity.lastAddress);
            if (!isVerifyCity)
                mainActivity.addCityToVisit(mainActivity.lastAddress);
            else {
                verifyCityEditText.setText(mainActivity.lastAddress.city);
                verifyStateEditText.setText(mainActivity.lastAddress.country);
                // Reset here so the next search, started elsewhere, goes to the visit list again.
                isVerifyCity = false;
            }
            mainActivity.lastAddress = null;
        }
    }

    @Override
    public void initUI() {
        // Registers this fragment as the activity's current fragment before the toolbar is
        // rebuilt, so the toolbar setup sees this fragment.
        mainActivity.fragment = this;
        mainActivity.initToolbar();
    }

    /**
     * Looks up the form widgets, fills them from the user profile and attaches validation. Each
     * watcher switches its field's icon between ic_success and ic_failed, and the submit handler
     * applies the same rules again before uploading.
     */
    private void initVerification(User user) {
        verifyAddressEditText = view.findViewById(R.id.verifyAddressEditText);
        verifyCityEditText = view.findViewById(R.id.verifyCityEditText);
        verifyStateEditText = view.findViewById(R.id.verifyStateEditText);
        verifyPostalEditText = view.findViewById(R.id.verifyPostalEditText);
        verifyPhoneEditText = view.findViewById(R.id.verifyPhoneEditText);
        verifyDayEditText = view.findViewById(R.id.verifyDayEditText);
        verifyMonthEditText = view.findViewById(R.id.verifyMonthEditText);
        verifyYearEditText = view.findViewById(R.id.verifyYearEditText);
        verifyAddressCheckedImageView = view.findViewById(R.id.verifyAddressCheckedImageView);
        verifyCityCheckedImageView = view.findViewById(R.id.verifyCityCheckedImageView);
        verifyStateCheckedImageView = view.findViewById(R.id.verifyStateCheckedImageView);
        verifyPostalCheckedImageView = view.findViewById(R.id.verifyPostalCheckedImageView);
        verifyPhoneCheckedImageView = view.findViewById(R.id.verifyPhoneCheckedImageView);
        verifyBirthCheckedImageView = view.findViewById(R.id.verifyBirthCheckedImageView);
        verifyPhotoPassportCheckedImageView = view.findViewById(R.id.verifyPhotoPassportCheckedImageView);
        verifyCopyPassportCheckedImageView = view.findViewById(R.id.verifyCopyPassportCheckedImageView);
        verifyPhotoPassportImageView = view.findViewById(R.id.verifyPhotoPassportImageView);
        verifyCopyPassportImageView = view.findViewById(R.id.verifyCopyPassportImageView);

        // City and state cannot be typed; tapping them opens the city search, and onStart writes
        // the result back.
        verifyCityEditText.setFocusable(false);
        verifyCityEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVerifyCity = true;
                mainActivity.openSearchCity(true);
            }
        });

        verifyStateEditText.setFocusable(false);
        verifyStateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVerifyCity = true;
                mainActivity.openSearchCity(true);
            }
        });

        // City and country come from the profile and are marked valid at once, since they can only
        // be changed through the search.
        verifyCityEditText.setText(Utils.capWords(user.getUserCity()));
        verifyStateEditText.setText(Utils.capWords(user.getUserCountry()));
        verifyCityCheckedImageView.setImageResource(R.drawable.ic_success);
        verifyStateCheckedImageView.setImageResource(R.drawable.ic_success);

        verifyAddressEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At least 2 characters count as valid; the submit check rejects length 1 or less,
                // matching this.
                if (editable.length() > 1) {
                    verifyAddressCheckedImageView.setImageResource(R.drawable.ic_success);
                } else verifyAddressCheckedImageView.setImageResource(R.drawable.ic_failed);
            }
        });

        verifyPostalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 1) {
                    verifyPostalCheckedImageView.setImageResource(R.drawable.ic_success);
                } else verifyPostalCheckedImageView.setImageResource(R.drawable.ic_failed);
            }
        });

        verifyPhoneEditText.addTextChangedListener(new TextWatcher() {
            // Length before each edit, so afterTextChanged can tell typing (growth) from deleting.
            int lengthBefore = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                lengthBefore = charSequence.length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Formatting only applies while the text grows, so backspace can remove the added
                // space or plus. Edits made inside afterTextChanged call this watcher again before
                // the outer call goes on: typing 4 gives "+4", then typing 9 gives "+49", and the
                // append at length 3 turns it into "+49 ".
                if (lengthBefore < editable.length()) {
                    if (editable.length() == 3) {
                        editable.append(" ");
                    }

                    if (editable.length() > 0 && editable.charAt(0) != '+') {
                        editable.insert(0, "+");
                    }

                    // Covers text that grows by more than one character, such as a paste, where
                    // position 3 holds a digit and not the separator.
                    if (editable.length() > 3 && Character.isDigit(editable.charAt(3))) {
                        editable.insert(3, " ");
                    }
                }

                // Valid means matching Patterns.PHONE and at least 14 characters including the
                // plus and space, e.g. "+49 1234567890"; the submit check uses the same rule.
                if (Patterns.PHONE.matcher(editable).matches() &&
                        editable.length() > 13) {
                    verifyPhoneCheckedImageView.setImageResource(R.drawable.ic_success);
                } else verifyPhoneCheckedImageView.setImageResource(R.drawable.ic_failed);
            }
        });
        // Day, month and year are display fields only; all three open the same picker, which fills
        // them together.
        verifyDayEditText.setFocusable(false);
        verifyDayEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });
        verifyMonthEditText.setFocusable(false);
        verifyMonthEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });
        verifyYearEditText.setFocusable(false);
        verifyYearEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });
        // The stored birthday is expected as "dd.MM.yyyy"; for "05.03.1990" the fields show 5, 3
        // and 1990.
        if (user.getUserBirthday() != null) {
            birthday = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            try {
                birthday.setTime(sdf.parse(user.getUserBirthday()));
                verifyDayEditText.setText(String.valueOf(birthday.get(Calendar.DAY_OF_MONTH)));
                // Calendar.MONTH counts from 0, so 1 is added for display.
                verifyMonthEditText.setText(String.valueOf(birthday.get(Calendar.MONTH) + 1));
                verifyYearEditText.setText(String.valueOf(birthday.get(Calendar.YEAR)));
                verifyBirthCheckedImageView.setImageResource(R.drawable.ic_success);
            } catch (ParseException e) {
                // A birthday that does not parse is dropped, so the user must pick a date before
                // submitting.
                birthday = null;
                e.printStackTrace();
            }
        }

        // Each button opens the picker with a different argument; the result reaches the gallery
        // or camera callback set up in onCreateView.
        view.findViewById(R.id.verifyPhotoPassportButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPicker.show(1);
            }
        });

        view.findViewById(R.id.verifyCopyPassportButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPicker.show(2);
            }
        });

        view.findViewById(R.id.verifySubmitLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (address, postal code, phone, birthday, passport photo,
                // passport copy), and only the first failure is reported.
                if (verifyAddressEditText.getText().length() <= 1) {
                    mainActivity.showMaterialDialog(
                            getString(R.string.app_name),
                            getString(R.string.enter_address));
                } else if (verifyPostalEditText.getText().length() <= 1) {
                    mainActivity.showMaterialDialog(
                            getString(R.string.app_name),
                            getString(R.string.enter_postal_code));
                } else if (verifyPhoneEditText.getText().length() <= 13 ||
                        !Patterns.PHONE.matcher(verifyPhoneEditText.getText()).matches()) {
                    mainActivity.showMaterialDialog(
                            getString(R.string.app_name),
                            getString(R.string.enter_phone));
                } else if (birthday == null) {
                    mainActivity.showMaterialDialog(
                            getString(R.string.app_name),
                            getString(R.string.enter_birthday));
                } else if (photoPassportPath == null) {
                    mainActivity.showMaterialDialog(
                            getString(R.string.app_name),
                            getString(R.string.choose_photo_passport));
                } else if (copyPassportPath == null) {
                    mainActivity.showMaterialDialog(
                            getString(R.string.app_name),
                            getString(R.string.make_photo_passport));
                } else {

                    // Only the two image paths go to the upload service; the text fields are read
                    // later in getUploadReceiver. The progress overlay covers the wait.
                    Intent uploadIntent = new Intent(mainActivity, APIIntentService.class);
                    uploadIntent.setAction("action_passport_upload_image");
                    uploadIntent.putExtra("path1", photoPassportPath);
                    uploadIntent.putExtra("path2", copyPassportPath);
                    mainActivity.startService(uploadIntent);
                    mainActivity.progressLayout.setVisibility(View.VISIBLE);

                }

            }
        });

        // A user whose verification value is 1 sees the submit button in its submitted state from
        // the start.
        if (user.getUserVerification() == 1) {
            setVerifySubmitted();
        }

    }

    /**
     * Second stage of verification: a broadcast carrying both "path1" and "path2" makes it emit
     * updateVerificationData. Broadcasts missing either extra are ignored and leave the progress
     * overlay showing.
     */
    private BroadcastReceiver getUploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null &&
                            intent.hasExtra("path1") &&
                            intent.hasExtra("path2")) {
                        LogUtils.debug(LOG_TAG, "getUploadReceiver");
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("hash", mainActivity.settings.getHash());
                            // Form values are read when the broadcast arrives, not when submit was
                            // tapped, so edits made during the upload are what gets sent.
                            jsonObject.put("userAddress", verifyAddressEditText.getText().toString());
                            jsonObject.put("userCity", verifyCityEditText.getText().toString());
                            jsonObject.put("userCountry", verifyStateEditText.getText().toString());
                            jsonObject.put("userPostalCode", verifyPostalEditText.getText().toString());
                            jsonObject.put("userPhone", verifyPhoneEditText.getText().toString());
                            jsonObject.put("userSSN", "12");
                            // The photo values come from the broadcast extras, not from the local
                            // photoPassportPath and copyPassportPath.
                            jsonObject.put("userVerificationPhoto1", intent.getStringExtra("path1"));
                            jsonObject.put("userVerificationPhoto2", intent.getStringExtra("path2"));
                            jsonObject.put("bDay", verifyDayEditText.getText().toString());
                            // Day and month are sent as shown in the fields, so the month is
                            // 1-based here.
                            jsonObject.put("bMounth", verifyMonthEditText.getText().toString());
                            jsonObject.put("bYear", verifyYearEditText.getText().toString());
                            Log.d(LOG_TAG, "updateVerificationData");
                            mainActivity.socket.emit("updateVerificationData", jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    };

    /**
     * Any broadcast on the error action hides the progress overlay and shows a generic "Error"
     * modal, so the user can retry the form.
     */
    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    Utils.showModal(mainActivity, "Error");
                }
            });
        }
    };

    /**
     * Final stage of verification, public for callers outside this class. On success the local
     * images are deleted and the form is reset. On failure everything stays filled in so the user
     * can submit again.
     */
    public void setVerification(boolean succes) {
        mainActivity.progressLayout.setVisibility(View.GONE);
        if (succes) {
            Utils.deleteFile(mainActivity, photoPassportPath);
            Utils.deleteFile(mainActivity, copyPassportPath);
             photoPassportPath = null;
             copyPassportPath = null;

            verifyPhotoPassportCheckedImageView.setImageResource(R.drawable.ic_failed);
            verifyCopyPassportCheckedImageView.setImageResource(R.drawable.ic_failed);
            verifyPhotoPassportImageView.setVisibility(View.GONE);
            verifyCopyPassportImageView.setVisibility(View.GONE);
            // Clearing these fields runs their watchers, which turn the address, postal and phone
            // icons back to ic_failed.
            verifyAddressEditText.setText("");
            verifyPostalEditText.setText("");
            verifyPhoneEditText.setText("");

            setVerifySubmitted();
            mainActivity.showMaterialDialog(
                    getString(R.string.app_name),
                    getString(R.string.verification_success));
        } else {
            mainActivity.showMaterialDialog(
                    getString(R.string.app_name),
                    getString(R.string.verification_error));
        }
    }

    /**
     * Only changes the look of the submit button (orange background, icon, white "submitted"
     * text); its click listener stays active.
     */
    private void setVerifySubmitted() {
        view.findViewById(R.id.verifySubmitLayout).setBackgroundResource(R.drawable.button_orange);
        view.findViewById(R.id.verifySubmitImageView).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.verifySubmitTextView)).setTextColor(Color.WHITE);
        ((TextView)view.findViewById(R.id.verifySubmitTextView)).setText(R.string.submitted);
    }

    /**
     * Opens a bottom-sheet date picker limited to dates at least 18 years before today. It starts
     * on the current birthday, or on that limit when none is set.
     */
    void chooseDate() {
        Calendar maxDate = Calendar.getInstance();
        // Subtracting from the current year keeps today's month and day, so on 10 June the latest
        // allowed date is 10 June eighteen years earlier.
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 18);
        Calendar initialDate = birthday;
        if (initialDate == null)
            initialDate = maxDate;
        DatePickerDialog datePickerDialog = new DatePickerDialog.Builder(new com.philliphsu.bottomsheetpickers.date.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(com.philliphsu.bottomsheetpickers.date.DatePickerDialog dialog, int year, int month, int day) {
                verifyDayEditText.setText(String.valueOf(day));
                // The picker gives a 0-based month, which is shown plus 1 but passed to
                // Calendar.set unchanged, matching Calendar's own numbering.
                verifyMonthEditText.setText(String.valueOf(month + 1));
                verifyYearEditText.setText(String.valueOf(year));
                if (birthday == null)
                    birthday = Calendar.getInstance();
                birthday.set(year, month, day);
                verifyBirthCheckedImageView.setImageResource(R.drawable.ic_success);
            }
        }, initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH)).build();
        datePickerDialog.setMaxDate(maxDate);
        datePickerDialog.show(mainActivity.getSupportFragmentManager(), "BELVEMEX");
    }

    /**
     * Clears all three password fields and their focus; the public entry point for a confirmed
     * password change.
     */
    public void successChangePassword() {
        oldPswEditText.getText().clear();
        oldPswEditText.clearFocus();
        newPswEditText.getText().clear();
        newPswEditText.clearFocus();
        confirmPswEditText.getText().clear();
        confirmPswEditText.clearFocus();
    }

    /**
     * Marks loading and emits getSettingsData with the session hash. setOk is what clears the flag
     * and fills the screen, and an exception while emitting is only logged, leaving the overlay
     * shown.
     */
    void getSettings() {
        isLoading = true;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", mainActivity.settings.getHash());
            Log.d("BELVEMEX", "getSettingsData");
            mainActivity.socket.emit("getSettingsData", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the settings sections from mainActivity.settings and makes the scroll view visible. It
     * adds fresh listeners on every call, and through changeGender it also saves the gender and
     * calls updateSearchParam each time. Neither city list parameter is read here.
     */
    public void setOk(List<City> topThreeCities, List<City> cities){
        isLoading = false;
        mainActivity.progressLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        if (scrollTo > 0) {
            // Posted so the scroll runs after layout, when getTop returns the target section's
            // real position.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    switch (scrollTo) {
                        case 1:
                            // Value 1 is not reset, so every later setOk call scrolls to the
                            // search section again.
                            scrollView.scrollTo(0, view.findViewById(R.id.searchLayout).getTop());
                            break;
                        case 3:
                            // Value 3 is reset first, so the payment screen opens only once even
                            // if setOk runs again.
                            scrollTo = 0;
                            scrollView.scrollTo(0, view.findViewById(R.id.subscriptionLayout).getTop());
                            mainActivity.openPay();
                            break;
                    }
                }
            });
        }

        final EditText ageFromEditText = view.findViewById(R.id.ageFromEditText);
        ageFromEditText.setFocusable(false);
        final EditText ageToEditText = view.findViewById(R.id.ageToEditText);
        ageToEditText.setFocusable(false);

        // Stored bounds replace the defaults; without them the text fields stay as the layout
        // defines them.
        if (mainActivity.settings.getAgeFrom() != null) {
            yearFrom = mainActivity.settings.getAgeFrom();
            ageFromEditText.setText(String.valueOf(mainActivity.settings.getAgeFrom()));
        }
        if (mainActivity.settings.getAgeTo() != null) {
            yearTo = mainActivity.settings.getAgeTo();
            ageToEditText.setText(String.valueOf(mainActivity.settings.getAgeTo()));
        }

        RangeBar rangeBar = view.findViewById(R.id.rangeBar);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftValue, String rightValue) {
                // Only a real change is saved and pushed with updateSearchParam, so moving the
                // pins to the current values, as setRangePinsByValue below does, sends nothing.
                if (yearFrom != Integer.parseInt(leftValue) || yearTo != Integer.parseInt(rightValue)) {
                    yearFrom = Integer.parseInt(leftValue);
                    yearTo = Integer.parseInt(rightValue);
                    mainActivity.settings.setAgeFrom(yearFrom);
                    mainActivity.settings.setAgeTo(yearTo);
                    mainActivity.updateSearchParam();
                    ageFromEditText.setText(leftValue);
                    ageToEditText.setText(rightValue);
                }
            }
        });
        // The listener is attached first, so this call may fire it; the equality check above turns
        // that into a no-op.
        rangeBar.setRangePinsByValue(yearFrom, yearTo);

        // Without a stored gender the field keeps its value, 3 on first creation, and changeGender
        // below then saves it.
        if (mainActivity.settings.getGender() != null)
            gender = mainActivity.settings.getGender();

        sheImageView = view.findViewById(R.id.sheImageView);
        heImageView = view.findViewById(R.id.heImageView);
        sheTextView = view.findViewById(R.id.sheTextView);
        heTextView = view.findViewById(R.id.heTextView);
        sheCheckImageView = view.findViewById(R.id.sheCheckImageView);
        heCheckImageView = view.findViewById(R.id.heCheckImageView);
        sheLayout = view.findViewById(R.id.sheLayout);
        heLayout = view.findViewById(R.id.heLayout);

        // Renders the current choice; it also saves it and calls updateSearchParam.
        changeGender();

        // Toggles "she" in the gender selection
        sheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The she choice is the 1 bit and he the 2 bit, so tapping she flips the 1 bit: 3
                // becomes 2, 0 becomes 1. Values outside 0 to 3 are left unchanged.
                switch (gender) {
                    case 0:
                        gender = 1;
                        break;
                    case 1:
                        gender = 0;
                        break;
                    case 2:
                        gender = 3;
                        break;
                    case 3:
                        gender = 2;
                        break;
                }
                changeGender();
            }
        });

        // Toggles "he" in the gender selection
        heLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the 2 bit: 1 becomes 3 and 2 becomes 0. Values outside 0 to 3 are left
                // unchanged.
                switch (gender) {
                    case 0:
                        gender = 2;
                        break;
                    case 1:
                        gender = 3;
                        break;
                    case 2:
                        gender = 0;
                        break;
                    case 3:
                        gender = 1;
                        break;
                }
                changeGender();
            }
        });

        Button searchButton = view.findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.fragment = new DatingFragment();
                // Switches to the dating screen without the true flag the avatar button passes.
                mainActivity.changeFragment(false, -1);
            }
        });

        // A missing (null) subscription value is shown as off.
        Switch emailPrivateChatMsgSwitch = view.findViewById(R.id.emailPrivateChatMsgSwitch);
        emailPrivateChatMsgSwitch.setChecked(mainActivity.settings.getSubscribeEmailPrivateChatMessages() != null && mainActivity.settings.getSubscribeEmailPrivateChatMessages());
        emailPrivateChatMsgSwitch.setOnClickListener(notificationChange);

        Switch pushPrivateChatMsgSwitch = view.findViewById(R.id.pushPrivateChatMsgSwitch);
        pushPrivateChatMsgSwitch.setChecked(mainActivity.settings.getSubscribePushPrivateChatMessages() != null && mainActivity.settings.getSubscribePushPrivateChatMessages());
        pushPrivateChatMsgSwitch.setOnClickListener(notificationChange);

        Switch emailPostLikeSwitch = view.findViewById(R.id.emailPostLikeSwitch);
        emailPostLikeSwitch.setChecked(mainActivity.settings.getSubscribeEmailPostLike() != null && mainActivity.settings.getSubscribeEmailPostLike());
        emailPostLikeSwitch.setOnClickListener(notificationChange);

        Switch pushPostLikeSwitch = view.findViewById(R.id.pushPostLikeSwitch);
        pushPostLikeSwitch.setChecked(mainActivity.settings.getSubscribePushPostLike() != null && mainActivity.settings.getSubscribePushPostLike());
        pushPostLikeSwitch.setOnClickListener(notificationChange);

        Switch emailUserFavoriteSwitch = view.findViewById(R.id.emailUserFavoriteSwitch);
        emailUserFavoriteSwitch.setChecked(mainActivity.settings.getSubscribeEmailUserFavorite() != null && mainActivity.settings.getSubscribeEmailUserFavorite());
        emailUserFavoriteSwitch.setOnClickListener(notificationChange);

        Switch pushUserFavoriteSwitch = view.findViewById(R.id.pushUserFavoriteSwitch);
        pushUserFavoriteSwitch.setChecked(mainActivity.settings.getSubscribePushUserFavorite() != null && mainActivity.settings.getSubscribePushUserFavorite());
        pushUserFavoriteSwitch.setOnClickListener(notificationChange);

        // With monetization off the subscription section is hidden and the pay button gets no
        // listener.
        if (mainActivity.settings.getMonetizationOff()) {
            view.findViewById(R.id.subscriptionLayout).setVisibility(View.GONE);
        } else {
            Button payMonthButton = view.findViewById(R.id.payMonthButton);
            payMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.openPay();
                }
            });
        }

        final Switch locatorSwitch = view.findViewById(R.id.locatorSwitch);
        // A null location setting shows the switch off; a click passes the state the switch
        // already has after toggling.
        locatorSwitch.setChecked(mainActivity.settings.getUserLocation() != null && mainActivity.settings.getUserLocation());
        locatorSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.updateLocatorParam(locatorSwitch.isChecked());
            }
        });

    }

    /**
     * Resets both options to the unselected look, then highlights he for 2 or 3 and she for 1 or
     * 3. With 0 both stay unselected. The final gender is then saved and updateSearchParam is
     * called.
     */
    private void changeGender() {
        sheLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_with_border_main));
        sheTextView.setTextColor(Utils.getColor(mainActivity, R.color.colorMain));
        sheImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
        sheCheckImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
        sheCheckImageView.setImageResource(R.drawable.checkbox);

        heLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_with_border_main));
        heTextView.setTextColor(Utils.getColor(mainActivity, R.color.colorMain));
        heImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
        heCheckImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
        heCheckImageView.setImageResource(R.drawable.checkbox);

        if (gender.intValue() == 2 || gender.intValue() == 3) {
            heLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_main));
            heTextView.setTextColor(Color.WHITE);
            heImageView.setColorFilter(Color.WHITE);
            heCheckImageView.setColorFilter(null);
            heCheckImageView.setImageResource(R.drawable.checkbox_selected_with_bg);
        }

        if (gender.intValue() == 1 || gender.intValue() == 3) {
            sheLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_main));
            sheTextView.setTextColor(Color.WHITE);
            sheImageView.setColorFilter(Color.WHITE);
            sheCheckImageView.setColorFilter(null);
            sheCheckImageView.setImageResource(R.drawable.checkbox_selected_with_bg);
        }

        mainActivity.settings.setGender(gender);
        mainActivity.updateSearchParam();
    }

    // Saves the notification subscription switches
    private View.OnClickListener notificationChange = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int value;
            String param;
            // The switch has already toggled when onClick runs, so isChecked gives the new state,
            // sent as 1 or 0.
            value = ((Switch)v).isChecked() ? 1 : 0;
            switch (v.getId()) {
                case R.id.emailPrivateChatMsgSwitch:
                    mainActivity.settings.setSubscribeEmailPrivateChatMessages(value != 0);
                    param = "subscribeEmailPrivateChatMessages";
                    break;
                case R.id.pushPrivateChatMsgSwitch:
                    mainActivity.settings.setSubscribePushPrivateChatMessages(value != 0);
                    param = "subscribePushPrivateChatMessages";
                    break;
                case R.id.emailPostLikeSwitch:
                    mainActivity.settings.setSubscribeEmailPostLike(value != 0);
                    param = "subscribeEmailPostLike";
                    break;
                case R.id.pushPostLikeSwitch:
                    mainActivity.settings.setSubscribePushPostLike(value != 0);
                    param = "subscribePushPostLike";
                    break;
                case R.id.emailUserFavoriteSwitch:
                    mainActivity.settings.setSubscribeEmailUserFavorite(value != 0);
                    param = "subscribeEmailUserFavorite";
                    break;
                case R.id.pushUserFavoriteSwitch:
                    mainActivity.settings.setSubscribePushUserFavorite(value != 0);
                    param = "subscribePushUserFavorite";
                    break;
                // An unknown view id still reaches updateUserParam, with an empty parameter name,
                // and saveSettings.
                default:
                    param = "";
                    break;
            }
            // The change is sent with updateUserParam, then the local settings are saved.
            mainActivity.updateUserParam(param, value);
            mainActivity.saveSettings();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mainActivity is set only for a MainActivity host; any other context leaves it null.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    protected void init() {
        // Requests the settings again, with the same flow as the first load.
        getSettings();
    }

    @Override
    public void registerReceivers() {
        super.registerReceivers();
        // Both receivers are registered as not exported, so only broadcasts from inside the app
        // reach them; each must be unregistered once in unregisterReceivers.
        ContextCompat.registerReceiver(mainActivity, getUploadReceiver,
                new IntentFilter("com.belvemex.get_event_image"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(mainActivity, errorReceiver,
                new IntentFilter("com.belvemex.error_message"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // calls must pair with registerReceivers.
        mainActivity.unregisterReceiver(getUploadReceiver);
        mainActivity.unregisterReceiver(errorReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Permission results for the media picker go to it so it can continue the pick it
            // started; everything else goes to the parent.
            case MediaPicker.PERMISSION_REQUEST:
                mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Last activity result code, read by the picker callbacks. It starts at -1, the value of
     * Activity.RESULT_OK, so a callback that runs before any onActivityResult counts as a success.
     */
    private int pickResult = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stored before forwarding, because mediaPicker may invoke the callbacks, which read
        // pickResult, during the forwarded call.
        pickResult = resultCode;
        mediaPicker.onActivityResult(requestCode, resultCode, data);
    }
}
