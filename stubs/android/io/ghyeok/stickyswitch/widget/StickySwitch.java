/*
 * Small working replacement for io.ghyeok's StickySwitch, which no registry serves: a two-way
 * switch that shows the text of the side it is on (the layout's ss_leftText / ss_rightText) in that
 * side's colour; a tap flips it and tells the listener.
 */
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import io.ghyeok.stickyswitch.R;

public class StickySwitch extends TextView {

    public enum Direction {
        LEFT, RIGHT
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener onSelectedChangeListener;
    private final String leftText;
    private final String rightText;

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickySwitch);
        leftText = a.getString(R.styleable.StickySwitch_ss_leftText);
        rightText = a.getString(R.styleable.StickySwitch_ss_rightText);
        a.recycle();
        setClickable(true);
        setTextColor(Color.WHITE);
        setPadding(24, 12, 24, 12);
        show();
    }

    private String text() {
        return direction == Direction.LEFT ? leftText : rightText;
    }

    private void show() {
        setText(text());
        setBackgroundColor(direction == Direction.LEFT ? 0xFFC62828 : 0xFF2E7D32);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        onSelectedChangeListener = listener;
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Moves the switch to direction; the listener hears of it only when notify is true.
     */
    public void setDirection(Direction direction, boolean animate, boolean notify) {
        this.direction = direction;
        show();
        if (notify && onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChange(direction, text());
        }
    }

    @Override
    public boolean performClick() {
        setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT, true, true);
        return super.performClick();
    }
}
