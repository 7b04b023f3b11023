// Stand-in for Bukkit's Block: one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

	private final Location loc;

	public Block(Location loc) {
		this.loc = loc;
	}

	public Location getLocation() {
		return loc;
	}

	public Material getType() {
		return loc.getWorld().getType(loc);
	}

	public void setType(Material type) {
		loc.getWorld().setType(loc, type);
	}
}
