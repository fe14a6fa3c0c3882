/*
 * Defines the ten playable characters, each with a display name, a team and a two-part
 * description, plus a nested enum of the three teams. Other code stores a character by its
 * constant name and reads it back with valueOf, so renaming a constant makes saved values for it
 * unreadable.
 */
package com.brasadex.character;

public enum CharacterType {
    /**
     * Each description is a title, a newline and a one-line effect summary, so it displays as two
     * lines; the effects are only text here.
     */
    MASON("Alex Mason", Team.CIA, "The Numbers\nSlight damage resistance at very low HP."),
    WOODS("Frank Woods", Team.CIA, "Survivor\nChance to ignore lethal damage. Faster regen. Reduced fall damage."),
    BOWMAN("Joseph Bowman", Team.CIA, "Aggression\nExtra melee damage. Speed boost on attack. Kills grant adrenaline regen."),
    HUDSON("Jason Hudson", Team.CIA, "Analyst\nNearby mobs briefly highlighted. Can see enemy HP bars."),
    WEAVER("Grigori Weaver", Team.CIA, "Veteran\nReduced explosive damage. Status resistance. Crossbow damage bonus."),
    DRAGOVICH("Nikita Dragovich", Team.SOVIET, "Iron Command\nEnemies in radius slow. Damage resistance. Mobs hesitate before attacking."),
    KRAVCHENKO("Lev Kravchenko", Team.SOVIET, "Brutality\nKnockback resistance. Bonus damage. Kills briefly reduce incoming damage."),
    REZNOV("Viktor Reznov", Team.SOVIET, "Vengeance\nDamage increases after being hit. Strength at low HP. Kills heal."),
    PETRENKO("Dimitri Petrenko", Team.SOVIET, "Red Army Hero\nRegen when standing still. Reduced fire damage. Permanent Resistance II."),
    STEINER("Friedrich Steiner", Team.GERMAN, "Nova Scientist\nPoison lasts longer on enemies. Partial poison resistance. Kills release poison cloud.");

    public final String displayName;
    public final Team team;
    public final String description;

    CharacterType(String displayName, Team team, String description) {
        this.displayName = displayName;
        this.team = team;
        this.description = description;
    }

    /**
     * Every character references exactly one team, and GERMAN is used only by STEINER.
     */
    public enum Team {
        CIA("CIA Black Ops"),
        SOVIET("Soviet Side"),
        GERMAN("German Side");

        public final String displayName;
        Team(String displayName) { this.displayName = displayName; }
    }
}
