/*
 * Loads settings when the client entrypoint runs and rescales elytra wing spread with them; config
 * stays null, so setWingSpread throws, until onInitializeClient has run.
 */
package me.ZenleTo.elytra_physics;

import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1309;

public class ElytraPhysics implements ClientModInitializer {
    private static ElytraPhysicsConfig config;

    public void onInitializeClient() { config = new ElytraPhysicsConfig(Path.of("config/elytra_physics.properties")); }

    public static ElytraPhysicsConfig getConfig() { return config; }

    public static double getEntityGravity(class_1309 entity) { return entity.method_5740() ? 0.0D : 0.08D; }

    public static float setWingSpread(float wingSpread, class_1309 entity) {
        double gravity = config.adaptiveGravityEnabled() ? getEntityGravity(entity) : 0.08D;
        // 12.5 cancels 0.08, so the defaults keep the spread and multiplier 2 doubles it.
        return (float) (wingSpread * config.getGravityMultiplier() * gravity * 12.5D);
    }
}
