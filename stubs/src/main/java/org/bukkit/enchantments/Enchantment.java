// Stand-in for Bukkit's Enchantment: only the enchantment that TrollPlus puts on its wands.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY
}
