/*
 * On enable, binds the gui command to a GuiCommand given this plugin and registers an
 * EditorListener and a RenameListener for events.
 */
package fr.priravan;

import fr.priravan.listeners.EditorListener;
import fr.priravan.listeners.RenameListener;

import org.bukkit.plugin.java.JavaPlugin;

public class PriraVan extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("gui").setExecutor(new GuiCommand(this));
        getServer().getPluginManager().registerEvents(new EditorListener(), this);
        getServer().getPluginManager().registerEvents(new RenameListener(), this);
    }

}
