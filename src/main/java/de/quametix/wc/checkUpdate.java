/*
 * Fetches a version number from a remote text file and compares it with the caller's version. When
 * the remote number is higher, it prints a message and can also disable the calling plugin.
 */
package de.quametix.wc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.plugin.java.JavaPlugin;

public class checkUpdate {
	/**
	 * Returns true only when the first line at versionUrl parses to a number strictly above version, e.g.
	 * "3.5" against 3.
	 */
	public static boolean upCheck(JavaPlugin jp, Float version, String versionUrl, String upMsg, boolean stopOnUpdate, String stopMsg) throws IOException, MalformedURLException {
	URL url = new URL(versionUrl);
	URLConnection uc = url.openConnection();
	try (BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()))) {
	String inputLine = in.readLine();
	// Float.parseFloat throws when the first line is not a number, and when the response is empty,
	// because readLine then returns null; callers must catch these exceptions.
	Float currentVersion = Float.parseFloat(inputLine);
	if (currentVersion > version) {
		System.out.println(upMsg);
		if (stopOnUpdate == true) {
			jp.getServer().getPluginManager().disablePlugin(jp);
			System.out.println(stopMsg);
		}
		in.close();
		return true;
	} else {
		in.close();
		return false;
	}
	}
	}	
}
