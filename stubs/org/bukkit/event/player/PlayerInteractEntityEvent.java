// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Bukkit's event can be cancelled; this stub has no cancel state.
 */
public class PlayerInteractEntityEvent
{
	private final Player player;
	private final Entity clicked;
	public PlayerInteractEntityEvent(Player player, Entity clicked) { this.player = player; this.clicked = clicked; }
	public Player getPlayer() { return player; }
	public Entity getRightClicked() { return clicked; }
}
