/*
 * Client-side hooks that register the item and entity light managers as reload listeners and, on
 * each level render-state extraction, walk the entities being rendered. Each entity hands light
 * sources to DynamicLightDispatcher at its interpolated eye position. Item entities use the item
 * manager. Burning living entities use level 15. Other living entities add one source per
 * equipment slot plus their own entity level. Every other entity uses the entity manager.
 */
package first.dynamiclight.client;

import first.dynamiclight.DynamicLight;
import first.lyra.client.dynamicLight.DynamicLightDispatcher;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.ExtractLevelRenderStateEvent;

@EventBusSubscriber(modid = DynamicLight.MODID, value = Dist.CLIENT)
public class ClientEvent {
    @SubscribeEvent
    public static void registerClientReloadListeners(AddClientReloadListenersEvent event) {
        event.addListener(DynamicLight.id("item_light"), ItemLightManager.INSTANCE);
        event.addListener(DynamicLight.id("entity_light"), EntityLightManager.INSTANCE);
    }

    @SubscribeEvent
    public static void levelRender(ExtractLevelRenderStateEvent event) {
        Iterable<Entity> entities = event.getLevel().entitiesForRendering();
        // The partial tick interpolates eye positions between game ticks, so light sources follow
        // entities between ticks.
        float partialTick = event.getDeltaTracker().getGameTimeDeltaPartialTick(true);
        ItemLightManager itemLightManager = ItemLightManager.INSTANCE;
        EntityLightManager entityLightManager = EntityLightManager.INSTANCE;
        for (Entity entity : entities) {
            Vec3 pos = entity.getEyePosition(partialTick);
            if (entity instanceof ItemEntity itemEntity) {
                DynamicLightDispatcher.addLightSources(pos, itemLightManager.getLightLevel(itemEntity));
            } else if (entity instanceof LivingEntity living) {
                if (living.isOnFire()) {
                    // Burning living entities get the maximum level 15 and skip their equipment
                    // and their own entity level.
                    DynamicLightDispatcher.addLightSources(pos, 15);
                } else {
                    // Each slot adds a separate source at the same position, and empty slots give
                    // 0.
                    for (EquipmentSlot slot : EquipmentSlot.values())
                        DynamicLightDispatcher.addLightSources(pos, itemLightManager.getLightLevel(living.getItemBySlot(slot)));
                    // Cube mobs scale by size with integer division: a base level of 8 at size 2
                    // gives 16 / 4 = 4, and at size 4 it gives 8.
                    if (entity instanceof AbstractCubeMob cubeMob)
                        DynamicLightDispatcher.addLightSources(pos, entityLightManager.getLightLevel(entity) * cubeMob.getSize() / 4);
                    else DynamicLightDispatcher.addLightSources(pos, entityLightManager.getLightLevel(entity));
                }
            } else {
                DynamicLightDispatcher.addLightSources(pos, entityLightManager.getLightLevel(entity));
            }
        }
    }
}
