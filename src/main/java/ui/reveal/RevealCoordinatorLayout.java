package ui.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.l_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Every interface method hands off to revealHelper, which is built once in the two-argument
 * constructor.
 */
public class RevealCoordinatorLayout extends CoordinatorLayout implements com.google.android.material.circularreveal.g_2
{

    @NonNull
    private final com.google.android.material.circularreveal.d_2 revealHelper;

    @Override // com.google.android.material.circularreveal.g_2

    @Nullable
    public Drawable b() {
        return this.revealHelper.g();
    }

    @Override // com.google.android.material.circularreveal.g_2

    public void d() {
        this.revealHelper.a();
    }

    @Override

    public void draw(Canvas canvas) {
        com.google.android.material.circularreveal.d_2 helper = this.revealHelper;
        if (helper != null) {
            helper.c(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override // com.google.android.material.circularreveal.g_2

    public int h() {
        return this.revealHelper.h();
    }

    @Override

    public boolean isOpaque() {
        // Same early-construction guard as draw; falls back to the plain superclass answer.
        com.google.android.material.circularreveal.d_2 helper = this.revealHelper;
        return helper != null ? helper.l() : super.isOpaque();
    }


    public RevealCoordinatorLayout(@NonNull Context context) {
        // Chains to the two-argument constructor so the helper is always created there.
        this(context, null);
    }

    @Override

    public void j(Canvas canvas) {
        super.draw(canvas);
    }

    @Override // com.google.android.material.circularreveal.g_2

    public void k(@l_2 int value) {
        this.revealHelper.n(value);
    }

    @Override

    public boolean l() {
        // Returns the superclass opacity, bypassing the helper that isOpaque() consults.
        return super.isOpaque();
    }

    public RevealCoordinatorLayout(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.revealHelper = new com.google.android.material.circularreveal.d_2(this);
    }

    @Override // com.google.android.material.circularreveal.g_2

    public void g(@Nullable Drawable drawable) {
        this.revealHelper.m(drawable);
    }

    @Override // com.google.android.material.circularreveal.g_2

    public void i() {
        this.revealHelper.b();
    }

    @Override // com.google.android.material.circularreveal.g_2

    @Nullable
    public com.google.android.material.circularreveal.g_2.e_2 a() {
        return this.revealHelper.j();
    }

    @Override // com.google.android.material.circularreveal.g_2

    public void c(@Nullable com.google.android.material.circularreveal.g_2.e_2 info) {
        this.revealHelper.o(info);
    }
}
