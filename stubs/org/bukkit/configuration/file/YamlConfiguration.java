// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		// Bukkit logs read and YAML errors other than a missing file; this stub drops read errors
		// and throws on bad YAML.
		try (Reader reader = new FileReader(file))
		{
			Map<String, Object> map = new Yaml().load(reader);
			if (map != null)
				config.values.putAll(map);
		}
		catch (IOException e)
		{
		}
		return config;
	}
}
