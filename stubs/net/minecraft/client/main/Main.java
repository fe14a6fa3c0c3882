// Stand-in for the game's start, as singleplayer runs it: opens a world, joins one player, runs 30 ticks and saves the client's frame.
package net.minecraft.client.main;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static void main(String[] args) throws Exception {
        Path run = Path.of(args.length > 0 ? args[0] : "run");
        Files.createDirectories(run);
        MinecraftServer server = new MinecraftServer(run);
        String name = server.join("Player").method_5477().getString();
        for (int i = 0; i < 30; i++) server.tick();
        class_310 client = class_310.method_1551();
        Path picture = run.resolve("frame.png").toAbsolutePath();
        ImageIO.write(client.frame().image, "png", picture.toFile());
        System.out.println(name + " joined and the server ran " + server.method_3780() + " ticks; screen open: "
                + (client.screen == null ? "none" : client.screen.getClass().getSimpleName()));
        System.out.println("Frame saved to " + picture);
        server.stop();
    }
}
