// Stand-in for GameOptions.
package net.minecraft;

public class class_315 {
    public String field_1883 = "en_us";
}
