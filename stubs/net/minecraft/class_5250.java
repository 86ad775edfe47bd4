// Stand-in for MutableText.
package net.minecraft;

public interface class_5250 {
}
