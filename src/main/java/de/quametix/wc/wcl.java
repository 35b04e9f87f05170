/*
 * Recolours a clicked block of id 35 when a player with the permission holds an item of id 351.
 * Right clicks and left clicks each have their own config flag. Both branches map the held item's
 * data value through replaceColor and act only when the result differs from the block's current
 * data. Outside creative mode each recolour uses up one held item.
 */
package de.quametix.wc;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class wcl implements Listener 
{
	
	wc plugin;
	public wcl(wc plugin)
	{
		this.plugin = plugin;
	}
	
@EventHandler
    public void click(PlayerInteractEvent e)
    {
            // The permission check runs first, so a player without it causes no config read and no
            // block change.
            if(!e.getPlayer().hasPermission("WoolColorizer.use")) return;
            if(e.getAction() == Action.RIGHT_CLICK_BLOCK)
           {
            if(plugin.getConfig().getBoolean("rightclick")) {
                    Block block = e.getClickedBlock();
                    if(e.getPlayer().getItemInHand().getTypeId() == 351)
                   {
                            if(block.getTypeId() == 35)
                            {	MaterialData md = e.getPlayer().getItemInHand().getData();
                            	int data = replaceColor(md.getData());
                               // This check skips clicks that would not change the block, so
                               // nothing is used up: e.g. data 1 maps to 14, and wool already at
                               // 14 is left alone.
                               if(data != block.getData()){
                                    // replaceColor is called again here instead of reusing data.
                                    // The true argument requests physics updates for the changed
                                    // block.
                                    block.setTypeIdAndData(35, replaceColor(md.getData()), true);
                                    // Creative players return here after the block has changed, so
                                    // their held stack is never reduced.
                                    if(e.getPlayer().getGameMode() == GameMode.CREATIVE) return;
                                    int amount = e.getPlayer().getItemInHand().getAmount();
                                    // A stack of more than one shrinks by one, e.g. 5 becomes 4. A
                                    // stack of exactly one is replaced with new ItemStack(0, 0).
                                    if(amount > 1) e.getPlayer().getItemInHand().setAmount(amount - 1);
                                    else e.getPlayer().setItemInHand(new ItemStack(0, 0));
                               }
                              
                            }
                   }
            }
            } else if(e.getAction() == Action.LEFT_CLICK_BLOCK) {
            	// This repeats the right-click logic under the leftclick flag. The two branches
            	// are separate copies, so an edit to one does not reach the other.
            	if(plugin.getConfig().getBoolean("leftclick")) {
            		Block block = e.getClickedBlock();
            		if(e.getPlayer().getItemInHand().getTypeId() == 351) {
            			if(block.getTypeId() == 35) {
                        	   MaterialData md = e.getPlayer().getItemInHand().getData();
                               int data = replaceColor(md.getData());
                               if(data != block.getData()){
                                    block.setTypeIdAndData(35, replaceColor(md.getData()), true);
                                    if(e.getPlayer().getGameMode() == GameMode.CREATIVE) return;
                                    int amount = e.getPlayer().getItemInHand().getAmount();
                                    if(amount > 1) e.getPlayer().getItemInHand().setAmount(amount - 1);
                                    else e.getPlayer().setItemInHand(new ItemStack(0, 0));
                            }
            			}
            		}
            	}
            } //end of left click
    }
	
// maps a dye data value to the wool data value of the same colour
public byte replaceColor(int color) {
	 // Each value n from 0 to 15 returns 15 - n, e.g. 4 gives 11. Any other value falls through to
	 // 0.
	 if(color == 0) //black
     {
             return 15;
     } else if(color == 1) //red
     {
             return 14;
     } else if(color == 2) //green
     {
             return 13;
     } else if(color == 3) //brown
     {
             return 12;
     } else if(color == 4) //blue
     {
             return 11;
     } else if(color == 5) //purple
     {
             return 10;
     } else if(color == 6) //cyan
     {
             return 9;
     } else if(color == 7) //light gray
     {
             return 8;
     } else if(color == 8) //gray
     {
             return 7;
     } else if(color == 9) //pink
     {
             return 6;
     } else if(color == 10) //light green
     {
             return 5;
     } else if(color == 11) //yellow
     {
             return 4;
     } else if(color == 12) //light blue
     {
             return 3;
     } else if(color == 13) //magenta
     {
             return 2;
     } else if(color == 14) //orange
     {
             return 1;
     } else if(color == 15) //white
     {
             return 0;
     } else {
    	 return 0; //fallback though this should never happen
     }
}
}
