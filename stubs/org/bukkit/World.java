// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.BoundingBox;

public class World {
	final String name;
	final Map<List<Integer>, Block> blocks = new HashMap<>();
	public final List<LivingEntity> entities = new ArrayList<>();
	public int particles;

	public World(String name) {
		this.name = name;
		Bukkit.worlds.put(name, this);
	}

	/**
	 * Fixed bounds here, where Bukkit reports each world's own height range.
	 */
	public int getMinHeight() {
		return -64;
	}

	public int getMaxHeight() {
		return 320;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}

	public Collection<Entity> getNearbyEntities(Location at, double x, double y, double z, Predicate<Entity> filter) {
		BoundingBox box = new BoundingBox(at.x - x, at.y - y, at.z - z, at.x + x, at.y + y, at.z + z);
		return entities.stream().filter(entity -> entity.getBoundingBox().overlaps(box) && filter.test(entity)).map(Entity.class::cast).toList();
	}

	public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		// Only counts calls and ignores every argument, where Bukkit sends particles to nearby
		// players.
		particles++;
	}
}
