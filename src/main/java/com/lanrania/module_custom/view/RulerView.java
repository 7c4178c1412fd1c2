/*
 * Draws a millimetre scale sized from the screen's real horizontal dpi, plus a red line that
 * follows the user's finger and a label with its reading. Touch calls setLineX and then setKedu,
 * and each setter redraws; onDraw reads both fields. The two setters are independent, so code that
 * moves the line from outside sets both.
 */
package com.lanrania.module_custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler in real millimetres from the left edge, with a line the user drags; kedu is the line's
 * reading in millimetres.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pxPerMm;
    private final float density;
    private float lineX;
    private int kedu;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 25.4 mm to the inch: at an xdpi of 160, one millimetre is about 6.30 px.
        pxPerMm = getResources().getDisplayMetrics().xdpi / 25.4f;
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.BLACK);
        for (int mm = 0; mm * pxPerMm <= getWidth(); mm++) {
            float x = mm * pxPerMm;
            // Longer ticks every 5 and 10 mm, with the centimetre number under the longest.
            float length = (mm % 10 == 0 ? 32 : mm % 5 == 0 ? 24 : 16) * density;
            canvas.drawLine(x, 0, x, length, paint);
            if (mm % 10 == 0) {
                // The label is the centimetre count, e.g. mm 30 prints 3, one text height below
                // the tick.
                canvas.drawText(String.valueOf(mm / 10), x, length + paint.getTextSize(), paint);
            }
        }
        paint.setColor(Color.RED);
        canvas.drawLine(lineX, 0, lineX, getHeight(), paint);
        canvas.drawText(kedu + "mm", lineX + 8 * density, getHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch action, down, move or up, moves the line, with x clamped to 0..width.
        setLineX(Math.max(0, Math.min(event.getX(), getWidth())));
        // Worked: at 6.30 px per mm, x = 126 gives 126 / 6.30 = 20 mm.
        setKedu(Math.round(lineX / pxPerMm));
        return true;
    }

    public float getLineX() {
        return lineX;
    }

    public void setLineX(float lineX) {
        this.lineX = lineX;
        invalidate();
    }

    public int getKedu() {
        return kedu;
    }

    public void setKedu(int kedu) {
        this.kedu = kedu;
        invalidate();
    }
}
