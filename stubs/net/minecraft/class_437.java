// Stand-in for Minecraft's screen: its size, client, font and buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    final List<class_4185> buttons = new ArrayList<>();
    protected int field_22789, field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;

    /**
     * The title is dropped; Minecraft's screen keeps it and returns it from getTitle.
     */
    protected class_437(class_2561 title) {}

    public boolean method_25422() { return true; }

    protected void method_25426() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
        for (class_4185 button : buttons) button.render(context, field_22793);
    }

    protected <T extends class_4185> T method_37063(T button) { buttons.add(button); return button; }
    protected void method_37066(class_4185 button) { buttons.remove(button); }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }
}
