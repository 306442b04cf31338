/*
 * JUnit tests that drive the plugin through the Console class's text commands and check which
 * stonecutters it tracks, the health of spawned entities and the particle count. Before each test
 * the saved settings, messages and cutterlist files are deleted and a new world and plugin are
 * started, so the bundled defaults are copied again. The helpers read the tracked cutters as the
 * block under each cutter's middle location, and health in spawn order.
 */
package oq.cutterpromax;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Console;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StonecutterProMaxTest {
	File folder = new File("plugins/StonecutterProMax"), settings = new File(folder, "settings.yml");

	@BeforeEach
	void start() throws Exception {
		// Deleting these keeps one test's edited settings or saved cutters from leaking into the
		// next; deleting a file that is not there just returns false.
		for (String name : new String[] { "settings", "messages", "cutterlist" })
			new File(folder, name + ".yml").delete();
		Console.start();
	}

	StonecutterProMax plugin() {
		return (StonecutterProMax) Console.plugin;
	}

	void run(String... lines) throws Exception {
		for (String line : lines)
			Console.run(line);
	}

	Block block(int x, int y, int z) {
		return Console.world.getBlockAt(x, y, z);
	}

	List<Block> cutters() {
		// The world hands out one Block object per position, so these compare equal by identity
		// with block(x, y, z).
		return plugin().cutterManager.cutterList.stream().map(cutter -> cutter.middle.getBlock()).toList();
	}

	List<Double> health() {
		return Console.world.entities.stream().map(entity -> entity.health).toList();
	}

	@Test
	void enableRestoresSavedStonecuttersOnly() throws Exception {
		// The second stonecutter becomes stone without a place event before the reload, so only
		// the first may come back from the save file.
		run("place 0 64 0 STONECUTTER", "place 2 64 0 STONECUTTER", "tick 1", "setblock 2 64 0 STONE", "reload");
		assertEquals(List.of(block(0, 64, 0)), cutters());
	}

	@Test
	void cuttingHurtsWhatTouchesTheCentreOrUpperHalfAcrossTheFacing() throws Exception {
		// With the default north facing, the first three boxes cross z = 0.5 in the upper half or
		// reach the centre at y 64.5 and lose 4 health in two ticks; the one beside the block at z
		// 1.2 to 1.8, the one reaching only y 64.3 and the one spanning z 0.55 to 1.15 keep 20.
		run("place 0 64 0 STONECUTTER", "spawn 0.5 64.5625 0.5", "spawn 0.85 64.6 0.5", "spawn 0.5 63 0.5");
		run("spawn 0.5 64 1.5", "spawn 0.5 62.5 0.5", "spawn 0.5 64.6 0.85", "tick 2");
		assertEquals(List.of(16.0, 16.0, 16.0, 20.0, 20.0, 20.0), health());
	}

	@Test
	void droppingRewritesTheSaveFile() throws Exception {
		// Setting air fires no event, so the plugin has to find the missing stonecutter during the
		// ticks and write an empty stonecutters list.
		run("place 0 64 0 STONECUTTER", "tick 1", "setblock 0 64 0 AIR", "tick 2");
		assertEquals(List.of(), cutters());
		assertEquals(List.of(), plugin().fileManager.getConcreteData("cutterlist").getMapList("stonecutters"));
	}

	@Test
	void placingMakesStonecuttersOnlyCutters() throws Exception {
		run("place 0 64 0 STONECUTTER", "place 2 64 0 STONE");
		assertEquals(List.of(block(0, 64, 0)), cutters());
	}

	@Test
	void pistonsMakeMovedStonecuttersCutters() throws Exception {
		// The stonecutter moves from z 0 to z -1; pushing the stone must add no cutter, and
		// pulling south brings it back to z 0.
		run("place 0 64 0 STONECUTTER", "push 0 64 0 NORTH", "place 1 64 0 STONE", "push 1 64 0 NORTH", "tick 5");
		assertEquals(List.of(block(0, 64, -1)), cutters());
		run("pull 0 64 -1 SOUTH", "tick 5");
		assertEquals(List.of(block(0, 64, 0)), cutters());
	}

	@Test
	void chunkLoadingFindsEachStonecutterOnceWhenEnabled() throws Exception {
		// Block x -20 and z 20 give chunk -20 >> 4 = -2 and 20 >> 4 = 1, so each load event covers
		// it, yet it may be tracked once.
		run("setblock -20 70 20 STONECUTTER EAST", "load -2 1", "load -2 1", "tick 3", "load -2 1", "tick 3");
		assertEquals(List.of(block(-20, 70, 20)), cutters());
		Files.writeString(settings.toPath(), "updateautomatically: false");
		// The block at x -21 lies in the same chunk, but with automatic updates off it stays
		// untracked, leaving the one found before.
		run("cutterreload", "setblock -21 70 20 STONECUTTER", "load -2 1", "tick 3");
		assertEquals(1, cutters().size());
	}

	@Test
	void cutterreloadAppliesEditedDamageAndDebug() throws Exception {
		run("place 0 64 0 STONECUTTER", "spawn 0.5 64.5625 0.5", "tick 1");
		assertEquals(0, Console.world.particles);
		Files.writeString(settings.toPath(), "debug: true\ndamage: 5.0");
		List<String> answers = new ArrayList<>();
		// The list's add method serves as the sender; cutterreload returns true, while an unknown
		// command returns false and sends nothing.
		assertTrue(plugin().onCommand(answers::add, new Command("cutterreload"), "cutterreload", new String[0]));
		assertFalse(plugin().onCommand(answers::add, new Command("other"), "other", new String[0]));
		assertEquals(List.of(plugin().msgConfig.getString("reload")), answers);
		run("tick 1");
		// 20 minus one hit of 2 before the edit and one of 5 after gives 13.
		assertEquals(List.of(13.0), health());
		assertTrue(Console.world.particles > 0);
	}
}
