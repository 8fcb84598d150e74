// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    private static final Server server = new Server();

    public static Server getServer() {
        return server;
    }

    /**
     * The owner is ignored here; Bukkit keeps it as the inventory's holder.
     */
    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(InventoryType.CHEST, size, title);
    }

    public static Inventory createInventory(Object owner, InventoryType type, String title) {
        return new Inventory(type, type == InventoryType.ANVIL ? 3 : 27, title);
    }

}
