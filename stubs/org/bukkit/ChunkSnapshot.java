// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.data.BlockData;

public class ChunkSnapshot {
	final Map<List<Integer>, Material> types = new HashMap<>();
	final Map<List<Integer>, BlockData> data = new HashMap<>();

	public Material getBlockType(int x, int y, int z) {
		return types.getOrDefault(List.of(x, y, z), Material.AIR);
	}

	public BlockData getBlockData(int x, int y, int z) {
		// A position never stored gives null here, unlike Bukkit, which returns the data of air.
		return data.get(List.of(x, y, z));
	}
}
