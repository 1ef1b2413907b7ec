/*
 * Runs Main.reload over the test pack once before any test, then checks which listeners were
 * registered, the item and entity levels they loaded, and the light sources one extracted frame
 * hands on. All tests read the managers' maps from that single reload and the shared static
 * registries.
 */
package first.dynamiclight.client;

import static org.junit.Assert.assertEquals;

import first.dynamiclight.DynamicLight;
import first.lyra.client.dynamicLight.DynamicLightDispatcher.LightSource;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.BeforeClass;
import org.junit.Test;

public class DynamicLightTest {
    private static final ItemLightManager ITEMS = ItemLightManager.INSTANCE;
    private static Map<?, ?> listeners;

    @BeforeClass
    public static void reload() {
        // The path is relative to the working directory; the reload is joined, so the maps are
        // filled before the first test.
        listeners = Main.reload(List.of(Path.of("src/test/resources/pack")));
    }

    @Test
    public void registersBothListeners() {
        // Exactly these two entries must be present; any further listener makes this fail.
        assertEquals(Map.of(DynamicLight.id("item_light"), ITEMS, DynamicLight.id("entity_light"), EntityLightManager.INSTANCE), listeners);
    }

    // a.json: a level that is no int, one out of 0-15 and an unknown id; b.json: a level with no array; c.json: broken
    @Test
    public void itemLightSkipsWhatIsWrongAndFallsBackToTheBlock() {
        assertEquals(6, ITEMS.getLightLevel(new ItemStack(Main.LAVA_BUCKET)));
        assertEquals(14, ITEMS.getLightLevel(Main.TORCH));
        assertEquals(0, ITEMS.getLightLevel(new BlockItem(new Block(new BlockState(9, true)))));
        assertEquals(0, ITEMS.getLightLevel(ItemStack.EMPTY));
        assertEquals(0, ITEMS.getLightLevel(new Item()));
    }

    @Test
    public void entityLightByType() {
        assertEquals(8, EntityLightManager.INSTANCE.getLightLevel(Main.spawn(new Entity(), Main.ZOMBIE, 0)));
        assertEquals(0, EntityLightManager.INSTANCE.getLightLevel(Main.spawn(new Entity(), Main.BLAZE, 0)));
    }

    // torch; zombie's lava bucket, zombie; burning zombie only; magma cube 8 x 2 / 4; no blaze; entity
    @Test
    public void levelRenderHandsEachEntitysLight() {
        // Copied because Main.level() returns an unmodifiable list, on which add would throw.
        List<Entity> level = new ArrayList<>(Main.level());
        ((LivingEntity) level.get(2)).equipment.put(EquipmentSlot.HEAD, new ItemStack(Main.TORCH));
        level.add(Main.spawn(new Entity(), Main.MAGMA_CUBE, 10));
        // The expected list follows the level's entity order, and the blaze at x 8 has no source:
        // its level is 0 and addLightSources keeps only levels above 0.
        assertEquals(List.of(at(0, 14), at(2, 6), at(2, 8), at(4, 15), at(6, 4), at(10, 8)), Main.frame(level));
    }

    private static LightSource at(double x, int level) {
        return new LightSource(new Vec3(x, 65, 0), level);
    }
}
