/*
 * Plugin entry point that, on enable, publishes itself through a static accessor, binds each chat
 * command to its executor and registers the wand event listener; on disable it cancels every
 * scheduler task the plugin still owns.
 */
package de.jalnelor.troll;

import de.jalnelor.troll.cmds.Cmd_Bolt;
import de.jalnelor.troll.cmds.Cmd_Fakeop;
import de.jalnelor.troll.cmds.Cmd_Invsee;
import de.jalnelor.troll.cmds.Cmd_Sudo;
import de.jalnelor.troll.cmds.Cmd_Troll;
import de.jalnelor.troll.cmds.Cmd_Vanish;
import de.jalnelor.troll.cmds.Cmd_Wandlist;
import de.jalnelor.troll.cmds.Cmd_Wands;
import de.jalnelor.troll.listener.EventListenerWand;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TrollPlus extends JavaPlugin {

	/**
	 * Set only in onEnable, so getPlugin returns null until the server has enabled the plugin.
	 */
	private static TrollPlus plugin;

	public static TrollPlus getPlugin() {
		return plugin;
	}

	public void onEnable() {
		// Must run before the executors below are built, because Cmd_Bolt reads getPlugin() in a
		// field initializer.
		plugin = this;

		// Each name must be declared in plugin.yml, since getCommand returns null otherwise and
		// setExecutor would throw; fakeop/fakedeop and login/logout each share one executor class
		// that branches on the command name.
		this.getCommand("troll").setExecutor(new Cmd_Troll());
		this.getCommand("fakeop").setExecutor(new Cmd_Fakeop());
		this.getCommand("fakedeop").setExecutor(new Cmd_Fakeop());
		this.getCommand("bolt").setExecutor(new Cmd_Bolt());
		this.getCommand("wand").setExecutor(new Cmd_Wands());
		this.getCommand("wandlist").setExecutor(new Cmd_Wandlist());
		this.getCommand("sudo").setExecutor(new Cmd_Sudo());
		this.getCommand("login").setExecutor(new Cmd_Vanish());
		this.getCommand("logout").setExecutor(new Cmd_Vanish());
		this.getCommand("invsee").setExecutor(new Cmd_Invsee());

		PluginManager pm = getServer().getPluginManager();

		pm.registerEvents(new EventListenerWand(), this);

		System.out.println("[TROLL] Plugin enabled!");
	}

	public void onDisable() {
		System.out.println("[TROLL] Plugin disabled!");
		// Drops bolt strikes still queued by Cmd_Bolt so none fire after the plugin is disabled.
		getServer().getScheduler().cancelTasks(this);
	}
	
}
