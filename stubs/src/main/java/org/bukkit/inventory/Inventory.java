// Stand-in for Bukkit's Inventory: numbered slots; a stack of amount 0 is gone.
package org.bukkit.inventory;

public class Inventory {

	private final String title;
	private final ItemStack[] slots;

	public Inventory(String title, int size) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	/** The stack in a slot, or null when the slot is empty. */
	ItemStack get(int slot) {
		return slots[slot] != null && slots[slot].amount > 0 ? slots[slot] : null;
	}

	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (get(i) == null) {
				slots[i] = item;
				return;
			}
		}
	}

	/** Its title, then each stack with its slot. */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(title + ":");
		for (int i = 0; i < slots.length; i++) {
			if (get(i) != null) {
				s.append(" [").append(i).append("] ").append(slots[i]);
			}
		}
		return s.toString();
	}
}
