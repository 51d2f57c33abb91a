/*
 * Hands out fixed combat loadouts to players through chat commands, and registers the plugin's
 * event listeners at startup. Each kit command follows the same pattern: it turns away senders
 * that are not players, strips the player's active potion effects and inventory, and adds weapons
 * and soup with addItem. It then fills or empties the four armour slots and applies long potion
 * effects. The listing command prints kit descriptions to any sender. Startup registers both
 * listeners with this plugin as their owner and writes the default config, which the restriction
 * listener reads each time an event fires.
 */
package com.pelbetec.EliteKits;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Plugin entry point that Bukkit loads; the same instance is passed to each listener so they can
 * read its config.
 */
public class EliteKits extends JavaPlugin {
	
        public void onEnable() {
          getLogger().log(Level.INFO, " -- Enabled Plugin EliteKits by kitcrafter");
          // Both listeners receive this plugin instance and are registered with it as owner, so
          // their handlers are tied to this plugin.
          getServer().getPluginManager().registerEvents(new InstantSoup(this), this);
          getServer().getPluginManager().registerEvents(new RestrictionEvents(this), this);
          // saveDefaultConfig writes the bundled config.yml only when none exists yet, so an
          // admin's edits survive restarts. The listeners read the config only when events fire,
          // so registering them before this call does not matter.
          saveDefaultConfig();
        }

