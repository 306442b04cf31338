// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static final PluginManager pluginManager = new PluginManager();
	static final Map<String, World> worlds = new HashMap<>();

	/**
	 * Needs no server set, unlike real Bukkit.
	 */
	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}
}
