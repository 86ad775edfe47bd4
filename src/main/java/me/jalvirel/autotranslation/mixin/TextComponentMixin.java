/*
 * Mixin into class_2585 that makes method_10851 return translated text and method_30937 return a
 * class_5481 built from that text when this instance allows translation and
 * ScreenTranslationHelper accepts the current class_310.method_1551().field_1755 screen.
 * Translations arrive through a TranslatorHelper callback and are cached per instance. Both caches
 * belong to the class_2477 object recorded in at$decomposedWith, and method_30937 is the only
 * place that records it. Any other case falls through to the normal behaviour.
 */
package me.jalvirel.autotranslation.mixin;

import me.jalvirel.autotranslation.ScreenTranslationHelper;
import me.jalvirel.autotranslation.TranslatorHelper;
import me.jalvirel.autotranslation.accessor.MutableComponentAccessor;

import net.minecraft.class_2477;
import net.minecraft.class_2554;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_5481;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_2585.class)
public abstract class TextComponentMixin extends class_2554 implements MutableComponentAccessor {

    @Shadow
    public abstract @NotNull class_2585 method_10992();

    /**
     * The class_2477 the caches were built against; null until method_30937 first passes its
     * translation check.
     */
    @Unique
    @Nullable
    private class_2477 at$decomposedWith;

    @Shadow
    @Final
    private String field_11862;

    /**
     * Null means no translation yet, and callers then get the original field_11862.
     */
    @Unique
    private String at$translatedContents;

    /**
     * Per-instance switch, read and set through the MutableComponentAccessor methods below.
     */
    @Unique
    private boolean at$shouldTranslate = true;

    @Unique
    private class_5481 at$translatedVisualOrderText;

    @Inject(method = "method_10851", at = @At("HEAD"), cancellable = true)
    private void getContentsMixin(CallbackInfoReturnable<String> cir) {
        // Returning without setting a value lets the original method_10851 body run.
        if (!at$shouldTranslate()) {
            return;
        }

        try {
            // 判断是否需要翻译
            if (!ScreenTranslationHelper.shouldTranslate(class_310.method_1551().field_1755)) {
                return;
            }

            // 用户切换语言
            // 需要移除缓存
            if (at$decomposedWith != class_2477.method_10517()) {
                // Only the string cache is cleared here; at$decomposedWith is not updated, so
                // until method_30937 records the new instance, every call lands here and
                // translates again.
                at$translatedContents = null;
            }

            // 翻译
            if (at$translatedContents == null) {
                // 判断是否需要翻译
                if (!TranslatorHelper.shouldTranslate(field_11862)) {
                    return;
                }
                // 翻译
                TranslatorHelper.translate(field_11862, translate -> {
                    at$translatedContents = translate;
                });
                // This only sees a value if the callback has already run; otherwise this call
                // returns the original text.
                if (at$translatedContents != null) {
                    cir.setReturnValue(at$translatedContents);
                }
            } else {
                // 使用内部缓存的值
                cir.setReturnValue(at$translatedContents);
            }
        } catch (Throwable ignored) {
            // 拦截所有异常
            // 如果出现异常，本次翻译直接放弃，不返回翻译后的文本
        }
    }

    @Override
    public @NotNull class_5481 method_30937() {
        // 判断是否需要翻译
        if (at$shouldTranslate && ScreenTranslationHelper.shouldTranslate(class_310.method_1551().field_1755)) {
            // Compared by identity, so any different class_2477 instance drops the cached
            // texts and is recorded as the new one.
            if (at$decomposedWith != class_2477.method_10517()) {
                at$translatedContents = null;
                at$translatedVisualOrderText = null;
                at$decomposedWith = class_2477.method_10517();
            }

            // Once cached, later calls skip rebuilding until the class_2477 instance changes.
            if (at$translatedVisualOrderText != null) {
                return at$translatedVisualOrderText;
            }

            if (at$translatedContents != null) {
                // The translated string is wrapped in a fresh class_2585 and converted, and the
                // result is cached.
                return at$translatedVisualOrderText = class_2477.method_10517().method_30934(new class_2585(at$translatedContents));
            }
        }

        return super.method_30937();
    }

    @Override
    public boolean at$shouldTranslate() {
        return at$shouldTranslate;
    }

    @Override
    public void at$shouldTranslate(boolean should) {
        this.at$shouldTranslate = should;
    }

    /**
     * Both return method_10992's class_2585, which the compiler accepts for class_2554 and
     * class_5250 return types.
     */
    @Shadow
    public @NotNull class_2554 method_27653() {
        return method_10992();
    }

    @Shadow
    public @NotNull class_5250 method_27662() {
        return method_10992();
    }
}
