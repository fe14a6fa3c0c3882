/*
 * Each test picks a character with as, then drives the world with ticks, typed hits and attacks,
 * and reads back health and effects. Attacks go through the player's method_7324, which deals 1
 * damage, so a mob spawned with 1 health dies to it and counts as a kill.
 */
package com.brasadex;

import static org.junit.jupiter.api.Assertions.*;

import com.brasadex.character.CharacterType;
import com.brasadex.effect.MasonEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1295;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class AbilityTest extends GameTest {
    @Test
    void masonGetsTheNumbersAlwaysAndDeterminationAtLowHealth() {
        as(CharacterType.MASON);
        tick(1);
        assertTrue(player.method_6059(MasonEffects.THE_NUMBERS));
        assertFalse(player.method_6059(MasonEffects.DETERMINATION));
        // Health 6 of 20 already counts as low for Determination, so one tick brings it on.
        player.health = 6;
        tick(1);
        assertTrue(player.method_6059(MasonEffects.DETERMINATION));
    }

    @Test
    void petrenkoHealsOnlyWhenStillAndHurt() {
        as(CharacterType.PETRENKO);
        player.health = 15;
        // Hurt at 15 and standing still, the player regains exactly 1 health over 60 ticks; moving
        // at a horizontal speed of 0.2, none.
        tick(60);
        assertEquals(16, player.health);
        player.velocity = new class_243(0.2, 0, 0);
        tick(60);
        assertEquals(16, player.health);
    }

    @Test
    void weaverDropsShortHarmfulEffectsAndSteinerWeakensPoison() {
        as(CharacterType.WEAVER);
        player.method_6092(new class_1293(fx("slowness"), 100, 0));
        player.method_6092(new class_1293(fx("speed"), 100, 0));
        // Both effects last 100 ticks; by tick 60 the harmful slowness is gone while the
        // beneficial speed remains.
        tick(60);
        assertFalse(player.method_6059(fx("slowness")));
        assertTrue(player.method_6059(fx("speed")));

        as(CharacterType.STEINER);
        player.method_6092(new class_1293(fx("poison"), 400, 2));
        tick(20);
        assertEquals(1, player.method_6112(fx("poison")).method_5578());
    }

    @Test
    void dragovichSlowsMobsWithinTenBlocks() {
        as(CharacterType.DRAGOVICH);
        class_1309 near = mob("Zombie", 5, 20), far = mob("Skeleton", 15, 20);
        tick(1);
        assertTrue(near.method_6059(fx("slowness")));
        assertFalse(far.method_6059(fx("slowness")));
    }

    @Test
    void masonAndWoodsDamageRules() {
        as(CharacterType.MASON);
        // At full health a hit of 5 costs 5; at 6 health the same hit costs only 3, leaving 3.
        hit(player, "mob", null, 5);
        assertEquals(15, player.health);
        player.health = 6;
        hit(player, "mob", null, 5);
        assertEquals(3, player.health);

        as(CharacterType.WOODS);
        player.health = 20;
        // Fall damage is halved (4 costs 2); a lethal 30 leaves Woods at 0.5, but another hit of 1
        // there kills.
        hit(player, "fall", null, 4);
        assertEquals(18, player.health);
        hit(player, "mob", null, 30);
        assertEquals(0.5f, player.health);
        hit(player, "mob", null, 1);
        assertFalse(player.method_5805());
    }

    @Test
    void weaverAndSteinerDamageRules() {
        class_1309 mob = mob("Zombie", 2, 20);
        as(CharacterType.WEAVER);
        // Weaver takes 5.5 of a 10 explosion, and his arrow on the mob deals 6 instead of 5.
        hit(player, "explosion", null, 10);
        assertEquals(14.5f, player.health, 1e-4);
        hit(mob, "arrow", player, 5);
        assertEquals(14, mob.health);

        as(CharacterType.STEINER);
        player.health = 20;
        // Magic damage is halved for Steiner, and his attack stretches the mob's poison from 100
        // to 150 ticks.
        hit(player, "magic", null, 10);
        assertEquals(15, player.health);
        mob.method_6092(new class_1293(fx("poison"), 100, 0));
        player.method_7324(mob);
        assertEquals(150, mob.method_6112(fx("poison")).method_5584());
    }

    @Test
    void kravchenkoResistsOnlyAfterKillAndReznovIsStrengthenedWhenHurt() {
        as(CharacterType.KRAVCHENKO);
        hit(player, "mob", null, 4);
        assertEquals(16, player.health);
        // The 1-health mob dies to the attack's 1 damage; after that kill a hit of 4 costs only 3.
        player.method_7324(mob("Zombie", 2, 1));
        hit(player, "mob", null, 4);
        assertEquals(13, player.health);

        as(CharacterType.REZNOV);
        hit(player, "mob", null, 1);
        tick(1);
        assertEquals(1, player.method_6112(fx("strength")).method_5578());
    }

    @Test
    void killsHealReznovAndGiveBowmanAdrenaline() {
        as(CharacterType.REZNOV);
        player.health = 10;
        // The kill heals 2 at once, 10 to 12, with no tick needed.
        player.method_7324(mob("Zombie", 2, 1));
        assertEquals(12, player.health);

        as(CharacterType.BOWMAN);
        player.method_7324(mob("Zombie", 2, 1));
        tick(1);
        assertEquals(1, player.method_6112(fx("regeneration")).method_5578());
        assertTrue(player.method_6059(fx("speed")));
    }

    @Test
    void bowmansAttackGivesSpeed() {
        as(CharacterType.BOWMAN);
        // The mob survives the 1 damage, so the speed comes from attacking, not from killing.
        player.method_7324(mob("Zombie", 2, 20));
        tick(1);
        assertTrue(player.method_6059(fx("speed")));
    }

    @Test
    void steinersKillLeavesPoisonCloudOncePerThreeSeconds() {
        as(CharacterType.STEINER);
        // Both kills fall in the same tick, so the three-second wait lets only the first leave a
        // cloud.
        player.method_7324(mob("Zombie", 2, 1));
        player.method_7324(mob("Zombie", 3, 1));
        var clouds = server.world.entities.stream().filter(e -> e instanceof class_1295).map(e -> (class_1295) e).toList();
        assertEquals(1, clouds.size());
        class_1295 cloud = clouds.get(0);
        // The cloud is at the first mob's x of 2, with radius 3 and amplifier 1 poison for 100
        // ticks.
        assertEquals(2, cloud.method_23317());
        assertEquals(3, cloud.radius);
        class_1293 poison = cloud.effects.get(0);
        assertEquals(fx("poison"), poison.method_5579());
        assertEquals(1, poison.method_5578());
        assertEquals(100, poison.method_5584());
    }
}
