/*
 * Keeps named boolean flags in one private SharedPreferences file: isSet reads a flag, and
 * setFlag, clearFlag and clearAll change it. Writes go through apply(), so the in-memory value
 * changes at once and the save to disk happens in the background.
 */
package app.intro;

import android.content.Context;
import android.content.SharedPreferences;

public class IntroPreferences {

    private static final String PREFS_NAME = "material_intro_preferences";
    private SharedPreferences prefs;

    public IntroPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isSet(String key) {
        // A key that was never set, or was wiped by clearAll, reads as false, the same as one
        // stored false by clearFlag.
        return prefs.getBoolean(key, false);
    }

    public void clearFlag(String key) {
        prefs.edit().putBoolean(key, false).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }

    public void setFlag(String key) {
        prefs.edit().putBoolean(key, true).apply();
    }
}
