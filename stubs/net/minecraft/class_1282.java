// Stand-in for Minecraft's damage source: its type and the attacker, if any.
package net.minecraft;

public record class_1282(class_8110 method_48792, class_1297 method_5529) {}
