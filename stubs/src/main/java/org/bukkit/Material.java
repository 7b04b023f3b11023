// Stand-in for Bukkit's Material: only the materials that TrollPlus names, and those of the stand-in world.
package org.bukkit;

public enum Material {
	AIR, STONE, WOOD_SWORD, FIRE, WATER
}
