// Stand-in for Bukkit's World: blocks that nothing has set are AIR above y 63 and STONE from y 63 down;
// lightning, block changes and spawned entities are printed.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

public class World {

	private final String name;
	private final PrintStream out;
	private final Map<String, Material> blocks = new HashMap<>();

	public World(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(Location loc) {
		return new Block(new Location(this, Math.floor(loc.getX()), Math.floor(loc.getY()), Math.floor(loc.getZ())));
	}

	public Material getType(Location loc) {
		Material type = blocks.get(loc.toString());
		return type != null ? type : loc.getY() >= 64 ? Material.AIR : Material.STONE;
	}

	public void setType(Location loc, Material type) {
		blocks.put(loc.toString(), type);
		out.println("block " + loc + " set to " + type);
	}

	public void strikeLightning(Location loc) {
		out.println("lightning at " + loc);
	}

	public void spawnCreature(Location loc, EntityType type) {
		out.println(type + " spawned at " + loc);
	}
}
