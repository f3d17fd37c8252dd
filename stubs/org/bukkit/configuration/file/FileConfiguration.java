// Bukkit API stand-in: values and defaults, each path kept whole as one flat YAML key.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration
{
	final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }
	public boolean contains(String path) { return get(path) != null; }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public FileConfigurationOptions options() { return options; }
	public void save(File file) throws IOException
	{
		Map<String, Object> map = new LinkedHashMap<>();
		if (options.copyDefaults)
			map.putAll(defaults);
		map.putAll(values);
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Bukkit creates missing parent folders before writing; this stub writes straight to the
		// path.
		Files.write(file.toPath(), new Yaml(dumper).dump(map).getBytes());
	}
}
