/** Stand-in for Bukkit's Enchantment: the enchantments the kits use, with their maximum levels. */
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL(5), ARROW_DAMAGE(5), KNOCKBACK(2), FIRE_ASPECT(2), ARROW_KNOCKBACK(2), PROTECTION_FALL(4),
	PROTECTION_ENVIRONMENTAL(4), ARROW_FIRE(1), ARROW_INFINITE(1);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
