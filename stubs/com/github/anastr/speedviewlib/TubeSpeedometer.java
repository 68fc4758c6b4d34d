/*
 * Draws a grey 270-degree arc starting at 135 degrees, then a green arc over it sweeping speed/max
 * of that, so speed 50 of max 100 fills 135 degrees; the layout's attributes are ignored.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for speedviewlib's TubeSpeedometer: an arc, filled in proportion to speed / max. */
public class TubeSpeedometer extends View {
    private static final float START_ANGLE = 135, FULL_SWEEP = 270;

    private final Paint tube = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float maxSpeed = 100;
    private float speed;

    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 12 * getResources().getDisplayMetrics().density;
        tube.setStyle(Paint.Style.STROKE);
        tube.setStrokeWidth(width);
        tube.setColor(Color.LTGRAY);
        fill.setStyle(Paint.Style.STROKE);
        fill.setStrokeWidth(width);
        fill.setColor(Color.rgb(0x4C, 0xAF, 0x50));
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        c(speed);
    }

    /** Sets the speed at once, kept within 0..max. */
    public void c(float speed) {
        this.speed = Math.max(0, Math.min(speed, maxSpeed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = tube.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        bounds.set(inset, inset, inset + size, inset + size);
        canvas.drawArc(bounds, START_ANGLE, FULL_SWEEP, false, tube);
        if (maxSpeed > 0) {
            canvas.drawArc(bounds, START_ANGLE, FULL_SWEEP * speed / maxSpeed, false, fill);
        }
    }
}
