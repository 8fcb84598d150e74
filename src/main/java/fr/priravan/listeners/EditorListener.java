/*
 * Turns a right-click on a filled slot in an editor view into a rename request. It records the
 * slot in RenameManager and opens an empty anvil for the player.
 */
package fr.priravan.listeners;

import fr.priravan.gui.RenameManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EditorListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {

        if (!(event.getWhoClicked() instanceof Player player)) return;

        // Views are recognised only by title, the prefix that GuiEditor.openEditor gives them.
        if (!event.getView().getTitle().startsWith("Edition : ")) return;

        if (event.isRightClick()) {

            int slot = event.getSlot();
            ItemStack item = event.getCurrentItem();

            if (item == null || item.getType() == Material.AIR) return;

            // Only right-clicks on items are cancelled; left-clicks in the editor go through
            // unchanged.
            event.setCancelled(true);

            RenameManager.set(player, slot);

            Inventory anvil = Bukkit.createInventory(null, InventoryType.ANVIL, "Renommer bouton");
            player.openInventory(anvil);

        }

    }

}
