/*
 * Lets a player holding troll.invsee open another online player's inventory, or with the word
 * "ender" first, their ender chest, as a view on the sender's screen; non-player senders are
 * refused.
 */
package de.jalnelor.troll.cmds;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_Invsee implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("invsee")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("troll.invsee")) {
					// One argument is a player name; two must be "ender" plus a name; zero or more
					// than two arguments get usage or an error.
					if (args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							p.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
							return true;
						}
						p.openInventory(target.getInventory());
						p.sendMessage("§6[TROLL] §3Opend the inventory from §5" + target.getName() + "§3!");
					} else if (args.length == 2) {
						// "ender" is matched case-insensitively, so "/invsee ENDER Bob" also
						// works; any other first word falls to the usage line.
						if (args[0].equalsIgnoreCase("ender")) {
							Player target = Bukkit.getPlayer(args[1]);
							if (target == null) {
								p.sendMessage("§6[TROLL] §2" + args[1] + " §cis not online!");
								return true;
							}
							p.openInventory(target.getEnderChest());
							p.sendMessage("§6[TROLL] §3Opend the EnderChest from §5" + target.getName() + "§3!");
						} else {
							p.sendMessage("§6[TROLL] §c/invsee [Player / ender <Player>]");
						}
					} else if (args.length > 2) {
						p.sendMessage("§6[TROLL] §cToo much arguments!");
					} else {
						p.sendMessage("§6[TROLL] §c/invsee [<Player> / ender <Player>]");
					}
				} else {
					p.sendMessage("§6[TROLL] §cYou have no Permissions to access this Command!");
				}
			} else {
				sender.sendMessage("§6[TROLL] §cJust for Players!");
			}
		}

		return true;
	}
}
