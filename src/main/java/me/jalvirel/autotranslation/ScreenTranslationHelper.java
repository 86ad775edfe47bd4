/*
 * Reports that a screen's text should be translated only when a screen is present.
 */
package me.jalvirel.autotranslation;

import net.minecraft.class_437;

public class ScreenTranslationHelper {
    public static boolean shouldTranslate(class_437 screen) {
        return screen != null;
    }
}
