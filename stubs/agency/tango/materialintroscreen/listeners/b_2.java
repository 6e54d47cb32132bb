/*
 * Replacement for the Material Intro Screen library (agency.tango, not served here), under the
 * name its callers use: told the page position and offset while the pager scrolls.
 */
package agency.tango.materialintroscreen.listeners;

public interface b_2 {
    void a(int position, float offset);
}
