// Stand-in for the Bukkit server API.
package org.bukkit.block;

public class Block {
	private int typeId;
	private byte data;

	public Block(int typeId, byte data) {
		this.typeId = typeId;
		this.data = data;
	}

	public int getTypeId() {
		return typeId;
	}

	public byte getData() {
		return data;
	}

	/**
	 * applyPhysics is ignored here, whereas Bukkit runs block physics when it is true.
	 */
	public void setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		this.typeId = type;
		this.data = data;
	}
}
