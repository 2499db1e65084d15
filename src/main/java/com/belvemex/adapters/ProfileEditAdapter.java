/*
 * Shows a list of editable profile fields, each an Edit whose type picks one of four row layouts:
 * free text, checkbox, a tappable picker (single choice, multi choice or birthday), or the city
 * row. Binding copies each Edit's title and answer into its row, and user input writes the new
 * answer back into that same Edit object and reports it through listener.onText. The item list is
 * therefore shared, live state between this adapter and its caller. Picker rows open a
 * MaterialDialog list or a date picker and may call notifyItemChanged so the row rebinds, while
 * the city row only asks the listener to choose a city, whose result comes back through setCity.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvemex.R;
import com.belvemex.listeners.ProfileEditListener;
import com.belvemex.models.Edit;
import com.belvemex.models.Param;
import com.belvemex.models.RealmString;
import com.belvemex.models.Settings;
import com.belvemex.utils.Utils;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProfileEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list. Answers are written into its Edit objects in place, so
     * the caller's list reflects every edit.
     */
    private List<Edit> items = new ArrayList<>();
    private Context context;
    private Settings settings;

    private ProfileEditListener listener;

    /**
     * Used only to show the birthday date picker sheet.
     */
    private FragmentManager fragmentManager;

    public ProfileEditAdapter(Settings settings, List<Edit> items, Context context, FragmentManager fragmentManager) {
        this.items = items;
        this.context = context;
        this.settings = settings;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Must be set before the user touches any row, because every row handler calls the listener
     * directly.
     */
    public void setListener(ProfileEditListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType==13) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profile_edit_text, parent, false);
            holder = new ViewTextHolder(view);
        } else if(viewType==18) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profile_edit_checkbox, parent, false);
            holder = new ViewCheckboxHolder(view);
        } else if(viewType==19) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profile_edit_choose, parent, false);
            holder = new ViewChooseHolder(view);
        } else if(viewType==20) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profile_edit_city, parent, false);
            holder = new ViewCityHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if(items.get(position).type== Edit.Type.TEXT) {
            return 13;
        }else if(items.get(position).type== Edit.Type.CHECKBOX) {
            return 18;
        }else if(items.get(position).type== Edit.Type.CITY_LIVE) {
            return 20;
        }else {
            return 19;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewTextHolder) {
            ((ViewTextHolder)holder).textView.setText(items.get(position).title);
            ((ViewTextHolder)holder).editText.setText((String)items.get(position).answer);
        }else if(holder instanceof ViewCheckboxHolder) {
            ((ViewCheckboxHolder)holder).textView.setText(items.get(position).title);
            Log.d("BELVEMEX", "TITLE: " + items.get(position).title);
            // Any value other than 1 shows unchecked. setChecked fires the checkbox listener, but
            // that listener sees the answer already matches and reports nothing.
            if((int)items.get(position).answer==1) {
                ((ViewCheckboxHolder)holder).checkBox.setChecked(true);
            } else {
                ((ViewCheckboxHolder)holder).checkBox.setChecked(false);
            }
        }else if(holder instanceof ViewCityHolder) {
            ((ViewCityHolder)holder).cityTextView.setText(Utils.capWords((String)items.get(position).answer));
        }else if(holder instanceof ViewChooseHolder) {
            ((ViewChooseHolder)holder).textView.setText(items.get(position).title);
            // The answer goes through String.valueOf, so a stored id matches whether it is a
            // String or a number. The last matching param wins, and no match leaves the field
            // blank. For example, answer 5 with param ids "3" and "5" shows the name of "5".
            if(items.get(position).type== Edit.Type.CHOOSE_SINGLE){
                String val = "";
                for (int i=0;i<items.get(position).list.size();i++) {
                    if(items.get(position).list.get(i).getParamId().equals(String.valueOf(items.get(position).answer))){
                        val = items.get(position).list.get(i).getParamName();
                    }
                }
                ((ViewChooseHolder)holder).editText.setText(val);
            }else if(items.get(position).type== Edit.Type.CHOOSE_MULTI){
                // Names are collected in params order, not answer order, and ids with no matching
                // param are dropped. For example, params a(1), b(2), c(3) with answer [3, 1] show
                // "a, c".
                RealmList<RealmString> answer = (RealmList<RealmString>)items.get(position).answer;

                List<String> tempList = new ArrayList<>();

                for (int i=0;i<items.get(position).list.size();i++) {
                    for (int j=0;j<answer.size();j++) {
                        if(items.get(position).list.get(i).getParamId().equals(answer.get(j).getS())){
                            tempList.add(items.get(position).list.get(i).getParamName());
                        }
                    }
                }

                ((ViewChooseHolder)holder).editText.setText(TextUtils.join(", ", tempList.toArray(new String[tempList.size()])));
            }else if(items.get(position).type== Edit.Type.CHOOSE_BDAY){
                // Holds the "d.m.yyyy" text built by the date picker callback below.
                String val = (String)items.get(position).answer;
                // "0.0.0" marks an unset birthday
                if(val.equals("0.0.0")) {
                    val = "";
                }
                ((ViewChooseHolder)holder).editText.setText(val);
            }
        }
    }

    /**
     * Returns the live Edit, not a copy held by the adapter.
     */
    public Edit getItem(int position){
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Commits text only when focus leaves the field. Typing alone does not update the Edit, so a
     * field that still has focus holds text not yet reported.
     */
    private class ViewTextHolder extends RecyclerView.ViewHolder {

        TextView textView;

        EditText editText;

        private ViewTextHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            editText = itemView.findViewById(R.id.editText);

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // On focus loss, the keyboard is hidden, the typed text becomes the answer and
                    // the listener is told.
                    if(!b) {
                        hideKeyboard(view, context);
                        items.get(getAdapterPosition()).answer = String.valueOf(editText.getText());
                        listener.onText(items.get(getAdapterPosition()));
                    }
                }
            });

        }
    }

    private class ViewCheckboxHolder extends RecyclerView.ViewHolder {

        TextView textView;
        CheckBox checkBox;

        private ViewCheckboxHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            checkBox = itemView.findViewById(R.id.checkbox);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    // The boxed Integer comparison skips the report when binding sets the state
                    // the answer already has. Only a real user toggle stores 1 or 0 and reports
                    // it.
                    if(!items.get(getAdapterPosition()).answer.equals(isCheck?1:0)) {
                        items.get(getAdapterPosition()).answer = isCheck?1:0;
                        listener.onText(items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    private class ViewCityHolder extends RecyclerView.ViewHolder {

        EditText liveEditText;

        TextView cityTextView;

        private ViewCityHolder(View itemView) {
            super(itemView);

            liveEditText = itemView.findViewById(R.id.liveEditText);

            // Not focusable, so a tap raises no keyboard and only runs the click handler.
            liveEditText.setFocusable(false);
            liveEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen city is expected back through setCity, which rebinds the row.
                    listener.onCityLive();
                }
            });

            cityTextView = itemView.findViewById(R.id.cityTextView);
        }
    }

    private class ViewChooseHolder extends RecyclerView.ViewHolder {

        TextView textView;

        EditText editText;

        ImageView arrowImageView;

        private ViewChooseHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            editText = itemView.findViewById(R.id.editText);

            // Not focusable, so a tap opens a picker instead of the keyboard.
            editText.setFocusable(false);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(items.get(getAdapterPosition()).type== Edit.Type.CHOOSE_SINGLE) {
                        final List<Param> params = items.get(getAdapterPosition()).list;
                        List<String> list = new ArrayList<>();
                        // Stays -1, meaning nothing preselected, when the answer matches no param
                        // id.
                        int selectNumber = -1;
                        for (int i = 0; i<params.size(); i++) {
                            list.add(params.get(i).getParamName());
                            if (params.get(i).getParamId().equals(String.valueOf(items.get(getAdapterPosition()).answer))) {
                                selectNumber = i;
                            }
                        }
                        // alwaysCallSingleChoiceCallback runs the callback on each tap rather than
                        // only on Ok, so the answer is stored and reported at once. Returning true
                        // lets the radio mark move.
                        new MaterialDialog.Builder(context)
                                .title(items.get(getAdapterPosition()).title)
                                .items(list.toArray(new String[list.size()]))
                                .alwaysCallSingleChoiceCallback()
                                .itemsCallbackSingleChoice(selectNumber, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        // which indexes params directly, because the dialog items
                                        // were built from params in the same order.
                                        items.get(getAdapterPosition()).answer = params.get(which).getParamId();
                                        listener.onText(items.get(getAdapterPosition()));
                                        notifyItemChanged(getAdapterPosition());
                                        return true; // allow selection
                                    }
                                })
                                .positiveText("Ok")
                                .show();
                    }else if(items.get(getAdapterPosition()).type== Edit.Type.CHOOSE_MULTI) {
                        final List<Param> params = items.get(getAdapterPosition()).list;

                        // Collects the dialog indices to preselect from the ids currently in the
                        // answer.
                        final List<Integer> selectNumber = new ArrayList<>();

                        final RealmList<RealmString> ids = (RealmList<RealmString>)items.get(getAdapterPosition()).answer;

                        List<String> list = new ArrayList<>();
                        for (int i = 0; i<params.size(); i++) {
                            list.add(params.get(i).getParamName());
                            for (int j=0;j<ids.size();j++) {
                                if(params.get(i).getParamId().equals(ids.get(j).getS())) {
                                    selectNumber.add(i);
                                }
                            }
                        }

                        // With alwaysCallMultiChoiceCallback, each toggle rebuilds the answer from
                        // the full set of checked indices, not just the changed one.
                        new MaterialDialog.Builder(context)
                                .title(items.get(getAdapterPosition()).title)
                                .items(list.toArray(new String[list.size()]))
                                .alwaysCallMultiChoiceCallback()
                                .itemsCallbackMultiChoice((Integer[])selectNumber.toArray(new Integer[selectNumber.size()]),  new MaterialDialog.ListCallbackMultiChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                        // A new RealmList replaces the old answer rather than
                                        // editing it, and its ids follow the dialog's index order.
                                        RealmList<RealmString> answer = new RealmList<>();
                                        for (int i = 0; i<which.length; i++) {
                                            RealmString realmString = new RealmString();
                                            realmString.setS(params.get(which[i]).getParamId());
                                            answer.add(realmString);
                                        }
                                        items.get(getAdapterPosition()).answer = answer;
                                        listener.onText(items.get(getAdapterPosition()));
                                        notifyItemChanged(getAdapterPosition());
                                        return true; // allow selection
                                    }
                                })
                                .positiveText("Ok")
                                .show();
                    }else if(items.get(getAdapterPosition()).type== Edit.Type.CHOOSE_BDAY) {
                        // The picker opens at today's date, not at the stored birthday.
                        Calendar currentDate = Calendar.getInstance();

                        DatePickerDialog.Builder b = new DatePickerDialog.Builder(
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
                                        // The picker's month is zero-based, hence the +1. For
                                        // example, 5 March 1990 arrives as month 2 and is stored
                                        // as "5.3.1990". The text is set on the field directly, so
                                        // no rebind is requested.
                                        String val = dayOfMonth+"."+(month+1)+"."+year;
                                        editText.setText(val);
                                        items.get(getAdapterPosition()).answer = val;
                                        listener.onText(items.get(getAdapterPosition()));
                                    }
                                },
                                currentDate.get(Calendar.YEAR),
                                currentDate.get(Calendar.MONTH),
                                currentDate.get(Calendar.DAY_OF_MONTH)
                        );

                        b.build().show(fragmentManager, "BELVEMEX");
                    }
                }
            });

            arrowImageView = itemView.findViewById(R.id.arrowImageView);
            // Tints the arrow icon with a fixed ARGB colour.
            arrowImageView.setColorFilter(0xDD313133);
        }
    }

    /**
     * Hides the soft keyboard for the window holding the given view.
     */
    public void hideKeyboard(View v, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Updates only the first CITY_LIVE item and rebinds that row, which shows the city through
     * Utils.capWords. With no city row, nothing changes.
     */
    public void setCity(String city) {
        for(int i = 0; i<items.size(); i++) {
            if(items.get(i).type== Edit.Type.CITY_LIVE) {
                items.get(i).answer = city;
                notifyItemChanged(i);
                break;
            }
        }
    }

}
