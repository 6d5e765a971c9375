package net.minecraft;

/** Stand-in for the game's living entity. */
public class class_1309 extends class_1297 {
    public class_1309(class_1299<? extends class_1309> type, class_1937 level) { super(type, level); }
}
