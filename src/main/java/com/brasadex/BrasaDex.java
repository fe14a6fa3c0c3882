/*
 * Sets up the mod's server side: at init it registers effects, the select and sync packets and the
 * numbers command, then hooks connection and tick events. A join stores a due tick in pendingSync,
 * and the end-of-tick hook sends the sync once that tick is reached. The same hook then runs
 * AbilityHandler.onServerTick for every listed player, which drives all per-tick abilities and
 * timers. Disconnect drops the player's stored character data.
 */
package com.brasadex;

import com.brasadex.ability.AbilityHandler;
import com.brasadex.command.TheNumbersCommand;
import com.brasadex.data.PlayerCharacterData;
import com.brasadex.effect.MasonEffects;
import com.brasadex.network.CharacterSelectPacket;
import com.brasadex.network.CharacterSyncPacket;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class BrasaDex implements ModInitializer {

    @Override
    public void onInitialize() {
        MasonEffects.register();
        CharacterSelectPacket.register();
        CharacterSyncPacket.registerServer();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                TheNumbersCommand.register(dispatcher));

        // Character data is synced to a joining player 20 ticks after they join
        Map<UUID, Long> pendingSync = new ConcurrentHashMap<>();

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            var player = handler.method_32311();
            // Keyed by UUID, so a second join before the sync fires just overwrites the due tick;
            // a join at tick 1000 stores 1020.
            pendingSync.put(player.method_5667(), server.method_3780() + 20L);
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            long tick = server.method_3780();
            pendingSync.entrySet().removeIf(entry -> {
                if (tick >= entry.getValue()) {
                    var p = server.method_3760().method_14602(entry.getKey());
                    if (p != null) CharacterSyncPacket.sendToPlayer(p);
                    // The entry is dropped once due even when the lookup returns null, so a player
                    // who left before the delay does not stay in the map.
                    return true;
                }
                return false;
            });

            for (var player : server.method_3760().method_14571()) {
                AbilityHandler.onServerTick(player);
            }
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                PlayerCharacterData.remove(handler.method_32311().method_5667()));
    }
}
