/*
 * Rewrites a float local in setupAnim as it is stored, passing it through
 * ElytraPhysics.setWingSpread together with the animated entity whenever the config is enabled.
 */
package me.ZenleTo.elytra_physics.mixin;

import me.ZenleTo.elytra_physics.ElytraPhysics;

import net.minecraft.class_1309;
import net.minecraft.class_4592;
import net.minecraft.class_563;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_563.class)
public abstract class ElytraModelMixin<T extends class_1309> extends class_4592<T> {
    /**
     * Runs at each store to the float local picked by ordinal 6; the value returned here replaces
     * it for the rest of setupAnim.
     */
    @ModifyVariable(
            method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V",
            at = @At("STORE"),
            ordinal = 6
    )
    private float setSpread(float wingSpread, T entity) {
        if (ElytraPhysics.getConfig().getEnabled()) {
            return ElytraPhysics.setWingSpread(wingSpread, entity);
        } else {
            return wingSpread;
        }
    }
}
