package com.pelbetec.EliteKits;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Right-clicking with mushroom soup while hurt eats one at once: 7 health back, never above the
 * maximum, and the last soup of the stack turns into an empty bowl.
 */
public class InstantSoup implements Listener {
	
	private EliteKits plugin;
	
	public InstantSoup(EliteKits plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void soup(PlayerInteractEvent e){
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& item != null && item.getType() == Material.MUSHROOM_SOUP && p.getHealth() < p.getMaxHealth()){
			p.setHealth(Math.min(p.getHealth() + 7, p.getMaxHealth()));
			if (item.getAmount() > 1){
				item.setAmount(item.getAmount() - 1);
			} else p.setItemInHand(new ItemStack(Material.BOWL));
		}
	}

}
