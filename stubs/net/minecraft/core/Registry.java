// Stand-in for Minecraft's Registry: values by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, Holder.Reference<T>> byId = new HashMap<>();

    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    public static <T> T register(Registry<T> registry, Identifier id, T value) {
        // A second value for the same id replaces the first here, while the game's registries
        // reject a duplicate key.
        registry.byId.put(id, new Holder.Reference<>(value));
        return value;
    }
}
