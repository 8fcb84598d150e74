// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

    private final InventoryType type;
    private final ItemStack[] items;
    private final String title;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public InventoryType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** e.g. CHEST "shop" (54 slots) 10:DIAMOND */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(type + " \"" + title + "\" (" + items.length + " slots)");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(' ').append(slot).append(':').append(items[slot].getType());
            }
        }
        return text.toString();
    }

}
