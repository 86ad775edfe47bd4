/*
 * Gets and sets a per-text boolean flag; the test clears it to stop translation.
 */
package me.jalvirel.autotranslation.accessor;

public interface MutableComponentAccessor {
    boolean at$shouldTranslate();

    void at$shouldTranslate(boolean should);
}
