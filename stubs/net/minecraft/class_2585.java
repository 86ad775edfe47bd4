// Stand-in for LiteralText.
package net.minecraft;

public class class_2585 extends class_2554 {
    private final String field_11862;

    public class_2585(String text) {
        this.field_11862 = text;
    }

    @Override
    public String method_10851() {
        return field_11862;
    }
}
