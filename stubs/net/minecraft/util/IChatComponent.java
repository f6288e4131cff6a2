// Stand-in for the game's chat line; its text is its toString().
package net.minecraft.util;

public interface IChatComponent {}
