// Minecraft server stand-in: enables the plugin, then plays the actions on standard input.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.bukkit.util.Vector;

public class StandInServer implements Server, PluginManager, BukkitScheduler
{
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final Map<String, Creature> entities = new LinkedHashMap<>();
	private long now;
	private int taskIds;
	
	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(args.length > 0 ? args[0] : "plugins", description.getName()));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.play(in.nextLine().trim().split("\\s+"));
	}
	
	private void play(String[] a) throws Exception
	{
		switch (a[0])
		{
			case "join":
			case "mob":
			case "dragon":
				Creature entity = a[0].equals("join") ? new Human() : a[0].equals("mob") ? new Creature() : new Dragon();
				entity.name = a[1];
				entity.x = Double.parseDouble(a[2]);
				entity.y = Double.parseDouble(a[3]);
				entity.z = Double.parseDouble(a[4]);
				entities.put(a[1], entity);
				if (entity instanceof Player)
					callEvent(new PlayerJoinEvent((Player) entity));
				break;
			case "click":
				Human player = (Human) entities.get(a[1]);
				player.held = a.length > 3 ? Integer.parseInt(a[3]) : 0;
				callEvent(new PlayerInteractEntityEvent(player, entities.get(a[2])));
				break;
			case "tick":
				now += Long.parseLong(a[1]);
				for (Runnable task : new ArrayList<>(tasks.keySet()))
					if (tasks.get(task) <= now && tasks.remove(task) != null)
						task.run();
				break;
			default:
				System.out.println("Unknown action: " + a[0]);
		}
	}
	
	private void callEvent(Object event) throws Exception
	{
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}
	
	public PluginManager getPluginManager() { return this; }
	public BukkitScheduler getScheduler() { return this; }
	/**
	 * Only prints to standard output; a real server also sends the message to every online player.
	 */
	public void broadcastMessage(String message) { System.out.println(message); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	/**
	 * Tasks are keyed by the Runnable, so scheduling the same one again replaces its time instead
	 * of adding a run; it runs only when a tick action moves the clock to that time or past it.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delayTicks) { tasks.put(task, now + delayTicks); return ++taskIds; }
	
	class Creature implements LivingEntity
	{
		String name;
		double x, y, z;
		public Location getLocation() { return new Location(x, y, z); }
		public Server getServer() { return StandInServer.this; }
		public void setVelocity(Vector velocity) { System.out.println(name + " thrown " + velocity); }
		/**
		 * Prints instead of lowering health, and casts the source to Creature, so only this
		 * server's entities may be passed.
		 */
		public void damage(double amount, Entity source) { System.out.println(name + " damaged " + amount + " by " + ((Creature) source).name); }
		public boolean setPassenger(Entity passenger) { System.out.println(name + " ridden by " + ((Creature) passenger).name); return true; }
		public List<Entity> getNearbyEntities(double dx, double dy, double dz)
		{
			List<Entity> nearby = new ArrayList<>();
			// Compares centre points only, where Bukkit measures from the entity's bounding box.
			for (Creature other : entities.values())
				if (other != this && Math.abs(other.x - x) <= dx && Math.abs(other.y - y) <= dy && Math.abs(other.z - z) <= dz)
					nearby.add(other);
			return nearby;
		}
	}
	
	class Dragon extends Creature implements EnderDragon {}
	
	class Human extends Creature implements Player, PlayerInventory
	{
		int held;
		public String getName() { return name; }
		public PlayerInventory getInventory() { return this; }
		public ItemStack getItemInHand() { return new ItemStack(held); }
	}
}
