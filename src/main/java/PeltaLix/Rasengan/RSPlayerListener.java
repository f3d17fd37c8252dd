/*
 * A Bukkit listener that gives each new player a stored "rasengan_type" and turns an empty-handed
 * right-click on a living entity into a knockback-and-damage attack scaled by that type. The
 * constructor reads the cooldown, damage and PVP settings from Rasengan.config and registers the
 * listener. onPlayerInteract chooses a power and cooldown from the stored type, calls doRasengan,
 * then clears canDoRasengan until a scheduled task sets it again. Right-clicking an ender dragon
 * also seats the player on it.
 */
package PeltaLix.Rasengan;

import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.Vector;

public class RSPlayerListener implements Listener
{
	/**
	 * A single cooldown gate on this listener, shared by every player: after anyone's attack,
	 * nobody can attack until the scheduled reset runs.
	 */
	public boolean canDoRasengan = true;
	public boolean RasenganPVP = false;
	/**
	 * Seconds, turned into ticks by multiplying by 20. With 1 the waits are 20, 40 and 80 ticks
	 * for types 1, 2 and 3.
	 */
	public int RasenganCooldownTime = 1;
	public int RasenganDamage = 10;
	
	public RSPlayerListener(final PluginDescriptionFile pdFile)
	{
		// Bukkit's getInt and getBoolean return 0 or false for missing keys, so these field
		// defaults are replaced even when the config lacks the entry.
		this.RasenganCooldownTime = Rasengan.config.getInt("RasenganCooldownTime");
		this.RasenganDamage = Rasengan.config.getInt("RasenganDamage");
		this.RasenganPVP = Rasengan.config.getBoolean("PVP");
		Bukkit.getServer().getPluginManager().registerEvents(this, Rasengan.plugin);
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		
		// Entries are keyed by player name, so only names not yet in the users file get a new
		// entry.
		if(!Rasengan.users.contains("users." + player.getName()))
		{
			if(!Rasengan.users.contains("users"))
			{
				Rasengan.users.addDefault("users", " ");
			}
			Rasengan.users.addDefault("users." + player.getName(), " ");
			// Every new player starts at type 1.
			Rasengan.users.addDefault("users." + player.getName() + ".rasengan_type", 1);
			// copyDefaults(true) copies the added defaults into the real values, which is needed
			// for save to write them out.
			Rasengan.users.options().copyDefaults(true);
			try
			{
				Rasengan.users.save(Rasengan.usersFile);
			}
			catch (IOException e)
			{
				// A failed save is only printed, and the entry stays in memory only.
				e.printStackTrace();
			}
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEntityEvent event)
	{
		Player player = event.getPlayer();
		
		// This runs before the empty-hand check, so the player mounts a dragon even while holding
		// an item. A dragon is also a LivingEntity, so it continues into the attack branch below.
		if(event.getRightClicked() instanceof EnderDragon)
		{
			event.getRightClicked().setPassenger(player);
		}
		
		if(event.getRightClicked() instanceof LivingEntity)
		{
			LivingEntity clickedEntity = (LivingEntity)event.getRightClicked();
			
			// If the player isn't empty handed
			if (player.getInventory().getItemInHand().getTypeId() != 0)
			{
				// Type id 0 is air, so only an empty hand gets past this point.
				return;
			}
			
			// This branch runs only for PVP hits on a player. Every other click goes to the else
			// branch with targetPlayers false, and doRasengan then skips player targets.
			if (canDoRasengan && clickedEntity instanceof Player && RasenganPVP)
			{
				// Stored types other than 1, 2 or 3 match no branch, so nothing happens and no
				// cooldown starts.
				if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 1)
				{
					doRasengan(player, clickedEntity, 1, true, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
					canDoRasengan = false;
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable()
					{
						@Override
						public void run()
						{
							canDoRasengan = true;
						}
					}, RasenganCooldownTime * 20L);
				}
				else if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 2)
				{
					doRasengan(player, clickedEntity, 2, true, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
					canDoRasengan = false;
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable()
					{
						@Override
						public void run()
						{
							canDoRasengan = true;
						}
					}, RasenganCooldownTime * 2 * 20L);
				}
				else if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 3)
				{
					// Type 3 passes power 2 here, the same as type 2, but waits four times the
					// base cooldown.
					doRasengan(player, clickedEntity, 2, true, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
					canDoRasengan = false;
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable()
					{
						@Override
						public void run()
						{
							canDoRasengan = true;
						}
					}, RasenganCooldownTime * 4 * 20L);
				}
				
				
			}
			else if (canDoRasengan)
			{
				if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 1)
				{
					doRasengan(player, clickedEntity, 1, false, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
					canDoRasengan = false;
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable()
					{
						@Override
						public void run()
						{
							canDoRasengan = true;
						}
					}, RasenganCooldownTime * 20L);
				}
				else if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 2)
				{
					doRasengan(player, clickedEntity, 2, false, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
					canDoRasengan = false;
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable()
					{
						@Override
						public void run()
						{
							canDoRasengan = true;
						}
					}, RasenganCooldownTime * 2 * 20L);
				}
				else if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 3)
				{
					doRasengan(player, clickedEntity, 2, false, Rasengan.users.getInt("users." + player.getName() + ".rasengan_type"));
					canDoRasengan = false;
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Rasengan.plugin, new Runnable()
					{
						@Override
						public void run()
						{
							canDoRasengan = true;
						}
					}, RasenganCooldownTime * 4 * 20L);
				}
			}
		}
	}
	
	public void doRasengan(Player player, LivingEntity entity, float power, boolean targetPlayers, int RasenganType)
	{
		// Horizontal speed is 3.0 × power, and the vertical part is multiplied by 1.5 × power and
		// capped at 2.0.
		int force = 30;
		int yForce = 15;
		int maxYForce = 20;
		Vector p = player.getLocation().toVector();
		List<Entity> entities = null;

		if (RasenganType == 1)
		{
			// The search radius around the attacker grows with the type. It only decides whether
			// the clicked entity is close enough to be hit.
			entities = player.getNearbyEntities(1.66,1.66,1.66);
		}
		else if (RasenganType == 2)
		{
			entities = player.getNearbyEntities(2.66,2.66,2.66);
		}
		else if (RasenganType == 3)
		{
			entities = player.getNearbyEntities(4.66,4.66,4.66);
		}
		if (entity instanceof EnderDragon)
		{
			Vector e = entity.getLocation().toVector();

			// subtract changes e in place. Example: a unit direction of (0, 0.6, 0.8) with power 2
			// becomes (0, 3.6, 4.8), the y is multiplied by 3 to 10.8, and then capped at 2.0.
			Vector v = e.subtract(p).normalize().multiply((force / 10.0) * power);

			// force is fixed at 30, so the multiplying branch is the one taken.
			if (force != 0)
			{
				v.setY(v.getY() * ((yForce / 10.0) * power));
			}
			else
			{
				v.setY((yForce / 10.0) * power);
			}

			if (v.getY() > (maxYForce / 10.0))
			{
				v.setY(maxYForce / 10.0);
			}

			entity.setVelocity(v);
			
			// Damage follows the stored type, not power. With a damage of 10 it is 10, 20 or 40,
			// and the message goes to the whole server.
			if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 1)
			{
				entity.damage(this.RasenganDamage, player);
				player.getServer().broadcastMessage("<" + player.getName() + "'s jutsu> Rasengan !!!");
			}
			else if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 2)
			{
				entity.damage(this.RasenganDamage*2, player);
				player.getServer().broadcastMessage("<" + player.getName() + "'s jutsu> Oodama Rasengan !!!");
			}
			else if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 3)
			{
				entity.damage(this.RasenganDamage*4, player);
				player.getServer().broadcastMessage("<" + player.getName() + "'s jutsu> Oodama Tarengan !!!");
			}
			// A dragon is hit without the range check or the targetPlayers filter.
			return;
		}

		// Only the clicked entity can match, so other entities nearby are left alone.
		for (Entity nearbyEntity : entities)
		{
			if (entity instanceof LivingEntity && nearbyEntity.equals(entity) && (targetPlayers || !(entity instanceof Player)))
			{
				Vector e = entity.getLocation().toVector();

				Vector v = e.subtract(p).normalize().multiply((force / 10.0) * power);

				if (force != 0)
				{
					v.setY(v.getY() * ((yForce / 10.0) * power));
				}
				else
				{
					v.setY((yForce / 10.0) * power);
				}

				if (v.getY() > (maxYForce / 10.0))
				{
					v.setY(maxYForce / 10.0);
				}

				entity.setVelocity(v);
				
				if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 1)
				{
					entity.damage(this.RasenganDamage, player);
					player.getServer().broadcastMessage("<" + player.getName() + "'s jutsu> Rasengan !!!");
				}
				else if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 2)
				{
					entity.damage(this.RasenganDamage*2, player);
					player.getServer().broadcastMessage("<" + player.getName() + "'s jutsu> Oodama Rasengan !!!");
				}
				else if (Rasengan.users.getInt("users." + player.getName() + ".rasengan_type") == 3)
				{
					entity.damage(this.RasenganDamage*4, player);
					player.getServer().broadcastMessage("<" + player.getName() + "'s jutsu> Oodama Tarengan !!!");
				}
			}
		}
	}
}
