/*
 * Replaces the player's per-tick update of a trailing point kept in three coordinate fields, with
 * a second set of three holding its value from before the update. Each call first copies the
 * current point into the second set. It then either moves the point part of the way toward the
 * entity's position, or snaps it onto a 9.5-unit sphere around the entity when the gap exceeds 10.
 */
package me.ZenleTo.elytra_physics.mixin;

import me.ZenleTo.elytra_physics.ElytraPhysics;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

// Keeps the player's trailing cape position within a fixed distance of the player instead of letting it snap,
// and scales how fast it follows by the configured gravity multiplier.
@Mixin(class_1657.class)
public abstract class PlayerPreventSnappingMixin extends class_1297 {

    /**
     * These three fields hold the trailing point's current x, y and z, as the overwritten method
     * reads and moves them.
     */
    @Shadow
    protected double field_7500;

    @Shadow
    protected double field_7521;

    @Shadow
    protected double field_7499;

    /**
     * These three fields receive the trailing point's value from before each update.
     */
    @Shadow
    protected double field_7524;

    @Shadow
    protected double field_7502;

    @Shadow
    protected double field_7522;

    public PlayerPreventSnappingMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Overwrite
    private void method_7313() {
        // The old position is saved before any movement, so the saved set always lags the current
        // point by one call.
        this.field_7524 = this.field_7500;
        this.field_7502 = this.field_7521;
        this.field_7522 = this.field_7499;
        // The vector runs from the trailing point to the entity, so adding a fraction of it moves
        // the point closer.
        class_243 cloakDistanceVec = new class_243(this.method_23317() - this.field_7500, this.method_23318() - this.field_7521, this.method_23321() - this.field_7499);
        double length = cloakDistanceVec.method_1033();
        if (length > 10.0D) {
            // Too far behind: clamp the cape position to just inside the limit
            class_243 distanceToCloak = new class_243(this.field_7500 - this.method_23317(), this.field_7521 - this.method_23318(), this.field_7499 - this.method_23321());
            // Normalizing and then scaling keeps the direction but fixes the gap. A point 20 units
            // behind ends 9.5 units behind along the same line.
            distanceToCloak = distanceToCloak.method_1029().method_1021(9.5D);
            this.field_7500 = this.method_23317() + distanceToCloak.field_1352;
            // After a clamp, the saved values equal the new ones, so the old distant position is
            // not kept.
            this.field_7524 = this.field_7500;
            this.field_7521 = this.method_23318() + distanceToCloak.field_1351;
            this.field_7502 = this.field_7521;
            this.field_7499 = this.method_23321() + distanceToCloak.field_1350;
            this.field_7522 = this.field_7499;
        } else {
            double base = 0.25D;
            double gravityMultiplier = ElytraPhysics.getConfig().getGravityMultiplier();
            // This reduces to 0.1875 * (g - 1) + 0.25. With g = 1 it gives 0.25, with g = 2 it
            // gives 0.4375, and with g = 0 it gives 0.0625.
            double gravityCoefficient = (base * 3.0D) * (gravityMultiplier - 1.0D) * base + base;
            // Each axis closes that fraction of the gap. With 0.25, a 4-unit gap shrinks to 3.
            this.field_7500 += cloakDistanceVec.field_1352 * gravityCoefficient;
            this.field_7521 += cloakDistanceVec.field_1351 * gravityCoefficient;
            this.field_7499 += cloakDistanceVec.field_1350 * gravityCoefficient;
        }
    }
}
