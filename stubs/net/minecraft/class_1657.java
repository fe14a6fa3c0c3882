// Stand-in for Minecraft's player: saved data, and the attack with an empty hand.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1309 {
    public class_1657(class_3218 world, String name) {
        super(world, name, 0, 64, 0, 20, 20);
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void method_5652(class_11372 output) {}

    public void method_5749(class_11368 input) {}

    public void method_7324(class_1297 target) {
        if (target instanceof class_1309 living) living.method_64397(world, new class_1282(new class_8110("player"), this), 1.0f);
    }
}
