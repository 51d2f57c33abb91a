/** Stand-in for Bukkit's PotionEffectType: the effects the kits give. */
package org.bukkit.potion;

public enum PotionEffectType {
	INCREASE_DAMAGE, SLOW, SPEED, JUMP, REGENERATION, INVISIBILITY
}
