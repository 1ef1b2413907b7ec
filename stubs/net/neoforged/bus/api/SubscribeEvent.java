// Stand-in for NeoForge's @SubscribeEvent.
package net.neoforged.bus.api;

public @interface SubscribeEvent {
}
