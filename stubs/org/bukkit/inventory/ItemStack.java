// Bukkit API stand-in.
package org.bukkit.inventory;

public class ItemStack
{
	private final int type;
	public ItemStack(int type) { this.type = type; }
	public int getTypeId() { return type; }
}
