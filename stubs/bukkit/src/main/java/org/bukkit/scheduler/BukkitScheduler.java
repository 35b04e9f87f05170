// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private Map<long[], Runnable> tasks = new LinkedHashMap<long[], Runnable>();
	private long now;

	public int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(new long[] {now + delay, period}, task);
		return tasks.size();
	}

	/**
	 * Due tasks run on the ticking thread here, not on Bukkit's async worker threads.
	 */
	public void tick() {
		now++;
		for (Map.Entry<long[], Runnable> task : tasks.entrySet()) {
			long[] t = task.getKey();
			if (t[0] == now) {
				t[0] += t[1];
				task.getValue().run();
			}
		}
	}
}
