/*
 * Looks up an entity's light level by its entity type, in the map the shared loader fills from
 * entity_light JSON files, and gives 0 for a null entity or an unlisted type.
 */
package first.dynamiclight.client;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityLightManager extends LightManager<EntityType<?>> {
    public static final EntityLightManager INSTANCE = new EntityLightManager();

    private EntityLightManager() {
        super("entity_light", "entity", BuiltInRegistries.ENTITY_TYPE);
    }

    public int getLightLevel(Entity entity) {
        if (entity == null) return 0;
        return lightMap.getOrDefault(entity.getType(), 0);
    }
}
