// Stand-in for NeoForge's AddClientReloadListenersEvent: keeps the listeners it is given.
package net.neoforged.neoforge.client.event;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public record AddClientReloadListenersEvent(Map<Identifier, PreparableReloadListener> listeners) {
    public void addListener(Identifier id, PreparableReloadListener listener) {
        listeners.put(id, listener);
    }
}
