// Stand-in for Minecraft's button; its builder methods set it up in place.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    private final class_2561 text;
    private final Consumer<class_4185> onPress;
    /**
     * An unset size stays 0 by 0 and takes no clicks; Minecraft's builder defaults to 150 by 20.
     */
    private int x, y, width, height;

    private class_4185(class_2561 text, Consumer<class_4185> onPress) {
        this.text = text;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 text, Consumer<class_4185> onPress) { return new class_4185(text, onPress); }
    public class_4185 method_46433(int x, int y) { this.x = x; this.y = y; return this; }
    public class_4185 method_46437(int width, int height) { this.width = width; this.height = height; return this; }
    public class_4185 method_46431() { return this; }

    void render(class_332 context, class_327 font) {
        context.method_25294(x, y, x + width, y + height, 0xFF555555);
        context.method_25300(font, text.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    boolean click(int mouseX, int mouseY) {
        if (mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        onPress.accept(this);
        return true;
    }
}
