/*
 * Replacement for the Material Intro Screen library (agency.tango, not served here): something
 * that moves with the pager's scroll offset.
 */
package agency.tango.materialintroscreen.parallax;

public interface Parallaxable {
    void setOffset(float offset);
}
