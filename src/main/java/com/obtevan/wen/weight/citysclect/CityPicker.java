package com.obtevan.wen.weight.citysclect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.obtevan.wen.R;

/**
 * Picks a home city from the list in the resources ("省 市" each).
 */
public class CityPicker extends LinearLayout {
    private final NumberPicker picker;
    private final String[] cities;
    private OnSelectingListener listener;

    public interface OnSelectingListener {
        void selected(boolean selected);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        cities = getResources().getStringArray(R.array.cities);
        picker = new NumberPicker(context);
        picker.setId(R.id.citypicker_city);
        picker.setMinValue(0);
        picker.setMaxValue(cities.length - 1);
        picker.setDisplayedValues(cities);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                if (listener != null) {
                    listener.selected(true);
                }
            }
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The listener hears of the shown city at once, so that it counts as chosen before any move. */
    public void setOnSelectingListener(OnSelectingListener listener) {
        this.listener = listener;
        listener.selected(true);
    }

    public String getCity_string() {
        return cities[picker.getValue()];
    }
}
