/* Replacement for MaterialIntroView (co.mobiwise, not served here): how much of the target the focus covers. */
package co.mobiwise.materialintro.shape;

public enum Focus {
    /**
     * Only MINIMUM here; the library's Focus also has ALL and NORMAL.
     */
    MINIMUM
}
