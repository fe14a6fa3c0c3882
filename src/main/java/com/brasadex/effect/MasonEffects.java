/*
 * Defines two status effects as anonymous subclasses with fixed colour values and binds them into
 * the registry under the brasadex namespace. register() must run before THE_NUMBERS or
 * DETERMINATION are read.
 */
package com.brasadex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class MasonEffects {
    public static final class_1291 THE_NUMBERS_EFFECT =
        new class_1291(class_4081.field_18273, 0xFF0000) {};

    public static final class_1291 DETERMINATION_EFFECT =
        new class_1291(class_4081.field_18271, 0xFFD700) {};

    /**
     * Null until register() assigns the holders returned by the registry.
     */
    public static class_6880<class_1291> THE_NUMBERS;
    public static class_6880<class_1291> DETERMINATION;

    public static void register() {
        THE_NUMBERS = class_2378.method_47985(class_7923.field_41174,
            class_2960.method_60655("brasadex", "the_numbers"), THE_NUMBERS_EFFECT);
        DETERMINATION = class_2378.method_47985(class_7923.field_41174,
            class_2960.method_60655("brasadex", "determination"), DETERMINATION_EFFECT);
    }
}
