/*
 * Shows a player holding troll.wandlist a fixed list of five wand type names to pass to /wand;
 * non-player senders are refused.
 */
package de.jalnelor.troll.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_Wandlist implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("wandlist")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("troll.wandlist")) {

					p.sendMessage("");
					p.sendMessage("§6[TROLL] §fList of the wands:");
					p.sendMessage("  §6Usage: §f/wand <type>");
					p.sendMessage("");
					// §k scrambles this line, framing the list the same way as the /troll help
					// page.
					p.sendMessage("§kTrollwands");
					p.sendMessage("");
					// Plain text only; the list is not read from the wand code, so a new wand type
					// appears here only once it is added by hand.
					p.sendMessage("  §3<bolt>    §7Lightning-Wand");
					p.sendMessage("  §3<fire>    §7Fire-Wand");
					p.sendMessage("  §3<water>   §7Water-Wand");
					p.sendMessage("  §3<creeper> §7Creeper-Wand");
					p.sendMessage("  §3<dragon>  §7Dragon-Wand");
					p.sendMessage("");
					p.sendMessage("§kTrollwands");
					p.sendMessage("");
				} else {
					p.sendMessage("§6[TROLL] §cYou have no permission to access this command");
				}
			} else {
				sender.sendMessage("§6[TROLL] §cJust for Players!");
			}
		}
		return true;
	}
}
