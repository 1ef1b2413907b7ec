// Stand-in for Minecraft's BlockPos: only the origin.
package net.minecraft.core;

public class BlockPos {
    public static final BlockPos ZERO = new BlockPos();
}
