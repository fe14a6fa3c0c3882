/*
 * Server-to-client payload telling a client its character and whether one has been chosen.
 * sendToPlayer reads both values from PlayerCharacterData on the server and sends them. The client
 * receiver either mirrors the character locally or clears the choice and opens the selection
 * screen. registerServer registers the payload type, while registerClient only adds the receiver,
 * so each must run on its own side before packets flow.
 */
package com.brasadex.network;

import com.brasadex.character.CharacterType;
import com.brasadex.data.PlayerCharacterData;
import com.brasadex.screen.CharacterSelectScreen;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CharacterSyncPacket(CharacterType character, boolean hasChosen) implements class_8710 {

    public static final class_8710.class_9154<CharacterSyncPacket> TYPE =
        new class_8710.class_9154<>(class_2960.method_60655("brasadex", "character_sync"));

    public static final class_9139<class_2540, CharacterSyncPacket> CODEC = class_9139.method_56437(
        (class_2540 buf, CharacterSyncPacket pkt) -> {
            buf.method_52964(pkt.hasChosen);
            if (pkt.hasChosen && pkt.character != null) {
                buf.method_10817(pkt.character);
            }
        },
        (class_2540 buf) -> {
            // The reader reads a character exactly when the flag is true and otherwise leaves it
            // null.
            boolean chosen = buf.readBoolean();
            CharacterType ct = chosen ? buf.method_10818(CharacterType.class) : null;
            return new CharacterSyncPacket(ct, chosen);
        }
    );

    @Override
    public class_8710.class_9154<CharacterSyncPacket> method_56479() { return TYPE; }

    public static void registerServer() {
        PayloadTypeRegistry.playS2C().register(TYPE, CODEC);
    }

    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            // Work is moved onto the client thread before touching the player or opening a screen.
            context.client().execute(() -> {
                class_310 client = context.client();
                // With no local player yet, the packet is dropped.
                if (client.field_1724 == null) return;
                if (payload.hasChosen() && payload.character() != null) {
                    PlayerCharacterData.setCharacter(client.field_1724, payload.character());
                } else {
                    PlayerCharacterData.clearChosen(client.field_1724);
                    client.method_1507(new CharacterSelectScreen());
                }
            });
        });
    }

    public static void sendToPlayer(class_3222 player) {
        CharacterType ct = PlayerCharacterData.getCharacter(player);
        // Both values come from the server's stored data for this player.
        boolean chosen = PlayerCharacterData.hasChosen(player);
        ServerPlayNetworking.send(player, new CharacterSyncPacket(ct, chosen));
    }
}
