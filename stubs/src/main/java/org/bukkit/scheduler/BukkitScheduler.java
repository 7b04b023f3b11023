// Stand-in for Bukkit's BukkitScheduler: delayed tasks run on the server's thread as its ticks pass, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		final JavaPlugin plugin;
		final Runnable run;
		final long due;

		Task(JavaPlugin plugin, Runnable run, long due) {
			this.plugin = plugin;
			this.run = run;
			this.due = due;
		}
	}

	private final Server server;
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public BukkitScheduler(Server server) {
		this.server = server;
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(plugin, task, currentTick + delay));
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	/** One tick: runs the tasks that fall due; one that throws is reported and the others go on. */
	public void tick() {
		currentTick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.due <= currentTick) {
				tasks.remove(t);
				try {
					t.run.run();
				} catch (RuntimeException e) {
					server.report("task", e);
				}
			}
		}
	}
}
