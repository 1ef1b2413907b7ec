// Stand-in for Minecraft's ClientLevel: the entities to render.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;

public record ClientLevel(Iterable<Entity> entitiesForRendering) {
}