               public void onDisable() {
                 getLogger().log(Level.INFO, " Thanks for using EliteKits!");
               }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (cmd.getName().equalsIgnoreCase("pvp")){
        	if (sender instanceof Player){
        		Player p = (Player) sender;
        		// Every active effect is removed first, so effects from an earlier kit neither
        		// stack with nor outlast the new ones.
        		for(PotionEffect effect : p.getActivePotionEffects()){
        			p.removePotionEffect(effect.getType());
        		}
        		// Emptying the inventory first means the items added below fill slots from the
        		// start, so the sword added first lands in the first hotbar slot.
        		p.getInventory().clear();
        		sender.sendMessage(ChatColor.BLUE + "You're ready to fight, using the kit "+ ChatColor.DARK_PURPLE + ChatColor.ITALIC + ChatColor.BOLD + "PvP.");
            	ItemStack itemsword = new ItemStack(Material.DIAMOND_SWORD, 1);
            	// addEnchantment checks the level against the enchantment's maximum and the item
            	// type, and throws IllegalArgumentException if either check fails, so any level
            	// changed here must stay within those limits.
            	itemsword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
            	ItemStack itemsoup = new ItemStack(Material.MUSHROOM_SOUP, 16);
            	p.getInventory().addItem(itemsword);
            	p.getInventory().addItem(itemsoup);
            	// Armour goes straight into the armour slots with the setters, overwriting
            	// whatever is there, instead of going through addItem.
            	ItemStack helmet = new ItemStack(Material.IRON_HELMET);
                ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
                ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
                ItemStack boots = new ItemStack(Material.IRON_BOOTS);
                p.getInventory().setHelmet(helmet);
                p.getInventory().setChestplate(chestplate);
                p.getInventory().setLeggings(leggings);
                p.getInventory().setBoots(boots);
                // PotionEffect takes a duration in ticks and a zero-based amplifier. 20000 ticks
                // at 20 per second is 1000 seconds, about 16.7 minutes, so amplifier 1 gives
                // Strength II and the Slowness amplifier of 3 below gives Slowness IV.
                p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,20000,1));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,20000,3));      
        	} else sender.sendMessage("Oh Noes! Looks like your not a player, so we can't give you a kit!");
        	// Returns true even when the console sent the command, so Bukkit does not print usage
        	// on top of the refusal message.
        	return true;
        }
        if (cmd.getName().equalsIgnoreCase("archer")){
        	if (sender instanceof Player){
        		Player p = (Player) sender;
        		for(PotionEffect effect : p.getActivePotionEffects()){
        			p.removePotionEffect(effect.getType());
        		}
        		p.getInventory().clear();
        		sender.sendMessage(ChatColor.BLUE + "You're ready to fight, using the kit "+ ChatColor.GREEN +"Archer.");
            	ItemStack itemsword = new ItemStack(Material.IRON_SWORD, 1);
            	itemsword.addEnchantment(Enchantment.KNOCKBACK, 1);
            	ItemStack itembow = new ItemStack(Material.BOW, 1);
            	// A single arrow is enough because a bow with Infinity does not use up arrows when
            	// it fires.
            	ItemStack itemarrow = new ItemStack(Material.ARROW, 1);
            	itembow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
            	// The bow is added before the sword, so after the clear the bow takes the first
            	// slot, then the arrow, sword and soup.
            	p.getInventory().addItem(itembow);
            	p.getInventory().addItem(itemarrow);
            	ItemStack itemsoup = new ItemStack(Material.MUSHROOM_SOUP, 16);
            	p.getInventory().addItem(itemsword);
            	p.getInventory().addItem(itemsoup);
            	ItemStack helmet = new ItemStack(Material.IRON_HELMET);
                ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
                ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
                ItemStack boots = new ItemStack(Material.IRON_BOOTS);
                p.getInventory().setHelmet(helmet);
                p.getInventory().setChestplate(chestplate);
                p.getInventory().setLeggings(leggings);
                p.getInventory().setBoots(boots);
                // Amplifier 2 gives Speed III for the same 20000 ticks.
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,20000,2));      
        	} else sender.sendMessage("Oh Noes! Looks like your not a player, so we can't give you a kit!");
        	return true;
        }
        if (cmd.getName().equalsIgnoreCase("ninja")){
        	if (sender instanceof Player){
        		Player p = (Player) sender;
        		for(PotionEffect effect : p.getActivePotionEffects()){
        			p.removePotionEffect(effect.getType());
        		}
        		p.getInventory().clear();
        		sender.sendMessage(ChatColor.BLUE + "You're ready to fight, using the kit "+ ChatColor.GOLD +"Ninja.");
            	ItemStack itemsword = new ItemStack(Material.GOLD_SWORD, 1);
            	itemsword.addEnchantment(Enchantment.KNOCKBACK, 2);
            	itemsword.addEnchantment(Enchantment.DAMAGE_ALL, 4);
            	// Three enchantments stack on one gold sword; each call is checked on its own
            	// against that enchantment's maximum level.
            	itemsword.addEnchantment(Enchantment.FIRE_ASPECT, 2);
            	ItemStack itemsoup = new ItemStack(Material.MUSHROOM_SOUP, 32);
            	p.getInventory().addItem(itemsword);
            	p.getInventory().addItem(itemsoup);
            	ItemStack helmet = new ItemStack(Material.GOLD_HELMET);
                ItemStack chestplate = new ItemStack(Material.GOLD_CHESTPLATE);
                ItemStack leggings = new ItemStack(Material.GOLD_LEGGINGS);
                ItemStack boots = new ItemStack(Material.GOLD_BOOTS);
                // Feather Falling IV on the boots softens the fall damage that the high jump boost
                // below would cause.
                boots.addEnchantment(Enchantment.PROTECTION_FALL, 4);
                p.getInventory().setHelmet(helmet);
                p.getInventory().setChestplate(chestplate);
                p.getInventory().setLeggings(leggings);
                p.getInventory().setBoots(boots);
                // Amplifier 5 gives Jump Boost VI.
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,20000,5));
                p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,20000,1));   
        	} else sender.sendMessage("Oh Noes! Looks like your not a player, so we can't give you a kit!");
        	return true;
        }
        if (cmd.getName().equalsIgnoreCase("elitearcher")){
        	if (sender instanceof Player){
        		Player p = (Player) sender;
        		// Here the inventory is cleared before the effects are removed, the reverse of the
        		// kits above; the two steps are independent, so the order does not change the
        		// result.
        		p.getInventory().clear();
        		for (PotionEffect effect : p.getActivePotionEffects())
        			p.removePotionEffect(effect.getType());
        		sender.sendMessage(ChatColor.BLUE + "You're ready to fight, using the kit "+ ChatColor.GOLD +"Elite Archer.");
            	ItemStack itembow = new ItemStack(Material.BOW, 1);
            	itembow.addEnchantment(Enchantment.ARROW_DAMAGE, 4);
            	itembow.addEnchantment(Enchantment.ARROW_FIRE, 1);
            	itembow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
            	itembow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
            	ItemStack itemarrow = new ItemStack(Material.ARROW, 1);
            	p.getInventory().addItem(itembow);
            	p.getInventory().addItem(itemarrow);
            	ItemStack itemsoup = new ItemStack(Material.MUSHROOM_SOUP, 32);
            	p.getInventory().addItem(itemsoup);
            	// An AIR stack empties an armour slot explicitly, so no helmet, chestplate or
            	// leggings remain from before; one instance is shared by all three slots.
            	ItemStack nothing = new ItemStack(Material.AIR);
                ItemStack boots = new ItemStack(Material.CHAINMAIL_BOOTS);
                boots.addEnchantment(Enchantment.PROTECTION_FALL, 4);
                p.getInventory().setBoots(boots);
                p.getInventory().setLeggings(nothing);
                p.getInventory().setChestplate(nothing);
                p.getInventory().setHelmet(nothing);
                // Amplifier 10 gives Jump Boost XI, offset by the Feather Falling IV boots set
                // just above.
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,20000,10));
                p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,20000,2)); 
                p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,20000,1)); 
        	} else sender.sendMessage("Oh Noes! Looks like your not a player, so we can't give you a kit!");
        	return true;
        }
        if (cmd.getName().equalsIgnoreCase("gank")){
        	if (sender instanceof Player){
        		Player p = (Player) sender;
        		p.getInventory().clear();
        		for (PotionEffect effect : p.getActivePotionEffects())
        			p.removePotionEffect(effect.getType());
        		sender.sendMessage(ChatColor.BLUE + "You're ready to fight, using the kit "+ ChatColor.DARK_PURPLE +"Gank.");
            	ItemStack itemsword = new ItemStack(Material.IRON_SWORD, 1);
            	itemsword.addEnchantment(Enchantment.DAMAGE_ALL, 4);
            	p.getInventory().addItem(itemsword);
            	ItemStack itemsoup = new ItemStack(Material.MUSHROOM_SOUP, 32);
            	p.getInventory().addItem(itemsoup);
            	// All four armour slots are emptied with AIR, leaving this kit with no armour at
            	// all.
            	ItemStack nothing = new ItemStack(Material.AIR);
            	p.getInventory().setBoots(nothing);
            	p.getInventory().setLeggings(nothing);
            	p.getInventory().setChestplate(nothing);
            	p.getInventory().setHelmet(nothing);
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,20000,1));
                p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,20000,1)); 
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,20000,1)); 
           	} else sender.sendMessage("Oh Noes! Looks like your not a player, so we can't give you a kit!");
        	return true;
       }
        // Because the comparison ignores case, "op-assassin" also matches this command name.
        if (cmd.getName().equalsIgnoreCase("OP-Assassin")){
        	if (sender instanceof Player){
        		Player p = (Player) sender;
        		p.getInventory().clear();
        		for (PotionEffect effect : p.getActivePotionEffects())
        			p.removePotionEffect(effect.getType());
        		sender.sendMessage(ChatColor.BLUE + "You're ready to pwn, using the kit "+ ChatColor.DARK_PURPLE +"Assassin.");
            	ItemStack itemsword = new ItemStack(Material.GOLD_SWORD, 1);
            	itemsword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
            	p.getInventory().addItem(itemsword);
            	ItemStack itemsoup = new ItemStack(Material.MUSHROOM_SOUP, 32);
            	p.getInventory().addItem(itemsoup);
            	ItemStack nothing = new ItemStack(Material.AIR);
            	p.getInventory().setBoots(nothing);
            	p.getInventory().setLeggings(nothing);
            	p.getInventory().setChestplate(nothing);
            	p.getInventory().setHelmet(nothing);
                // Invisibility with every armour slot emptied above, since any worn armour would
                // stay visible.
                p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,20000,1));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,20000,1)); 
           	} else sender.sendMessage("Oh Noes! Looks like your not a player, so we can't give you a kit!");
        	return true;
        }
        if (cmd.getName().equalsIgnoreCase("juggernaught")){
        	if (sender instanceof Player){
        		Player p = (Player) sender;
        		p.getInventory().clear();
        		for (PotionEffect effect : p.getActivePotionEffects())
        			p.removePotionEffect(effect.getType());
        		sender.sendMessage(ChatColor.BLUE + "You're ready to fight, using the kit "+ ChatColor.DARK_PURPLE +"Juggernaught.");
            	ItemStack itemsword = new ItemStack(Material.DIAMOND_SWORD, 1);
            	itemsword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
            	p.getInventory().addItem(itemsword);
            	ItemStack itemsoup = new ItemStack(Material.MUSHROOM_SOUP, 32);
            	p.getInventory().addItem(itemsoup);
            	ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
                ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
                ItemStack leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
                ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
                // Each diamond piece gets Protection II before it is put on, because enchanting
                // the stack after setting it might not change the worn item.
                helmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
                chestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
                leggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
                boots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
                p.getInventory().setBoots(boots);
                p.getInventory().setLeggings(leggings);
                p.getInventory().setChestplate(chestplate);
                p.getInventory().setHelmet(helmet);
                // Amplifier 4 gives Slowness V, the strongest slowdown of all the kits.
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,20000,4));
           	} else sender.sendMessage("Oh Noes! Looks like your not a player, so we can't give you a kit!");
        	return true;
        }
        // This command does not check for a player, so the console can list the kits too.
        if (cmd.getName().equalsIgnoreCase("allkits")){
        	// The empty string between the two ChatColor values turns the expression into String
        	// concatenation; adding two enum values alone would not compile.
        	sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "All Kits From EliteKits.");
        	sender.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "   - /PvP - The default PvP class, quite strong, but slow.");
        	sender.sendMessage(ChatColor.BLUE + "" + ChatColor.ITALIC + "   - /Archer - The class archer, good for shooting, but not so great at melee.");
        	sender.sendMessage(ChatColor.LIGHT_PURPLE + "" + ChatColor.ITALIC + "   - /Ninja - The ninja class, you can jump pretty high, but your armour is not that strong.");
        	sender.sendMessage(ChatColor.RED + "" + ChatColor.ITALIC + "   - /EliteArcher - Elite archer: a upgraded version of archer, but much more vulnerable.");
        	sender.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "   - /Gank - Incredibly strong, but no armour");
        	sender.sendMessage(ChatColor.AQUA + "" + ChatColor.ITALIC + "    - /Juggernaught - Incredibly slow, but great at surviving, and quite strong.");
        	sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "  **EliteKits by kitcrafter**");
        	return true;
        }
        // Any other command name reaches here, and returning false lets Bukkit show its usage
        // message.
        return false;
    }
}
