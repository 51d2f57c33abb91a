/** Stand-in for Bukkit's PlayerInventory: 36 slots, of which 0 to 8 are the hotbar, and 4 armor slots. */
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4];
	private int heldItemSlot;

	public void clear() {
		Arrays.fill(contents, null);
	}

	/**
	 * Each item takes the first empty slot and is lost when none is left; Bukkit stacks alike
	 * items and returns what didn't fit.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot >= 0) {
				contents[slot] = item;
			}
		}
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("no hotbar slot " + slot);
		}
		heldItemSlot = slot;
	}

	public void setBoots(ItemStack item) {
		wear(0, item);
	}

	public void setLeggings(ItemStack item) {
		wear(1, item);
	}

	public void setChestplate(ItemStack item) {
		wear(2, item);
	}

	public void setHelmet(ItemStack item) {
		wear(3, item);
	}

	private void wear(int slot, ItemStack item) {
		armor[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}
}
