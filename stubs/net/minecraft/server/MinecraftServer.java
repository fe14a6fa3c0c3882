// Stand-in for Minecraft's integrated server: one world, its players and their saved data, ticks and commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    public final List<String> consoleOutput = new ArrayList<>();
    private final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    private final class_3324 players = new class_3324();
    private final Path playerData;
    private int ticks;

    public MinecraftServer(Path runFolder) {
        playerData = runFolder.resolve("playerdata");
        // Listeners get null for the registry access and environment, both of which Fabric API
        // supplies.
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners)
            callback.register(commands, null, null);
    }

    public int method_3780() { return ticks; }

    public class_3324 method_3760() { return players; }

    public void execute(Runnable task) { task.run(); }

    public void tick() {
        ticks++;
        for (class_1297 entity : List.copyOf(world.entities)) entity.tick();
        // Only end-of-tick listeners run here; start-of-tick events are never fired, unlike in
        // Fabric API.
        for (ServerTickEvents.EndTick callback : ServerTickEvents.END_SERVER_TICK.listeners) callback.onEndTick(this);
    }

    public class_3222 join(String name) throws IOException {
        class_3222 player = new class_3222(world, name);
        Properties data = new Properties();
        Path file = dataFile(player);
        if (Files.exists(file)) try (var in = Files.newBufferedReader(file)) { data.load(in); }
        player.method_5749(new class_11368(data));
        world.method_8649(player);
        players.method_14571().add(player);
        // The packet sender is passed as null here, and the client join below also gets a null
        // handler.
        for (ServerPlayConnectionEvents.Join callback : ServerPlayConnectionEvents.JOIN.listeners)
            callback.onPlayReady(new class_3244(player), null, this);
        class_310 client = class_310.method_1551();
        // Every join makes the joined player the local client's player, even when someone else has
        // already joined.
        client.field_1724 = player;
        client.field_1687 = world;
        for (ClientPlayConnectionEvents.Join callback : ClientPlayConnectionEvents.JOIN.listeners)
            callback.onPlayReady(null, null, client);
        return player;
    }

    public void leave(class_3222 player) throws IOException {
        Properties data = new Properties();
        player.method_5652(new class_11372(data));
        Files.createDirectories(playerData);
        try (var out = Files.newBufferedWriter(dataFile(player))) { data.store(out, null); }
        players.method_14571().remove(player);
        world.entities.remove(player);
        for (ServerPlayConnectionEvents.Disconnect callback : ServerPlayConnectionEvents.DISCONNECT.listeners)
            callback.onPlayDisconnect(new class_3244(player), this);
        class_310 client = class_310.method_1551();
        if (client.field_1724 == player) {
            client.field_1724 = null;
            client.field_1687 = null;
            client.method_1507(null);
        }
    }

    public void stop() throws IOException {
        for (class_3222 player : List.copyOf(players.method_14571())) leave(player);
    }

    public int command(class_2168 source, String line) {
        try {
            return commands.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    public int console(String line) { return command(new class_2168(null, consoleOutput), line); }

    private Path dataFile(class_3222 player) { return playerData.resolve(player.method_5667() + ".properties"); }
}
