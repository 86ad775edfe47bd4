// Stand-in for Minecraft's start with Fabric.
package net.minecraft.client.main;

import me.jalvirel.autotranslation.mixin.TextComponentMixin;

import net.minecraft.class_2554;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Main {
    /**
     * Unlike the game's Main, which parses launch options and runs the client, this sets args[0]
     * as the language, opens a screen, and polls each later word up to 40 × 50 ms.
     */
    public static void main(String[] args) throws Exception {
        class_310.method_1551().field_1690.field_1883 = args[0];
        class_310.method_1551().field_1755 = new class_437();
        for (int i = 1; i < args.length; i++) {
            class_2554 text = literal(args[i]);
            for (int frame = 0; frame < 40 && text.method_30937().toString().equals(args[i]); frame++) {
                Thread.sleep(50);
            }
            System.out.println(args[i] + " -> " + text.method_30937());
        }
    }

    public static class_2554 literal(String text) throws Exception {
        Method getContents = TextComponentMixin.class.getDeclaredMethod("getContentsMixin", CallbackInfoReturnable.class);
        Field contents = TextComponentMixin.class.getDeclaredField("field_11862");
        getContents.setAccessible(true);
        contents.setAccessible(true);
        TextComponentMixin mixed = new TextComponentMixin() {
            @Override
            public class_2585 method_10992() {
                return new class_2585(text);
            }

            @Override
            public String method_10851() {
                CallbackInfoReturnable<String> cir = new CallbackInfoReturnable<>("method_10851", true);
                try {
                    getContents.invoke(this, cir);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return cir.isCancelled() ? cir.getReturnValue() : text;
            }
        };
        contents.set(mixed, text);
        return mixed;
    }
}
