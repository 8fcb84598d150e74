// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click in the player's open inventory, which is also the view. */
public class InventoryClickEvent {

    private final Player who;
    private final Inventory inventory;
    private final int slot;
    private final boolean rightClick;
    private boolean cancelled;

    public InventoryClickEvent(Player who, int slot, boolean rightClick) {
        this.who = who;
        this.inventory = who.getOpenInventory();
        this.slot = slot;
        this.rightClick = rightClick;
    }

    public CommandSender getWhoClicked() {
        return who;
    }

    /**
     * Same object as getInventory here; a Bukkit view spans the top and bottom inventories.
     */
    public Inventory getView() {
        return inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return inventory.getItem(slot);
    }

    public boolean isRightClick() {
        return rightClick;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

}
