/*
 * Replacement for the Scrollable library (ru.noties:scrollable, not served here): the page tells
 * the scrolling container whether it can still scroll in a direction.
 */
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
