/*
 * Replacement for the Scrollable library (ru.noties:scrollable, not served here), under the name
 * its callers use: the page tells the scrolling container whether it can still scroll.
 */
package ru.noties.scrollable;

public interface b_2 {
    boolean isScrollable(int y);
}
