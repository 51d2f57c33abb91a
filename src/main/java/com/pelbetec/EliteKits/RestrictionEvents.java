/*
 * Enforces item and experience restrictions read from the plugin config on each item drop and
 * player death.
 */
package com.pelbetec.EliteKits;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class RestrictionEvents implements Listener {
	
	private EliteKits plugin;
	
	public RestrictionEvents(EliteKits plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void itemDrop(PlayerDropItemEvent e){
		// getBoolean returns false for a missing key, so an absent setting also cancels drops;
		// only an explicit true allows them.
		if (plugin.getConfig().getBoolean("restrictions.items") == false){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void death(PlayerDeathEvent e){
		if (plugin.getConfig().getBoolean("restrictions.drop-xp") == false){
			// With the experience set to zero and the drop list emptied, the death leaves nothing
			// behind.
			e.setDroppedExp(0);
		}
		if (plugin.getConfig().getBoolean("restrictions.items-death") == false){
			e.getDrops().clear();
		}
	}

}
