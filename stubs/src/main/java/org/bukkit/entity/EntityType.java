// Stand-in for Bukkit's EntityType: only the entities that TrollPlus spawns.
package org.bukkit.entity;

public enum EntityType {
	CREEPER, ENDER_DRAGON
}
