// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public static final List<BukkitRunnable> tasks = new ArrayList<>();
	static long now;
	long next, period;

	public static void tick() {
		now++;
		for (BukkitRunnable task : new ArrayList<>(tasks))
			if (task.next <= now) {
				if (task.period > 0)
					task.next += task.period;
				else
					tasks.remove(task);
				task.run();
			}
	}

	/**
	 * Scheduling the same runnable again just adds it once more here, where Bukkit throws
	 * IllegalStateException.
	 */
	void schedule(long delay, long period) {
		next = now + Math.max(1, delay);
		this.period = period;
		tasks.add(this);
	}

	public void runTask(JavaPlugin plugin) {
		schedule(0, 0);
	}

	public void runTaskLater(JavaPlugin plugin, long delay) {
		schedule(delay, 0);
	}

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		schedule(delay, Math.max(1, period));
	}

	// runs on the next tick, on the ticking thread
	public void runTaskAsynchronously(JavaPlugin plugin) {
		schedule(0, 0);
	}
}
