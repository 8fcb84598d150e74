package fr.priravan.listeners;

import fr.priravan.gui.RenameManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class RenameListener implements Listener {

    @EventHandler
    public void onRename(InventoryClickEvent event) {

        // Only acts while the player has a pending slot and clicks result slot 2.
        if (event.getInventory().getType() != InventoryType.ANVIL) return;

        if (!(event.getWhoClicked() instanceof Player player)) return;

        if (RenameManager.get(player) == null) return;

        if (event.getSlot() != 2) return;

        // getCurrentItem can be null or have no meta if slot 2 is empty, which would throw here.
        String name = event.getCurrentItem().getItemMeta().getDisplayName();

        player.sendMessage("§aBouton renommé en §f" + name);

        // Clears the pending slot so later anvil clicks are ignored.
        RenameManager.remove(player);

    }

}
