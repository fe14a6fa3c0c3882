// Stand-in for Minecraft's client: its player, world, screen and the frames it draws.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /**
     * The window size is fixed at 640 by 360 and never changes.
     */
    private final class_1041 window = new class_1041(640, 360);
    public final class_327 field_1772 = new class_327();
    public class_1657 field_1724;
    public class_1937 field_1687;
    public class_1297 field_1692;
    public class_437 screen;

    public static class_310 method_1551() { return INSTANCE; }

    public class_1041 method_22683() { return window; }

    public void execute(Runnable task) { task.run(); }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.height());
    }

    public class_332 frame() {
        class_332 context = new class_332(new BufferedImage(window.method_4486(), window.height(), BufferedImage.TYPE_INT_ARGB));
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners) callback.onHudRender(context, new class_9779());
        // The screen is always drawn with the mouse at 0,0 and a zero delta, whatever the
        // pointer's real position.
        if (screen != null) screen.method_25394(context, 0, 0, 0);
        return context;
    }

    public void click(int x, int y) {
        if (screen == null) return;
        for (class_4185 button : List.copyOf(screen.buttons)) if (button.click(x, y)) return;
    }

    public void escape() {
        if (screen != null && screen.method_25422()) method_1507(null);
    }
}
