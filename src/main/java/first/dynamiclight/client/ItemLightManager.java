/*
 * Resolves an item light level for item entities, stacks and items, each overload unwrapping to
 * the next and returning 0 for null input. An explicit entry in the inherited lightMap wins, and
 * otherwise a block item borrows its block's default-state emission.
 */
package first.dynamiclight.client;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class ItemLightManager extends LightManager<Item> {
    public static final ItemLightManager INSTANCE = new ItemLightManager();

    private ItemLightManager() {
        super("item_light", "item", BuiltInRegistries.ITEM);
    }

    // ─────────────────────────────────────────────────────────────
    //  查询接口
    // ─────────────────────────────────────────────────────────────

    public int getLightLevel(ItemEntity itemEntity) {
        if (itemEntity == null) return 0;
        return getLightLevel(itemEntity.getItem());
    }

    public int getLightLevel(ItemStack stack) {
        // An empty stack yields 0 before its item is looked up, so a configured item in an empty
        // stack gives no light.
        if (stack == null || stack.isEmpty()) return 0;
        return getLightLevel(stack.getItem());
    }

    public int getLightLevel(Item item) {
        if (item == null) return 0;
        // 如果存在该物品的显式配置 使用配置的光照等级
        if (lightMap.containsKey(item)) return lightMap.get(item);
        // 未配置的物品，使其与其所属的方块具有相同的光照等级
        if (item instanceof BlockItem blockItem) {
            BlockState state = blockItem.getBlock().defaultBlockState();
            // Blocks whose emission varies with state fall through to 0; the others are read
            // against an empty world at the origin, so surroundings cannot change the result.
            if (!state.hasDynamicLightEmission()) return state.getLightEmission(EmptyBlockGetter.INSTANCE, BlockPos.ZERO);
        }
        return 0;
    }
}
