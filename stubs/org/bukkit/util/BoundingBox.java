// Stand-in for the Bukkit API.
package org.bukkit.util;

/**
 * Corners are kept as given; Bukkit sorts them.
 */
public record BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {

	public boolean contains(Vector v) {
		return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ;
	}

	public boolean overlaps(BoundingBox o) {
		return minX < o.maxX && o.minX < maxX && minY < o.maxY && o.minY < maxY && minZ < o.maxZ && o.minZ < maxZ;
	}
}
