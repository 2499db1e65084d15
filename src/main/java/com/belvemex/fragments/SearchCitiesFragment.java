/*
 * Lets the user type a place name, lists matching addresses and, once one is chosen, stores its
 * details on MainActivity and goes back. Each text edit starts APIIntentService with the search
 * text. Results, the chosen address's details and errors come back as broadcasts to three
 * receivers. Each receiver hides the progress overlay and then fills the adapter, stores the
 * address or shows an error modal. The receivers are registered in onStart and unregistered in
 * onStop through WrapperFragment, so broadcasts sent while the fragment is stopped are not seen
 * here.
 */
package com.belvemex.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.SearchCitiesAdapter;
import com.belvemex.listeners.CitiesListener;
import com.belvemex.models.Address;
import com.belvemex.services.APIIntentService;
import com.belvemex.utils.Utils;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class SearchCitiesFragment extends WrapperFragment {

    /**
     * Host activity, set in onAttach only when the host is a MainActivity. The other methods
     * dereference it without a check, so the fragment must be hosted by MainActivity.
     */
    private MainActivity mainActivity;
    /**
     * Root view kept across onCreateView calls, so a later call reuses the same views, adapter and
     * listeners instead of rebuilding them.
     */
    private View view;

    private SearchCitiesAdapter searchCitiesAdapter;
    private EditText editText;
    /**
     * Read from the "inLive" argument and false when there are no arguments. When true it changes
     * the hint, and it is sent with every search request.
     */
    private boolean inLive;
    private OkHttpClient client;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every onCreateView, even when the cached view is returned, so MainActivity's
        // current fragment and toolbar are refreshed each time.
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_profile_cities, container, false);

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideKeyboard(editText, mainActivity);
                    mainActivity.onBackPressed();
                }
            });

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
            // Starts empty. getCitiesReceiver replaces its items when results arrive, and a tapped
            // row calls getInfo with that row's Address.
            searchCitiesAdapter = new SearchCitiesAdapter(new ArrayList<Address>(), mainActivity);
            searchCitiesAdapter.setListener(new CitiesListener() {
                @Override
                public void onAddress(Address address) {
                    getInfo(address);
                }
            });
            recyclerView.setAdapter(searchCitiesAdapter);

            editText = view.findViewById(R.id.editText);
            if (getArguments() != null) {
                inLive = getArguments().getBoolean("inLive");
                if (inLive) editText.setHint(R.string.my_city_);
            }

            // Focuses the field and forces the soft keyboard open only on first inflation, since
            // this block is skipped when the view is cached.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit, including one that empties the field, sends its own request with
                    // the whole current text.
                    String search = s.toString();
                    getCities(search);
                }
            });

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
        }
        return view;
    }

    /**
     * Receives search results, and the received list replaces the adapter items. When the
     * broadcast has no "item" extra, only the progress overlay is hidden.
     */
    private BroadcastReceiver getCitiesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    if (intent != null && intent.hasExtra("item")) {
                        ArrayList<Address> addresses = intent.getParcelableArrayListExtra("item");
                        searchCitiesAdapter.setItems(addresses);
                    }
                }
            });
        }
    };

    /**
     * Receives details for the chosen place, stores them as mainActivity.lastAddress and leaves
     * the screen. Without an "item" extra the screen stays open with the overlay hidden.
     */
    private BroadcastReceiver getCityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    if (intent != null && intent.hasExtra("item")) {
                        Address address = intent.getParcelableExtra("item");
                        mainActivity.lastAddress = address;
                        Utils.hideKeyboard(editText, mainActivity);
                        mainActivity.onBackPressed();
                    }
                }
            });
        }
    };

    /**
     * Every error broadcast hides the overlay and shows the same error string, whichever request
     * failed.
     */
    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    Utils.showModal(mainActivity, getString(R.string.error));
                }
            });
        }
    };

    @Override
    public void registerReceivers() {
        // super registers the socket-connect receiver. The three receivers below use
        // RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach them.
        super.registerReceivers();
        ContextCompat.registerReceiver(mainActivity, getCitiesReceiver, new IntentFilter("com.belvemex.get_cities"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(mainActivity, getCityReceiver, new IntentFilter("com.belvemex.get_city"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(mainActivity, errorReceiver, new IntentFilter("com.belvemex.error_message"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unregisterReceivers() {
        // WrapperFragment calls this from onStop, removing the same receivers that
        // registerReceivers added in onStart.
        super.unregisterReceivers();
        mainActivity.unregisterReceiver(getCitiesReceiver);
        mainActivity.unregisterReceiver(getCityReceiver);
        mainActivity.unregisterReceiver(errorReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button hides the keyboard and goes back. super is still called
        // afterwards, and its result is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.hideKeyboard(editText, mainActivity);
                mainActivity.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * WrapperFragment calls this when a socket-connect broadcast arrives while isLoading is true.
     * It is empty here, so that broadcast has no effect on this screen.
     */
    @Override
    protected void init() {

    }

    @Override
    public void initUI() {

    }

    /**
     * Asks APIIntentService for places matching search and passes inLive along. No progress
     * overlay is shown here, although getCitiesReceiver still hides it.
     */
    void getCities(String search) {
        Intent intent = new Intent(mainActivity, APIIntentService.class);
        intent.setAction("action_cities");
        intent.putExtra("search", search);
        intent.putExtra("inLive", inLive);
        mainActivity.startService(intent);
    }

    /**
     * Requests details for one address by its placeId and shows the progress overlay.
     * getCityReceiver or errorReceiver hides the overlay when a reply arrives.
     */
    void getInfo(Address address) {
        Intent intent = new Intent(mainActivity, APIIntentService.class);
        intent.setAction("action_city");
        intent.putExtra("placeId", address.placeId);
        mainActivity.startService(intent);

        mainActivity.progressLayout.setVisibility(View.VISIBLE);
    }
}
