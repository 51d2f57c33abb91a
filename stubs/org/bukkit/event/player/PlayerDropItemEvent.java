/** Stand-in for Bukkit's PlayerDropItemEvent: the player drops the held item unless a listener cancels it. */
package org.bukkit.event.player;

public class PlayerDropItemEvent {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
