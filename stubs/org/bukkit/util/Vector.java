// Stand-in for the Bukkit API.
package org.bukkit.util;

public class Vector {
	/**
	 * Fields are public here; Bukkit's are protected.
	 */
	public double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector clone() {
		return new Vector(x, y, z);
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public Vector normalize() {
		return multiply(1 / Math.sqrt(x * x + y * y + z * z));
	}

	public Vector crossProduct(Vector o) {
		double crossX = y * o.z - z * o.y, crossY = z * o.x - x * o.z;
		z = x * o.y - y * o.x;
		x = crossX;
		y = crossY;
		return this;
	}

	public Vector rotateAroundNonUnitAxis(Vector axis, double angle) {
		Vector k = axis.clone().normalize(), turn = k.clone().crossProduct(this).multiply(Math.sin(angle));
		double cos = Math.cos(angle), along = (k.x * x + k.y * y + k.z * z) * (1 - cos);
		x = x * cos + turn.x + k.x * along;
		y = y * cos + turn.y + k.y * along;
		z = z * cos + turn.z + k.z * along;
		return this;
	}
}
