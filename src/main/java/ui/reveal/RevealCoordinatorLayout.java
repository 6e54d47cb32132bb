/*
 * Extends CoordinatorLayout so it can show a Material circular reveal by handing drawing and
 * opacity to a CircularRevealHelper created in the constructor. draw and isOpaque go through the
 * helper, while actualDraw and actualIsOpaque give the helper the plain CoordinatorLayout behavior
 * as its delegate. Every other CircularRevealWidget method forwards unchanged to that same helper.
 */
package ui.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorInt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class RevealCoordinatorLayout extends CoordinatorLayout implements com.google.android.material.circularreveal.CircularRevealWidget
{

    /**
     * Assigned once in the two-argument constructor and never replaced; every interface method
     * depends on it.
     */
    @NonNull
    private final com.google.android.material.circularreveal.CircularRevealHelper revealHelper;

    @Override // com.google.android.material.circularreveal.CircularRevealWidget

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return this.revealHelper.getCircularRevealOverlayDrawable();
    }

    @Override // com.google.android.material.circularreveal.CircularRevealWidget

    public void buildCircularRevealCache() {
        this.revealHelper.buildCircularRevealCache();
    }

    @Override

    public void draw(Canvas canvas) {
        // revealHelper is assigned only after super(context, attributeSet) returns, so anything
        // the superclass constructor runs would see it null; in that case the view falls back to
        // ordinary drawing.
        com.google.android.material.circularreveal.CircularRevealHelper helper = this.revealHelper;
        if (helper != null) {
            helper.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override // com.google.android.material.circularreveal.CircularRevealWidget

    public int getCircularRevealScrimColor() {
        return this.revealHelper.getCircularRevealScrimColor();
    }

    @Override

    public boolean isOpaque() {
        com.google.android.material.circularreveal.CircularRevealHelper helper = this.revealHelper;
        // Same null fallback as draw, for calls made before the helper exists.
        return helper != null ? helper.isOpaque() : super.isOpaque();
    }


    public RevealCoordinatorLayout(@NonNull Context context) {
        // Chains to the two-argument constructor so the helper is always created.
        this(context, null);
    }

    @Override

    public void actualDraw(Canvas canvas) {
        // Runs CoordinatorLayout's own drawing for the helper; calling this.draw here instead
        // would loop back into helper.draw.
        super.draw(canvas);
    }

    @Override // com.google.android.material.circularreveal.CircularRevealWidget

    public void setCircularRevealScrimColor(@ColorInt int value) {
        this.revealHelper.setCircularRevealScrimColor(value);
    }

    @Override

    public boolean actualIsOpaque() {
        // Returns the superclass opacity directly, so the helper does not re-enter the isOpaque
        // override above.
        return super.isOpaque();
    }

    public RevealCoordinatorLayout(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this makes the layout the helper's delegate, which is how actualDraw and
        // actualIsOpaque are reached.
        this.revealHelper = new com.google.android.material.circularreveal.CircularRevealHelper(this);
    }

    @Override // com.google.android.material.circularreveal.CircularRevealWidget

    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        this.revealHelper.setCircularRevealOverlayDrawable(drawable);
    }

    @Override // com.google.android.material.circularreveal.CircularRevealWidget

    public void destroyCircularRevealCache() {
        this.revealHelper.destroyCircularRevealCache();
    }

    @Override // com.google.android.material.circularreveal.CircularRevealWidget

    @Nullable
    public com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo getRevealInfo() {
        return this.revealHelper.getRevealInfo();
    }

    @Override // com.google.android.material.circularreveal.CircularRevealWidget

    public void setRevealInfo(@Nullable com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo info) {
        this.revealHelper.setRevealInfo(info);
    }
}
