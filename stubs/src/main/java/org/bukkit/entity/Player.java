// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    private final String name;
    private boolean op;
    private Inventory openInventory;

    public Player(String name) {
        this.name = name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println("[" + name + "] opens " + inventory);
    }

    /**
     * Null until openInventory is called; Bukkit always returns a view.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

}
