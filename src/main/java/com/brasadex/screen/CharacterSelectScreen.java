/*
 * Client screen where the player picks a character. Three team tabs set activeTeam and rebuild the
 * character list. Each character button only records the selection, and Confirm sends a
 * CharacterSelectPacket and closes the screen once something is selected. Overriding method_25422
 * to return false stops the escape key from closing the screen, so Confirm is the only way out
 * shown here. The render method draws the title, then either the selected character's name and
 * description or a hint.
 */
package com.brasadex.screen;

import com.brasadex.character.CharacterType;
import com.brasadex.network.CharacterSelectPacket;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CharacterSelectScreen extends class_437 {

    /**
     * Survives tab switches, so a character from another team stays selected and can still be
     * confirmed.
     */
    private CharacterType selected = null;
    /**
     * The CIA tab's characters are shown when the screen first opens.
     */
    private CharacterType.Team activeTeam = CharacterType.Team.CIA;

    private static final int COLOR_TEXT     = 0xFFFFFFFF;
    private static final int COLOR_SELECTED = 0xFFFFD700;
    private static final int COLOR_DIM      = 0xFF888888;

    /**
     * Holds every button added by rebuildCharacterButtons, Confirm included, so they can be
     * removed; the team tabs are not listed and survive rebuilds.
     */
    private final List<class_4185> characterButtons = new ArrayList<>();

    public CharacterSelectScreen() {
        super(class_2561.method_43470("Choose Your Operative"));
    }

    @Override
    public boolean method_25422() { return false; }

    @Override
    protected void method_25426() {
        // Three 140-wide tabs at offsets -225, -70 and +85 leave 15 pixel gaps and span from 225
        // left to 225 right of centre.
        int w = this.field_22789;

        // Team tabs
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470(CharacterType.Team.CIA.displayName), btn -> { activeTeam = CharacterType.Team.CIA; rebuildCharacterButtons(); })
            .method_46433(w / 2 - 225, 30).method_46437(140, 20).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470(CharacterType.Team.SOVIET.displayName), btn -> { activeTeam = CharacterType.Team.SOVIET; rebuildCharacterButtons(); })
            .method_46433(w / 2 - 70, 30).method_46437(140, 20).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470(CharacterType.Team.GERMAN.displayName), btn -> { activeTeam = CharacterType.Team.GERMAN; rebuildCharacterButtons(); })
            .method_46433(w / 2 + 85, 30).method_46437(140, 20).method_46431());

        rebuildCharacterButtons();
    }

    /**
     * Old buttons are removed first; without this each tab click would stack another set of
     * buttons.
     */
    private void rebuildCharacterButtons() {
        for (class_4185 btn : characterButtons) {
            this.method_37066(btn);
        }
        characterButtons.clear();

        List<CharacterType> chars = new ArrayList<>();
        // Characters appear in enum declaration order, filtered to the active team.
        for (CharacterType ct : CharacterType.values()) {
            if (ct.team == activeTeam) chars.add(ct);
        }

        int startY = 65;
        int centerX = this.field_22789 / 2;
        // Buttons are 20 tall on a 25 pixel pitch; e.g. the third character sits at y 115.
        for (int i = 0; i < chars.size(); i++) {
            CharacterType ct = chars.get(i);
            class_4185 btn = class_4185.method_46430(
                class_2561.method_43470(ct.displayName),
                b -> selected = ct)
                .method_46433(centerX - 100, startY + i * 25).method_46437(200, 20).method_46431();
            this.method_37063(btn);
            characterButtons.add(btn);
        }

        // Confirm is anchored 35 pixels above the bottom edge, so it moves with the screen height.
        class_4185 confirm = class_4185.method_46430(
            class_2561.method_43470("Confirm Selection"),
            btn -> {
                // With nothing selected, the click does nothing and the screen stays open.
                if (selected != null) {
                    ClientPlayNetworking.send(new CharacterSelectPacket(selected));
                    // Passing null closes this screen after the packet is sent.
                    this.field_22787.method_1507(null);
                }
            })
            .method_46433(centerX - 100, this.field_22790 - 35).method_46437(200, 20).method_46431();
        this.method_37063(confirm);
        characterButtons.add(confirm);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Widgets are drawn first, so the text below is drawn over them.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        int cx = this.field_22789 / 2;

        guiGraphics.method_25300(this.field_22793, "Choose Your Operative", cx, 10, COLOR_TEXT);

        if (selected != null) {
            guiGraphics.method_25300(this.field_22793,
                "Selected: " + selected.displayName, cx, this.field_22790 - 70, COLOR_SELECTED);
            // Each description line goes 10 pixels lower; e.g. at height 240 the name is at 170
            // and lines start at 185.
            String[] lines = selected.description.split("\n");
            for (int i = 0; i < lines.length; i++) {
                guiGraphics.method_25300(this.field_22793, lines[i], cx,
                    this.field_22790 - 55 + i * 10, COLOR_DIM);
            }
        } else {
            // Shown only while nothing is selected, just above the Confirm button.
            guiGraphics.method_25300(this.field_22793, "Select a character to see their passive",
                cx, this.field_22790 - 60, COLOR_DIM);
        }
    }
}
