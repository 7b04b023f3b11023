// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, which the stand-in server creates and enables.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** The command of that name that plugin.yml declares, else null. */
	public Command getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
