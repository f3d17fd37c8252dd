// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location
{
	private final double x, y, z;
	/**
	 * Bukkit's constructor also takes a world; this stub has none.
	 */
	public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vector toVector() { return new Vector(x, y, z); }
}
