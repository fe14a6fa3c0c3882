/*
 * Draws a HUD overlay through a Fabric HudRenderCallback, but only while the character stored for
 * field_1724 is HUDSON. Each frame it first draws a centred health bar for the class_1309 in
 * field_1692, if there is one. It then collects class_1309 entities within 16 of field_1724's box,
 * sorts them nearest first, and lists up to ten in the top-right corner, each with a name, a
 * coloured health bar and a rounded HP number. Both bars share one colour rule that runs from
 * green through yellow to red as the health fraction drops.
 */
package com.brasadex.client;

import com.brasadex.character.CharacterType;
import com.brasadex.data.PlayerCharacterData;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class HudsonHpBarRenderer {
    private static final int BAR_WIDTH = 60;
    private static final int BAR_HEIGHT = 4;
    private static final int ENTRY_HEIGHT = 14;
    private static final int MAX_ENTRIES = 10;
    private static final int MARGIN = 4;

    /**
     * Must be called once at client setup; calling it again registers a second callback and draws
     * everything twice.
     */
    public static void register() {
        HudRenderCallback.EVENT.register(HudsonHpBarRenderer::renderHud);
    }

    private static void renderHud(class_332 guiGraphics, class_9779 deltaTracker) {
        class_310 client = class_310.method_1551();
        // Both fields are used below, so nothing is drawn until both exist.
        if (client.field_1724 == null || client.field_1687 == null) return;

        // Only show for Hudson players
        CharacterType ct = PlayerCharacterData.getCharacter(client.field_1724);
        // A player with no stored character gets null here and also sees nothing.
        if (ct != CharacterType.HUDSON) return;

        // Also render crosshair hover bar for any mob (Hudson-only feature)
        renderCrosshairTarget(guiGraphics, client);

        // Get nearby mobs within 16 blocks, sorted by distance
        List<class_1309> nearby = client.field_1687.method_8390(
                class_1309.class,
                client.field_1724.method_5829().method_1014(16.0),
                e -> e != client.field_1724 && e.method_5805() && !e.method_5767()
        );

        // Sort by distance
        nearby.sort(Comparator.comparingDouble(e -> e.method_5858(client.field_1724)));

        // This check comes after the crosshair bar is drawn, so that bar still shows when the list
        // is empty.
        if (nearby.isEmpty()) return;

        // Example: at a scaled width of 480, startX is 480 - 60 - 4 - 50 = 366, which leaves room
        // for the HP number to the right of the bar.
        int screenW = client.method_22683().method_4486();

        // Render from top-right
        int startX = screenW - BAR_WIDTH - MARGIN - 50; // space for label
        int startY = MARGIN;

        // Label
        guiGraphics.method_51433(client.field_1772, "§b[ANALYST]", startX, startY, 0xFF55FFFF, true);
        // The list starts 12 below the label.
        startY += 12;

        // At most ten rows are drawn; the rest are counted in the "+N more" line.
        int count = Math.min(nearby.size(), MAX_ENTRIES);
        for (int i = 0; i < count; i++) {
            class_1309 entity = nearby.get(i);
            float health = entity.method_6032();
            float maxHealth = entity.method_6063();
            // Example: 15 of 20 health gives 0.75; the clamp keeps overhealed or negative values
            // inside 0 to 1 for the bar width and colour.
            float healthPercent = health / maxHealth;
            healthPercent = Math.max(0, Math.min(1, healthPercent));

            // Entity name (truncated)
            String name = entity.method_5477().getString();
            // Names longer than 12 characters become the first 11 plus "..", so a 20-character
            // name shows as 13 characters.
            if (name.length() > 12) name = name.substring(0, 11) + "..";

            // Each row is 14 high: the name at y, the bar from y+9 to y+13, and the HP number at
            // y+5.
            int y = startY + i * ENTRY_HEIGHT;

            // Name
            guiGraphics.method_51433(client.field_1772, name, startX, y, 0xFFCCCCCC, true);

            // HP bar background
            int barX = startX;
            int barY = y + 9;
            guiGraphics.method_25294(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0xAA000000);

            // HP bar fill — color shifts green > yellow > red
            int r, g;
            // Above half health, red fades in as health drops: 0.75 gives t = 0.5, r = 127, g =
            // 255. At or below half, green fades out: 0.25 gives r = 255, g = 127, and exactly 0.5
            // gives yellow (255, 255).
            if (healthPercent > 0.5f) {
                float t = (healthPercent - 0.5f) * 2f;
                r = (int)(255 * (1 - t)); g = 255;
            } else {
                float t = healthPercent * 2f;
                r = 255; g = (int)(255 * t);
            }
            int barColor = 0xFF000000 | (r << 16) | (g << 8);
            // The width is truncated toward zero, so 0.75 of 60 fills 45 pixels and any fraction
            // below 1/60 fills none.
            int filledWidth = (int)(BAR_WIDTH * healthPercent);
            guiGraphics.method_25294(barX, barY, barX + filledWidth, barY + BAR_HEIGHT, barColor);

            // HP text
            String hpText = String.format("%.0f", health);
            // The number is health rounded to a whole value, so 19.6 shows as "20".
            guiGraphics.method_51433(client.field_1772, hpText, barX + BAR_WIDTH + 2, y + 5, 0xFFFFFFFF, true);
        }

        // Example: with 13 entities in range, "+3 more" is drawn on the row just below the tenth
        // entry.
        if (nearby.size() > MAX_ENTRIES) {
            int y = startY + count * ENTRY_HEIGHT;
            guiGraphics.method_51433(client.field_1772, "+" + (nearby.size() - MAX_ENTRIES) + " more",
                    startX, y, 0xFF888888, true);
        }
    }

    private static void renderCrosshairTarget(class_332 guiGraphics, class_310 client) {
        // Returns without drawing unless field_1692 is a class_1309 that passes method_5805.
        if (!(client.field_1692 instanceof class_1309 target) || !target.method_5805()) return;

        int screenW = client.method_22683().method_4486();
        int cx = screenW / 2;

        float health = target.method_6032();
        float maxHealth = target.method_6063();
        float healthPercent = health / maxHealth;
        healthPercent = Math.max(0, Math.min(1, healthPercent));

        String name = target.method_5477().getString();
        // Health and maximum are both shown to one decimal, as in "13.5 / 20.0".
        String hpText = String.format("%.1f / %.1f", health, maxHealth);

        int barWidth = 80;
        // An 80-wide bar is centred on the screen midline; its background is drawn one pixel
        // larger on every side to form a border.
        int barX = cx - barWidth / 2;
        int barY = 20;

        // Name
        guiGraphics.method_25300(client.field_1772, name, cx, 8, 0xFFFFFFFF);

        // HP bar
        guiGraphics.method_25294(barX - 1, barY - 1, barX + barWidth + 1, barY + BAR_HEIGHT + 1, 0xAA000000);
        int r, g;
        // This is the same colour rule as the list rows.
        if (healthPercent > 0.5f) { float t = (healthPercent-0.5f)*2; r=(int)(255*(1-t)); g=255; }
        else { float t = healthPercent*2; r=255; g=(int)(255*t); }
        int barColor = 0xFF000000 | (r<<16) | (g<<8);
        // The fill is truncated as in the list, so 0.5 of 80 fills 40 pixels.
        int filled = (int)(barWidth * healthPercent);
        guiGraphics.method_25294(barX, barY, barX + filled, barY + BAR_HEIGHT, barColor);

        // HP text under bar
        guiGraphics.method_25300(client.field_1772, hpText, cx, barY + 6, 0xFFCCCCCC);
    }
}
