/*
 * Client init registers the receiver for character sync packets, a play-join callback and the HP
 * bar renderer, each once at startup.
 */
package com.brasadex;

import com.brasadex.client.HudsonHpBarRenderer;
import com.brasadex.network.CharacterSyncPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class BrasaDexClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CharacterSyncPacket.registerClient();
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
                client.execute(() -> {}));
        HudsonHpBarRenderer.register();
    }
}
