/*
 * Collects the first registration step: email, password and its confirmation, gender and a birth
 * date, merged into a JSON payload passed in as the "json" argument. onCreateView inflates the
 * view once, restores earlier field values from that payload and wires the gender, date and Next
 * handlers. Next validates the input, shows the activity's progress overlay and emits
 * "isUserExist" on the activity socket. exist() hides the overlay and, when the email is not
 * taken, writes this screen's values into the payload and opens RegFilling2Fragment with it.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.interfaces.UserExist;
import com.belvemex.utils.Utils;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class RegFilling1Fragment extends WrapperFragment implements UserExist {
    /**
     * Set in onAttach; every handler here dereferences it, so the fragment only works when
     * attached to a MainActivity.
     */
    private MainActivity mainActivity;
    /**
     * Cached across onCreateView calls so the listeners are bound once and typed values survive
     * returning to this screen.
     */
    private View view;

    /**
     * Payload shared with the other registration screens; exist() adds to it and passes it on as a
     * string.
     */
    private JSONObject json;

    private RelativeLayout sheLayout, heLayout;
    private ImageView sheImageView, heImageView;
    private ImageView sheCheckImageView, heCheckImageView;
    private TextView sheTextView, heTextView;
    private EditText emailEditText, passwordEditText, confirmEditText;
    private EditText dayEditText, monthEditText, yearEditText;

    /**
     * 0 means nothing chosen and blocks Next, 1 is set by the "she" option and 2 by the "he"
     * option; changeGender reads it to pick the highlight.
     */
    private Integer gender = 0;
    /**
     * Stays null until a date is picked in chooseDate; Next refuses to continue while it is null.
     */
    private Calendar birthday = null;

    /**
     * Sent unchanged as "payFor"; nothing in this fragment changes it.
     */
    private Integer payFor = 2;

    @Override
    protected void init() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, not just the first, so the activity always points at this
        // fragment while it is on screen.
        mainActivity.fragment = this;
        mainActivity.initToolbar();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_filling1, container, false);
            try {
                // If the argument cannot be parsed, json stays null and the later json.has calls
                // throw.
                json = new JSONObject(getArguments().getString("json"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.onBackPressed();
                }
            });

            sheImageView = view.findViewById(R.id.sheImageView);
            heImageView = view.findViewById(R.id.heImageView);
            sheTextView = view.findViewById(R.id.sheTextView);
            heTextView = view.findViewById(R.id.heTextView);
            sheCheckImageView = view.findViewById(R.id.sheCheckImageView);
            heCheckImageView = view.findViewById(R.id.heCheckImageView);
            sheLayout = view.findViewById(R.id.sheLayout);
            heLayout = view.findViewById(R.id.heLayout);
            // Paints both options in their unselected style before any click, or with the restored
            // choice if gender is already set.
            changeGender();
            sheLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gender = 1;
                    changeGender();
                }
            });
            heLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gender = 2;
                    changeGender();
                }
            });

            emailEditText = view.findViewById(R.id.emailEditText);
            passwordEditText = view.findViewById(R.id.passwordEditText);
            confirmEditText = view.findViewById(R.id.confirmEditText);
            try {
                // Each key is optional; a missing key leaves the field empty instead of throwing.
                emailEditText.setText(json.has("email") ? json.getString("email") : "");
                passwordEditText.setText(json.has("pass") ? json.getString("pass") : "");
                confirmEditText.setText(json.has("passRepeat") ? json.getString("passRepeat") : "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            LinearLayout loginLayout = view.findViewById(R.id.loginLayout);
            // The email and password block is shown for every login method except "email" and
            // hidden for that one.
            if (!mainActivity.authBy.equals("email")) {
                loginLayout.setVisibility(View.VISIBLE);
            } else {
                loginLayout.setVisibility(View.GONE);
            }
            dayEditText = view.findViewById(R.id.dayEditText);
            // Not focusable, so tapping opens the date picker instead of the keyboard; the same
            // holds for the month and year fields.
            dayEditText.setFocusable(false);
            dayEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseDate();
                }
            });
            monthEditText = view.findViewById(R.id.monthEditText);
            monthEditText.setFocusable(false);
            monthEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseDate();
                }
            });
            yearEditText = view.findViewById(R.id.yearEditText);
            yearEditText.setFocusable(false);
            yearEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseDate();
                }
            });


            LinearLayout nextLayout = view.findViewById(R.id.nextLayout);
            nextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order and only the first failure is reported: empty email, bad
                    // email format, password mismatch, no gender, then no birth date.
                    if (emailEditText.getText().toString().length() == 0) {
                        Utils.showModal(mainActivity, getString(R.string.not_enter_email));
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches()) {
                        Utils.showModal(mainActivity, getString(R.string.invalid_email));
                    } else if (!passwordEditText.getText().toString().equals(confirmEditText.getText().toString())) {
                        mainActivity.showMaterialDialog(getString(R.string.app_name), getString(R.string.failed_confirm_password));
                    } else if (gender == 0) {
                        Utils.showModal(mainActivity, getString(R.string.not_enter_gender));
                    } else if (birthday == null) {
                        Utils.showModal(mainActivity, getString(R.string.not_enter_birthday));
                    } else {
                        mainActivity.progressLayout.setVisibility(View.VISIBLE);
                        try {
                            // Without a stored nickname, the part of the email before "@" is used,
                            // so "name@host" gives "name"; the earlier format check ensures an "@"
                            // is present.
                            String nickname = json.has("nickname") ? json.getString("nickname") :
                                    emailEditText.getText().toString().substring(0, emailEditText.getText().toString().indexOf("@"));
                            JSONObject user = new JSONObject();
                            user.put("nickname", nickname);
                            user.put("email", String.valueOf(emailEditText.getText()));
                            user.put("pass", String.valueOf(passwordEditText.getText()));
                            user.put("passRepeat", String.valueOf(confirmEditText.getText()));
                            Log.d("BELVEMEX", "isUserExist: " + nickname);
                            // The overlay shown above stays up until exist() hides it.
                            mainActivity.socket.emit("isUserExist", user.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        return view;
    }

    /**
     * Resets both options to the bordered, colorMain look with an empty checkbox, then fills in
     * only the selected one with the solid background, white text and icon, and a checked box;
     * with gender 0 neither is highlighted.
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
        if (gender == 2) {
            heLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_main));
            heTextView.setTextColor(Color.WHITE);
            heImageView.setColorFilter(Color.WHITE);
            // Clears the tint so the selected checkbox drawable keeps its own colors.
            heCheckImageView.setColorFilter(null);
            heCheckImageView.setImageResource(R.drawable.checkbox_selected_with_bg);
        } else if (gender == 1) {
            sheLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.bg_button_main));
            sheTextView.setTextColor(Color.WHITE);
            sheImageView.setColorFilter(Color.WHITE);
            sheCheckImageView.setColorFilter(null);
            sheCheckImageView.setImageResource(R.drawable.checkbox_selected_with_bg);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home arrow acts like the system Back button; the item is still passed to the
        // superclass.
        if (id == android.R.id.home) {
            mainActivity.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }


    void chooseDate() {
        // latest selectable date: 18 years ago today
        Calendar c = Calendar.getInstance();
        // The same calendar is both the opening date when nothing was picked yet and the max date,
        // so a birth date less than 18 years back cannot be chosen.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 18);
        DatePickerDialog dialog = new DatePickerDialog.Builder(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                dayEditText.setText(String.valueOf(dayOfMonth));
                // monthOfYear is zero-based, so March arrives as 2 and is shown as 3.
                monthEditText.setText(String.valueOf(monthOfYear + 1));
                yearEditText.setText(String.valueOf(year));
                if (birthday == null) birthday = Calendar.getInstance();
                // Stored zero-based as Calendar expects; the three text fields are display only
                // and are never parsed back.
                birthday.set(year, monthOfYear, dayOfMonth);
            }
        }, birthday == null ? c.get(Calendar.YEAR) : birthday.get(Calendar.YEAR),
                birthday == null ? c.get(Calendar.MONTH) : birthday.get(Calendar.MONTH),
                birthday == null ? c.get(Calendar.DAY_OF_MONTH) : birthday.get(Calendar.DAY_OF_MONTH)).build();
        dialog.setMaxDate(c);
        dialog.show(mainActivity.getSupportFragmentManager(), "BELVEMEX");
    }

    @Override
    public void exist(boolean emailExist, boolean nametagExist) {
        mainActivity.progressLayout.setVisibility(View.GONE);
        if (!emailExist) {
            try {
                json.put("email", emailEditText.getText().toString());
                json.put("pass", String.valueOf(passwordEditText.getText()));
                json.put("passRepeat", String.valueOf(confirmEditText.getText()));
                json.put("day", birthday.get(Calendar.DAY_OF_MONTH));
                // Month is converted back to 1-based to match the text field, e.g. a stored 2 is
                // sent as 3.
                json.put("mounth", birthday.get(Calendar.MONTH) + 1);
                json.put("year", birthday.get(Calendar.YEAR));
                json.put("gender", gender);
                json.put("payFor", payFor);

                Bundle bundle = new Bundle();
                // The payload goes forward as a string under "json", the same key onCreateView
                // reads.
                bundle.putSerializable("json", json.toString());
                mainActivity.fragment = new RegFilling2Fragment();
                mainActivity.fragment.setArguments(bundle);
                mainActivity.changeFragment(true, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Reached only when the email is already registered; the payload is left unchanged.
        Utils.showModal(mainActivity, getString(R.string.email_exists));
    }
}
