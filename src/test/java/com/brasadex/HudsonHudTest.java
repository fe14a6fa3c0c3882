/*
 * Checks Hudson's HUD list of visible nearby mobs with names, health and bars, its cap, the
 * readout for the targeted mob, and that other characters see nothing.
 */
package com.brasadex;

import static org.junit.jupiter.api.Assertions.*;

import com.brasadex.character.CharacterType;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class HudsonHudTest extends GameTest {
    @Test
    void hudsonSeesHpBarsOfVisibleNearMobs() {
        as(CharacterType.HUDSON);
        mob("Zombie", 3, 20);
        class_1309 hurt = mob("Skeleton", 5, 10);
        mob("Ghost", 4, 20).invisible = true;
        mob("Creeper", 30, 20);

        List<String> texts = texts();
        // The invisible mob and the one at x 30 are not listed.
        assertEquals(List.of("[ANALYST]", "Zombie", "20", "Skeleton", "10"), texts);
        // Height-4 shapes other than the 0xAA000000 backing are the fills: 60 pixels at 20 of 20,
        // 30 at 10 of 20.
        List<Integer> bars = client.frame().drawn.stream()
                .filter(d -> d.text() == null && d.y2() - d.y1() == 4 && d.color() != 0xAA000000)
                .map(d -> d.x2() - d.x1()).toList();
        assertEquals(List.of(60, 30), bars);

        // Of the 13 mobs that qualify, 10 are shown and 3 are counted.
        for (int i = 0; i < 11; i++) mob("Zombie", 6, 20);
        assertTrue(texts().contains("+3 more"));

        client.field_1692 = hurt;
        assertTrue(texts().containsAll(List.of("Skeleton", "10.0 / 20.0")));
        client.field_1692 = null;

        as(CharacterType.MASON);
        assertEquals(List.of(), client.frame().drawn.stream().map(class_332.Drawn::text).toList());
    }
}
