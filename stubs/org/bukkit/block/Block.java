// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;

public class Block {
	final World world;
	public final int x, y, z;
	public Material type = Material.AIR;
	public BlockFace facing = BlockFace.NORTH;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public BlockData getBlockData() {
		BlockFace facing = this.facing;
		// Every block here, even air or stone, gives Directional data, unlike Bukkit, where only
		// blocks with a facing do.
		return (Directional) () -> facing;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(int x, int y, int z) {
		return world.getBlockAt(this.x + x, this.y + y, this.z + z);
	}
}
