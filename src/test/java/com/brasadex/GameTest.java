/*
 * Each test gets a new server on its own temporary folder with one player named Player joined, and
 * the server is stopped after the test. The helpers change the world directly: set the character,
 * run ticks, spawn mobs, deal typed damage, and read or click what the client drew in its current
 * frame.
 */
package com.brasadex;

import com.brasadex.character.CharacterType;
import com.brasadex.data.PlayerCharacterData;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8110;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// A singleplayer world with one player in it, and what a player does there.
abstract class GameTest {
    @TempDir Path run;
    MinecraftServer server;
    class_3222 player;
    final class_310 client = class_310.method_1551();

    @BeforeEach
    void open() throws Exception {
        server = new MinecraftServer(run);
        player = server.join("Player");
    }

    @AfterEach
    void close() throws Exception {
        server.stop();
    }

    /**
     * Sets the character straight in the saved data, skipping the selection screen.
     */
    void as(CharacterType type) { PlayerCharacterData.setCharacter(player, type); }

    void tick(int ticks) { for (int i = 0; i < ticks; i++) server.tick(); }

    /**
     * Mobs stand at y 64 and z 0 like the player, so x is their distance from the player; their
     * max health is 20.
     */
    class_1309 mob(String name, double x, float health) {
        class_1309 mob = new class_1309(server.world, name, x, 64, 0, health, 20);
        server.world.method_8649(mob);
        return mob;
    }

    static class_6880<class_1291> fx(String name) {
        // Looks the effect up by its path in the minecraft namespace and throws if it is not
        // registered.
        return class_7923.field_41174.method_10223(class_2960.method_60656(name)).orElseThrow();
    }

    /**
     * A null attacker gives a source with no entity behind it.
     */
    void hit(class_1309 target, String type, class_1297 attacker, float amount) {
        target.method_64397(server.world, new class_1282(new class_8110(type), attacker), amount);
    }

    List<String> texts() {
        // Shapes are drawn with null text and are left out.
        return client.frame().drawn.stream().map(class_332.Drawn::text).filter(t -> t != null).toList();
    }

    void click(String label) {
        // Takes the first drawn item whose text matches exactly and throws if none does; the click
        // lands at its horizontal middle, 4 pixels below its top.
        class_332.Drawn button = client.frame().drawn.stream().filter(d -> label.equals(d.text())).findFirst().orElseThrow();
        client.click((button.x1() + button.x2()) / 2, button.y1() + 4);
    }
}
