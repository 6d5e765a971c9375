/*
 * Loads the file once in the constructor and parses a setting on each getter call, so only raw
 * strings are kept.
 */
package me.ZenleTo.elytra_physics;

import java.io.*;
import java.nio.file.*;
import java.util.Properties;

// A missing file or key gives the default
public class ElytraPhysicsConfig {
    private final Properties properties = new Properties();

    public ElytraPhysicsConfig(Path file) {
        if (Files.exists(file)) try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        } catch (IOException e) {
            // A file that exists but cannot be read fails construction instead of falling back to
            // defaults.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Anything but true, in any case, parses as false.
     */
    public boolean getEnabled() { return Boolean.parseBoolean(properties.getProperty("enabled", "true")); }
    public boolean adaptiveGravityEnabled() { return Boolean.parseBoolean(properties.getProperty("adaptiveGravity", "true")); }
    public double getGravityMultiplier() { return Double.parseDouble(properties.getProperty("gravityMultiplier", "1.0")); }
}
