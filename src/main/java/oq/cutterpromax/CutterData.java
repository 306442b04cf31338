/*
 * Describes a stonecutter as a point just above its block centre and a set of nearby points on its
 * blade that hurt entities. Either constructor stores the centre and fills the points from
 * generateHitPoints, so both fields are fixed once built.
 */
package oq.cutterpromax;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.data.Directional;
import org.bukkit.util.Vector;

public class CutterData {

	/**
	 * Block centre raised to 0.55; because all offsets are below 1, getBlock() on it returns the
	 * stonecutter block itself.
	 */
	public final Location middle;
	public final List<Location> hitPoints;

    public CutterData(Block block) {
    	middle = block.getLocation().add(0.5, 0.55, 0.5);
    	// Requires block data that implements Directional; the facing is the axis the blade circle
    	// is built around.
    	Vector direction = ((Directional) block.getBlockData()).getFacing().getDirection().normalize();
    	hitPoints = generateHitPoints(middle, direction);
	}

    public CutterData(Location middle, Vector direction) {
    	this.middle = middle;
    	hitPoints = generateHitPoints(middle, direction);
	}
    
    /**
     * Builds a circle of radius 0.5 around the centre, perpendicular to the facing, and keeps only
     * its upper half.
     */
    static List<Location> generateHitPoints(Location middle, Vector direction) {
    	List<Location> hitPoints = new ArrayList<>();
    	
    	// middle of the saw blade
    	hitPoints.add(middle);
    	
    	// normalize and compute the cross product
    	Vector cross = direction.clone().crossProduct(new Vector(0, 1, 0)).normalize();
    	
    	// add points to create circle in world by using the cross product
    	for (double alpha = 0; alpha < 2 * Math.PI; alpha += Math.PI / 16) {
    		Vector offset = new Vector(Math.cos(alpha), 0, Math.sin(alpha)).multiply(0.5);
    		// The sample starts as a flat circle in the x-z plane; a quarter turn about the
    		// horizontal cross axis stands it upright.
    		offset.rotateAroundNonUnitAxis(cross, Math.PI / 2);
        	Location hitPoint = middle.clone().add(offset);
        	// ignore bottom part
        	if (hitPoint.getY() >= middle.getY())
        		hitPoints.add(hitPoint);
    	}
    	return hitPoints;
    }
}
