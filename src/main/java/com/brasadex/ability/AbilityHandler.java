/*
 * Applies each character type's passive effects and timer-driven bonuses to players. onServerTick
 * is called once per player per server tick. It picks a branch by the player's character, then
 * tickDown lowers every positive timer in PlayerCharacterData by one. onKill and onDamageTaken
 * only set those timers or act at once, so a bonus lasts as many ticks as the value they store.
 * Most effects are looked up by name through fx, so an unregistered name does nothing.
 */
package com.brasadex.ability;

import com.brasadex.character.CharacterType;
import com.brasadex.data.PlayerCharacterData;
import com.brasadex.effect.MasonEffects;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1295;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class AbilityHandler {

    /**
     * Resolves a name such as "poison" in the registry class_7923.field_41174; the Optional is
     * empty when the name is not registered, which give and has treat as no effect.
     */
    private static Optional<? extends class_6880<class_1291>> fx(String name) {
        return class_7923.field_41174.method_10223(class_2960.method_60656(name));
    }

    /**
     * Adds the named effect for ticks at amplifier amp; does nothing when fx finds no entry.
     */
    private static void give(class_1309 entity, String name, int ticks, int amp) {
        var h = fx(name);
        if (h.isPresent()) {
            entity.method_6092(new class_1293(h.get(), ticks, amp, false, false));
        }
    }

    /**
     * False both when the name is unknown and when the entity lacks the effect.
     */
    private static boolean has(class_1309 entity, String name) {
        var h = fx(name);
        return h.isPresent() && entity.method_6059(h.get());
    }

    public static void onServerTick(class_3222 player) {
        var ct = PlayerCharacterData.getCharacter(player);
        // Players with no character skip tickDown too, so their timers stay frozen until a
        // character is set.
        if (ct == null) return;
        UUID id = player.method_5667();

        switch (ct) {
            case MASON -> {
                // Re-added only once absent, so each custom effect runs its 40 ticks rather than
                // being restarted every tick.
                if (!player.method_6059(MasonEffects.THE_NUMBERS))
                    player.method_6092(new class_1293(MasonEffects.THE_NUMBERS, 40, 0, false, true));
                if (player.method_6032() <= 6f && !player.method_6059(MasonEffects.DETERMINATION))
                    player.method_6092(new class_1293(MasonEffects.DETERMINATION, 40, 0, false, true));
            }
            case WOODS -> {
                // Guarded by has, so regeneration is re-added only after the previous 60-tick one
                // is gone instead of being restarted each tick.
                if (!has(player, "regeneration")) give(player, "regeneration", 60, 0);
            }
            case BOWMAN -> {
                // Timers are read before tickDown lowers them: onKill sets the speed timer to 60,
                // so speed is given on 60 consecutive calls (values 60 down to 1) and then stops.
                if (PlayerCharacterData.getBowmanSpeedTimer(id) > 0) give(player, "speed", 40, 0);
                if (PlayerCharacterData.getBowmanRegenTimer(id) > 0) give(player, "regeneration", 20, 1);
                if (!has(player, "strength")) give(player, "strength", 60, 0);
            }
            case HUDSON -> {
                // Runs only when field_6012 is a multiple of 40; each pass gives 60 ticks of
                // glowing, longer than the 40-tick gap, to every entity in the box grown by 16
                // except the player.
                if (player.field_6012 % 40 == 0) {
                    player.method_51469().method_8390(class_1309.class, player.method_5829().method_1014(16), e -> e != player)
                            .forEach(e -> give(e, "glowing", 60, 0));
                }
            }
            case WEAVER -> {
                if (player.field_6012 % 60 == 0) {
                    // Walks a list copy, so the method_6016 removals inside the loop do not act on
                    // the collection being iterated.
                    player.method_6026().stream().toList().forEach(inst -> {
                        var h = inst.method_5579();
                        // An effect is removed only when method_5591 is false, method_5578 is at
                        // least 0, the effect's method_5573 is false and method_5584 is under 200;
                        // a 150-tick entry passing the rest is removed, a 250-tick one is kept.
                        if (!inst.method_5591() && inst.method_5578() >= 0) {
                            var effect = h.comp_349();
                            if (!effect.method_5573() && inst.method_5584() < 200)
                                player.method_6016(h);
                        }
                    });
                }
            }
            case DRAGOVICH -> {
                // Spans 10 either way on the first and third axes and 4 on the second around
                // method_23317, method_23318 and method_23321, giving a 20 by 8 by 20 box.
                class_238 dragoBox = new class_238(
                        player.method_23317() - 10, player.method_23318() - 4, player.method_23321() - 10,
                        player.method_23317() + 10, player.method_23318() + 4, player.method_23321() + 10);
                Optional<class_6880.class_6883<class_1291>> slowHolder =
                        class_7923.field_41174.method_10223(class_2960.method_60656("slowness"));
                var nearbyMobs = player.method_51469().method_8390(class_1309.class, dragoBox, e -> e != player);
                // Slowness (80 ticks, amplifier 1) is reapplied to every entity in the box on each
                // call, so it persists while they stay inside.
                if (!nearbyMobs.isEmpty() && slowHolder.isPresent()) {
                    for (class_1309 mob : nearbyMobs)
                        mob.method_6092(new class_1293(slowHolder.get(), 80, 1, false, true));
                }
                if (!has(player, "resistance")) give(player, "resistance", 60, 0);
                // Weakness lasts 30 ticks but is given only every 60, so from this source alone
                // nearby entities carry it for half of each cycle.
                if (player.field_6012 % 60 == 0) {
                    player.method_51469().method_8390(class_1309.class, player.method_5829().method_1014(8), e -> e != player)
                            .forEach(e -> give(e, "weakness", 30, 0));
                }
            }
            case KRAVCHENKO -> {
                if (!has(player, "slow_falling")) give(player, "slow_falling", 60, 0);
                if (!has(player, "strength")) give(player, "strength", 60, 0);
                // Follows the 100-tick timer onKill sets, so resistance is given on the 100 calls
                // after a kill.
                if (PlayerCharacterData.getKravchenkoTimer(id) > 0) give(player, "resistance", 40, 0);
            }
            case REZNOV -> {
                // With method_6032 at 6 and method_6063 at 20 the ratio is 0.3 and qualifies; the
                // damage-taken timer separately adds amplifier 1.
                if (player.method_6032() / player.method_6063() <= 0.3f) give(player, "strength", 40, 0);
                if (PlayerCharacterData.getReznovBoostTimer(id) > 0) give(player, "strength", 40, 1);
            }
            case PETRENKO -> {
                // No has guard: both effects are restarted at 60 ticks on every call.
                give(player, "resistance", 60, 1);
                give(player, "fire_resistance", 60, 0);
                if (player.field_6012 % 60 == 0 && player.method_18798().method_37268() < 0.001
                        && player.method_6032() < player.method_6063()) {
                    player.method_6025(1.0f);
                }
            }
            case STEINER -> {
                // Every 40 ticks, poison with amplifier above 0 is removed and re-given with the
                // same remaining duration one amplifier lower; amplifier 2 drops to 1, then to 0
                // on the next pass, and amplifier 0 is left as is.
                if (player.field_6012 % 40 == 0 && has(player, "poison")) {
                    var poisonHolder = fx("poison");
                    if (poisonHolder.isPresent()) {
                        class_1293 existing = player.method_6112(poisonHolder.get());
                        if (existing != null && existing.method_5578() > 0) {
                            player.method_6016(poisonHolder.get());
                            give(player, "poison", existing.method_5584(), existing.method_5578() - 1);
                        }
                    }
                }
            }
            default -> {
            }
        }
        // Runs after the switch so each branch sees this tick's timer values before they drop.
        tickDown(id);
    }

    /**
     * Decrements each positive timer by one, never below zero, whatever the player's character
     * type.
     */
    private static void tickDown(UUID id) {
        int w = PlayerCharacterData.getWoodsIgnoreCooldown(id);
        if (w > 0) PlayerCharacterData.setWoodsIgnoreCooldown(id, w - 1);
        int bs = PlayerCharacterData.getBowmanSpeedTimer(id);
        if (bs > 0) PlayerCharacterData.setBowmanSpeedTimer(id, bs - 1);
        int br = PlayerCharacterData.getBowmanRegenTimer(id);
        if (br > 0) PlayerCharacterData.setBowmanRegenTimer(id, br - 1);
        int k = PlayerCharacterData.getKravchenkoTimer(id);
        if (k > 0) PlayerCharacterData.setKravchenkoTimer(id, k - 1);
        int r = PlayerCharacterData.getReznovBoostTimer(id);
        if (r > 0) PlayerCharacterData.setReznovBoostTimer(id, r - 1);
        int s = PlayerCharacterData.getSteinerCooldown(id);
        if (s > 0) PlayerCharacterData.setSteinerCooldown(id, s - 1);
    }

    /**
     * Timers set here are counted down by tickDown on later server ticks; REZNOV instead calls
     * method_6025 with 2.0 at once.
     */
    public static void onKill(class_3222 player, class_1309 killed) {
        var ct = PlayerCharacterData.getCharacter(player);
        if (ct == null) return;
        UUID id = player.method_5667();

        switch (ct) {
            case BOWMAN -> {
                PlayerCharacterData.setBowmanRegenTimer(id, 100);
                PlayerCharacterData.setBowmanSpeedTimer(id, 60);
            }
            case KRAVCHENKO -> PlayerCharacterData.setKravchenkoTimer(id, 100);
            case REZNOV -> player.method_6025(2.0f);
            case STEINER -> {
                // The 60-tick cooldown is set even when the level check fails and no cloud spawns.
                if (PlayerCharacterData.getSteinerCooldown(id) <= 0) {
                    if (player.method_51469() instanceof class_3218 serverLevel) {
                        class_1295 cloud = new class_1295(serverLevel,
                                killed.method_23317(), killed.method_23318() + 0.1, killed.method_23321());
                        cloud.method_5607(player);
                        cloud.method_5603(3.0f);
                        cloud.method_5609(0.0f);
                        cloud.method_5595(0);
                        cloud.method_5596(-0.05f);
                        cloud.method_5604(60);
                        Optional<class_6880.class_6883<class_1291>> poisonHolder =
                                class_7923.field_41174.method_10223(class_2960.method_60656("poison"));
                        // If "poison" is not registered the cloud is still spawned, without that
                        // effect.
                        poisonHolder.ifPresent(h -> cloud.method_5610(new class_1293(h, 100, 1)));
                        serverLevel.method_8649(cloud);
                        System.out.println("[NumbersMPX] Steiner cloud spawned at " + killed.method_23317() + " " + killed.method_23318() + " " + killed.method_23321());
                    }
                    PlayerCharacterData.setSteinerCooldown(id, 60);
                }
            }
            default -> {
            }
        }
    }

    /**
     * Any damage to a REZNOV player restarts the 80-tick boost timer; a null character just fails
     * the comparison.
     */
    public static void onDamageTaken(class_3222 player, float amount) {
        var ct = PlayerCharacterData.getCharacter(player);
        if (ct == CharacterType.REZNOV)
            PlayerCharacterData.setReznovBoostTimer(player.method_5667(), 80);
    }

    /**
     * Lengthens existing poison by half, keeping its amplifier: 100 ticks become 100 + 50 = 150,
     * and integer division turns 101 into 151. The old effect is removed first so the re-add
     * starts from no poison.
     */
    public static void applySteinerPoisonExtension(class_1309 target) {
        var poisonHolder = fx("poison");
        if (poisonHolder.isPresent() && target.method_6059(poisonHolder.get())) {
            class_1293 existing = target.method_6112(poisonHolder.get());
            if (existing != null) {
                int newDuration = existing.method_5584() + existing.method_5584() / 2;
                target.method_6016(poisonHolder.get());
                give(target, "poison", newDuration, existing.method_5578());
            }
        }
    }
}
