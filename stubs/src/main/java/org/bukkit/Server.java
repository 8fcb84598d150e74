// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Server {

    private final PluginManager pluginManager = new PluginManager(this);
    private final Map<String, Command> commands = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Map<String, Command> getCommands() {
        return commands;
    }

    /**
     * Only exact registered names match; Bukkit's command map also resolves aliases.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The console: its lines are in the README. */
    public static void main(String[] args) throws Exception {
        Server server = Bukkit.getServer();
        server.pluginManager.enablePlugin(server.pluginManager.loadPlugin(new File("plugins")));
        Player steve = new Player("Steve");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                if (line.startsWith("/")) {
                    server.dispatchCommand(steve, line.substring(1));
                } else if (line.matches("(de)?op Steve")) {
                    steve.setOp(words[0].equals("op"));
                    System.out.println("Steve op: " + steve.isOp());
                } else if (words[0].equals("click")) {
                    if (steve.getOpenInventory() == null) throw new IllegalStateException("no inventory open");
                    server.pluginManager.callEvent(new InventoryClickEvent(steve, Integer.parseInt(words[1]), line.endsWith(" right")));
                } else if (words[0].equals("rename")) {
                    ItemStack result = new ItemStack(Material.PAPER);
                    result.getItemMeta().setDisplayName(line.trim().substring(7));
                    steve.getOpenInventory().setItem(2, result);
                } else if (!line.isBlank()) {
                    server.dispatchCommand(System.out::println, line);
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }

}
