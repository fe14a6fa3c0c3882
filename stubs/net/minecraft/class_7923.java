// Stand-in for Minecraft's built-in registries: the vanilla status effects the mod uses.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378<>();

    static {
        // Only these ten effects exist here, not every vanilla one.
        effects(class_4081.field_18271, "regeneration", "speed", "strength", "resistance", "slow_falling", "fire_resistance");
        effects(class_4081.field_18273, "glowing");
        effects(class_4081.field_18272, "slowness", "weakness", "poison");
    }

    private static void effects(class_4081 category, String... names) {
        for (String name : names) class_2378.method_47985(field_41174, class_2960.method_60656(name), new class_1291(category, 0));
    }
}
