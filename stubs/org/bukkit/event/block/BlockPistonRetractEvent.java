// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public record BlockPistonRetractEvent(List<Block> getBlocks) {
}
