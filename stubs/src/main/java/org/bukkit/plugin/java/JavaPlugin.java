// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Returns any registered command, not only those of this plugin.
     */
    public Command getCommand(String name) {
        return server.getCommands().get(name);
    }

    public void onEnable() {
    }

}
