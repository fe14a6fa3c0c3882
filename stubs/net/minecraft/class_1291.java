// Stand-in for Minecraft's status effect type.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;

    protected class_1291(class_4081 category, int color) { this.category = category; }

    public boolean method_5573() { return category == class_4081.field_18271; }
}
