// Stand-in for Minecraft's draw context: paints fills and text into the frame's image and keeps the list of what it drew.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(String text, int x1, int y1, int x2, int y2, int color) {}

    public final BufferedImage image;
    public final List<Drawn> drawn = new ArrayList<>();
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        this.image = image;
        graphics = image.createGraphics();
        graphics.setColor(new Color(0x3A5F8F));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setFont(class_327.FONT);
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        // Formatting codes are stripped rather than applied, and the shadow flag is ignored;
        // Minecraft colors the text and draws the shadow.
        text = text.replaceAll("§.", "");
        drawn.add(new Drawn(text, x, y, x + font.width(text), y + 9, color));
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 8);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Drawn(null, x1, y1, x2, y2, color));
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        method_51433(font, text, centerX - font.width(text) / 2, y, color, true);
    }
}
