package net.minecraft;

/** Stand-in for the game's vector. */
public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    public double method_1033() { return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350); }
    /**
     * Zero length gives NaN here; the game's returns zero.
     */
    public class_243 method_1029() { return method_1021(1.0D / method_1033()); }
    public class_243 method_1021(double scale) { return new class_243(field_1352 * scale, field_1351 * scale, field_1350 * scale); }
}
