/*
 * Exposes the application's Resources through static methods, most of which fetch them from
 * AppContextHolder.getResources2() on every call; some color and drawable calls pass on to
 * AppContext and so to ContextCompat. A few methods branch on SdkCheck.isAtLeast and call the
 * theme- or density-aware overload when it reports the level, an older overload otherwise, so one
 * call can give different results on different devices. Objects that hold system resources, such
 * as TypedArray, streams and parsers, are handed to the caller to release. getColorArray is the
 * only method here that reads a TypedArray and recycles it itself.
 */
package app.support;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.AnyRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.annotation.XmlRes;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

import context.AppContextHolder;
import sdk.SdkCheck;

/**
 * Static shortcuts to the application {@link Resources}.
 */
public class AppResources {

    public AppResources() {
    }

    public static  Resources getSystemResources(){
		AppContextHolder.getResources2();
		// Resources.getSystem() holds only framework resources and is not configured for the
		// current screen, so app resource ids throw NotFoundException on it.
		return Resources.getSystem();
	}

	public static Configuration getConfiguration(){
		return AppContextHolder.getConfiguration2();
	}

	public static DisplayMetrics getDisplayMetrics(){
		return AppContextHolder.getDisplayMetrics2();
	}

	public static AssetManager getAssets4() {
		return AppContextHolder.getResources2().getAssets();
	}

	public static ColorStateList getColorStateList3(@ColorRes int id)  {
		// Goes through AppContext and ContextCompat, so the held Context's theme applies where the
		// level allows.
		return AppContext.getColorStateList(id);
	}


	@ColorInt
	public static int getColor3(@ColorRes int id) {
		return AppContext.getColor(id);
	}

	/**
	 * Uses the theme from API 23 on, ignores it before.
	 */
	public static ColorStateList getColorStateList2(@ColorRes int id, Resources.Theme theme)  {
		if(SdkCheck.isAtLeast(Build.VERSION_CODES.M)) {
			// The theme resolves ?attr references inside the color state list; below this branch
			// getColorStateList3 lets ContextCompat choose.
			return AppContextHolder.getResources2().getColorStateList(id, theme);
		}
		return getColorStateList3(id);
	}


	/**
	 * Uses the theme from API 23 on, ignores it before.
	 */
	@ColorInt
	public static int getColor2(@ColorRes int id, Resources.Theme theme) {
		if(SdkCheck.isAtLeast(Build.VERSION_CODES.M)) {
			// The theme resolves attribute references in the color; otherwise getColor3 decides
			// through ContextCompat.
			return AppContextHolder.getResources2().getColor(id, theme);
		}
		return getColor3(id);
	}

	/**
	 * Reads the colors of a typed array; returns null for id 0.
	 */
	public static int[] getColorArray(@ArrayRes final int resId){
		if(resId == 0){
			return null;
		}
		// For an array of three color entries the result is int[3] in the same order; an entry
		// with no value gives 0, which is transparent.
		TypedArray obtainTypedArray = AppContextHolder.getResources2().obtainTypedArray(resId);
		int[] colors = new int[obtainTypedArray.length()];
		for(int i = 0; i < obtainTypedArray.length(); i++){
			colors[i] = obtainTypedArray.getColor(i,0);
		}
		// Must come after the loop, since a recycled TypedArray can no longer be read.
		obtainTypedArray.recycle();
		return colors;
	}

	public static boolean getBoolean2(@BoolRes int id) {
		return AppContextHolder.getResources2().getBoolean(id);
	}

	public static Drawable getDrawable4(@DrawableRes int id) {
		return AppContext.getDrawable(id);
	}

	public static Drawable getDrawable3(@DrawableRes int id, Resources.Theme theme) {

		if(SdkCheck.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
			// Below this branch, theme attribute references inside the drawable stay unresolved.
			return AppContextHolder.getResources2().getDrawable(id, theme);
		}else{
			return AppContextHolder.getResources2().getDrawable(id);
		}
	}

