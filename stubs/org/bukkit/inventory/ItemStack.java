/** Stand-in for Bukkit's ItemStack: a type, an amount and enchantments. */
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final Material type;
	private int amount;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Unlike Bukkit, this does not check that the enchantment suits the item type.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		if (level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException(enchantment + " has no level " + level);
		}
		enchantments.put(enchantment, level);
	}

	@Override
	public String toString() {
		return amount + " " + type + (enchantments.isEmpty() ? "" : enchantments.toString());
	}
}
