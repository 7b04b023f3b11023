// Stand-in for Bukkit's Sound: only the sounds that TrollPlus plays.
package org.bukkit;

public enum Sound {
	FIRE_IGNITE, BAT_DEATH, BAT_HURT, ENDERDRAGON_DEATH
}
