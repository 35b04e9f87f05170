// Stand-in for the Bukkit server itself: loads a plugin jar, enables it, hands it one click.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Start {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		// Bukkit loads every jar in its plugins folder; this loads only the jar at args[0] and
		// fires one click built from the remaining args.
		URLClassLoader jar = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Start.class.getClassLoader());
		Map<String, String> yml = new Yaml().load(jar.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) jar.loadClass(yml.get("main")).newInstance();
		plugin.init(server, new File("plugins", yml.get("name")));
		plugin.onEnable();
		Player p = new Player(new HashSet<String>(Arrays.asList(args).subList(4, args.length)), GameMode.SURVIVAL, new ItemStack(351, 2, Short.parseShort(args[2])));
		Block wool = new Block(35, Byte.parseByte(args[3]));
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.valueOf(args[1]), wool));
		System.out.println("wool data " + wool.getData() + ", in hand " + p.getItemInHand().getTypeId() + " x" + p.getItemInHand().getAmount());
	}
}
