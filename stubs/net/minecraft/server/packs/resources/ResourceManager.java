// Stand-in for Minecraft's ResourceManager: the loaded packs' files.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.Identifier;

public interface ResourceManager {
    Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter);
}
