package me.ZenleTo.elytra_physics.mixin;

import me.ZenleTo.elytra_physics.ElytraPhysics;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

/**
 * The whole cloak update is replaced, so every current and previous cloak coordinate is set here
 * on each call.
 */
@Mixin(class_1657.class)
public abstract class PlayerPreventSnappingMixin extends class_1309 {

    // Current cloak position
    @Shadow protected double field_7500;
    @Shadow protected double field_7521;
    @Shadow protected double field_7499;
    // Previous cloak position
    @Shadow protected double field_7524;
    @Shadow protected double field_7502;
    @Shadow protected double field_7522;

    public PlayerPreventSnappingMixin(class_1299<class_1309> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * @reason Fully Replace
     */
    @Overwrite
    private void method_7313() {

        // The cloak is moved towards the player rather than snapped to it,
        // so that it smoothly follows the player.

        // Synchronize old cloak position
        field_7524 = field_7500;
        field_7502 = field_7521;
        field_7522 = field_7499;

        // Offset from the cloak to the player
        class_243 cloakToPlayer = new class_243(method_23317() - field_7500, method_23318() - field_7521, method_23321() - field_7499);

        // Past 10 blocks the cloak is placed 9.5 blocks from the player along its old direction.
        // Previous is set equal to current, so no stretch is interpolated across the jump.
        if(cloakToPlayer.method_1033() > 10.0D) {

            // Direction from the player to the cloak
            class_243 playerToCloak = new class_243(field_7500 - method_23317(), field_7521 - method_23318(), field_7499 - method_23321());
            playerToCloak = playerToCloak.method_1029();

            // Snapping back to within range of the player
            playerToCloak = playerToCloak.method_1021(9.5D);
            field_7500 = method_23317() + playerToCloak.field_1352;
            field_7524 = field_7500;
            field_7521 = method_23318() + playerToCloak.field_1351;
            field_7502 = field_7521;
            field_7499 = method_23321() + playerToCloak.field_1350;
            field_7522 = field_7499;
        } else {

            // The cloak following the player
            double speedPercent = 0.25D;
            double gravityPercent;
            if(ElytraPhysics.getConfig().adaptiveGravityEnabled()) {
                gravityPercent = ElytraPhysics.getEntityGravity(this);
            } else {
                // 0.08 times 12.5 is 1, so this fixed value leaves only the multiplier acting in
                // the formula below.
                gravityPercent = 0.08D;
            }
            double gravityMultiplier = ElytraPhysics.getConfig().getGravityMultiplier();
            // At gravity 0.08, multiplier 1 gives 0.25 and multiplier 2 gives 0.75*1*0.25+0.25 =
            // 0.4375. Zero gravity gives 0.0625, so the cloak trails further behind.
            double lerpFactor = 0.75D * (gravityMultiplier * gravityPercent * 12.5D - 1.0D) * speedPercent + speedPercent;

            // Cloak offset based on lerp factor
            field_7500 += cloakToPlayer.field_1352 * lerpFactor;
            field_7521 += cloakToPlayer.field_1351 * lerpFactor;
            field_7499 += cloakToPlayer.field_1350 * lerpFactor;
        }
    }
}
