/*
 * Handles /bolt by scheduling five lightning strikes on a named online player, one second apart,
 * then telling both sides it is over. Players need troll.bolt; any other sender, such as the
 * console, skips the permission check but follows the same steps and messages.
 */
package de.jalnelor.troll.cmds;

import de.jalnelor.troll.TrollPlus;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_Bolt implements CommandExecutor {

	/**
	 * Read when the executor is constructed, which TrollPlus.onEnable does after storing the
	 * instance, so it is non-null here.
	 */
	private TrollPlus main = TrollPlus.getPlugin();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("bolt")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("troll.bolt")) {
					if (args.length == 0) {
						p.sendMessage("§6[TROLL] §ePleas select a Player: §9/troll bolt <Player>");
					} else if (args.length == 1) {

						// Null when nobody online matches the name; returning early then means no
						// task is scheduled at all.
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							p.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
							return true;
						}

						p.sendMessage("§6[TROLL] §aStartet...");

						// Delays are server ticks counted from this moment, not chained: 20, 40,
						// 60, 80 and 100 ticks give strikes at about 1, 2, 3, 4 and 5 seconds at
						// the normal 20 ticks per second.
						main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
							public void run() {
								// The location is read when the task runs, so each strike follows
								// the target if they moved after the command.
								Location loc = target.getLocation();
								target.getWorld().strikeLightning(loc);
							}
						}, 20);

						main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
							public void run() {
								Location loc = target.getLocation();
								target.getWorld().strikeLightning(loc);
							}
						}, 40);

						main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
							public void run() {
								Location loc = target.getLocation();
								target.getWorld().strikeLightning(loc);
							}
						}, 60);

						main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
							public void run() {
								Location loc = target.getLocation();
								target.getWorld().strikeLightning(loc);
							}
						}, 80);

						// The last strike also carries the closing messages, so the sender's end
						// notice arrives only after all five strikes.
						main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
							public void run() {
								Location loc = target.getLocation();
								target.getWorld().strikeLightning(loc);
								target.sendMessage("§6[TROLL] §eTrolololololololololololololololol");
								p.sendMessage("§6[TROLL] §aSuccessfully ended!");
							}
						}, 100);

					} else if (args.length > 1) {
						// Two or more names are rejected rather than striking several players.
						p.sendMessage("§6[TROLL] §cUse less Arguments");
					}
				} else {
					sender.sendMessage("§6[TROLL] §cYou have no permission to access this command");
				}
			} else {
				// Non-player senders repeat the player branch without a permission check; these
				// runnables capture sender instead of p for the final notice.
				if (args.length == 0) {
					sender.sendMessage("§6[TROLL] §ePleas select a Player: §9/troll bolt <Player>");
				} else if (args.length == 1) {

					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						sender.sendMessage("§6[TROLL] §2" + args[0] + " §cis not online!");
						return true;
					}

					sender.sendMessage("§6[TROLL] §aStartet...");

					main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
						public void run() {
							Location loc = target.getLocation();
							target.getWorld().strikeLightning(loc);
						}
					}, 20);

					main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
						public void run() {
							Location loc = target.getLocation();
							target.getWorld().strikeLightning(loc);
						}
					}, 40);

					main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
						public void run() {
							Location loc = target.getLocation();
							target.getWorld().strikeLightning(loc);
						}
					}, 60);

					main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
						public void run() {
							Location loc = target.getLocation();
							target.getWorld().strikeLightning(loc);
						}
					}, 80);

					main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
						public void run() {
							Location loc = target.getLocation();
							target.getWorld().strikeLightning(loc);
							target.sendMessage("§6[TROLL] §eTrolololololololololololololololol");
							sender.sendMessage("§6[TROLL] §aSuccessfully ended!");
						}
					}, 100);

				} else if (args.length > 1) {
					sender.sendMessage("§6[TROLL] §cUse less Arguments");
				}
			}
		}
		// Always true, so Bukkit never prints the plugin.yml usage text; every error is reported
		// by a message instead.
		return true;
	}
}
