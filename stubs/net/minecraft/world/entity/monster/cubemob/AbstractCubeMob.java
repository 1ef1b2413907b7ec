// Stand-in for Minecraft's AbstractCubeMob: slimes and magma cubes.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.LivingEntity;

public abstract class AbstractCubeMob extends LivingEntity {
    public int size;

    public int getSize() {
        return size;
    }
}
