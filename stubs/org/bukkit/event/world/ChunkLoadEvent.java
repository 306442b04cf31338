// Stand-in for the Bukkit API.
package org.bukkit.event.world;

import org.bukkit.Chunk;

public record ChunkLoadEvent(Chunk getChunk) {
}
