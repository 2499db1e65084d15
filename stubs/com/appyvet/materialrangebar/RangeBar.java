// Stand-in for material-range-bar's RangeBar: a bar of ticks from mrb_tickStart to mrb_tickEnd with two draggable pins.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvemex.R;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private final float tickStart;
    private final float tickInterval;
    private final int tickCount;
    private int leftIndex;
    private int rightIndex;
    private OnRangeBarChangeListener listener;

    private final float density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The pin being dragged: -1 none, 0 left, 1 right. */
    private int draggedPin = -1;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the tick start, end and interval attributes are read here, while the library's
        // RangeBar also reads its color and size attributes. This stub draws with the fixed colors
        // set below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar);
        tickStart = a.getFloat(R.styleable.RangeBar_mrb_tickStart, 0f);
        float tickEnd = a.getFloat(R.styleable.RangeBar_mrb_tickEnd, 5f);
        tickInterval = a.getFloat(R.styleable.RangeBar_mrb_tickInterval, 1f);
        a.recycle();

        // The small slack keeps a tick end that float division lands just under.
        tickCount = (int) ((tickEnd - tickStart) / tickInterval + 1e-4f) + 1;
        leftIndex = 0;
        rightIndex = tickCount - 1;

        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFFBDBDBD);
        barPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(0xFF3F51B5);
        rangePaint.setStrokeWidth(4 * density);
        pinPaint.setColor(0xFF3F51B5);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the pins on the ticks of these values and reports the range to the listener. */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        int left = Math.round((leftPinValue - tickStart) / tickInterval);
        int right = Math.round((rightPinValue - tickStart) / tickInterval);
        if (left < 0 || right >= tickCount || left > right) {
            throw new IllegalArgumentException("Pin values " + leftPinValue + ", " + rightPinValue
                    + " are outside the range " + tickStart + "…" + valueOf(tickCount - 1));
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        notifyListener();
    }

    private String valueOf(int index) {
        float value = tickStart + index * tickInterval;
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, valueOf(leftIndex), valueOf(rightIndex));
        }
    }

    private float pinRadius() {
        return 10 * density;
    }

    private float tickX(int index) {
        float start = getPaddingLeft() + pinRadius();
        float width = getWidth() - getPaddingRight() - pinRadius() - start;
        return tickCount > 1 ? start + width * index / (tickCount - 1) : start;
    }

    private int nearestTick(float x) {
        float start = tickX(0);
        float width = tickX(tickCount - 1) - start;
        int index = width > 0 ? Math.round((x - start) / width * (tickCount - 1)) : 0;
        return Math.max(0, Math.min(index, tickCount - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Only the bar, the selected range and two plain pins are drawn, with no tick marks or pin
        // value labels as in the library's RangeBar. The stub also always has two pins, whereas
        // the library can run with a single pin.
        canvas.drawLine(tickX(0), y, tickX(tickCount - 1), y, barPaint);
        canvas.drawLine(tickX(leftIndex), y, tickX(rightIndex), y, rangePaint);
        canvas.drawCircle(tickX(leftIndex), y, pinRadius(), pinPaint);
        canvas.drawCircle(tickX(rightIndex), y, pinRadius(), pinPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer pin is taken; on a tie the one that can move towards the touch.
                float toLeft = Math.abs(event.getX() - tickX(leftIndex));
                float toRight = Math.abs(event.getX() - tickX(rightIndex));
                draggedPin = toLeft < toRight || (toLeft == toRight && event.getX() < tickX(leftIndex)) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the pin jumps to the touched tick
            case MotionEvent.ACTION_MOVE:
                if (draggedPin < 0) return false;
                int index = nearestTick(event.getX());
                if (draggedPin == 0) index = Math.min(index, rightIndex);
                else index = Math.max(index, leftIndex);
                if (index != (draggedPin == 0 ? leftIndex : rightIndex)) {
                    if (draggedPin == 0) leftIndex = index;
                    else rightIndex = index;
                    invalidate();
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedPin = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return draggedPin >= 0;
        }
    }
}
