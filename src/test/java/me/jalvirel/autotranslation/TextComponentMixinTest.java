/*
 * Drives the stub client through Main to check when literal texts are translated. Translation
 * should stop when the flag is cleared, when no screen is open, when there are no letters, or when
 * the language is English. Drawn text should change after a language switch.
 */
package me.jalvirel.autotranslation;

import me.jalvirel.autotranslation.accessor.MutableComponentAccessor;

import net.minecraft.class_2477;
import net.minecraft.class_2554;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TextComponentMixinTest {
    @Test
    public void translatesContentsOnlyWhereItShould() throws Exception {
        // Main sets es_es and waits up to two seconds for "Hello" to change before this text is
        // built.
        Main.main(new String[] {"es_es", "Hello"});
        class_2554 text = Main.literal("Hello");
        assertEquals("Hola", text.method_10851());
        ((MutableComponentAccessor) text).at$shouldTranslate(false);
        assertEquals("Hello", text.method_10851());
        // With no screen set, a new literal is expected to stay in English.
        class_310.method_1551().field_1755 = null;
        assertEquals("Hello", Main.literal("Hello").method_10851());
        assertFalse(TranslatorHelper.shouldTranslate("42"));
        // en_us makes shouldTranslate false whatever the text.
        Main.main(new String[] {"en_us"});
        assertFalse(TranslatorHelper.shouldTranslate("Hello"));
    }

    @Test
    public void drawsTranslationAgainAfterLanguageSwitch() throws Exception {
        Main.main(new String[] {"es_es", "door"});
        class_2554 text = Main.literal("door");
        assertEquals("Puerta", text.method_30937().toString());
        Main.main(new String[] {"ca_es", "door"});
        // After switching to ca_es, a fresh instance is installed before the same text object is
        // drawn again.
        class_2477.method_29427(new class_2477());
        assertEquals("porta", text.method_30937().toString());
    }
}
