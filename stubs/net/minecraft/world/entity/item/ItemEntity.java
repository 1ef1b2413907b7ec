// Stand-in for Minecraft's ItemEntity: a dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
    public ItemStack item;

    public ItemStack getItem() {
        return item;
    }
}
