// Stand-in for Minecraft's text renderer: a plain font.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 9);
    private static final FontMetrics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);

    /**
     * AWT monospace widths, not Minecraft's glyph widths.
     */
    public int width(String text) { return METRICS.stringWidth(text); }
}
