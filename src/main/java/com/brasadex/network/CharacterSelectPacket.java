/*
 * Client-to-server payload carrying the character a player picked. The codec writes the enum
 * constant and reads it back as a CharacterType, so both sides need the same constants. register()
 * adds the payload type and its receiver on the server. The receiver applies the choice on the
 * server thread and ignores it once the player has already chosen.
 */
package com.brasadex.network;

import com.brasadex.character.CharacterType;
import com.brasadex.data.PlayerCharacterData;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CharacterSelectPacket(CharacterType character) implements class_8710 {

    public static final class_8710.class_9154<CharacterSelectPacket> TYPE =
        new class_8710.class_9154<>(class_2960.method_60655("brasadex", "character_select"));

    /**
     * The encoder writes only the character; nothing else travels in this payload.
     */
    public static final class_9139<class_2540, CharacterSelectPacket> CODEC = class_9139.method_56437(
        (class_2540 buf, CharacterSelectPacket pkt) -> buf.method_10817(pkt.character),
        (class_2540 buf) -> new CharacterSelectPacket(buf.method_10818(CharacterType.class))
    );

    @Override
    public class_8710.class_9154<CharacterSelectPacket> method_56479() { return TYPE; }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(TYPE, CODEC);

        ServerPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            // The handler is moved onto the server thread before touching player data.
            context.server().execute(() -> {
                // A null character, or any packet after a choice exists, is dropped, so this path
                // sets a character at most once.
                if (payload.character() == null || PlayerCharacterData.hasChosen(context.player())) return;
                PlayerCharacterData.setCharacter(context.player(), payload.character());
            });
        });
    }
}
