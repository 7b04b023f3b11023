/*
 * Makes a named online player send chat text as if they typed it, built from the remaining
 * arguments. Players need troll.sudo and cannot name themselves; the console needs no permission;
 * other sender kinds, such as command blocks, fall through with no reply.
 */
package de.jalnelor.troll.cmds;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Cmd_Sudo implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("sudo")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("troll.sudo")) {
					// Needs a name and at least one word, so "/sudo Bob" alone only gets the usage
					// line.
					if (args.length > 1) {
						// Compared case-insensitively with the sender's own name, so "/sudo ME hi"
						// typed by player Me is refused.
						if (!args[0].equalsIgnoreCase(p.getName())) {
							Player target = Bukkit.getPlayer(args[0]);
							if (Bukkit.getPlayer(args[0]) != null) {
								String command = "";
								// Joins arguments from index 1 with a space after each: ["Bob",
								// "hi", "all"] gives "hi all " with a trailing space.
								for (int i = 1; i < args.length; i++) {
									command += args[i] + " ";
								}
								// Player.chat runs the text as a command when it starts with a
								// slash, as the target and with the target's permissions.
								target.chat(command);
								p.sendMessage("§6[TROLL] §2Player §9" + target.getName() + " §2sended the Message: §9" + command);
								return true;
							} else {
								p.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
							}
						} else {
							p.sendMessage("§6[TROLL] §cYou can´t sudo your self!");
						}
					} else {
						p.sendMessage("§6[TROLL] §c/sudo <Player> <Message>");
					}
				} else {
					p.sendMessage("§cYou don´t have Permissions to access this Command!");
				}
			} else if (sender instanceof ConsoleCommandSender) {
				ConsoleCommandSender c = (ConsoleCommandSender) sender;
				if (args.length > 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (Bukkit.getPlayer(args[0]) != null) {
						String command = "";
						for (int i = 1; i < args.length; i++) {
							command += args[i] + " ";
						}
						target.chat(command);
						c.sendMessage("§6[SUDO] §2Player §9" + target.getName() + " §2sended the Message: §9" + command);
						return true;
					} else {
						c.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
					}
				} else {
					c.sendMessage("§6[SUDO] §c/sudo <Player> <Message>");
				}
			}
		}
		return true;
	}
}
