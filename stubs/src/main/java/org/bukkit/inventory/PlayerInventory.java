// Stand-in for Bukkit's PlayerInventory: 36 slots, of which 0 to 8 are the hotbar, one of them held.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	public int heldSlot;

	public PlayerInventory(String title) {
		super(title, 36);
	}

	/** The live stack in the held slot, or a stack of AIR when the slot is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = get(heldSlot);
		return item != null ? item : new ItemStack(Material.AIR);
	}
}
