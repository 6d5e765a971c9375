package net.minecraft;

/** Stand-in for the game's player, whose cloak snaps to it each tick. */
public class class_1657 extends class_1309 {
    public double field_7500, field_7521, field_7499, field_7524, field_7502, field_7522;

    public class_1657(class_1937 level) { super(new class_1299<>(), level); }

    public void method_5773() {
        super.method_5773();
        method_7313();
    }

    private void method_7313() {
        field_7524 = field_7500;
        field_7502 = field_7521;
        field_7522 = field_7499;
        field_7500 = method_23317();
        field_7521 = method_23318();
        field_7499 = method_23321();
    }
}
