// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.util.Vector;

public enum BlockFace {
	/**
	 * Only the four horizontal faces exist here, unlike Bukkit, which also has UP, DOWN and
	 * diagonals.
	 */
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	public final int modX, modZ;

	BlockFace(int modX, int modZ) {
		this.modX = modX;
		this.modZ = modZ;
	}

	public Vector getDirection() {
		return new Vector(modX, 0, modZ);
	}
}
