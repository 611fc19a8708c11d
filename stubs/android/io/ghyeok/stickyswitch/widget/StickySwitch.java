/*
 * Small working replacement for io.ghyeok's StickySwitch, which no registry serves: a two-way
 * switch that shows the side it is on; a tap flips it and tells the listener.
 */
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StickySwitch extends TextView {

    public enum Direction {
        LEFT, RIGHT
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener onSelectedChangeListener;

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setText(direction.name());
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
        setText(direction.name());
        if (notify && onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChange(direction, direction.name());
        }
    }

    @Override
    public boolean performClick() {
        setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT, true, true);
        return super.performClick();
    }
}
