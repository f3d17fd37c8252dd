// Bukkit API stand-in.
package org.bukkit.event;

public enum EventPriority
{
	HIGHEST
}
