/*
 * Entry class of the mod; it builds identifiers in the mod's namespace with the path lowercased.
 */
package first.dynamiclight;

import net.minecraft.resources.Identifier;
import net.neoforged.fml.common.Mod;

@Mod(DynamicLight.MODID)
public class DynamicLight {
    public static final String MODID = "fsdynamiclight";

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path.toLowerCase());
    }
}
