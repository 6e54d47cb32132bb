/*
 * Replacement for the Material Intro Screen library (agency.tango, not served here), under the
 * name its callers use: something that moves with the pager's scroll offset.
 */
package agency.tango.materialintroscreen.parallax;

public interface d_2 {
    void d(float offset);
}
