/*
 * Drives the plugin under test on the stub Bukkit server, with a fresh server, plugin and
 * temporary data folder for each test. start enables the plugin with System.out captured, so
 * console lines can be compared. A click builds a Player holding one permission and an item, fires
 * a PlayerInteractEvent through the plugin manager, then reads back the hand and the block. Update
 * checks fetch from a loopback HttpServer that is set as the JVM's HTTP proxy, and scheduled tasks
 * run only when a test calls tick.
 */
package de.quametix.wc;

import static org.bukkit.GameMode.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class wcTest {
	static final String USE = "WoolColorizer.use", REMINDER = "[WoolColorizer] Please download the newer Version of WoolColorizer\n";
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	Server server = new Server();
	wc plugin = new wc();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream console = System.out;
	HttpServer http;
	/**
	 * Body served for the update path; the handler reads it on every request, so a test may change
	 * it without restarting the server.
	 */
	String latest;
	Block wool = new Block(35, (byte) 0);

	@Before
	public void start() {
		Bukkit.setServer(server);
		plugin.init(server, dir.getRoot());
		// Redirected before onEnable so that the enable line lands in out; autoflush keeps out
		// current at each assert.
		System.setOut(new PrintStream(out, true));
		plugin.onEnable();
	}

	@After
	public void stop() {
		System.setOut(console);
		// These properties are JVM-wide, so leaving them set would send later tests' HTTP traffic
		// to a stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (http != null) http.stop(0);
	}

	void serve(String body) throws Exception {
		latest = body;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/plugins/Update/wcdl.txt", ex -> {
			ex.sendResponseHeaders(200, latest.length());
			ex.getResponseBody().write(latest.getBytes());
			ex.close();
		});
		http.start();
		// With this server as proxy, HTTP requests to other hosts, such as downloads.example
		// below, arrive here and match the context by path.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + http.getAddress().getPort());
		out.reset();
	}

	ItemStack click(Action a, String perm, GameMode mode, int type, int amount, int data, Block block) throws Exception {
		// The player holds only perm, and data becomes the stack's damage, which the plugin takes
		// as the dye colour.
		Player p = new Player(Collections.singleton(perm), mode, new ItemStack(type, amount, (short) data));
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, a, block));
		return p.getItemInHand();
	}

	void config(String yml) throws Exception {
		// The stub's getConfig rereads this file on each call, so a write here takes effect
		// without any reload.
		Files.write(new File(plugin.getDataFolder(), "config.yml").toPath(), yml.getBytes());
	}

	@Test
	public void enableWritesDefaultConfigAndKeepsAnEditedOne() throws Exception {
		assertTrue(out.toString().startsWith("Enabled WoolColorizer v1.5\n"));
		config("leftclick: true\n");
		plugin.onEnable();
		assertFalse(plugin.getConfig().getBoolean("rightclick"));
	}

	@Test
	public void rightClickRecoloursWoolWithOneDye() throws Exception {
		// Dye damage 4 gives wool data 15 - 4 = 11 and uses one of the two dyes.
		assertEquals(1, click(RIGHT_CLICK_BLOCK, USE, SURVIVAL, 351, 2, 4, wool).getAmount());
		assertEquals(11, wool.getData());
	}

	@Test
	public void leftClickRecoloursWoolWithOneDye() throws Exception {
		assertEquals(1, click(LEFT_CLICK_BLOCK, USE, SURVIVAL, 351, 2, 1, wool).getAmount());
		assertEquals(14, wool.getData());
	}

	@Test
	public void dyeIsUsedOnlyWhenAPermittedPlayerRecoloursWool() throws Exception {
		Block stone = new Block(1, (byte) 0);
		for (Action a : Action.values()) {
			ItemStack hand = click(a, USE, SURVIVAL, 351, 1, 4, new Block(35, (byte) 0));
			// The last dye leaves a hand of type 0 and amount 0, hence the zero sum.
			assertEquals(0, hand.getTypeId() + hand.getAmount());
			click(a, "", SURVIVAL, 351, 2, 4, wool);
			click(a, USE, SURVIVAL, 1, 2, 4, wool);
			// Damage 15 maps to colour 0, which the wool already has, so no dye is taken.
			assertEquals(2, click(a, USE, SURVIVAL, 351, 2, 15, wool).getAmount());
			assertEquals(2, click(a, USE, SURVIVAL, 351, 2, 4, stone).getAmount());
			assertEquals(0, wool.getData() + stone.getData());
			// In creative mode the wool is recoloured but the single dye is kept.
			assertEquals(1, click(a, USE, CREATIVE, 351, 1, 4, wool).getAmount());
			assertEquals(11, wool.getData());
			wool = new Block(35, (byte) 0);
		}
	}

	@Test
	public void eachKeySetToFalseTurnsOffItsClickAlone() throws Exception {
		config("rightclick: false\nleftclick: true\n");
		click(RIGHT_CLICK_BLOCK, USE, SURVIVAL, 351, 2, 4, wool);
		config("rightclick: true\nleftclick: false\n");
		click(LEFT_CLICK_BLOCK, USE, SURVIVAL, 351, 2, 4, wool);
		assertEquals(0, wool.getData());
	}

	@Test
	public void replaceColorGivesFifteenMinusTheDyeAndZeroOutside() {
		wcl l = new wcl(plugin);
		for (int c = 0; c < 16; c++) assertEquals(15 - c, l.replaceColor(c));
		assertEquals(0, l.replaceColor(16) + l.replaceColor(-1));
	}

	@Test
	public void newerVersionPrintsTheUpdateAndRemindsEvery6000Ticks() throws Exception {
		serve("3.5\n");
		new update().check(plugin);
		for (int i = 1; i < 6000; i++) server.getScheduler().tick();
		assertEquals("[WoolColorizer] Update available! Please update this Plugin.\n" + REMINDER, out.toString());
		// The 6000th tick brings the second reminder, after only one through ticks 1 to 5999.
		server.getScheduler().tick();
		assertTrue(out.toString().endsWith(REMINDER + REMINDER));
	}

	@Test
	public void equalVersionIsNoUpdateAndAnotherLineIsAnError() throws Exception {
		serve("3\n");
		new update().check(plugin);
		assertEquals("", out.toString());
		latest = "none\n";
		new update().check(plugin);
		assertEquals("[WoolColorizer] Error with checking for updates!\n", out.toString());
	}

	@Test
	public void stopOnUpdateDisablesThePlugin() throws Exception {
		serve("3.5\n");
		// downloads.example is reached through the proxy set by serve; 3.5 is above the 3F passed
		// in, so the new-version line and the stop line print.
		assertTrue(checkUpdate.upCheck(plugin, 3F, "http://downloads.example/plugins/Update/wcdl.txt", "new", true, "stopped"));
		assertEquals("new\nstopped\n", out.toString());
		// Once the plugin has stopped, this click leaves the wool at 0.
		click(RIGHT_CLICK_BLOCK, USE, SURVIVAL, 351, 2, 4, wool);
		assertEquals(0, wool.getData());
	}
}
