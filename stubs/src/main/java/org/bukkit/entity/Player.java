// Stand-in for Bukkit's Player: an online player of the stand-in server; what it is sent, hears, opens and sees is printed.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final Location location;
	private final PlayerInventory inventory;
	private final Inventory enderChest;
	private final Set<Player> hidden = new HashSet<>();
	/** The block the player aims at. */
	public Block target;

	/** Joins world "world" at 0 64 0, aimed at block 0 63 5. */
	public Player(Server server, String name, Collection<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		World world = server.getWorld("world");
		location = new Location(world, 0, 64, 0);
		inventory = new PlayerInventory(name + "'s inventory");
		enderChest = new Inventory(name + "'s ender chest", 27);
		target = world.getBlockAt(new Location(world, 0, 63, 5));
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** Runs text that begins with "/" as this player's command; shows any other text as chat. */
	public void chat(String text) {
		if (text.startsWith("/")) {
			server.dispatch(this, text.substring(1));
		} else {
			server.out.println("<" + name + "> " + text);
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public void openInventory(Inventory inventory) {
		server.out.println(name + " opened " + inventory);
	}

	public void hidePlayer(Player other) {
		if (other != this && hidden.add(other)) {
			server.out.println(name + " can no longer see " + other.name);
		}
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other)) {
			server.out.println(name + " can see " + other.name);
		}
	}

	/**
	 * Ignores both arguments and returns the target field set by a look line, unlike Bukkit, which
	 * traces the line of sight up to maxDistance blocks.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target;
	}

	/**
	 * Ignores location, volume and pitch and only prints the sound.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.out.println("sound " + sound + " played to " + name);
	}
}
