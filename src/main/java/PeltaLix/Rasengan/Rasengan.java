/*
 * Plugin entry point: when enabled, it keeps itself, its config.yml (copied from the jar if
 * missing) and users.yml in static fields, then builds the player listener.
 */
package PeltaLix.Rasengan;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Rasengan extends JavaPlugin
{
	public static Rasengan plugin;
	public static FileConfiguration config;
	public static FileConfiguration users;
	public static File usersFile;
	
	@Override
	public void onEnable()
	{
		plugin = this;
		saveDefaultConfig();
		config = getConfig();
		usersFile = new File(getDataFolder(), "users.yml");
		// A missing users.yml gives an empty configuration.
		users = YamlConfiguration.loadConfiguration(usersFile);
		new RSPlayerListener(getDescription());
	}
}
