// Stand-in for BaseText.
package net.minecraft;

public abstract class class_2554 implements class_5250 {
    public abstract String method_10851();

    /**
     * Minecraft caches this per language; this stub rebuilds every call.
     */
    public class_5481 method_30937() {
        return class_2477.method_10517().method_30934(this);
    }
}
