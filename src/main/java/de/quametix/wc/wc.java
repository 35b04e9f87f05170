/*
 * Plugin entry point. On enable it writes the default config if none exists, registers the wool
 * click listener, and then runs the update check.
 */
package de.quametix.wc;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class wc extends JavaPlugin {
	
	public FileConfiguration config;
   
	@Override
 	public void onDisable() {
	}
 
	@Override
	public void onEnable() {
		this.saveMyConfig();
		System.out.println("Enabled WoolColorizer v1.5");
		getServer().getPluginManager().registerEvents(new wcl(this), this);
		update u = new update();
		u.check(this);
	}  
	public void saveMyConfig() {
		  File theFile = new File(getDataFolder(), "config.yml");
		  // Copies the bundled defaults only when config.yml is absent, so edits a user has made
		  // are kept.
		  if (!(theFile.exists())) {
		    this.saveDefaultConfig();
		  }
	}
  
   
}
