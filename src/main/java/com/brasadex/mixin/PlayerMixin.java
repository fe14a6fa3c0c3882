/*
 * Hooks the player class to persist character data and to react to melee attacks. onSave and
 * onLoad run at RETURN, after the player's own fields are written or read, and pass the same
 * output or input to PlayerCharacterData. modifyAttackTarget only observes the attack: it returns
 * the target unchanged and uses the hook to refresh the Bowman speed timer.
 */
package com.brasadex.mixin;

import com.brasadex.character.CharacterType;
import com.brasadex.data.PlayerCharacterData;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerMixin {

    /**
     * RETURN placement means character data is written after the vanilla fields, into the same
     * output.
     */
    @Inject(
        method = "method_5652(Lnet/minecraft/class_11372;)V",
        at = @At("RETURN")
    )
    private void onSave(class_11372 output, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        PlayerCharacterData.saveData(self, output);
    }

    @Inject(
        method = "method_5749(Lnet/minecraft/class_11368;)V",
        at = @At("RETURN")
    )
    private void onLoad(class_11368 input, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        PlayerCharacterData.loadData(self, input);
    }

    // Called when player initiates an attack against a target entity
    @ModifyVariable(
        method = "method_7324(Lnet/minecraft/class_1297;)V",
        at = @At("HEAD"), argsOnly = true, ordinal = 0
    )
    private class_1297 modifyAttackTarget(class_1297 target) {
        class_1657 self = (class_1657) (Object) this;

        // Bowman: attacking resets speed boost timer
        if (self instanceof class_3222 sp) {
            CharacterType ct = PlayerCharacterData.getCharacter(sp);
            if (ct == CharacterType.BOWMAN) {
                // Each attack restarts the timer at 40 ticks rather than adding to what remains.
                PlayerCharacterData.setBowmanSpeedTimer(sp.method_5667(), 40); // 2s
            }
        }

        // The target is passed back unchanged, so the attack itself is never altered.
        return target;
    }
}
