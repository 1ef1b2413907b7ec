// Stand-in for Minecraft's BlockState, with NeoForge's light queries.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.EmptyBlockGetter;

public record BlockState(int lightEmission, boolean hasDynamicLightEmission) {
    public int getLightEmission(EmptyBlockGetter level, BlockPos pos) {
        return lightEmission;
    }
}
