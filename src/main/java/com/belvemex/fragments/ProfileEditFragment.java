/*
 * Builds the profile editing screen. getProfileEdit shows a spinner and emits a "getProfileEdit"
 * socket event carrying the user's hash. setProfileEdit then receives the option lists and turns
 * them, plus the current values from settings, into a list of Edit rows for ProfileEditAdapter.
 * Whenever a row changes, the adapter's listener converts the answer into the form updateUserParam
 * takes and sends it under the row's id. A city picked on the search screen comes back through
 * mainActivity.lastAddress; it is applied once, either when the adapter is built or when the
 * retained view is shown again, and then cleared.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.ProfileEditAdapter;
import com.belvemex.listeners.ProfileEditListener;
import com.belvemex.models.Edit;
import com.belvemex.models.Param;
import com.belvemex.models.RealmString;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEditFragment extends WrapperFragment {
    private MainActivity mainActivity;
    private View view;
    private RecyclerView recyclerView;
    private ProfileEditAdapter profileEditAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        // On a return to an existing view, such as after the city search opened by onCityLive, the
        // list is not rebuilt; only a pending city is applied.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_edit_profile, container, false);

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.onBackPressed();
                }
            });

            recyclerView = view.findViewById(R.id.recyclerView);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);

            getProfileEdit();

        } else if (mainActivity.lastAddress != null && profileEditAdapter != null) {
            // lastAddress is cleared after use so the same address is not applied again on the
            // next return.
            profileEditAdapter.setCity(mainActivity.lastAddress.city + ", " + mainActivity.lastAddress.country);
            mainActivity.setCityInLive(mainActivity.lastAddress);
            mainActivity.lastAddress = null;
        }
        return view;
    }

    @Override
    public void initUI() {

    }

    @Override
    protected void init() {

    }

    void getProfileEdit() {
        // The list stays hidden behind the progress layout until setProfileEdit fills it.
        mainActivity.progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        try {
            JSONObject object = new JSONObject();
            // The request body is a JSON object with just the session hash, sent as a string.
            object.put("hash", mainActivity.settings.getHash());
            mainActivity.socket.emit("getProfileEdit", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setProfileEdit(List<Param> bodies, List<Param> sport, List<Param> education, List<Param> smokes, List<Param> characters,
                               List<Param> favorite_colors, List<Param> beenabroad, List<Param> eyes, List<Param> countries,
                               List<Param> hair, List<Param> interests, List<Param> drinks, List<Param> hobbies, List<Param> religions,
                               List<Param> marital) {

        // children choices: an empty answer followed by 1..10
        List<Param> children = new ArrayList<>();

        // The first choice is a dash with an empty id, so 11 choices result in all: none, then 1
        // through 10.
        Param param = new Param();
        param.setParamName("–");
        param.setParamId("");

        children.add(param);

        for (int i = 1; i <= 10; i++) {
            param = new Param();
            param.setParamName(String.valueOf(i));
            param.setParamId(String.valueOf(i));

            children.add(param);
        }


        mainActivity.progressLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        List<Edit> edits = new ArrayList<>();
        // Each Edit takes a parameter id, a label, an input type, the current value from settings
        // and, for choice rows, its options; the id is the key later passed to updateUserParam.
        // The city row has an empty label and shows "city, country".
        edits.add(new Edit("userLive", "", Edit.Type.CITY_LIVE, mainActivity.settings.getUser().getUserCity() + ", " + mainActivity.settings.getUser().getUserCountry(), null));
        edits.add(new Edit("userBdate", getString(R.string.birthday), Edit.Type.CHOOSE_BDAY, mainActivity.settings.getUser().getUserBirthday(), null));
        edits.add(new Edit("userEyesId", getString(R.string.eyes), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserEyesId(), eyes));
        edits.add(new Edit("userHairId", getString(R.string.hair), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserHairId(), hair));
        edits.add(new Edit("userBodyId", getString(R.string.body_type), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserBodyId(), bodies));
        edits.add(new Edit("userWeight", getString(R.string.weight), Edit.Type.TEXT, mainActivity.settings.getUser().getUserWeight(), null));
        edits.add(new Edit("userHeight", getString(R.string.height), Edit.Type.TEXT, mainActivity.settings.getUser().getUserHeight(), null));

        edits.add(new Edit("userReligionId", getString(R.string.religion), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserReligionId(), religions));
        edits.add(new Edit("userEducationId", getString(R.string.education), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserEducationId(), education));
        edits.add(new Edit("userOccupation", getString(R.string.occupation), Edit.Type.TEXT, mainActivity.settings.getUser().getUserOccupation(), null));
        edits.add(new Edit("userSmokeId", getString(R.string.smoke), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserSmokeId(), smokes));
        edits.add(new Edit("userDrinkId", getString(R.string.drink), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserDrinkId(), drinks));

        edits.add(new Edit("userHobbiesId", getString(R.string.hobbies), Edit.Type.CHOOSE_MULTI, mainActivity.settings.getUser().getUserHobbiesIds(), hobbies));
        edits.add(new Edit("userFavoriteColorId", getString(R.string.favorite_color), Edit.Type.CHOOSE_MULTI, mainActivity.settings.getUser().getUserFavoriteColorIds(), favorite_colors));
        edits.add(new Edit("userSportId", getString(R.string.sport), Edit.Type.CHOOSE_MULTI, mainActivity.settings.getUser().getUserSportIds(), sport));
        edits.add(new Edit("userBeenAbroadId", getString(R.string.abroad), Edit.Type.CHOOSE_MULTI, mainActivity.settings.getUser().getUserBeenAbroadIds(), beenabroad));
        edits.add(new Edit("userInterestId", getString(R.string.interests), Edit.Type.CHOOSE_MULTI, mainActivity.settings.getUser().getUserInterestIds(), interests));
        edits.add(new Edit("userCharacterId", getString(R.string.character_traits), Edit.Type.CHOOSE_MULTI, mainActivity.settings.getUser().getUserCharacterIds(), characters));

        edits.add(new Edit("userMaritalStatusId", getString(R.string.marital_status), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserMaritalStatusId(), marital));
        // Uses the locally built 0 to 10 list rather than one from the server.
        edits.add(new Edit("userChildren", getString(R.string.children), Edit.Type.CHOOSE_SINGLE, mainActivity.settings.getUser().getUserChildren(), children));

        edits.add(new Edit("userAboutMyself", getString(R.string.about_myself), Edit.Type.TEXT, mainActivity.settings.getUser().getUserAboutMyself(), null));
        edits.add(new Edit("userAboutPartner", getString(R.string.about_fellow_tr), Edit.Type.TEXT, mainActivity.settings.getUser().getUserAboutPartner(), null));

        profileEditAdapter = new ProfileEditAdapter(mainActivity.settings, edits, mainActivity, mainActivity.getSupportFragmentManager());
        profileEditAdapter.setListener(new ProfileEditListener() {
            @Override
            public void onText(Edit edit) {
                // For these types the answer is sent exactly as the adapter stored it.
                if (edit.type == Edit.Type.TEXT || edit.type == Edit.Type.CHOOSE_SINGLE || edit.type == Edit.Type.CHECKBOX) {
                    Log.d("BELVEMEX", edit.id + " / " + edit.answer);
                    mainActivity.updateUserParam(edit.id, edit.answer);
                } else if (edit.type == Edit.Type.CHOOSE_BDAY) {
                    Log.d("BELVEMEX", edit.id + " / " + edit.answer);
                    // dd.MM.yyyy -> yyyy-MM-dd
                    String[] split = ((String)edit.answer).split("\\.");
                    if (split.length != 3)
                        return;
                    mainActivity.updateUserParam(edit.id, split[2] + "-" + split[1] + "-" + split[0]);
                } else if (edit.type == Edit.Type.CHOOSE_MULTI) {
                    Log.d("BELVEMEX", edit.id);
                    // Multi-choice answers are a RealmList of RealmString; their values are copied
                    // into a JSONArray, for example ["2","7"].
                    RealmList<RealmString> array1 = (RealmList<RealmString>)edit.answer;
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < array1.size(); i++) {
                        array.put(array1.get(i).getS());
                    }
                    mainActivity.updateUserParam(edit.id, array);
                }
            }

            @Override
            public void onCityLive() {
                // The city chosen there comes back through mainActivity.lastAddress and is handled
                // in onCreateView.
                mainActivity.openSearchCity(true);
            }
        });

        recyclerView.setAdapter(profileEditAdapter);

        // A city may already be waiting when the adapter is first built; it is applied now and
        // cleared so onCreateView does not apply it again.
        if (mainActivity.lastAddress != null) {
            profileEditAdapter.setCity(mainActivity.lastAddress.city + ", " + mainActivity.lastAddress.country);
            mainActivity.setCityInLive(mainActivity.lastAddress);
            mainActivity.lastAddress = null;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts like back, yet the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            mainActivity.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            // mainActivity stays null if the host is some other activity, and onCreateView would
            // then throw.
            mainActivity = (MainActivity) context;
        }
    }

}
