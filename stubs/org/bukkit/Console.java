// Stand-in for a Minecraft server: makes the world, loads the plug-in and drives both from the console.
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Console {
	static final Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
	public static World world;
	public static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start();
		Scanner input = new Scanner(System.in);
		String line;
		while (input.hasNextLine() && !(line = input.nextLine()).equals("stop"))
			run(line);
	}

	public static void start() throws Exception {
		world = new World("world");
		run("reload");
	}

	public static void run(String line) throws Exception {
		String[] word = line.split(" ");
		Block block = word[0].matches("setblock|place|push|pull") ? world.getBlockAt(number(word[1]), number(word[2]), number(word[3])) : null;
		switch (word[0]) {
		case "setblock", "place" -> {
			block.type = Material.valueOf(word[4]);
			block.facing = BlockFace.valueOf(word.length > 5 ? word[5] : "NORTH");
			if (word[0].equals("place"))
				Bukkit.pluginManager.callEvent(new BlockPlaceEvent(block));
		}
		case "spawn" -> world.entities.add(new LivingEntity(Double.parseDouble(word[1]), Double.parseDouble(word[2]), Double.parseDouble(word[3])));
		case "push", "pull" -> {
			Bukkit.pluginManager.callEvent(word[0].equals("push") ? new BlockPistonExtendEvent(List.of(block)) : new BlockPistonRetractEvent(List.of(block)));
			BlockFace face = BlockFace.valueOf(word[4]);
			Block to = block.getRelative(face.modX, 0, face.modZ);
			to.type = block.type;
			to.facing = block.facing;
			block.type = Material.AIR;
		}
		// This fires every time, even for a chunk already loaded, unlike a Bukkit server, which
		// fires ChunkLoadEvent only when a chunk actually loads.
		case "load" -> Bukkit.pluginManager.callEvent(new ChunkLoadEvent(new Chunk(world, number(word[1]), number(word[2]))));
		case "tick" -> {
			for (int i = 0; i < number(word[1]); i++)
				BukkitRunnable.tick();
			world.entities.forEach(entity -> System.out.println("health: " + entity.health));
			System.out.println("particles: " + world.particles);
		}
		case "reload" -> {
			// drops the plug-in's listeners and tasks, then enables its main class anew
			BukkitRunnable.tasks.clear();
			Bukkit.pluginManager.listeners.clear();
			// The old instance gets no onDisable call, unlike a Bukkit reload, which disables
			// plugins before enabling them again.
			plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
			plugin.name = (String) description.get("name");
			plugin.onEnable();
		}
		default -> {
			if (!((Map<?, ?>) description.get("commands")).containsKey(word[0])
					|| !plugin.onCommand(System.out::println, new Command(word[0]), word[0], Arrays.copyOfRange(word, 1, word.length)))
				System.out.println("Unknown command: " + word[0]);
		}
		}
	}

	static int number(String word) {
		return Integer.parseInt(word);
	}
}
