// Stand-in for bottomsheetpickers' DatePickerDialog: a dialog fragment with a platform DatePicker that reports the date set on OK.
package com.philliphsu.bottomsheetpickers.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        /** monthOfYear is zero-based, as in Calendar. */
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private Calendar maxDate;

    /** Dates after maxDate cannot be picked. */
    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(requireContext());
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getTimeInMillis());
        }
        Bundle args = requireArguments();
        picker.updateDate(args.getInt("year"), args.getInt("month"), args.getInt("day"));

        return new AlertDialog.Builder(requireContext())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.clearFocus();
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static class Builder {

        private final OnDateSetListener listener;
        private final int year;
        private final int monthOfYear;
        private final int dayOfMonth;

        /** The picker opens on this date; monthOfYear is zero-based. */
        public Builder(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            this.listener = listener;
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
        }

        public DatePickerDialog build() {
            DatePickerDialog dialog = new DatePickerDialog();
            Bundle args = new Bundle();
            args.putInt("year", year);
            args.putInt("month", monthOfYear);
            args.putInt("day", dayOfMonth);
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }
    }
}
