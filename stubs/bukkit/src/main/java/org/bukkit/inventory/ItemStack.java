// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.material.MaterialData;

public class ItemStack {
	private int type, amount;
	private short damage;

	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public int getTypeId() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Wraps the damage, cut to a byte, for every type; Bukkit builds material-specific data from
	 * the item's type.
	 */
	public MaterialData getData() {
		return new MaterialData((byte) damage);
	}
}
