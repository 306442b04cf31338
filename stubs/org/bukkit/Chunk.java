// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;

public record Chunk(World getWorld, int getX, int getZ) {

	public ChunkSnapshot getChunkSnapshot() {
		ChunkSnapshot snapshot = new ChunkSnapshot();
		// Copies only blocks stored in the world's map.
		for (Block block : getWorld.blocks.values())
			if (block.x >> 4 == getX && block.z >> 4 == getZ) {
				List<Integer> key = List.of(block.x & 15, block.y, block.z & 15);
				snapshot.types.put(key, block.type);
				snapshot.data.put(key, block.getBlockData());
			}
		return snapshot;
	}
}
