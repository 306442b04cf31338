/*
 * Maps a configuration name to name.yml in the plugin's data folder and loads or saves it as YAML.
 * reloadAllSettingsData first copies the bundled settings and messages files into place where they
 * are absent, then loads both into fields on the plugin. saveData writes a configuration back and
 * prints, rather than throws, an I/O failure.
 */
package oq.cutterpromax.managers;

import java.io.File;
import java.io.IOException;

import oq.cutterpromax.StonecutterProMax;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	StonecutterProMax plugin;

	public FileManager(StonecutterProMax plugin) {
		this.plugin = plugin;
	}

	public void reloadAllSettingsData() {
		for (String name : new String[] { "settings", "messages" })
			if (!file(name).exists())
				plugin.saveResource(name + ".yml", false);
		// Loading only after the copy step means a first run reads the bundled defaults rather
		// than an empty configuration.
		plugin.settings = getConcreteData("settings");
		plugin.msgConfig = getConcreteData("messages");
	}

	public FileConfiguration getConcreteData(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	public void saveData(String name, FileConfiguration configuration) {
		try {
			configuration.save(file(name));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	File file(String name) {
		return new File(plugin.getDataFolder(), name + ".yml");
	}

}