	public static Drawable getDrawableForDensity2(@DrawableRes int id, int density) {
		if(SdkCheck.isAtLeast(Build.VERSION_CODES.LOLLIPOP)){
			// Three tiers: from LOLLIPOP the held Context's theme is applied, from
			// ICE_CREAM_SANDWICH_MR1 only the density, and below that density is ignored, so
			// asking for 320 then returns the drawable at the device density.
			return AppContextHolder.getResources2().getDrawableForDensity(id, density, AppContextHolder.getAppContext().getTheme());
		}
		if(SdkCheck.isAtLeast(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)){
			return AppContextHolder.getResources2().getDrawableForDensity(id, density);
		}else{
			return AppContextHolder.getResources2().getDrawable(id);
		}
	}

	public static float getFraction2(int id, int base, int pbase) {
		// base scales plain percentages and pbase the "%p" ones: "50%" with base 200 gives 100,
		// "50%p" with pbase 400 gives 200.
		return  AppContextHolder.getResources2().getFraction(id, base, pbase);
	}

	public static float getDimension2(@DimenRes int id) {
		return AppContextHolder.getResources2().getDimension(id);
	}

	public static int getDimensionPixelOffset2(@DimenRes int id) {
		// For a dimension of 10.6 px, getDimension2 gives 10.6, this method truncates to 10, and
		// getDimensionPixelSize2 rounds to 11 and keeps any nonzero size at least 1.
		return AppContextHolder.getResources2().getDimensionPixelOffset(id);
	}

	public static int getDimensionPixelSize2(@DimenRes int id) {
		return AppContextHolder.getResources2().getDimensionPixelSize(id);
	}

	public static int getIdentifier2(String name, String defType, String defPackage) {
		// Returns 0 when no resource matches; looking up by name is slower than using the
		// generated id.
		return AppContextHolder.getResources2().getIdentifier(name, defType, defPackage);
	}

	public static int[] getIntArray2(@ArrayRes int id) {
		return AppContextHolder.getResources2().getIntArray(id);
	}

	public static int getInteger2(@IntegerRes int id) {
		return AppContextHolder.getResources2().getInteger(id);
	}

	public static XmlResourceParser getLayout2(@LayoutRes int id) {
		// The caller closes each returned XmlResourceParser.
		return AppContextHolder.getResources2().getLayout(id);
	}

	public static XmlResourceParser getAnimation2(@androidx.annotation.AnimRes int id)  {
		return AppContextHolder.getResources2().getAnimation(id);
	}

	public static XmlResourceParser getXml2(@XmlRes int id) {
		return AppContextHolder.getResources2().getXml(id);
	}

	public static InputStream openRawResource3(@RawRes int id)  {
		// The caller closes each returned stream; the two-argument form also fills value with the
		// resource's details.
		return AppContextHolder.getResources2().openRawResource(id);
	}

	public static InputStream openRawResource2(@RawRes int id, TypedValue value)  {
		return AppContextHolder.getResources2().openRawResource(id, value);
	}

	public static AssetFileDescriptor openRawResourceFd2(@RawRes int id) {
		// Works only for raw resources stored uncompressed in the package.
		return AppContextHolder.getResources2().openRawResourceFd(id);
	}

	public static void getValue3(@AnyRes int id, TypedValue outValue, boolean resolveRefs) {
		// With resolveRefs true, references are followed to the final value; otherwise outValue
		// can hold a reference.
		AppContextHolder.getResources2().getValue(id, outValue, resolveRefs);
	}

	public static void getValue2(String name, TypedValue outValue, boolean resolveRefs) {
		AppContextHolder.getResources2().getValue(name, outValue, resolveRefs);
	}

	/**
	 * Falls back to {@link Resources#getValue(int, TypedValue, boolean)} below API 15.
	 */
	public static void getValueForDensity2(@AnyRes int id, int density, TypedValue outValue,
										   boolean resolveRefs) {

		if(SdkCheck.isAtLeast(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)){
			// The fallback call drops density and reads the value at the device's own density.
			AppContextHolder.getResources2().getValueForDensity(id, density, outValue, resolveRefs);
		}else{
			AppContextHolder.getResources2().getValue(id, outValue, resolveRefs);
		}

	}

