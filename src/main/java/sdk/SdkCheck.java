/*
 * Compares Build.VERSION.SDK_INT with a given level; isAtLeast(21) holds on API 21 and later.
 */
package sdk;

import android.os.Build;

public final class SdkCheck {

    private SdkCheck() {
    }

    /**
     * True when the running platform is at API level sdk or above.
     */
    public static boolean isAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }
}
