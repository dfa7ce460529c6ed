/*
 * Stand-in for PageIndicatorView (com.rd; no registry serves it): a row of count dots, the selected
 * one white and the others faint white, drawn by the view itself. The radius is in dp.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private static final int UNSELECTED_COLOR = 0x66FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int radius;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(6);
    }

    public void setCount(int count) {
        this.count = Math.max(count, 0);
        selection = Math.max(Math.min(selection, this.count - 1), 0);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setRadius(int radiusDp) {
        radius = dp(Math.max(radiusDp, 0));
        requestLayout();
        invalidate();
    }

    /** Selects the dot at position; positions outside 0..count-1 are ignored. */
    public void setSelected(int position) {
        if (position >= 0 && position < count) {
            selection = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + rowWidth();
        int height = getPaddingTop() + getPaddingBottom() + 2 * radius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - rowWidth()) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 3 * radius;
        }
    }

    /** Dots of 2 radii with one radius between them. */
    private int rowWidth() {
        return count == 0 ? 0 : count * 3 * radius - radius;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
