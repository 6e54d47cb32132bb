/*
 * Replacement for the Scrollable library (ru.noties:scrollable, not served here): the scrolling
 * container hands the page the scroll position that a fling goes on to.
 */
package ru.noties.scrollable;

public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
