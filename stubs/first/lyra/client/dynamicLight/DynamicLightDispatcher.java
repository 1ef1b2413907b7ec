// Stand-in for the Lyra mod's dispatcher: keeps the frame's light sources for the game start to print.
package first.lyra.client.dynamicLight;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

public class DynamicLightDispatcher {
    public static final List<LightSource> SOURCES = new ArrayList<>();

    public record LightSource(Vec3 pos, int level) {
    }

    public static void addLightSources(Vec3 pos, int level) {
        if (level > 0) SOURCES.add(new LightSource(pos, level));
    }
}
