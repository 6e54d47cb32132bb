/*
 * Wraps the Context returned by AppContextHolder.getAppContext() in static methods, so code
 * without a Context of its own can reach files, permissions, broadcasts, services, activities,
 * wallpaper and styled attributes. Each static method asks the holder again on every call and
 * keeps nothing, so whatever the holder returns at that moment is used. Some calls go through
 * ContextCompat, which picks the platform method or a fallback by API level. The TargetApi
 * annotations only silence lint, so callers on older devices must check the level themselves. The
 * startActivity variants add FLAG_ACTIVITY_NEW_TASK to the caller's own intents before starting
 * them.
 */
package app.support;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import context.AppContextHolder;

/**
 * Static shortcuts to the application {@link Context}.
 */
public class AppContext {


    /**
     * Instances carry no state; every method is static, so constructing one gains nothing.
     */
    public AppContext() {
    }


	/**
	 * ContextCompat chooses the platform directory or a fallback by API level; the system may
	 * delete its contents, for example on an app upgrade, so keep only data that can be rebuilt
	 * there.
	 */
	public static File getCodeCacheDir() {
		return ContextCompat.getCodeCacheDir(AppContextHolder.getAppContext());
	}

	/**
	 * Files here are left out of automatic backup; ContextCompat provides a fallback where the
	 * platform method is absent.
	 */
	public static File getNoBackupFilesDir() {
		return ContextCompat.getNoBackupFilesDir(AppContextHolder.getAppContext());
	}

	/**
	 * The platform method exists from API 21 only, so callers below that level must not reach this
	 * line.
	 */
	@TargetApi(21)
	public static File[] getExternalMediaDirs() {
		return AppContextHolder.getAppContext().getExternalMediaDirs();
	}

