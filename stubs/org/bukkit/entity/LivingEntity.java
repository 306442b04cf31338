// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.util.BoundingBox;

public class LivingEntity implements Entity {
	final BoundingBox box;
	public double health = 20;

	public LivingEntity(double x, double y, double z) {
		box = new BoundingBox(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	@Override
	public BoundingBox getBoundingBox() {
		return box;
	}

	public void damage(double amount) {
		// Health just drops, past zero too, with no armour or invulnerability time, unlike Bukkit.
		health -= amount;
	}
}
