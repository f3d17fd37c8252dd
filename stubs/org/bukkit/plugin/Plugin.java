// Bukkit API stand-in.
package org.bukkit.plugin;

public interface Plugin
{
}
