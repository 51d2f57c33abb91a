/*
 * Drives the plugin through the stub Server: before each test a new server loads it over a
 * temporary folder, and the tests feed lines to Server.run or fire events through its
 * PluginManager. They then check printed messages, the player's inventory, armor and effects, or
 * the event's fields. All printing lands in one buffer that the tests search with contains.
 * Expected values are the toString forms of the stub items and effects.
 */
package com.pelbetec.EliteKits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EliteKitsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * A new buffer for each test, shared by every server that test builds, so output() holds all
	 * messages since the test began.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Player player;

	@Before
	public void start() throws Exception {
		// Autoflush and UTF-8 match how output() decodes the buffer, so the section signs in color
		// codes compare exactly.
		server = new Server(getClass().getClassLoader(), folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		player = server.getPlayer();
	}

	private void restartWith(String config) throws Exception {
		// Replaces the config.yml that the first enable wrote; start() then builds a new server
		// and plugin whose getConfig reads this file, with keys left out falling back to the jar's
		// defaults. Files.write needs the folder to exist already, so start must have run before.
		Files.write(new File(folder.getRoot(), "plugins/EliteKits/config.yml").toPath(), config.getBytes("UTF-8"));
		start();
	}

	private String output() throws Exception {
		return out.toString("UTF-8");
	}

	/**
	 * Runs a kit command as the player, then checks the ready message, the filled slots in slot
	 * order, the armor from boots to helmet with null for an empty piece, and the effects in the
	 * order they were first added.
	 */
	private void kit(String command, String message, String items, String armor, String effects) throws Exception {
		server.run(command);
		assertTrue(output().contains("[player] \u00a79You're ready to " + message + "\n"));
		// Copied, since the fixed-size list from Arrays.asList cannot remove elements.
		List<ItemStack> held = new ArrayList<>(Arrays.asList(player.getInventory().getContents()));
		held.removeIf(Objects::isNull);
		assertEquals(items, held.toString());
		assertEquals(armor, Arrays.toString(player.getInventory().getArmorContents()));
		assertEquals(effects, player.getActivePotionEffects().toString());
	}

	@Test
	public void pvp() throws Exception {
		kit("/pvp", "fight, using the kit \u00a75\u00a7o\u00a7lPvP.", "[1 DIAMOND_SWORD{DAMAGE_ALL=1}, 16 MUSHROOM_SOUP]",
				"[1 IRON_BOOTS, 1 IRON_LEGGINGS, 1 IRON_CHESTPLATE, 1 IRON_HELMET]",
				"[INCREASE_DAMAGE 1 for 20000 ticks, SLOW 3 for 20000 ticks]");
	}

	@Test
	public void archer() throws Exception {
		kit("/archer", "fight, using the kit \u00a7aArcher.",
				"[1 BOW{ARROW_INFINITE=1}, 1 ARROW, 1 IRON_SWORD{KNOCKBACK=1}, 16 MUSHROOM_SOUP]",
				"[1 IRON_BOOTS, 1 IRON_LEGGINGS, 1 IRON_CHESTPLATE, 1 IRON_HELMET]", "[SPEED 2 for 20000 ticks]");
	}

	@Test
	public void ninja() throws Exception {
		kit("/ninja", "fight, using the kit \u00a76Ninja.",
				"[1 GOLD_SWORD{DAMAGE_ALL=4, KNOCKBACK=2, FIRE_ASPECT=2}, 32 MUSHROOM_SOUP]",
				"[1 GOLD_BOOTS{PROTECTION_FALL=4}, 1 GOLD_LEGGINGS, 1 GOLD_CHESTPLATE, 1 GOLD_HELMET]",
				"[JUMP 5 for 20000 ticks, INCREASE_DAMAGE 1 for 20000 ticks]");
	}

	@Test
	public void eliteArcher() throws Exception {
		kit("/elitearcher", "fight, using the kit \u00a76Elite Archer.",
				"[1 BOW{ARROW_DAMAGE=4, ARROW_KNOCKBACK=2, ARROW_FIRE=1, ARROW_INFINITE=1}, 1 ARROW, 32 MUSHROOM_SOUP]",
				"[1 CHAINMAIL_BOOTS{PROTECTION_FALL=4}, null, null, null]",
				"[JUMP 10 for 20000 ticks, INCREASE_DAMAGE 2 for 20000 ticks, REGENERATION 1 for 20000 ticks]");
	}

	@Test
	public void gank() throws Exception {
		kit("/gank", "fight, using the kit \u00a75Gank.", "[1 IRON_SWORD{DAMAGE_ALL=4}, 32 MUSHROOM_SOUP]",
				"[null, null, null, null]",
				"[JUMP 1 for 20000 ticks, INCREASE_DAMAGE 1 for 20000 ticks, SPEED 1 for 20000 ticks]");
	}

	@Test
	public void opAssassin() throws Exception {
		kit("/OP-Assassin", "pwn, using the kit \u00a75Assassin.", "[1 GOLD_SWORD{DAMAGE_ALL=2}, 32 MUSHROOM_SOUP]",
				"[null, null, null, null]", "[INVISIBILITY 1 for 20000 ticks, SPEED 1 for 20000 ticks]");
	}

	@Test
	public void juggernaught() throws Exception {
		kit("/juggernaught", "fight, using the kit \u00a75Juggernaught.", "[1 DIAMOND_SWORD{DAMAGE_ALL=2}, 32 MUSHROOM_SOUP]",
				"[1 DIAMOND_BOOTS{PROTECTION_ENVIRONMENTAL=2}, 1 DIAMOND_LEGGINGS{PROTECTION_ENVIRONMENTAL=2}, "
						+ "1 DIAMOND_CHESTPLATE{PROTECTION_ENVIRONMENTAL=2}, 1 DIAMOND_HELMET{PROTECTION_ENVIRONMENTAL=2}]",
				"[SLOW 4 for 20000 ticks]");
	}

	/**
	 * Each kit() checks the full inventory, armor and effect list, so anything left from the
	 * previous kit fails the next check. The stub's addPotionEffect keeps an existing effect of
	 * the same type, so eliteArcher's INCREASE_DAMAGE 2 must be gone for pvp's level 1 to show.
	 */
	@Test
	public void changingKitsLeavesNothingOfTheEarlierKitAndAppliesTheNewEffects() throws Exception {
		eliteArcher();
		pvp();
		gank();
		juggernaught();
	}

	@Test
	public void theConsoleGetsNoKit() throws Exception {
		// With no leading slash Server.run sends this as the console, which must get no kit.
		server.run("pvp");
		assertTrue(output().contains("[console] Oh Noes! Looks like your not a player, so we can't give you a kit!"));
		assertEquals("[]", player.getActivePotionEffects().toString());
		assertEquals(null, player.getInventory().getItem(0));
	}

	@Test
	public void allKitsListsTheKitsToTheConsole() throws Exception {
		server.run("allkits");
		assertTrue(output().contains("[console] \u00a7a\u00a7lAll Kits From EliteKits.\n"));
		assertTrue(output().contains("[console] \u00a7b\u00a7o    - /Juggernaught - Incredibly slow"));
		assertTrue(output().contains("[console] \u00a7c\u00a7l  **EliteKits by kitcrafter**\n"));
	}

	@Test
	public void enableWritesTheDefaultConfigAndStopSaysFarewell() throws Exception {
		assertEquals("restrictions:\n  items: false\n  drop-xp: false\n  items-death: false\n",
				new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/EliteKits/config.yml").toPath()), "UTF-8"));
		List<String> logged = new ArrayList<>();
		// The filter records each message and returns true, so records still pass; stopping runs
		// onDisable, which is expected to log exactly one message.
		Logger.getLogger("EliteKits").setFilter(record -> logged.add(record.getMessage()));
		server.stop();
		assertEquals(Arrays.asList(" Thanks for using EliteKits!"), logged);
	}

	private boolean dropCancelled() {
		PlayerDropItemEvent drop = new PlayerDropItemEvent();
		server.getPluginManager().callEvent(drop);
		return drop.isCancelled();
	}

	@Test
	public void dropIsCancelledUnlessTheConfigAllowsIt() throws Exception {
		assertTrue(dropCancelled());
		restartWith("restrictions:\n  items: true\n");
		assertFalse(dropCancelled());
	}

	private String death() {
		// One bow and 7 XP in a modifiable list; the result reads as drops then XP, as in [1 BOW]
		// 7 when no listener changes anything.
		PlayerDeathEvent death = new PlayerDeathEvent(new ArrayList<>(Arrays.asList(new ItemStack(Material.BOW))), 7);
		server.getPluginManager().callEvent(death);
		return death.getDrops() + " " + death.getDroppedExp();
	}

	@Test
	public void deathKeepsOnlyWhatTheConfigAllows() throws Exception {
		// Each restart sets one key, the others defaulting to false: by default both drops and XP
		// are cleared, drop-xp keeps only the 7 XP, and items-death keeps only the bow.
		assertEquals("[] 0", death());
		restartWith("restrictions:\n  drop-xp: true\n");
		assertEquals("[] 7", death());
		restartWith("restrictions:\n  items-death: true\n");
		assertEquals("[1 BOW] 0", death());
	}

	@Test
	public void soupHealsSevenUpToTheMaximumAndUsesOneSoup() throws Exception {
		// pvp puts the sword in slot 0 and 16 soups in slot 1 while slot 0 is held, so after hurt
		// takes health from 20 to 10 the first use heals nothing.
		server.run("/pvp");
		server.run("hurt 10");
		server.run("use");
		assertEquals(10, player.getHealth(), 0);
		// From slot 1, one use gives 10 + 7 = 17 and leaves 15 soups.
		server.run("slot 1");
		server.run("use");
		assertEquals(17, player.getHealth(), 0);
		assertEquals("15 MUSHROOM_SOUP", player.getItemInHand().toString());
		// The first of these uses heals 17 + 7 = 24, capped at 20; the second finds full health
		// and does nothing, so 14 soups remain.
		server.run("use");
		server.run("use");
		assertEquals(20, player.getHealth(), 0);
		assertEquals("14 MUSHROOM_SOUP", player.getItemInHand().toString());
		// With one soup left and health 19 after hurt 1, the use swaps the stack for one bowl.
		player.getItemInHand().setAmount(1);
		server.run("hurt 1");
		server.run("use");
		assertEquals("1 BOWL", player.getItemInHand().toString());
	}
}
