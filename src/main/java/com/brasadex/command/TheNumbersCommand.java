/*
 * Registers the command "TheNumbers ChangeCharacter", which any command source may run. When the
 * sender is a class_3222, it sends that player a CharacterSyncPacket built with null and false and
 * replies with a message saying character selection is opening. Any other sender gets an error
 * reply and a result of 0.
 */
package com.brasadex.command;

import com.mojang.brigadier.CommandDispatcher;
import com.brasadex.network.CharacterSyncPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TheNumbersCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("TheNumbers")
                .requires(source -> true)
                .then(
                    class_2170.method_9247("ChangeCharacter")
                        .requires(source -> true)
                        .executes(ctx -> {
                            class_2168 source = ctx.getSource();
                            // The source may have no entity, such as a console, and the instanceof
                            // check below rejects that case.
                            class_1297 sender = source.method_9228();

                            if (sender instanceof class_3222 player) {
                                // Only this player receives the packet; it changes no character
                                // data stored on the server.
                                ServerPlayNetworking.send(player, new CharacterSyncPacket(null, false));
                                source.method_9226(() -> class_2561.method_43470("Opening character selection..."), false);
                                return 1;
                            } else {
                                source.method_9213(class_2561.method_43470("Only players can use this command."));
                                // Returning 0 reports the command as failed to Brigadier, while 1
                                // above reports success.
                                return 0;
                            }
                        })
                )
        );
    }
}
