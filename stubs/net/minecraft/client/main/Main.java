// Stand-in for the game's start: loads the mod, reloads the packs and extracts one frame of a small level.
package net.minecraft.client.main;

import first.dynamiclight.DynamicLight;
import first.dynamiclight.client.ClientEvent;
import first.lyra.client.dynamicLight.DynamicLightDispatcher;
import first.lyra.client.dynamicLight.DynamicLightDispatcher.LightSource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.PreparableReloadListener.SharedState;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.ExtractLevelRenderStateEvent;

public class Main {
    public static final Item TORCH = Registry.register(BuiltInRegistries.ITEM, Identifier.parse("torch"), new BlockItem(new Block(new BlockState(14, false))));
    public static final Item LAVA_BUCKET = Registry.register(BuiltInRegistries.ITEM, Identifier.parse("lava_bucket"), new Item());
    public static final EntityType<?> ZOMBIE = entityType("zombie"), MAGMA_CUBE = entityType("magma_cube"), BLAZE = entityType("blaze");

    /**
     * Unlike the game's entry point, arguments here are only extra pack folders.
     */
    public static void main(String[] args) {
        new DynamicLight();
        reload(Stream.concat(Stream.of("src/main/resources"), Stream.of(args)).map(Path::of).toList());
        for (LightSource source : frame(level()))
            System.out.println("Light " + source.level() + " at " + source.pos());
    }

    private static EntityType<?> entityType(String id) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.parse(id), new EntityType<>());
    }

    // Reloads each registered listener over assets/ of the packs, later packs on top
    public static Map<Identifier, PreparableReloadListener> reload(List<Path> packs) {
        AddClientReloadListenersEvent event = new AddClientReloadListenersEvent(new HashMap<>());
        ClientEvent.registerClientReloadListeners(event);
        SharedState state = new SharedState((path, filter) -> {
            Map<Identifier, Resource> found = new HashMap<>();
            for (Path pack : packs) {
                Path assets = pack.resolve("assets");
                try (Stream<Path> files = Files.walk(assets)) {
                    files.filter(Files::isRegularFile).forEach(file -> {
                        String[] id = assets.relativize(file).toString().split("/", 2);
                        Identifier loc = Identifier.fromNamespaceAndPath(id[0], id[1]);
                        if (id[1].startsWith(path + "/") && filter.test(loc)) found.put(loc, new Resource(file));
                    });
                } catch (IOException e) {
                    // A pack folder with no assets directory makes the walk throw here, where the
                    // game's resource manager simply finds no files in it.
                    throw new UncheckedIOException(e);
                }
            }
            return found;
        });
        for (PreparableReloadListener listener : event.listeners().values())
            listener.reload(state, Runnable::run, CompletableFuture::completedFuture, Runnable::run).join();
        return event.listeners();
    }

    // A dropped torch, a zombie holding a lava bucket, a burning zombie, a magma cube of size 2 and a blaze
    public static List<Entity> level() {
        ItemEntity torch = spawn(new ItemEntity(), null, 0);
        torch.item = new ItemStack(TORCH);
        LivingEntity zombie = spawn(new LivingEntity(), ZOMBIE, 2);
        zombie.equipment.put(EquipmentSlot.MAINHAND, new ItemStack(LAVA_BUCKET));
        LivingEntity burningZombie = spawn(new LivingEntity(), ZOMBIE, 4);
        burningZombie.onFire = true;
        AbstractCubeMob magmaCube = spawn(new AbstractCubeMob() {}, MAGMA_CUBE, 6);
        magmaCube.size = 2;
        return List.of(torch, zombie, burningZombie, magmaCube, spawn(new LivingEntity(), BLAZE, 8));
    }

    public static <T extends Entity> T spawn(T entity, EntityType<?> type, double x) {
        entity.type = type;
        entity.eyePosition = new Vec3(x, 65, 0);
        return entity;
    }

    public static List<LightSource> frame(List<Entity> level) {
        DynamicLightDispatcher.SOURCES.clear();
        ClientEvent.levelRender(new ExtractLevelRenderStateEvent(new ClientLevel(level), runsNormally -> 1));
        return DynamicLightDispatcher.SOURCES;
    }
}
