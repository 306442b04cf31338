// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	/**
	 * Paths are flat top-level keys, so dotted paths never reach nested sections, unlike Bukkit.
	 */
	final Map<String, Object> values = new LinkedHashMap<>();

	public boolean getBoolean(String path) {
		return values.get(path) instanceof Boolean value && value;
	}

	public double getDouble(String path) {
		return values.get(path) instanceof Number value ? value.doubleValue() : 0;
	}

	public String getString(String path) {
		return (String) values.get(path);
	}

	public List<Map<?, ?>> getMapList(String path) {
		return values.get(path) instanceof List<?> list ? (List<Map<?, ?>>) list : List.of();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
