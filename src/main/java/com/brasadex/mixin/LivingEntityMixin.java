/*
 * Hooks the living entity's damage and death methods to apply character passives.
 * modifyIncomingDamage rewrites the amount argument at the head of the damage method. It first
 * applies bonuses for the attacking player's character, then reductions for the hurt player's
 * character, so both can stack on one hit. onHurt reports each hit on a server player to
 * AbilityHandler. onDie reports kills whose source has a server player as attacker.
 */
package com.brasadex.mixin;

import com.brasadex.ability.AbilityHandler;
import com.brasadex.character.CharacterType;
import com.brasadex.data.PlayerCharacterData;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    /**
     * Rewrites the first float parameter before the method body runs, so every later use of the
     * amount inside the damage method sees the scaled value.
     */
    @ModifyVariable(
        method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z",
        at = @At("HEAD"), argsOnly = true, ordinal = 0
    )
    private float modifyIncomingDamage(float amount, class_3218 level, class_1282 source) {
        class_1309 self = (class_1309) (Object) this;

        // Outgoing damage multipliers (source is attacking player)
        if (source.method_5529() instanceof class_3222 attacker) {
            CharacterType attackerCt = PlayerCharacterData.getCharacter(attacker);
            if (attackerCt != null) {
                // Damage kinds are matched by their message id string, so a type with a different
                // id gets no modifier.
                String msgId = source.method_48792().comp_1242();
                // Weaver: +20% arrow/trident damage
                if (attackerCt == CharacterType.WEAVER && (msgId.equals("arrow") || msgId.equals("trident"))) {
                    amount *= 1.20f;
                }
                // Steiner: extend poison on the target
                if (attackerCt == CharacterType.STEINER) {
                    // Runs on every hit from a Steiner attacker, whatever the damage type.
                    AbilityHandler.applySteinerPoisonExtension(self);
                }
            }
        }

        // Incoming damage multipliers (this entity is the player)
        if (self instanceof class_3222 player) {
            CharacterType ct = PlayerCharacterData.getCharacter(player);
            // A player with no character returns the amount as it stands, including any attacker
            // bonus added above.
            if (ct == null) return amount;

            // Health is read at the head of the damage method, before this hit lowers it.
            float hp = player.method_6032();
            String msgId = source.method_48792().comp_1242();

            return switch (ct) {
                // Mason: -40% damage at 6 health or less
                case MASON -> hp <= 6.0f ? amount * 0.60f : amount;

                // Woods: 1-time almost-death save per 60s + -50% fall damage
                case WOODS -> {
                    float a = amount;
                    // A hit that would kill, while the cooldown is spent, is cut so the player
                    // keeps half a heart; e.g. 8 health and 12 damage gives 7.5, then the cooldown
                    // is set to 1200 ticks.
                    if (a >= hp && PlayerCharacterData.getWoodsIgnoreCooldown(player.method_5667()) <= 0) {
                        a = hp - 0.5f;
                        PlayerCharacterData.setWoodsIgnoreCooldown(player.method_5667(), 20 * 60);
                    }
                    // Fall halving comes after the save, so a saved fall of 7.5 becomes 3.75.
                    if (msgId.equals("fall")) a *= 0.50f;
                    yield a;
                }

                // Weaver: -45% explosion damage
                case WEAVER -> {
                    float a = amount;
                    // Both explosion ids are matched, so a player-caused explosion is reduced as
                    // well.
                    if (msgId.equals("explosion") || msgId.equals("explosion.player")) a *= 0.55f; // -45%
                    yield a;
                }

                // Kravchenko: -25% damage while the Kravchenko timer is running
                case KRAVCHENKO -> PlayerCharacterData.getKravchenkoTimer(player.method_5667()) > 0
                    ? amount * 0.75f : amount;

                // Dragovich: -10% all incoming damage
                case DRAGOVICH -> amount * 0.90f;

                // Steiner: -50% incoming magic damage
                case STEINER -> (msgId.equals("magic") || msgId.equals("indirect_magic"))
                    ? amount * 0.50f : amount;

                // Other characters: no passive damage modifier
                default -> amount;
            };
        }

        // Non-player targets keep whatever the attacker block produced.
        return amount;
    }

    /**
     * Runs at the head of the same damage method; only server players are reported to
     * AbilityHandler.
     */
    @Inject(
        method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z",
        at = @At("HEAD")
    )
    private void onHurt(class_3218 level, class_1282 source, float amount,
                        CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (self instanceof class_3222 player) {
            AbilityHandler.onDamageTaken(player, amount);
        }
    }

    @Inject(
        method = "method_6078(Lnet/minecraft/class_1282;)V",
        at = @At("HEAD")
    )
    private void onDie(class_1282 source, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // Credits the kill only when the source's attacking entity is a server player; other
        // deaths are ignored.
        if (source.method_5529() instanceof class_3222 killer) {
            AbilityHandler.onKill(killer, self);
        }
    }
}
