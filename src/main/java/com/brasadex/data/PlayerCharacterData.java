/*
 * Holds per-player state in static maps keyed by UUID: the chosen character, a chosen flag, and
 * six per-ability timers. Each map is process-wide and shared by all callers. saveData and
 * loadData carry only the character and flag through class_11372/class_11368 storage, so timers
 * are not saved and start at zero. remove clears everything for a UUID, removeTimers clears only
 * the timers, and clearChosen resets only the choice.
 */
package com.brasadex.data;

import com.brasadex.character.CharacterType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;

public class PlayerCharacterData {
    /**
     * A UUID with no entry here has no character, and getCharacter returns null for it.
     */
    private static final Map<UUID, CharacterType> characterMap = new HashMap<>();
    /**
     * Kept beside characterMap so that a reset choice can be told apart from a UUID never seen;
     * hasChosen reads both of these as false.
     */
    private static final Map<UUID, Boolean> hasChosenMap = new HashMap<>();

    // Ability state timers
    private static final Map<UUID, Integer> woodsIgnoreCooldown = new HashMap<>();
    /**
     * Each timer map has a getter and setter below that read missing entries as 0.
     */
    private static final Map<UUID, Integer> bowmanSpeedTimer = new HashMap<>();
    private static final Map<UUID, Integer> bowmanRegenTimer = new HashMap<>();
    private static final Map<UUID, Integer> kravchenkoDamageReductionTimer = new HashMap<>();
    private static final Map<UUID, Integer> reznovDamageBoostTimer = new HashMap<>();
    private static final Map<UUID, Integer> steinerPoisonCooldown = new HashMap<>();

    public static boolean hasChosen(class_1657 player) {
        return hasChosenMap.getOrDefault(player.method_5667(), false);
    }

    public static void clearChosen(class_1657 player) {
        // The timers survive this reset, unlike in remove.
        hasChosenMap.put(player.method_5667(), false);
        characterMap.remove(player.method_5667());
    }

    public static void setCharacter(class_1657 player, CharacterType type) {
        characterMap.put(player.method_5667(), type);
        // Writes both maps together, so after this hasChosen is true and getCharacter returns
        // type.
        hasChosenMap.put(player.method_5667(), true);
    }

    public static CharacterType getCharacter(class_1657 player) {
        return characterMap.getOrDefault(player.method_5667(), null);
    }

    public static void saveData(class_1657 player, class_11372 output) {
        CharacterType ct = getCharacter(player);
        // When there is no character, nothing is written, so a later load reads the flag's default
        // of false and restores nothing.
        if (ct != null) {
            output.method_71469("brasadex_character", ct.name());
            output.method_71472("brasadex_chosen", true);
        }
    }

    public static void loadData(class_1657 player, class_11368 input) {
        // Entries are only ever added here; a false flag leaves whatever is already in the maps
        // for this player untouched.
        if (input.method_71433("brasadex_chosen", false)) {
            input.method_71441("brasadex_character").ifPresent(name -> {
                try {
                    // valueOf throws IllegalArgumentException for a name matching no constant; the
                    // catch drops it, leaving the player with no character restored.
                    CharacterType ct = CharacterType.valueOf(name);
                    characterMap.put(player.method_5667(), ct);
                    hasChosenMap.put(player.method_5667(), true);
                } catch (IllegalArgumentException ignored) {}
            });
        }
    }

    // ---- Timer helpers ----

    public static int getWoodsIgnoreCooldown(UUID id) { return woodsIgnoreCooldown.getOrDefault(id, 0); }
    /**
     * The values have no unit or range enforced here; callers decide what they count.
     */
    public static void setWoodsIgnoreCooldown(UUID id, int v) { woodsIgnoreCooldown.put(id, v); }

    public static int getBowmanSpeedTimer(UUID id) { return bowmanSpeedTimer.getOrDefault(id, 0); }
    public static void setBowmanSpeedTimer(UUID id, int v) { bowmanSpeedTimer.put(id, v); }

    public static int getBowmanRegenTimer(UUID id) { return bowmanRegenTimer.getOrDefault(id, 0); }
    public static void setBowmanRegenTimer(UUID id, int v) { bowmanRegenTimer.put(id, v); }

    public static int getKravchenkoTimer(UUID id) { return kravchenkoDamageReductionTimer.getOrDefault(id, 0); }
    public static void setKravchenkoTimer(UUID id, int v) { kravchenkoDamageReductionTimer.put(id, v); }

    public static int getReznovBoostTimer(UUID id) { return reznovDamageBoostTimer.getOrDefault(id, 0); }
    public static void setReznovBoostTimer(UUID id, int v) { reznovDamageBoostTimer.put(id, v); }

    public static int getSteinerCooldown(UUID id) { return steinerPoisonCooldown.getOrDefault(id, 0); }
    public static void setSteinerCooldown(UUID id, int v) { steinerPoisonCooldown.put(id, v); }

    /**
     * Removes every map entry for the UUID, so the player afterwards reads as never having chosen
     * and with all timers at 0.
     */
    public static void remove(UUID id) {
        characterMap.remove(id);
        hasChosenMap.remove(id);
        woodsIgnoreCooldown.remove(id);
        bowmanSpeedTimer.remove(id);
        bowmanRegenTimer.remove(id);
        kravchenkoDamageReductionTimer.remove(id);
        reznovDamageBoostTimer.remove(id);
        steinerPoisonCooldown.remove(id);
    }

    /**
     * Leaves the character and chosen flag in place and resets only the ability timers.
     */
    public static void removeTimers(UUID id) {
        woodsIgnoreCooldown.remove(id);
        bowmanSpeedTimer.remove(id);
        bowmanRegenTimer.remove(id);
        kravchenkoDamageReductionTimer.remove(id);
        reznovDamageBoostTimer.remove(id);
        steinerPoisonCooldown.remove(id);
    }
}
