/*
 * Runs the update check with a fixed local version of 3. If a newer version exists, it prints a
 * reminder once and then repeats it from an async repeating task.
 */
package de.quametix.wc;

import org.bukkit.Bukkit;

public class update {
	wc plugin;

	public void check(final wc p) {
		// The field must be set before newVersion runs, because the repeating task is registered
		// against it.
		plugin = p;
		try {
			Boolean update = checkUpdate.upCheck(p, 3F, "http://downloads.example/plugins/Update/wcdl.txt", "[WoolColorizer] Update available! Please update this Plugin.", false, "");
			if (update == true) {
				newVersion();
			}
		} catch (Exception e) {
			System.out.println("[WoolColorizer] Error with checking for updates!");
		}
	}

	public void newVersion() {
		// remind the console now and then again every 6000 ticks
		System.out.println("[WoolColorizer] Please download the newer Version of WoolColorizer");
		Bukkit.getScheduler().scheduleAsyncRepeatingTask(plugin, new Runnable() {
			public void run() {
				System.out.println("[WoolColorizer] Please download the newer Version of WoolColorizer");
			}
		}, 6000L, 6000L);
	}
}
