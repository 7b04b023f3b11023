/*
 * Prints the plugin's help page listing the troll commands; the console always gets it, while
 * every other sender needs troll.troll.
 */
package de.jalnelor.troll.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class Cmd_Troll implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("troll")) {
			// The console passes even without the permission node; any other sender type, such as
			// a command block, must hold troll.troll.
			if (sender.hasPermission("troll.troll") || sender instanceof ConsoleCommandSender) {
				sender.sendMessage("--------- Help: /troll --------------------------");
				sender.sendMessage("  §6Description: §fSome troll commands and tools");
				sender.sendMessage("");
				// §k renders the line as constantly changing scrambled characters, used here as a
				// visual divider around the list.
				sender.sendMessage("§kTrollcommands");
				sender.sendMessage("  §3/fakeop <Player>   §7Sends a fake op message");
				sender.sendMessage("  §3/fakedeop <Player>   §7Sends a fake deop message");
				sender.sendMessage("  §3/bolt <Player>   §7Summons five Lightning in delay at a player");
				sender.sendMessage("  §3/wand <type>   §7Gives you a specified wand");
				sender.sendMessage("  §3/wandlist   §7Prints a list of all wandtyps");
				sender.sendMessage("  §3/sudo <Player> <message>   §7Performs a Player to chat something");
				sender.sendMessage("  §3/login   §7Makes the Player visible");
				sender.sendMessage("  §3/logout   §7Makes the Player invisible");
				sender.sendMessage("  §3/invsee [ender] <Player>   §7Opens the Inventory/Enderchest of a Player");
				sender.sendMessage("  §3/troll");
				sender.sendMessage("§kTrollcommands");
				sender.sendMessage("");
			} else {
				// This branch only runs for a non-console sender lacking troll.troll, so the inner
				// test always holds and the denial is always sent.
				if (!sender.hasPermission("troll.troll")) {
					sender.sendMessage("§cYou have no Permission to access this Command");
				}
			}
		}
		return true;
	}
}
