/*
 * Turns right-clicks with a named wooden sword into world effects: the held item's display name,
 * set by the wand command, chooses lightning, fire, water, a group of creepers or an ender dragon
 * at the block the player looks at. Each name check re-reads the item in hand and they run one
 * after another on every click. The dragon wand also counts wear in the item's durability, and the
 * last name check sets the stack amount to 0 once a wand has been renamed Broken!.
 */
package de.jalnelor.troll.listener;

import de.jalnelor.troll.TrollPlus;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class EventListenerWand implements Listener {

	public TrollPlus main = TrollPlus.getPlugin();
	/**
	 * The suppression covers the deprecated item-in-hand, target-block and spawnCreature calls
	 * used below.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onWandUse(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		
		// Only players with troll.wand.use trigger effects; this permission is separate from
		// troll.wands, which the command checks for handing out wands.
		if (p.hasPermission("troll.wand.use")) {
			// Left clicks and physical actions are ignored; clicking air and clicking a block both
			// count.
			if ((e.getAction().equals(Action.RIGHT_CLICK_AIR) || (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)))){
			// A plain wooden sword with no custom name stops here, so hasDisplayName guarantees
			// every getDisplayName call below has a name to compare.
			if (p.getInventory().getItemInHand().getType().equals(Material.WOOD_SWORD)
					&& p.getInventory().getItemInHand().getItemMeta().hasDisplayName()) {
				
				//LIGHTNING WAND
				if (p.getInventory().getItemInHand().getItemMeta()
						.getDisplayName().equalsIgnoreCase("§eLIGHTNING")) {
					
						// With a null transparent set only air is see-through, so this yields the
						// first non-air block within 250 blocks of the player's line of sight.
						Location loc = p.getTargetBlock(null, 250).getLocation();
						p.getWorld().strikeLightning(loc);
				} 
				
				//FIRE Wand
				if (p.getInventory().getItemInHand().getItemMeta()
						.getDisplayName().equalsIgnoreCase("§4FIRE")) {

					Location targetLoc = p.getTargetBlock(null, 250).getLocation();
					double x =  targetLoc.getX();
					double y =  targetLoc.getY();
					double z = targetLoc.getZ();
					World world = p.getWorld();
					// Adding 1 to y puts the fire in the block directly above the target, e.g.
					// aiming at grass at y 64 sets fire at y 65.
					Location loc = new Location(world, x, y + 1, z);
					String world_name = p.getWorld().getName();
					// The world is looked up again by the player's world name, which gives the
					// same world the player is in.
					Bukkit.getWorld(world_name).getBlockAt(loc).setType(Material.FIRE);
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 10, 1);
				} 
				
				//WATER WAND
				if (p.getInventory().getItemInHand().getItemMeta()
						.getDisplayName().equalsIgnoreCase("§1WATER")) {
					// Aiming at water only plays a sound, so no water is placed on top of an
					// existing water block.
					if(p.getTargetBlock(null, 250).getType() == Material.WATER) {
					p.playSound(p.getLocation(), Sound.BAT_DEATH, 10, 1);
					}else if(p.getTargetBlock(null, 250).getType() != Material.WATER) {
					Location targetLoc = p.getTargetBlock(null, 250).getLocation();
					double x =  targetLoc.getX();
					double y =  targetLoc.getY();
					double z = targetLoc.getZ();
					World world = p.getWorld();
					Location loc = new Location(world, x, y + 1, z);
					String world_name = p.getWorld().getName();
					Bukkit.getWorld(world_name).getBlockAt(loc).setType(Material.WATER);
					p.playSound(p.getLocation(), Sound.BAT_HURT, 10, 1);
				
					}
			}
				// i runs from 5 down to 0, so one click spawns six creepers at the same spot above
				// the target block.
				if (p.getInventory().getItemInHand().getItemMeta()
						.getDisplayName().equalsIgnoreCase("§2CREEPER")) {
					Location targetLoc = p.getTargetBlock(null, 250).getLocation();
					double x =  targetLoc.getX();
					double y =  targetLoc.getY();
					double z = targetLoc.getZ();
					World world = p.getWorld();
					Location loc = new Location(world, x, y + 1, z);
					String world_name = p.getWorld().getName();
					for(int i = 5; i >= 0; i --) {
					Bukkit.getWorld(world_name).spawnCreature(loc, EntityType.CREEPER);
					}
				}
				
				if (p.getInventory().getItemInHand().getItemMeta()
						.getDisplayName().equalsIgnoreCase("§0DRAGON")) {
					Location targetLoc = p.getTargetBlock(null, 250).getLocation();
					double x =  targetLoc.getX();
					double y =  targetLoc.getY();
					double z = targetLoc.getZ();
					World world = p.getWorld();
					Location loc = new Location(world, x, y + 1, z);
					String world_name = p.getWorld().getName();
					Bukkit.getWorld(world_name).spawnCreature(loc, EntityType.ENDER_DRAGON);
					p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 10, 1);
					// each use wears the wand down; at full wear it is marked as broken
					if(p.getInventory().getItemInHand().getDurability() == 59) {
						ItemMeta met = p.getInventory().getItemInHand().getItemMeta();
						met.setDisplayName("Broken!");
						p.getInventory().getItemInHand().setItemMeta(met);
					}else if(p.getInventory().getItemInHand().getDurability() < 50 ) {
						int dur = p.getInventory().getItemInHand().getDurability();
						int setdur = dur + 10;
						p.getInventory().getItemInHand().setDurability((short) setdur);
					}else if(p.getInventory().getItemInHand().getDurability() == 50) {
						p.getInventory().getItemInHand().setDurability((short) 59);
					}
				}
				// Because this check follows the dragon block in the same event, a wand renamed
				// Broken! there has its stack amount set to 0 on that same click.
				if (p.getInventory().getItemInHand().getItemMeta()
						.getDisplayName().equalsIgnoreCase("Broken!")) {
					p.getInventory().getItemInHand().setAmount(0);
				}
				
			}
		
		
		}
	}
	}
}
