// Stand-in for Language.
package net.minecraft;

public class class_2477 {
    private static class_2477 current = new class_2477();

    public static class_2477 method_10517() {
        return current;
    }

    public static void method_29427(class_2477 language) {
        current = language;
    }

    public class_5481 method_30934(class_2554 text) {
        String drawn = text.method_10851();
        // toString returns the contents, unlike in the game.
        return new class_5481() {
            @Override
            public String toString() {
                return drawn;
            }
        };
    }
}
