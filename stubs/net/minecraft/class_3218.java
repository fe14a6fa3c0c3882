// Stand-in for Minecraft's server world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;

    public class_3218(MinecraftServer server) { this.server = server; }

    /**
     * Always adds and returns true; Minecraft's spawn can refuse an entity.
     */
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
}
