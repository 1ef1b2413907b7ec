// Stand-in for NeoForge's ExtractLevelRenderStateEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;

public record ExtractLevelRenderStateEvent(ClientLevel getLevel, DeltaTracker getDeltaTracker) {
}
