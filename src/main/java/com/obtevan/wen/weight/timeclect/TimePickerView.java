/*
 * Builds a dialog that holds a date picker and a 24-hour time picker above an OK button. The
 * pickers are preset from the builder's date, or the current time, and limited to its range. The
 * Builder only collects the context, listener, date and range. build() passes the Builder to the
 * private constructor, which does all the work, and show() then opens the dialog. The OK click
 * reads both pickers into a Calendar and passes the resulting Date to the listener.
 */
package com.obtevan.wen.weight.timeclect;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.obtevan.wen.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A date and time picker dialog; "确定" hands the chosen moment to the listener.
 */
public class TimePickerView {
    private final Dialog dialog;

    public enum Type {
        YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context, R.style.comm_dialog_style);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        final DatePicker date = new DatePicker(context);
        date.setId(R.id.timepicker_date);
        final TimePicker time = new TimePicker(context);
        time.setId(R.id.timepicker_time);
        time.setIs24HourView(true);
        // With no date set, the pickers open at the moment build() runs, not when show() runs.
        Calendar at = builder.date != null ? builder.date : Calendar.getInstance();
        // Calendar months and DatePicker months are both 0-based, so the month passes through
        // unchanged.
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        time.setHour(at.get(Calendar.HOUR_OF_DAY));
        time.setMinute(at.get(Calendar.MINUTE));
        if (builder.start != null) {
            // The range limits only the date picker. The time picker accepts any hour and minute,
            // even on a boundary day.
            date.setMinDate(builder.start.getTimeInMillis());
        }
        if (builder.end != null) {
            date.setMaxDate(builder.end.getTimeInMillis());
        }
        final Button ok = new Button(context);
        ok.setId(R.id.timepicker_ok);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                // Seconds and milliseconds are set to zero, so choosing hour 9 and minute 5 gives
                // 09:05:00.000 on the chosen day, in the default time zone.
                chosen.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getHour(), time.getMinute(), 0);
                chosen.set(Calendar.MILLISECOND, 0);
                // The dialog is closed before the listener runs. The listener is called without a
                // null check, so the builder must be given a non-null one.
                dialog.dismiss();
                builder.listener.onTimeSelect(chosen.getTime(), v);
            }
        });
        // The pickers scroll, so that 确定 stays on the screen below them.
        ScrollView pickers = new ScrollView(context);
        LinearLayout both = new LinearLayout(context);
        both.setOrientation(LinearLayout.VERTICAL);
        both.addView(date);
        both.addView(time);
        pickers.addView(both);
        // Height 0 with weight 1 gives the scroll view whatever height the button leaves.
        root.addView(pickers, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Has no effect, since the dialog always shows both date and time, matching the single
         * Type value.
         */
        public Builder setType(Type type) {
            return this;
        }

        /** Labels of year to second; the pickers label themselves. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        /**
         * This setter and the next three return the builder unchanged and only keep the chained
         * style.
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Either end may be null to leave that side of the range open.
         */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
