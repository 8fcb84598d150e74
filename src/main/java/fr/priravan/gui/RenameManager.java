/*
 * Holds, per player, the inventory slot chosen for renaming: EditorListener sets it on a
 * right-click, and RenameListener reads and clears it.
 */
package fr.priravan.gui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class RenameManager {

    /**
     * Shared static state holding at most one pending slot per player; a new set replaces the old
     * one.
     */
    private static final Map<Player, Integer> buttons = new HashMap<>();

    public static void set(Player player, int slot) {
        buttons.put(player, slot);
    }

    public static Integer get(Player player) {
        return buttons.get(player);
    }

    public static void remove(Player player) {
        buttons.remove(player);
    }

}
