// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.util.BoundingBox;

public interface Entity {
	BoundingBox getBoundingBox();
}
