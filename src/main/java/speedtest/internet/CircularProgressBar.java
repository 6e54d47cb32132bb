/*
 * A custom view that draws a grey full-circle track, a coloured arc over it whose sweep follows
 * the progress, and the title near the ring's bottom. setProgress and setTitle store the value and
 * call invalidate, so onDraw runs again with the new state.
 */
package speedtest.internet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress, 0 to 100, and a title inside it.
 */
public class CircularProgressBar extends View {

    private static final float STROKE = 24f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;
    private String title = "";

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(STROKE);
        trackPaint.setColor(Color.rgb(224, 224, 224));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(STROKE);
        progressPaint.setColor(Color.rgb(0, 121, 107));
        titlePaint.setColor(Color.DKGRAY);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(32f);
    }

    /** Values outside 0..100 are held at the nearer end. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is inset by the stroke width because a stroke is centred on the arc's path. For
        // example, a 200 by 100 view gives size 76 and a ring from (62, 12) to (138, 88), which
        // leaves 12 pixels for half the stroke.
        float size = Math.min(getWidth(), getHeight()) - STROKE;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        ring.set(left, top, left + size, top + size);
        canvas.drawArc(ring, 0, 360, false, trackPaint);
        // The sweep starts at -90 degrees, the top, and runs clockwise; progress 25 sweeps 90
        // degrees.
        canvas.drawArc(ring, -90, 360f * progress / 100f, false, progressPaint);
        canvas.drawText(title, getWidth() / 2f, top + size * 0.8f, titlePaint);
    }
}
