package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

/**
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: a view that keeps its PieData
 * and draws one plain slice per entry, each in its data set's colour, sized by its share of the
 * total.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieData data;
    private float phase = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Grows the slices from nothing to their full angle over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float total = 0;
        for (Entry entry : data.getDataSet().getYVals()) {
            total += entry.getVal();
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = 270f;
        for (int i = 0; i < data.getDataSet().getYVals().size(); i++) {
            float sweep = data.getDataSet().getYVals().get(i).getVal() / total * 360f * phase;
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
    }
}
