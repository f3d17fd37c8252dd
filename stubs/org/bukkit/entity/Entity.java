// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.util.Vector;

public interface Entity
{
	Location getLocation();
	void setVelocity(Vector velocity);
	List<Entity> getNearbyEntities(double x, double y, double z);
	boolean setPassenger(Entity passenger);
	Server getServer();
}
