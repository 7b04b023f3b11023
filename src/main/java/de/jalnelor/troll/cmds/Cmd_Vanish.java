/*
 * Toggles the sender's visibility: /login shows them to every online player and /logout hides them
 * from every online player; both need troll.vanish and work for players only.
 */
package de.jalnelor.troll.cmds;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_Vanish implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("login")) {

			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("troll.vanish")) {

					// Visibility is set per viewer, so only players online at this moment are
					// changed; the loop also passes over the sender themself.
					for (Player online : Bukkit.getOnlinePlayers()) {
						online.showPlayer(p);
					}
					p.sendMessage("§6[TROLL] §aYou are now visible");
				} else {
					p.sendMessage("§cYou have no Permission to access this Command");
				}
			} else {
				sender.sendMessage("§6[TROLL] §cJust for Players!");
			}
		}

		// A separate if on the registered command name lets one class serve both commands that
		// TrollPlus registers with it.
		if (cmd.getName().equalsIgnoreCase("logout")) {

			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("troll.vanish")) {

					for (Player online : Bukkit.getOnlinePlayers()) {
						online.hidePlayer(p);
					}
					p.sendMessage("§6[TROLL] §aYou are now invisible");
				} else {
					p.sendMessage("§cYou have no Permission to access this Command");
				}
			} else {
				sender.sendMessage("§6[TROLL] §cJust for Players!");
			}
		}
		return true;
	}
}
