package net.minecraft;

/** Stand-in for the game's ageable list model. */
public abstract class class_4592<E> {}