	/**
	 * Receivers run one at a time in priority order, and each can change the result;
	 * resultReceiver runs last on the handler's thread, or the main thread when handler is null,
	 * and starts from initialCode, initialData and initialExtras as the earlier receivers left
	 * them.
	 */
	public static void sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver, Handler handler, int initialCode, String initialData, Bundle initialExtras) {
		AppContextHolder.getAppContext().sendOrderedBroadcast(intent, receiverPermission, resultReceiver, handler, initialCode, initialData, initialExtras);
	}

	/**
	 * Same ordering as sendOrderedBroadcast, sent to the given user; the platform requires the
	 * INTERACT_ACROSS_USERS permission for this call.
	 */
	@TargetApi(17)
	public static void sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
		AppContextHolder.getAppContext().sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras);
	}

	@TargetApi(23)
	public static String getSystemServiceName(Class<?> serviceClass) {
		// Gives the name to pass to getSystemService2(String), or null when the class is not a
		// system service.
		return AppContextHolder.getAppContext().getSystemServiceName(serviceClass);
	}

	@TargetApi(23)
	public static <T> T getSystemService(Class<T> serviceClass) {
		// Typed lookup; null when the class is not a system service.
		return AppContextHolder.getAppContext().getSystemService(serviceClass);
	}

	public static int checkSelfPermission(@NonNull String permission) {
		// Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app's own
		// process; ContextCompat makes the check work below API 23 as well.
		return ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(), permission);
	}

	public static String[] fileList() {
		// Gives bare names relative to the private files directory, which openFileInput2 and
		// deleteFile accept as they are.
		return AppContextHolder.getAppContext().fileList();
	}

	@TargetApi(14)
	public static void registerComponentCallbacks(ComponentCallbacks callbacks) {
		// The callbacks object stays referenced by the held Context until
		// unregisterComponentCallbacks is called with the same object, so anything it references
		// stays reachable until then.
		AppContextHolder.getAppContext().registerComponentCallbacks(callbacks);
	}

	@TargetApi(14)
	public static void unregisterComponentCallbacks(ComponentCallbacks callbacks) {
		AppContextHolder.getAppContext().unregisterComponentCallbacks(callbacks);
	}

	/**
	 * Passes when either the IPC caller or this process has the URI grant for modeFlags.
	 */
	public static int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
		return AppContextHolder.getAppContext().checkCallingOrSelfUriPermission(uri, modeFlags);
	}

	public static int checkCallingUriPermission(Uri uri, int modeFlags) {
		// Only the current IPC caller is checked; outside an incoming binder call the result is
		// PERMISSION_DENIED.
		return AppContextHolder.getAppContext().checkCallingUriPermission(uri, modeFlags);
	}

	public static int checkPermission(String permission, int pid, int uid) {
		return AppContextHolder.getAppContext().checkPermission(permission, pid, uid);
	}

	/**
	 * Accepts the permission if the IPC caller holds it or, outside a binder call, if this app
	 * holds it.
	 */
	public static int checkCallingOrSelfPermission(String permission) {
		return AppContextHolder.getAppContext().checkCallingOrSelfPermission(permission);
	}

	public static int checkCallingPermission(String permission) {
		// Checks only the process of an incoming binder call; called from this app's own code
		// outside such a call, the result is PERMISSION_DENIED.
		return AppContextHolder.getAppContext().checkCallingPermission(permission);
	}

	public static int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
		// Passes if the pid/uid holds readPermission or writePermission as modeFlags asks, or has
		// a URI grant; a null permission skips that check.
		return AppContextHolder.getAppContext().checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
	}

	public static int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
		return AppContextHolder.getAppContext().checkUriPermission(uri, pid, uid, modeFlags);
	}

	public static void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
		// The enforce methods make the same checks as the matching check methods, but throw
		// SecurityException with message instead of returning a result.
		AppContextHolder.getAppContext().enforceCallingOrSelfUriPermission(uri, modeFlags, message);
	}

	public static void enforceCallingPermission(String permission, String message) {
		AppContextHolder.getAppContext().enforceCallingPermission(permission, message);
	}

	public static void enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
		AppContextHolder.getAppContext().enforceCallingUriPermission(uri, modeFlags, message);
	}

	public static void enforcePermission(String permission, int pid, int uid, String message) {
		AppContextHolder.getAppContext().enforcePermission(permission,pid,uid,message);
	}

	public static void enforceCallingOrSelfPermission(String permission, String message) {
		AppContextHolder.getAppContext().enforceCallingOrSelfPermission(permission, message);
	}

	public static void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
		AppContextHolder.getAppContext().enforceUriPermission(uri, pid, uid, modeFlags, message);
	}

	public static void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
		AppContextHolder.getAppContext().enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
	}

	public static void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
		// modeFlags takes Intent.FLAG_GRANT_READ_URI_PERMISSION and/or
		// FLAG_GRANT_WRITE_URI_PERMISSION; the grant lasts until revokeUriPermission removes it.
		AppContextHolder.getAppContext().grantUriPermission(toPackage, uri, modeFlags);
	}

	public static void revokeUriPermission(Uri uri, int modeFlags) {
		// Removes the grants for uri from every package, not from one recipient.
		AppContextHolder.getAppContext().revokeUriPermission(uri, modeFlags);
	}

	public static Resources getResources3() {
		return AppContextHolder.getAppContext().getResources();
	}

	public static Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException when the package is not installed; flags such as
		// CONTEXT_INCLUDE_CODE decide whether its code can be loaded.
		return AppContextHolder.getAppContext().createPackageContext(packageName, flags);
	}

	public static boolean isRestricted() {
		return AppContextHolder.getAppContext().isRestricted();
	}

	public static String[] databaseList2() {
		return AppContextHolder.getAppContext().databaseList();
	}

	public static boolean deleteDatabase2(String name) {
		// Returns false when no database by that name was deleted.
		return AppContextHolder.getAppContext().deleteDatabase(name);
	}

	public static boolean deleteFile(String name) {
		// name must be a plain file name without path separators; returns false when nothing was
		// deleted.
		return AppContextHolder.getAppContext().deleteFile(name);
	}

	public static CharSequence getText2(@StringRes int resId) {
		return AppContextHolder.getAppContext().getText(resId);
	}

	public static String getString(@StringRes int resId) {
		return AppContextHolder.getAppContext().getString(resId);
	}

	public static String getString(@StringRes int resId, Object... formatArgs) {
		// formatArgs fill the string's format specifiers; a string "%1$d items" with argument 3
		// gives "3 items".
		return AppContextHolder.getAppContext().getString(resId, formatArgs);
	}

	public static boolean bindService(Intent service, ServiceConnection conn, int flags) {
		// Returns false when no matching service is found or binding is not allowed; the binding
		// stays until unbindService2 is given the same conn.
		return AppContextHolder.getAppContext().bindService(service, conn, flags);
	}

	public static void unbindService2(ServiceConnection conn) {
		// Throws IllegalArgumentException when conn is not currently bound.
		AppContextHolder.getAppContext().unbindService(conn);
	}

	public static boolean stopService2(Intent service) {
		// Returns true when a running service was asked to stop, false when none was running.
		return AppContextHolder.getAppContext().stopService(service);
	}

	public static void startIntentSender3(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues,
										  int extraFlags) throws IntentSender.SendIntentException {
		// Bits set in flagsMask are replaced by the same bits of flagsValues; mask
		// FLAG_ACTIVITY_NEW_TASK with value 0 clears that flag. Throws SendIntentException when
		// the IntentSender was cancelled.
		AppContextHolder.getAppContext().startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
	}

	@TargetApi(16)
	public static void startIntentSender2(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues,
										  int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
		AppContextHolder.getAppContext().startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
	}

	public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// Returns the current sticky intent that matches filter, or null; the receiver stays
		// registered until unregisterReceiver2 is called with it.
		return AppContextHolder.getAppContext().registerReceiver(receiver, filter);
	}

	public static Intent registerReceiver2(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
		// Only senders holding broadcastPermission reach the receiver; a null scheduler runs
		// onReceive on the main thread.
		return AppContextHolder.getAppContext().registerReceiver(receiver, filter, broadcastPermission, scheduler);
	}

	public static void unregisterReceiver2(BroadcastReceiver receiver) {
		// Throws IllegalArgumentException when the receiver was not registered.
		AppContextHolder.getAppContext().unregisterReceiver(receiver);
	}

	public static void sendBroadcast2(Intent intent, String permission) {
		// Only receivers that hold permission get the intent; null means no restriction.
		AppContextHolder.getAppContext().sendBroadcast(intent, permission);
	}

	public static void sendBroadcast3(Intent intent) {
		AppContextHolder.getAppContext().sendBroadcast(intent);
	}

	@TargetApi(17)
	public static void sendBroadcastAsUser2(Intent intent, UserHandle user) {
		AppContextHolder.getAppContext().sendBroadcastAsUser(intent, user);
	}

	@TargetApi(17)
	public static void sendBroadcastAsUser3(Intent intent, UserHandle user, String receiverPermission) {
		AppContextHolder.getAppContext().sendBroadcastAsUser(intent, user, receiverPermission);
	}

	public static Context getApplicationContext2() {
		return AppContextHolder.getAppContext().getApplicationContext();
	}

	public static ApplicationInfo getApplicationInfo() {
		return AppContextHolder.getAppContext().getApplicationInfo();
	}

	public static AssetManager getAssets3() {
		return AppContextHolder.getAppContext().getAssets();
	}

	public static ContentResolver getContentResolver() {
		return AppContextHolder.getAppContext().getContentResolver();
	}

	public static Looper getMainLooper2() {
		// Handlers built on this looper run their work on the main thread.
		return AppContextHolder.getAppContext().getMainLooper();
	}

	public static PackageManager getPackageManager() {
		return AppContextHolder.getAppContext().getPackageManager();
	}

	public static String getPackageName2() {
		return AppContextHolder.getAppContext().getPackageName();
	}

	@TargetApi(8)
	public static String getPackageCodePath2() {
		return AppContextHolder.getAppContext().getPackageCodePath();
	}

	@TargetApi(8)
	public static String getPackageResourcePath2() {
		return AppContextHolder.getAppContext().getPackageResourcePath();
	}

	public static File getCacheDir2() {
		// The system may delete files here when storage runs low.
		return AppContextHolder.getAppContext().getCacheDir();
	}

	public static File getFilesDir2() {
		return AppContextHolder.getAppContext().getFilesDir();
	}

	@TargetApi(11)
	public static File getObbDir2() {
		return AppContextHolder.getAppContext().getObbDir();
	}

	public static File getFileStreamPath2(String name) {
		// Returns the File for name under the private files directory whether or not it exists.
		return AppContextHolder.getAppContext().getFileStreamPath(name);
	}

	public static File getDir2(String name, int mode) {
		// Creates the directory when it is missing.
		return AppContextHolder.getAppContext().getDir(name, mode);
	}

	public static File getDatabasePath2(String name) {
		return AppContextHolder.getAppContext().getDatabasePath(name);
	}

	public static SharedPreferences getSharedPreferences2(String name, int mode) {
		// Within one process the same SharedPreferences instance comes back for the same name, so
		// edits are seen by every caller.
		return AppContextHolder.getAppContext().getSharedPreferences(name, mode);
	}

	public static Object getSystemService2(String name) {
		// Returns Object for the caller to cast; null when name is not a known service.
		return AppContextHolder.getAppContext().getSystemService(name);
	}

	public static ClassLoader getClassLoader2() {
		return AppContextHolder.getAppContext().getClassLoader();
	}

	public static void sendOrderedBroadcast3(Intent intent, String receiverPermission) {
		AppContextHolder.getAppContext().sendOrderedBroadcast(intent, receiverPermission);
	}

	/**
	 * Starts the activity in a new task.
	 */
	public static void startActivity3(@NonNull Intent intent) {
		// The flag is ORed into the caller's intent and stays set if that Intent is reused;
		// Android requires it when starting an activity from a Context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContextHolder.getAppContext().startActivity(intent);
	}

	/**
	 * Starts the activity in a new task, with the given options.
	 */
	@TargetApi(16)
	public static void startActivity2(Intent intent, Bundle options) {
		// As in startActivity3, the caller's intent is changed in place; options carries launch
		// settings such as ActivityOptions animations.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContextHolder.getAppContext().startActivity(intent, options);
	}

	/**
	 * Starts the activities in a new task; null entries are left as they are.
	 */
	public static boolean startActivities(Intent[] intents) {
		// A null array throws NullPointerException here before anything starts; each non-null
		// intent is changed in place, so the caller's array keeps the flag.
		for (Intent intent : intents) {
			if (intent == null) continue;
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The intents form a back stack, and the last one ends up on top.
		return ContextCompat.startActivities(AppContextHolder.getAppContext(), intents);
	}

	/**
	 * Starts the activities in a new task; null entries are left as they are.
	 */
	public static boolean startActivities(Intent[] intents, Bundle options) {
		// Same handling as the overload above, with options applied to the launch.
		for (Intent intent : intents) {
			if(intent == null) continue;
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return ContextCompat.startActivities(AppContextHolder.getAppContext(), intents, options);
	}

	public static boolean startInstrumentation2(ComponentName className, String profileFile, Bundle arguments) {
		// Returns false when the instrumentation component cannot be found or started.
		return AppContextHolder.getAppContext().startInstrumentation(className, profileFile, arguments);
	}

	public static File[] getObbDirs() {
		// The first entry is the primary storage; an entry can be null while its volume is
		// unavailable.
		return ContextCompat.getObbDirs(AppContextHolder.getAppContext());
	}

	public static File[] getExternalFilesDirs(String type) {
		// type such as Environment.DIRECTORY_PICTURES picks a subdirectory, null gives the root;
		// an entry can be null while its volume is unavailable.
		return ContextCompat.getExternalFilesDirs(AppContextHolder.getAppContext(), type);
	}

	public static File[] getExternalCacheDirs() {
		return ContextCompat.getExternalCacheDirs(AppContextHolder.getAppContext());
	}

	@TargetApi(8)
	@Nullable
	public static File getExternalFilesDir2(String type) {
		// Null is returned when shared storage is not currently mounted.
		return AppContextHolder.getAppContext().getExternalFilesDir(type);
	}

	@TargetApi(8)
	@Nullable
	public static File getExternalCacheDir() {
		return AppContextHolder.getAppContext().getExternalCacheDir();
	}

	public static ColorStateList getColorStateList(@ColorRes int res) {
		// ContextCompat resolves theme attributes against the held Context's theme on levels that
		// support it.
		return ContextCompat.getColorStateList(AppContextHolder.getAppContext(), res);
	}

	@ColorInt
	public static int getColor(@ColorRes int res) {
		return ContextCompat.getColor(AppContextHolder.getAppContext(), res);
	}

	public static Drawable getDrawable(@DrawableRes int id) {
		return ContextCompat.getDrawable(AppContextHolder.getAppContext(), id);
	}

	public static Drawable getWallpaperDrawable(){
		// Returns the default wallpaper when none is set, while peekWallpaperDrawable returns null
		// in that case.
		return WallpaperManager.getInstance(AppContextHolder.getAppContext()).getDrawable();
	}

	public static Drawable peekWallpaperDrawable(){
		return WallpaperManager.getInstance(AppContextHolder.getAppContext()).peekDrawable();
	}

	public static int getDesiredMinimumWidth2(){
		// A value of 0 or less means no preference, and the display width should be used instead.
		return WallpaperManager.getInstance(AppContextHolder.getAppContext()).getDesiredMinimumWidth();
	}

	public static int getDesiredMinimumHeight2(){
		return WallpaperManager.getInstance(AppContextHolder.getAppContext()).getDesiredMinimumHeight();
	}

	public static void setWallpaperBitmap(Bitmap bitmap) throws IOException {
		// Requires the SET_WALLPAPER permission; IOException reports a failed write.
		WallpaperManager.getInstance(AppContextHolder.getAppContext()).setBitmap(bitmap);
	}

	public static void setWallpaperStream(InputStream data) throws IOException {
		WallpaperManager.getInstance(AppContextHolder.getAppContext()).setStream(data);
	}

	public static void setTheme2(@StyleRes int resId) {
		// Changes the theme of the held Context, so every later call to getTheme3 or
		// obtainStyledAttributes in this class resolves against it.
		AppContextHolder.getAppContext().setTheme(resId);
	}

	public static Resources.Theme getTheme3() {
		return AppContextHolder.getAppContext().getTheme();
	}

	public static ComponentName startService2(Intent service) {
		// Returns the started service's component, or null when none matches; on API 26 and above
		// starting from the background can throw IllegalStateException.
		return AppContextHolder.getAppContext().startService(service);
	}

	public static TypedArray obtainStyledAttributes5(@StyleRes int resId, @StyleableRes int[] attrs) {
		// Each returned TypedArray must be recycled by the caller once read.
		return AppContextHolder.getAppContext().obtainStyledAttributes(resId, attrs);
	}

	public static TypedArray obtainStyledAttributes4(AttributeSet set, @StyleableRes int[] attrs) {
		return AppContextHolder.getAppContext().obtainStyledAttributes(set, attrs);
	}

	public static TypedArray obtainStyledAttributes3(AttributeSet set, @StyleableRes int[] attrs,
													 @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
		// Values come from set first, then the style from defStyleAttr in the theme, then
		// defStyleRes, then the theme itself.
		return AppContextHolder.getAppContext().obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
	}

	public static TypedArray obtainStyledAttributes2(@StyleableRes int[] attrs) {
		return AppContextHolder.getAppContext().obtainStyledAttributes(attrs);
	}

	public static FileInputStream openFileInput2(String name) throws FileNotFoundException {
		// name must not contain path separators; the caller closes the stream.
		return AppContextHolder.getAppContext().openFileInput(name);
	}

	public static FileOutputStream openFileOutput2(String name, int mode)
			throws FileNotFoundException {
		// mode is Context.MODE_PRIVATE or MODE_APPEND; the file is created when missing.
		return AppContextHolder.getAppContext().openFileOutput(name, mode);
	}

	public static SQLiteDatabase openOrCreateDatabase3(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		// Creates the database under the databases directory when missing; a null factory gives
		// default cursors.
		return AppContextHolder.getAppContext().openOrCreateDatabase(name, mode, factory);
	}

	@TargetApi(11)
	public static SQLiteDatabase openOrCreateDatabase2(String name, int mode, SQLiteDatabase.CursorFactory factory,
													   DatabaseErrorHandler errorHandler) {
		// errorHandler runs when corruption is detected; with null the default handler deletes the
		// database file.
		return AppContextHolder.getAppContext().openOrCreateDatabase(name, mode, factory, errorHandler);
	}
}
