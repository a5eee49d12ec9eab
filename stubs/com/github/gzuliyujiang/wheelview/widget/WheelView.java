/*
 * Stand-in for com.github.gzuliyujiang.wheelview.widget.WheelView (AndroidPicker WheelView), which Maven Central
 * does not serve (it is published on JitPack only). A plain wheel: it keeps a list of items and the selected one,
 * draws the selected item with two neighbours on each side, and a vertical drag moves the selection by one item per
 * item height; the listener hears the drag and the item it comes to rest on.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_ITEMS = 5;

    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private boolean cyclicEnabled;
    private OnWheelChangedListener listener;
    private float downY;
    private int dragSteps;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (currentPosition >= this.data.size()) currentPosition = 0;
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    /** Selects the item equal to value (or, failing that, the one that reads the same); the listener is not told. */
    public void setDefaultValue(Object value) {
        int position = data.indexOf(value);
        for (int i = 0; position < 0 && value != null && i < data.size(); i++) {
            if (String.valueOf(data.get(i)).equals(value.toString())) position = i;
        }
        if (position >= 0) setDefaultPosition(position);
    }

    /** Selects the item at position; the listener is not told. */
    public void setDefaultPosition(int position) {
        if (position < 0 || position >= data.size()) return;
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public void setCyclicEnabled(boolean cyclicEnabled) {
        this.cyclicEnabled = cyclicEnabled;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : paint.getTextSize() * 2;
    }

    /** The position steps away from the current one, wrapped when cyclic, or -1 past either end. */
    private int positionAt(int steps) {
        int size = data.size();
        int position = currentPosition + steps;
        if (size == 0) return -1;
        if (cyclicEnabled) return ((position % size) + size) % size;
        return position < 0 || position >= size ? -1 : position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragSteps = 0;
                if (listener != null) listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                break;
            case MotionEvent.ACTION_MOVE:
                dragSteps = Math.round((downY - event.getY()) / itemHeight());
                if (listener != null) listener.onWheelScrolled(this, (int) (downY - event.getY()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = dragSteps;
                dragSteps = 0;
                int target = positionAt(steps);
                if (target < 0) target = steps < 0 ? 0 : data.size() - 1;
                boolean looped = cyclicEnabled && (currentPosition + steps < 0 || currentPosition + steps >= data.size());
                boolean changed = target != currentPosition && !data.isEmpty();
                currentPosition = Math.max(target, 0);
                invalidate();
                if (listener != null) {
                    if (looped) listener.onWheelLoopFinished(this);
                    if (changed) listener.onWheelSelected(this, currentPosition);
                    listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        paint.setTextSize(itemHeight / 2);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int position = positionAt(dragSteps + i);
            if (position < 0) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            float y = getHeight() / 2f + i * itemHeight + paint.getTextSize() / 3;
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, y, paint);
        }
    }
}
