/*
 * Replacement for the Material Intro Screen library (agency.tango, not served here): told the
 * page position and offset while the pager scrolls.
 */
package agency.tango.materialintroscreen.listeners;

public interface IPageScrolledListener {
    void pageScrolled(int position, float offset);
}
