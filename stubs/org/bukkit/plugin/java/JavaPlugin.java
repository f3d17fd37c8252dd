// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
	private PluginDescriptionFile description;
	private File dataFolder;
	public final void init(PluginDescriptionFile description, File dataFolder) { this.description = description; this.dataFolder = dataFolder; }
	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return dataFolder; }
	/**
	 * Bukkit caches the config and uses the jar's config.yml as defaults; this stub rereads the
	 * file on each call and sets no defaults.
	 */
	public FileConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
	public abstract void onEnable();
	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml"))
		{
			if (!file.exists())
				Files.copy(in, file.toPath());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
