package me.ZenleTo.elytra_physics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

// Knot is the system class loader here, so the mixins apply to the stand-in game
class ElytraPhysicsTest {
    static void start(String settings) throws Exception {
        Path file = Files.createDirectories(Path.of("config")).resolve("elytra_physics.properties");
        // Deleting first makes null settings mean defaults, not whatever an earlier case wrote.
        Files.deleteIfExists(file);
        if (settings != null) Files.writeString(file, settings);
        new ElytraPhysics().onInitializeClient();
    }

    static class_1657 moved(double x, boolean noGravity) {
        class_1657 player = new class_1657(new class_1937());
        player.method_5875(noGravity);
        player.method_5814(x, 0, 0);
        player.method_5773();
        return player;
    }

    static float wingSpread(String settings) throws Exception {
        start(settings);
        class_563<class_1657> elytra = new class_563<>();
        elytra.setupAnim(moved(0, false), 0, 0, 0, 0, 0);
        return elytra.wingSpread;
    }

    @Test
    void cloakFollowsPlayer() throws Exception {
        start(null);
        class_1657 player = moved(4, false);
        assertEquals(1.0, player.field_7500);
        player.method_5814(20, 0, 0);
        player.method_5773();
        assertEquals(10.5, player.field_7500);
        assertEquals(10.5, player.field_7524);
    }

    @Test
    void gravityRule() throws Exception {
        start("gravityMultiplier=2");
        // With adaptive gravity on, a no-gravity player's cloak steps less; with it off, it steps
        // like a normal one's.
        assertEquals(0.4375, moved(1, false).field_7500);
        assertEquals(0.0625, moved(1, true).field_7500);
        start("gravityMultiplier=2\nadaptiveGravity=false");
        assertEquals(0.4375, moved(1, true).field_7500);
    }

    @Test
    void wingSpreadByGravityRule() throws Exception {
        // Multiplier 2 at default gravity doubles the spread; enabled=false is expected to leave
        // it untouched.
        assertEquals(2 * wingSpread("gravityMultiplier=2\nenabled=false"), wingSpread("gravityMultiplier=2"));
    }
}
