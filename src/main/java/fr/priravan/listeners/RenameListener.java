/*
 * Completes a rename started in EditorListener: when a player with a pending slot clicks the anvil
 * result, the typed name is shown to them and the pending entry is cleared.
 */
package fr.priravan.listeners;

import fr.priravan.gui.RenameManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class RenameListener implements Listener {

    @EventHandler
    public void onRename(InventoryClickEvent event) {

        if (event.getInventory().getType() != InventoryType.ANVIL) return;

        if (!(event.getWhoClicked() instanceof Player player)) return;

        // Players without a pending slot, such as those using an ordinary anvil, are ignored.
        if (RenameManager.get(player) == null) return;

        // Slot 2 of an anvil is the result slot; clicks on the two input slots do nothing here.
        if (event.getSlot() != 2) return;

        ItemStack item = event.getCurrentItem();
        if (item == null || item.getType() == Material.AIR) return;

        String name = item.getItemMeta().getDisplayName();

        player.sendMessage("§aBouton renommé en §f" + name);

        // Clearing the entry means later clicks on the result are ignored until a new right-click
        // in the editor.
        RenameManager.remove(player);

    }

}
