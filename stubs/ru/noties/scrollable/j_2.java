/*
 * Replacement for the Scrollable library (ru.noties:scrollable, not served here), under the name
 * its callers use: the scrolling container hands the page the offset to scroll to.
 */
package ru.noties.scrollable;

public interface j_2 {
    void scrollToOffset(int offset, long toPos);
}
