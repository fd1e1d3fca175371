/*
 * Draws one dashed line on each frame, using a Path and a stroke Paint that are reused between
 * draws. The setters give the line's length, and the view's own measured size gives its thickness
 * and centre.
 */
package com.talnora.invite.ui.view.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A dashed separator: horizontal across mWidth when mHeight is 0, else vertical down mHeight.
 */
public class DashedLineView extends View {
    private int mHeight;
    private int mWidth;
    private Paint paint = new Paint();
    private Path path = new Path();

    public DashedLineView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        // 8 px dashes with 4 px gaps, starting at the beginning of the pattern.
        paint.setPathEffect(new DashPathEffect(new float[] { 8, 4 }, 0));
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on every draw so segments from earlier frames don't pile up.
        path.reset();
        if (mHeight == 0) {
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(mWidth, getHeight() / 2f);
            // The stroke is as thick as the view is tall and centred at half height, so a 2 px
            // tall view gives a 2 px line that fills it.
            paint.setStrokeWidth(getHeight());
        } else {
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, mHeight);
            paint.setStrokeWidth(getWidth());
        }
        canvas.drawPath(path, paint);
    }
}
