/** Stand-in for Bukkit's PlayerDeathEvent: the items and the XP a dying player drops. */
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent {
	private final List<ItemStack> drops;
	private int droppedExp;

	public PlayerDeathEvent(List<ItemStack> drops, int droppedExp) {
		this.drops = drops;
		this.droppedExp = droppedExp;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setDroppedExp(int droppedExp) {
		this.droppedExp = droppedExp;
	}
}
