// Stand-in for Minecraft's PreparableReloadListener.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface PreparableReloadListener {
    CompletableFuture<Void> reload(SharedState sharedState, Executor backgroundExecutor, PreparationBarrier barrier, Executor gameExecutor);

    record SharedState(ResourceManager resourceManager) {
    }

    interface PreparationBarrier {
        <T> CompletableFuture<T> wait(T preparations);
    }
}
