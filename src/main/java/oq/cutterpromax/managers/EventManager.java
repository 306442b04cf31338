/*
 * Listens for block placement, piston moves and chunk loads to register stonecutters missing from
 * the cutter set. Placements and piston moves go through handleBlock, which skips non-stonecutters
 * and blocks already tracked. Chunk loads, when "updateautomatically" is enabled, copy the chunk
 * to a snapshot, scan it on another thread, and add each unknown stonecutter back on the main
 * thread. Removal of stale cutters is left to the tick loop.
 */
package oq.cutterpromax.managers;

import java.util.Collection;

import oq.cutterpromax.CutterData;
import oq.cutterpromax.StonecutterProMax;

import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EventManager implements Listener {
	StonecutterProMax plugin;
	
	public EventManager(StonecutterProMax plugin) {
		this.plugin = plugin;
	}

	/**
	 * Every stonecutter passed in without an entry gets one. Other blocks are ignored.
	 */
	public void handleBlock(Block block) {
		if (block.getType() != Material.STONECUTTER)
			return;
		for (CutterData cData : plugin.cutterManager.cutterList)
			if (cData.middle.getBlock().equals(block))
				return;
		plugin.cutterManager.cutterList.add(new CutterData(block));
	}

	public void handlePistonBlocks(Collection<Block> blocks) {
        // Checks the 3x3x3 cube around every moved block, so a stonecutter pushed next to a moved
        // block is also found.
        for(Block block : blocks)
			for (int x = -1; x <= 1; x++)
				for (int y = -1; y <= 1; y++)
					for (int z = -1; z <= 1; z++)
						handleBlock(block.getRelative(x, y, z));
	}

	
	@EventHandler
	public void blockPlaceEvent(BlockPlaceEvent e) {
		handleBlock(e.getBlock());
	}
	
	@EventHandler
	public void blockPistonExtendEvent(BlockPistonExtendEvent e) {
        new BukkitRunnable() {
            @Override
            public void run() {
        		handlePistonBlocks(e.getBlocks());
            }
        }.runTaskLater(plugin, 5l);
	}
	
	@EventHandler
	public void blockPistonRetractEvent(BlockPistonRetractEvent e) {
        new BukkitRunnable() {
            @Override
            public void run() {
        		handlePistonBlocks(e.getBlocks());
            }
        }.runTaskLater(plugin, 5l);
	}
	
	@EventHandler
	public void chunkLoadEvent(ChunkLoadEvent e) {
		if (!plugin.settings.getBoolean("updateautomatically"))
			return;
        Chunk chunk = e.getChunk();
        // The snapshot is taken on the main thread so the asynchronous scan below can read block
        // types without touching the live world.
        ChunkSnapshot ss = chunk.getChunkSnapshot();
        World world = chunk.getWorld();
        int max = world.getMaxHeight();
        int min = world.getMinHeight();
        int chunkx = chunk.getX();
        int chunkz = chunk.getZ();
        new BukkitRunnable() {
			@Override
			public void run() {
				for (int x = 0; x <= 15; x++)
					for (int y = min; y < max; y++)
						for (int z = 0; z <= 15; z++)
							if (ss.getBlockType(x, y, z) == Material.STONECUTTER) {
								BlockData data = ss.getBlockData(x, y, z);
								// Builds the same centre as the CutterData block constructor, so
								// an exact distance of zero identifies an already known cutter.
								Location middle = new Location(world, chunkx * 16 + x + 0.5, y + 0.55, chunkz * 16 + z + 0.5);
								boolean known = false;
								for (CutterData cData : plugin.cutterManager.cutterList) {
									if (!cData.middle.getWorld().equals(world))
										continue;
									if (cData.middle.distanceSquared(middle) != 0)
										continue;
									known = true;
									break;
								}
								// Adding is done on the main thread, where the set may have
								// changed since the scan, hence the repeated lookup inside.
								if (!known) {
									new BukkitRunnable() {
										@Override
										public void run() {
											// check again for thread safety
											for (CutterData cData : plugin.cutterManager.cutterList) {
												if (!cData.middle.getWorld().equals(world))
													continue;
												if (cData.middle.distanceSquared(middle) != 0)
													continue;
												return;
											}
											// The facing comes from the snapshot's block data,
											// which was a stonecutter when scanned.
											plugin.cutterManager.cutterList.add(new CutterData(middle, ((Directional) data).getFacing().getDirection()));
										}
									}.runTask(plugin);
								}
							}
			}
        }.runTaskAsynchronously(plugin);
        
	}
	
}
