/*
 * Holds one shared string constant, TAG, for use across the update package.
 */
package update;

public class UpdateConstants {
    public static final String TAG = "UpdateChecker";
}
