// Stand-in for Minecraft's Entity: what the game start sets.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    public EntityType<?> type;
    public Vec3 eyePosition;
    public boolean onFire;

    public EntityType<?> getType() {
        return type;
    }

    /**
     * Ignores partialTick, unlike Minecraft, which interpolates between ticks.
     */
    public Vec3 getEyePosition(float partialTick) {
        return eyePosition;
    }

    public boolean isOnFire() {
        return onFire;
    }
}