	public static String getQuantityString3(@PluralsRes int id, int quantity) throws Resources.NotFoundException{
		// quantity only picks the plural form by locale rules, such as "one" or "other"; it is not
		// inserted into the text.
		return AppContextHolder.getResources2().getQuantityString(id, quantity);
	}

	public static String getQuantityString2(int id, int quantity, Object... formatArgs) {
		// quantity picks the form and formatArgs fill it, so getQuantityString2(id, 3, 3) gives
		// the "other" form with 3 in place of %d in English.
		return AppContextHolder.getResources2().getQuantityString(id, quantity, formatArgs);
	}

	public static CharSequence getQuantityText2(int id, int quantity) {
		return AppContextHolder.getResources2().getQuantityText(id, quantity);
	}

	public static String getResourceEntryName(@AnyRes int id) {
		return AppContextHolder.getResources2().getResourceEntryName(id);
	}

	public static String getResourceName(@AnyRes int id) {
		// Gives "package:type/entry"; the three neighbouring methods return just the entry,
		// package or type part.
		return AppContextHolder.getResources2().getResourceName(id);
	}

	public static String getResourcePackageName(@AnyRes int id) {
		return AppContextHolder.getResources2().getResourcePackageName(id);
	}

	public static String getResourceTypeName(@AnyRes int id) {
		return AppContextHolder.getResources2().getResourceTypeName(id);
	}

	public static CharSequence getText4(@StringRes int id) {
		return AppContextHolder.getResources2().getText(id);
	}

	public static CharSequence getText(@StringRes int id, CharSequence def) {
		// Returns def when id does not name a string.
		return AppContextHolder.getResources2().getText(id, def);
	}

	public static String getString5(@StringRes int id) {
		return AppContextHolder.getResources2().getString(id);
	}

	public static String getString(@StringRes int id, Object... formatArgs) {
		return AppContextHolder.getResources2().getString(id, formatArgs);
	}

	public static CharSequence[] getTextArray2(@ArrayRes int id) {
		return AppContextHolder.getResources2().getTextArray(id);
	}

	public static TypedArray obtainTypedArray2(@ArrayRes int id) {
		return AppContextHolder.getResources2().obtainTypedArray(id);
	}

	public static String[] getStringArray2(@ArrayRes int id) {
		return AppContextHolder.getResources2().getStringArray(id);
	}

	public static TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
		// No theme is applied, so ?attr references in set are not resolved.
		return AppContextHolder.getResources2().obtainAttributes(set, attrs);
	}

	public static void parseBundleExtra2(String tagName, AttributeSet attrs, Bundle outBundle)
			throws XmlPullParserException {
		// Fills outBundle from an extra tag's name and value attributes; the plural form reads
		// every such tag under the parser's current element.
		AppContextHolder.getResources2().parseBundleExtra(tagName, attrs, outBundle);
	}

	public static void parseBundleExtras2(XmlResourceParser parser, Bundle outBundle)
			throws XmlPullParserException, IOException {
		AppContextHolder.getResources2().parseBundleExtras(parser, outBundle);
	}

	public static Resources.Theme newTheme2() {
		// The new theme starts empty until styles are applied to it.
		return AppContextHolder.getResources2().newTheme();
	}

	public static void updateConfiguration2(Configuration config, DisplayMetrics metrics) {

		// Changes the Resources returned by getResources2(), and so what its later lookups return.
		AppContextHolder.getResources2().updateConfiguration(config, metrics);

	}

	private static void flushLayoutCache2() {
		AppContextHolder.getResources2().flushLayoutCache();
	}

	private static void finishPreloading2() {
		AppContextHolder.getResources2().finishPreloading();
	}

	public static Movie getMovie2(@RawRes int id) {
		// Decodes the raw resource as an animated image.
		return AppContextHolder.getResources2().getMovie(id);
	}


}
