package net.minecraft;

/** Stand-in for the game's entity. */
public class class_1297 {
    private double x, y, z;
    private boolean noGravity;

    public class_1297(class_1299<?> type, class_1937 level) {}

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Empty here; the game's entity tick runs its base tick.
     */
    public void method_5773() {}
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
}
