/*
 * Forwards theme operations to the Resources.Theme from AppContextHolder.getTheme2(), fetched
 * again on each call, plus two resource shortcuts. applyStyle2 and setTo2 change that theme
 * object, so later attribute lookups through it see their effect.
 */
package app.support;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

import context.AppContextHolder;

/**
 * Static shortcuts to the application theme.
 */
public class AppTheme {


	public AppTheme() {
	}

	public static Resources getResources() {
		return AppContextHolder.getResources2();
	}

	public static Drawable getDrawable(@DrawableRes int id) {
		return AppResources.getDrawable4(id);
	}

	@TargetApi(23)
	public static int getChangingConfigurations2() {
		// The platform method exists from API 23 only.
		return AppContextHolder.getTheme2().getChangingConfigurations();
	}


	public static TypedArray obtainStyledAttributes8(@StyleRes int resid, @StyleableRes int[] attrs) {
		// Each returned TypedArray must be recycled by the caller.
		return AppContextHolder.getTheme2().obtainStyledAttributes(resid, attrs);
	}

	public static TypedArray obtainStyledAttributes7(AttributeSet set, @StyleableRes int[] attrs,
													 @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
		return AppContextHolder.getTheme2().obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
	}

	public static TypedArray obtainStyledAttributes6(@StyleableRes int[] attrs) {
		return AppContextHolder.getTheme2().obtainStyledAttributes(attrs);
	}

	public static void applyStyle2(int resid, boolean force) {
		// force true overwrites attributes the theme already has; false only fills the missing
		// ones.
		AppContextHolder.getTheme2().applyStyle(resid, force);
	}

	public static void setTo2(Resources.Theme other) {
		AppContextHolder.getTheme2().setTo(other);
	}

	public static boolean resolveAttribute2(int resid, TypedValue outValue,
											boolean resolveRefs) {
		// Returns false when the attribute is absent from the theme.
		return AppContextHolder.getTheme2().resolveAttribute(resid, outValue, resolveRefs);
	}

	public static void dump2(int priority, String tag, String prefix) {
		AppContextHolder.getTheme2().dump(priority, tag, prefix);
	}
}
