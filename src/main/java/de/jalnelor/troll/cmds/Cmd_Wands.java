/*
 * Handles the wand command: a player with the troll.wands permission names a wand type and
 * receives a wooden sword whose colored display name marks it as that wand. The display names set
 * here are the exact strings the interact listener compares against to pick an effect, so changing
 * a name on one side without the other leaves the item inert. Console and other non-player senders
 * only get a refusal message.
 */
package de.jalnelor.troll.cmds;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Cmd_Wands implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		// Any command name other than wand skips every branch; the method still returns true, so
		// Bukkit never prints the command's usage text.
		if(cmd.getName().equalsIgnoreCase("wand")){
			if (sender instanceof Player){
				Player p = (Player) sender;
				// Players lacking troll.wands get no reply at all, because this check has no else
				// branch.
				if (p.hasPermission("troll.wands")){
						if (args.length == 0) {
							p.sendMessage("§6[TROLL] §ePleas select a type of wand: §9/wand <type>");
						//LIGHTNING WAND
				} else if (args.length == 1) {
							// Matching ignores case, so BOLT or Bolt also work; an unknown single
							// argument matches no branch and produces no message.
							if (args[0].equalsIgnoreCase("bolt")) {
								ItemStack item = new ItemStack(Material.WOOD_SWORD);
								ItemMeta met = item.getItemMeta();
								// The section-sign prefix is a chat color code and is part of the
								// name the listener matches, e.g. §e in front of LIGHTNING.
								met.setDisplayName("§eLIGHTNING");
								item.setItemMeta(met);;
								item.addEnchantment(Enchantment.DURABILITY, 1);
								
								p.getInventory().addItem(item);
								p.sendMessage("§6[TROLL] §aAdded §fLightning-Wand to your inventory");
								
								
								//FIRE WAND
							}else if (args[0].equalsIgnoreCase("fire")) {
								ItemStack item = new ItemStack(Material.WOOD_SWORD);
								ItemMeta met = item.getItemMeta();
								met.setDisplayName("§4FIRE");
								item.setItemMeta(met);;
								item.addEnchantment(Enchantment.DURABILITY, 1);
								p.getInventory().addItem(item);
								p.sendMessage("§6[TROLL] §aAdded §4Fire-Wand §ato your inventory");
								
								
								//WATER WAND
							}else if (args[0].equalsIgnoreCase("water")) {
								ItemStack item = new ItemStack(Material.WOOD_SWORD);
								ItemMeta met = item.getItemMeta();
								met.setDisplayName("§1WATER");
								item.setItemMeta(met);;
								item.addEnchantment(Enchantment.DURABILITY, 1);
								p.getInventory().addItem(item);
								p.sendMessage("§6[TROLL] §aAdded §1Water-Wand §ato your inventory");
								
								
								//CREEPER WAND
							}else if (args[0].equalsIgnoreCase("creeper")) {
								ItemStack item = new ItemStack(Material.WOOD_SWORD);
								ItemMeta met = item.getItemMeta();
								met.setDisplayName("§2CREEPER");
								item.setItemMeta(met);;
								item.addEnchantment(Enchantment.DURABILITY, 1);
								p.getInventory().addItem(item);
								p.sendMessage("§6[TROLL] §aAdded §2Creeper-Wand §ato your inventory");
								
								
								//Ender-Dragon WAND
							}else if (args[0].equalsIgnoreCase("dragon")) {
								ItemStack item = new ItemStack(Material.WOOD_SWORD);
								ItemMeta met = item.getItemMeta();
								met.setDisplayName("§0DRAGON");
								item.setItemMeta(met);;
								item.addEnchantment(Enchantment.DURABILITY, 1);
								p.getInventory().addItem(item);
								p.sendMessage("§6[TROLL] §aAdded §0Dragon-Wand §ato your inventory");
								p.sendMessage("§6[TROLL] §4Use this Wand with SAFTY in mind!");
							}
						} else if (args.length > 1) {
							// Two or more arguments are turned away, since only a single type name
							// is understood.
							p.sendMessage("§6[TROLL] §cUse less Arguments!");
						}

					
				}
				

			} else {
				sender.sendMessage("§6[TROLL] §cJust for Players!");
			}

		}
		return true;
	}

}
