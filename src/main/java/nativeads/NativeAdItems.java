/*
 * load ignores its context and returns a new empty list on each call, so callers get no ad items
 * to place.
 */
package nativeads;

import android.content.Context;

import java.util.ArrayList;

/**
 * Native ads to place between the app's items. No ad service is reached, so none are served.
 */
public class NativeAdItems {

    private NativeAdItems() {
    }

    public static ArrayList<Object> load(Context context) {
        return new ArrayList<>();
    }
}
