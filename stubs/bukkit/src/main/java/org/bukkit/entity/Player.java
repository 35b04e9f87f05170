// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;

public class Player {
	private Set<String> permissions;
	private GameMode mode;
	private ItemStack inHand;

	public Player(Set<String> permissions, GameMode mode, ItemStack inHand) {
		this.permissions = permissions;
		this.mode = mode;
		this.inHand = inHand;
	}

	/**
	 * Only the given set counts here; Bukkit also weighs operator status and permission defaults.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public ItemStack getItemInHand() {
		return inHand;
	}

	public void setItemInHand(ItemStack item) {
		inHand = item;
	}

	public GameMode getGameMode() {
		return mode;
	}
}
