/*
 * Drives the selection screen as a player would, by clicking drawn labels, and checks that the
 * choice lands in PlayerCharacterData. It also covers the command that reopens the screen, its
 * refusal from the console, and the choice surviving a server restart on the same run folder.
 */
package com.brasadex;

import static org.junit.jupiter.api.Assertions.*;

import com.brasadex.character.CharacterType;
import com.brasadex.data.PlayerCharacterData;
import com.brasadex.network.CharacterSelectPacket;
import com.brasadex.screen.CharacterSelectScreen;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CharacterSelectionTest extends GameTest {
    @Test
    void newPlayerPicksOperativeOnSelectionScreen() {
        // The screen opens on the 20th tick after joining, not before.
        tick(19);
        assertNull(client.screen);
        tick(1);
        assertInstanceOf(CharacterSelectScreen.class, client.screen);

        // Neither escape nor confirming with nothing selected closes the screen.
        client.escape();
        click("Confirm Selection");
        assertNotNull(client.screen);
        click("Soviet Side");
        click("Viktor Reznov");
        assertTrue(texts().containsAll(List.of("Selected: Viktor Reznov", "Vengeance",
                "Damage increases after being hit. Strength at low HP. Kills heal.")));
        click("Confirm Selection");
        assertNull(client.screen);
        assertEquals(CharacterType.REZNOV, PlayerCharacterData.getCharacter(player));

        // Once a character is set, a later select packet does not change it.
        ClientPlayNetworking.send(new CharacterSelectPacket(CharacterType.MASON));
        assertEquals(CharacterType.REZNOV, PlayerCharacterData.getCharacter(player));
    }

    @Test
    void changeCharacterCommandReopensSelectionForPlayersOnly() {
        as(CharacterType.MASON);
        player.chat("/TheNumbers ChangeCharacter");
        assertTrue(player.messages.contains("Opening character selection..."));
        click("Frank Woods");
        click("Confirm Selection");
        assertEquals(CharacterType.WOODS, PlayerCharacterData.getCharacter(player));

        // From the console the command returns 0 and sends a red error line, and the choice stays
        // as it was.
        assertEquals(0, server.console("TheNumbers ChangeCharacter"));
        assertTrue(server.consoleOutput.contains("§cOnly players can use this command."));
        assertEquals(CharacterType.WOODS, PlayerCharacterData.getCharacter(player));
    }

    @Test
    void choiceIsSavedWithThePlayer() throws Exception {
        as(CharacterType.PETRENKO);
        server.leave(player);
        // A fresh server on the same temporary folder must read the saved choice; past 20 ticks no
        // screen opens, since a character is already picked.
        server = new MinecraftServer(run);
        player = server.join("Player");
        assertEquals(CharacterType.PETRENKO, PlayerCharacterData.getCharacter(player));
        tick(25);
        assertNull(client.screen);
    }
}
