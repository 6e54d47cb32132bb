/*
 * Replacement for MaterialIntroView (co.mobiwise, not served here): a dimmed overlay on the
 * activity that circles a target view and shows an info text beside it, once per usage id. The shown flags live in the app's IntroPreferences.
 */
package co.mobiwise.materialintro.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.intro.IntroPreferences;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

@SuppressLint("ViewConstructor")
public class MaterialIntroView extends FrameLayout {

    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float centerX;
    private final float centerY;
    private final float radius;
    private final boolean dismissOnTouch;

    MaterialIntroView(Activity activity, View target, int padding, String infoText, boolean dismissOnTouch) {
        super(activity);
        this.dismissOnTouch = dismissOnTouch;
        setWillNotDraw(false);
        setBackgroundColor(0xB0000000);
        focusPaint.setColor(Color.WHITE);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(4f);

        int[] location = new int[2];
        target.getLocationInWindow(location);
        centerX = location[0] + target.getWidth() / 2f;
        centerY = location[1] + target.getHeight() / 2f;
        radius = Math.max(target.getWidth(), target.getHeight()) / 2f + padding;

        TextView info = new TextView(activity);
        info.setText(infoText);
        info.setTextColor(Color.WHITE);
        info.setPadding(32, 16, 32, 16);
        // Below the circle when the target is in the upper half of the window, above it otherwise.
        int windowHeight = activity.getWindow().getDecorView().getHeight();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (centerY < windowHeight / 2f) {
            params.gravity = Gravity.TOP;
            params.topMargin = (int) (centerY + radius);
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = (int) (windowHeight - centerY + radius);
        }
        addView(info, params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, focusPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The overlay takes every touch while it is shown.
        return true;
    }

    public static class Builder {

        private final Activity activity;
        private int padding;
        private int delayMillis;
        private String infoText;
        private View target;
        private String usageId;
        private boolean dismissOnTouch;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Padding in px between the target and the focus circle. */
        public Builder setTargetPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /** Pulsing dot on the target; this replacement draws none. */
        public Builder enableDotAnimation(boolean enableDotAnimation) {
            return this;
        }

        /** Where on the target the focus sits; this replacement always centres it. */
        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        /** How much of the target the focus covers; this replacement always circles all of it. */
        public Builder setFocusType(Focus focus) {
            return this;
        }

        /** Delay in ms before the overlay shows. */
        public Builder setDelayMillis(int delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        /** Fade-in; this replacement shows the overlay at once. */
        public Builder enableFadeAnimation(boolean enableFadeAnimation) {
            return this;
        }

        /** Info icon beside the text; this replacement draws none. */
        public Builder enableIcon(boolean enableIcon) {
            return this;
        }

        public Builder setInfoText(String infoText) {
            this.infoText = infoText;
            return this;
        }

        /** Shape of the focus; a circle is the only one. */
        public Builder setShape(ShapeType shapeType) {
            return this;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        /** The id under which "shown once" is remembered. */
        public Builder setUsageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /** Shows the overlay after the delay, unless this usage id was shown before. */
        public void show() {
            final IntroPreferences preferences = new IntroPreferences(activity);
            if (preferences.isSet(usageId)) {
                return;
            }
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    decor.addView(new MaterialIntroView(activity, target, padding, infoText, dismissOnTouch));
                    preferences.setFlag(usageId);
                }
            }, delayMillis);
        }
    }
}
