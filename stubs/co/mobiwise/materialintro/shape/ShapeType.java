/* Replacement for MaterialIntroView (co.mobiwise, not served here): the shape drawn around the target. */
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    CIRCLE
}
