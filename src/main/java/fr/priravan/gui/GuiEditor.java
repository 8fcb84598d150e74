/*
 * Builds 54-slot views from a GUI's YAML. Each key under buttons is parsed as an integer slot and
 * gets the ItemStack stored at buttons.<key>.item, and keys without an item are skipped. The two
 * methods differ only in title; the "Edition : " prefix is what EditorListener matches to allow
 * renaming.
 */
package fr.priravan.gui;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GuiEditor {

    public static void openEditor(Player player, String name, FileConfiguration config) {

        Inventory inv = Bukkit.createInventory(null, 54, "Edition : " + name);

        if (config.contains("buttons")) {

            for (String key : config.getConfigurationSection("buttons").getKeys(false)) {

                ItemStack item = config.getItemStack("buttons." + key + ".item");
                if (item != null) {
                    // Key 7 puts its item in slot 7, the eighth of the 54 (six rows of nine).
                    inv.setItem(Integer.parseInt(key), item);
                }

            }

        }

        player.openInventory(inv);
    }

    public static void openGui(Player player, String name, FileConfiguration config) {

        // Titled with the bare name, so EditorListener ignores clicks in this view.
        Inventory inv = Bukkit.createInventory(null, 54, name);

        if (config.contains("buttons")) {

            for (String key : config.getConfigurationSection("buttons").getKeys(false)) {

                ItemStack item = config.getItemStack("buttons." + key + ".item");
                if (item != null) {
                    inv.setItem(Integer.parseInt(key), item);
                }

            }

        }

        player.openInventory(inv);
    }

}
