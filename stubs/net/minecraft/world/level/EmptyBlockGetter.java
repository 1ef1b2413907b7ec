// Stand-in for Minecraft's EmptyBlockGetter.
package net.minecraft.world.level;

public enum EmptyBlockGetter {
    INSTANCE
}
