// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	final World world;
	double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location add(Vector vector) {
		return add(vector.x, vector.y, vector.z);
	}

	public Location clone() {
		return new Location(world, x, y, z);
	}

	public double getY() {
		return y;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	public double distanceSquared(Location other) {
		return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
	}

	/**
	 * Yaw and pitch are left out, and deserialize casts each coordinate straight to double, unlike
	 * Bukkit, which stores both angles and converts any number.
	 */
	public Map<String, Object> serialize() {
		return Map.of("world", world.name, "x", x, "y", y, "z", z);
	}

	public static Location deserialize(Map<String, Object> map) {
		return new Location(Bukkit.getWorld((String) map.get("world")), (double) map.get("x"), (double) map.get("y"), (double) map.get("z"));
	}
}
