/*
 * Sends a target player a grey italic chat line imitating an op or deop notice, without changing
 * any real permission. One class serves both /fakeop and /fakedeop, picking the branch by the
 * command's registered name; players need troll.fakeop or troll.fakedeop, while other senders skip
 * the check.
 */
package de.jalnelor.troll.cmds;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_Fakeop implements CommandExecutor {

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// cmd.getName() is the registered command name, not the typed label, so an alias of fakeop
		// still lands in this block.
		if (cmd.getName().equalsIgnoreCase("fakeop")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("troll.fakeop")) {
					if (args.length == 0) {
						p.sendMessage("§6[TROLL] §ePleas select a Player: §9/fakeop <Player>");
						return true;
					} else if (args.length == 1) {
						// Only the target sees the fake line; the sender's confirmation uses the
						// resolved player's name, which can differ in case from what was typed.
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							p.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
							return true;
						}
						target.sendMessage("§7§o[Console: Opped]");
						p.sendMessage("§6[TROLL] §eSended FakeOp-Message to §5" + target.getName());
					} else if (args.length > 1) {
						p.sendMessage("§6[TROLL] §cUse less Arguments!");
					}
				} else {
					p.sendMessage("§6[TROLL] §cYou have no permission to access this command");
				}
			} else {
				if (args.length == 0) {
					sender.sendMessage("§6[TROLL] §ePleas select a Player: §9/fakeop <Player>");
					return true;
				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						sender.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
						return true;
					}
					target.sendMessage("§7§o[Console: Opped]");
					sender.sendMessage("§6[TROLL] §eSended FakeOp-Message to §5" + target.getName());
				} else if (args.length > 1) {
					sender.sendMessage("§6[TROLL] §cUse less Arguments!");
				}
			}
		}

		// A separate if rather than else-if; the two names never both match, so at most one block
		// runs per call.
		if (cmd.getName().equalsIgnoreCase("fakedeop")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("troll.fakedeop")) {
					if (args.length == 0) {
						p.sendMessage("§6[TROLL] §ePleas select a Player: §9/fakedeop <Player>");
						return true;
					} else if (args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							p.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
							return true;
						}
						target.sendMessage("§7§o[Console: Deopped]");
						p.sendMessage("§6[TROLL] §eSended FakeDeop-Message to §5" + target.getName());
					} else if (args.length > 1) {
						p.sendMessage("§6[TROLL] §cUse less Arguments!");
					}
				} else {
					p.sendMessage("§6[TROLL] §cYou have no permission to access this command");
				}
			} else {
				// Console and other non-player senders reach this with no permission check.
				if (args.length == 0) {
					sender.sendMessage("§6[TROLL] §ePleas select a Player: §9/fakedeop <Player>");
					return true;
				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						sender.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
						return true;
					}
					target.sendMessage("§7§o[Console: Deopped]");
					sender.sendMessage("§6[TROLL] §eSended FakeDeop-Message to §5" + target.getName());
				} else if (args.length > 1) {
					sender.sendMessage("§6[TROLL] §cUse less Arguments!");
				}
			}
		}

		// Returning true suppresses the plugin.yml usage message for every outcome, including
		// names that are not online.
		return true;
	}
}
