/*
 * Loads light levels for the values of one registry from resource-pack JSON files, each an object
 * from a level key to an array of ids. A reload first reads every .json file under the subclass's
 * directory into a JsonElement on the background executor. It then waits at the preparation
 * barrier, and on the game executor apply parses the files into a fresh map through parseFile and
 * replaces lightMap in one assignment. Subclasses supply the directory, a word for log messages
 * and the registry, and read lightMap for their lookups.
 */
package first.dynamiclight.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.GsonHelper;

import org.jspecify.annotations.NonNull;
import org.slf4j.Logger;

// 从资源包的 assets/<namespace>/<directory>/*.json 读取 {"<光照等级>": ["<id>", ...]}，id 在 registry 中查找
public abstract class LightManager<T> implements PreparableReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();
    private final String directory;
    private final String kind;
    private final Registry<T> registry;
    /**
     * Built anew by each reload and swapped whole, never edited after the swap, so readers see
     * either the old or the new map; empty until the first reload.
     */
    protected Map<T, Integer> lightMap = new HashMap<>();

    protected LightManager(String directory, String kind, Registry<T> registry) {
        this.directory = directory;
        this.kind = kind;
        this.registry = registry;
    }

    // ─────────────────────────────────────────────────────────────
    //  PreparableReloadListener 实现
    // ─────────────────────────────────────────────────────────────

    @Override
    public @NonNull CompletableFuture<Void> reload(
            SharedState sharedState,
            @NonNull Executor backgroundExecutor,
            PreparationBarrier barrier,
            @NonNull Executor gameExecutor
    ) {
        ResourceManager resourceManager = sharedState.resourceManager();
        // 第一阶段：在后台线程加载所有 JSON 文件内容
        // 同时记录每个 Identifier 以便知道来源
        return CompletableFuture.supplyAsync(() -> {
            Map<Identifier, JsonElement> resources = new HashMap<>();
            Map<Identifier, Resource> lightFiles = resourceManager.listResources(
                    directory,
                    (path) -> path.getPath().endsWith(".json")
            );

            for (Map.Entry<Identifier, Resource> entry : lightFiles.entrySet()) {
                try (BufferedReader reader = entry.getValue().openAsReader()) {
                    // Gson gives null for an empty file, which is stored as is and only fails in
                    // apply, where it is logged as a parse failure.
                    JsonElement element = GSON.fromJson(reader, JsonElement.class);
                    resources.put(entry.getKey(), element);
                } catch (IOException | JsonParseException e) {
                    LOGGER.warn("Failed to read {} file {}: {}", directory, entry.getKey(), e.getMessage());
                }
            }

            return resources;
        }, backgroundExecutor)
        // 等待所有准备工作完成，再在游戏线程切换结果
        .thenCompose(barrier::wait)
        .thenAcceptAsync(this::apply, gameExecutor);
    }

    // ─────────────────────────────────────────────────────────────
    //  应用阶段（在游戏线程执行）
    // ─────────────────────────────────────────────────────────────

    protected void apply(Map<Identifier, JsonElement> resources) {
        Map<T, Integer> newMap = new HashMap<>();

        // resources is a HashMap, so files are handled in no set order, and when two files list
        // the same id, the winner does not follow pack or file name order.
        for (Map.Entry<Identifier, JsonElement> entry : resources.entrySet()) {
            Identifier fileId = entry.getKey();
            try {
                JsonObject root = GsonHelper.convertToJsonObject(entry.getValue(), directory);
                parseFile(fileId, root, newMap);
            } catch (Exception e) {
                LOGGER.warn("Failed to parse {} file {}: {}", directory, fileId, e.getMessage());
            }
        }

        // Replaced even when empty, so removing every file clears all levels.
        this.lightMap = newMap;
        LOGGER.info("Loaded {} {} light entries", newMap.size(), kind);
    }

    /**
     * 解析单个 JSON 文件，将结果写入 targetMap。
     */
    private void parseFile(Identifier fileId, JsonObject root, Map<T, Integer> targetMap) {
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            String lightLevelKey = entry.getKey();

            // 验证 light level key 是否为 0~15 的整数
            int lightLevel;
            try {
                // Accepts forms such as "+7" or "007" as 7 but not " 7" with a space; "16" parses
                // and is then refused by the range check.
                lightLevel = Integer.parseInt(lightLevelKey);
            } catch (NumberFormatException e) {
                LOGGER.warn("Invalid light level '{}' in {}, expected int 0~15, skipping", lightLevelKey, fileId);
                continue;
            }
            // 0 is allowed: an id listed under "0" stores 0 and overrides a higher level given
            // earlier.
            if (lightLevel < 0 || lightLevel > 15) {
                LOGGER.warn("Invalid light level '{}' in {}, must be 0~15, skipping", lightLevelKey, fileId);
                continue;
            }

            // 该 key 对应的 value 必须是一个数组
            JsonArray itemArray = GsonHelper.getAsJsonArray(root, lightLevelKey);
            for (JsonElement itemElem : itemArray) {
                // Outside the inner try, so an element that isn't a string can end the file too; a
                // number such as 5 becomes the id "5", which is looked up and warned about if
                // unknown.
                String itemId = GsonHelper.convertToString(itemElem, "item id");
                try {
                    // An id with no namespace, such as "torch", is read as minecraft:torch.
                    Identifier loc = Identifier.parse(itemId);
                    // 通过 Registry 查找 Item，如果不存在则填入 null（后续跳过）
                    T item = registry.get(loc)
                            .map(Holder.Reference::value)
                            .orElse(null);
                    if (item == null) {
                        LOGGER.warn("Unknown {} id '{}' in {}, skipping", kind, itemId, fileId);
                    } else {
                        // 同一文件内重复注册：后来的覆盖前面的
                        // 不同文件间：后处理的覆盖先处理的
                        targetMap.put(item, lightLevel);
                    }
                } catch (Exception e) {
                    LOGGER.warn("Invalid {} id '{}' in {}, skipping", kind, itemId, fileId);
                }
            }
        }
    }
}
