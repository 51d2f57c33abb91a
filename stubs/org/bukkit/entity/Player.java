/** Stand-in for Bukkit's Player: the one player online, whose messages are printed. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private double health = 20;

	public Player(PrintStream out) {
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[player] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.putIfAbsent(effect.getType(), effect) == null;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Fixed at 20 here; in Bukkit the maximum health can be changed.
	 */
	public double getMaxHealth() {
		return 20;
	}

	/**
	 * No range check here, where Bukkit throws for health below 0 or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(inventory.getHeldItemSlot());
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(inventory.getHeldItemSlot(), item);
	}
}
