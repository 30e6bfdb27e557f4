/*
 * The constructor makes the view clickable and adds a click handler that calls toggle and then
 * passes the new state to the listener. toggle goes through setChecked, which stores the state and
 * invalidates the view so onDraw repaints the track color and the knob position. Only a click
 * reaches the listener; setChecked alone does not.
 */
package com.obtevan.wen.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch: a track with a knob. A tap toggles it and tells the listener; setChecked
 * changes it quietly.
 */
public class SwitchButton extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (listener != null) {
                    // Reads checked after toggle has run, so the listener receives the new state.
                    listener.onCheckedChanged(SwitchButton.this, checked);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        paint.setColor(checked ? 0xff2aae67 : 0xffcccccc);
        // A corner radius of half the height rounds both ends of the track; for example, a 100×40
        // view gives a radius of 20.
        canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2, h / 2, paint);
        paint.setColor(0xffffffff);
        // The knob's center sits h/2 in from the edge on the checked side, and a radius of h/2−3
        // leaves a 3-pixel margin. For a 100×40 view the knob is centered at x=80 when checked and
        // x=20 when not, with radius 17.
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
    }
}
