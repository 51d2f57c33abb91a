/** Stand-in for the Minecraft server: loads the plugin its plugin.yml names, with one player online and the console on standard input. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private final CommandSender console;
	private final Player player;
	private final Map<String, Map<String, Object>> commands;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(ClassLoader loader, File base, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		console = message -> out.println("[console] " + message);
		player = new Player(out);
		Map<String, Object> description = (Map<String, Object>) FileConfiguration.read(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, this, new File(base, "plugins/" + name));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.run(line);
		}
		server.stop();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer() {
		return player;
	}

	public void stop() {
		plugin.onDisable();
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		PlayerInventory inventory = player.getInventory();
		switch (words[0]) {
		case "":
			return;
		case "slot":
			inventory.setHeldItemSlot(Integer.parseInt(words[1]));
			out.println("holding " + player.getItemInHand());
			return;
		case "hurt":
			player.setHealth(Math.max(0, player.getHealth() - Double.parseDouble(words[1])));
			out.println("health " + player.getHealth());
			return;
		case "use":
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));
			out.println("health " + player.getHealth() + ", holding " + player.getItemInHand());
			return;
		case "drop":
			PlayerDropItemEvent drop = new PlayerDropItemEvent();
			pluginManager.callEvent(drop);
			if (drop.isCancelled()) {
				out.println("drop cancelled");
			} else {
				out.println("dropped " + player.getItemInHand());
				player.setItemInHand(null);
			}
			return;
		case "die":
			List<ItemStack> drops = new ArrayList<>(Arrays.asList(inventory.getContents()));
			drops.addAll(Arrays.asList(inventory.getArmorContents()));
			drops.removeIf(item -> item == null);
			// The drops are the whole inventory and armor with 7 XP; unlike Bukkit, what stays in
			// the list is only printed, and the inventory is not emptied.
			PlayerDeathEvent death = new PlayerDeathEvent(drops, 7);
			pluginManager.callEvent(death);
			out.println("dropped " + death.getDrops() + " and " + death.getDroppedExp() + " XP");
			return;
		case "show":
			out.println("health " + player.getHealth() + " of " + player.getMaxHealth() + ", holding slot " + inventory.getHeldItemSlot());
			for (int slot = 0; slot < 36; slot++) {
				if (inventory.getItem(slot) != null) {
					out.println("slot " + slot + ": " + inventory.getItem(slot));
				}
			}
			out.println("armor (boots to helmet): " + Arrays.toString(inventory.getArmorContents()));
			for (PotionEffect effect : player.getActivePotionEffects()) {
				out.println("effect " + effect);
			}
			return;
		}
		boolean typed = words[0].startsWith("/");
		CommandSender sender = typed ? player : console;
		String label = typed ? words[0].substring(1) : words[0];
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			// Only command names from plugin.yml match, ignoring case; unlike Bukkit, aliases
			// listed there are never matched.
			if (command.getKey().equalsIgnoreCase(label)) {
				if (!plugin.onCommand(sender, new Command(command.getKey()), label, Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(String.valueOf(command.getValue().get("usage")).replace("<command>", label));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}
}
