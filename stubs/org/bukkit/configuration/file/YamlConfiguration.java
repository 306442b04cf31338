// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			// Malformed YAML throws out of this method, unlike Bukkit, which logs it and returns
			// an empty configuration.
			Map<String, Object> values = new Yaml().load(reader);
			if (values != null)
				configuration.values.putAll(values);
		} catch (IOException e) {
			// a missing file leaves the configuration empty
		}
		return configuration;
	}
}
