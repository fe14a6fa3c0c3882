// Stand-in for Minecraft's server-side player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final List<String> messages = new ArrayList<>();

    public class_3222(class_3218 world, String name) { super(world, name); }

    public class_1937 method_51469() { return world; }

    public MinecraftServer server() { return world.server; }

    public void chat(String line) {
        // Lines without a slash are dropped rather than sent as chat.
        if (line.startsWith("/")) world.server.command(new class_2168(this, messages), line.substring(1));
    }
}
