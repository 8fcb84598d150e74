/*
 * Handles the /gui command for player senders. The argument count and first word pick a branch,
 * and each branch turns a GUI name into a .yml file under the plugin data folder's guis directory.
 * It checks that file with isInGuiFolder, then creates it, edits its buttons section, or loads it
 * and hands it to GuiEditor. Every branch except opening a GUI requires an operator, and every
 * path returns true, so Bukkit never falls back to the command's usage text.
 */
package fr.priravan;

import fr.priravan.gui.GuiEditor;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GuiCommand implements CommandExecutor {

    /**
     * Used only for its data folder, the root of every GUI file path.
     */
    private final PriraVan plugin;

    public GuiCommand(PriraVan plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Console and other non-player senders are refused, because every branch messages or opens
        // a view for a player.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Commande uniquement en jeu !");
            return true;
        }

        // ---------- CREATE ----------
        if (args.length == 2 && args[0].equalsIgnoreCase("create")) {

            if (!player.isOp()) {
                player.sendMessage("§cTu dois être opérateur !");
                return true;
            }

            // The folder is made here so the new file has a parent to be written into.
            File folder = new File(plugin.getDataFolder(), "guis");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // args[1] is used as given, so a name like ../x resolves outside guis and is rejected
            // by the check below.
            File file = new File(folder, args[1] + ".yml");

            if (!isInGuiFolder(file)) {
                player.sendMessage("§cNom de GUI invalide !");
                return true;
            }

            // An existing file is never overwritten; a new one starts empty, with no buttons
            // section.
            if (file.exists()) {
                player.sendMessage("§cCe GUI existe déjà !");
                return true;
            }

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }

            player.sendMessage("§aLe GUI \"" + args[1] + "\" a été créé !");
            return true;
        }

        // ---------- EDIT ----------
        if (args.length == 2 && args[0].equalsIgnoreCase("edit")) {

            if (!player.isOp()) {
                player.sendMessage("§cTu dois être opérateur !");
                return true;
            }

            // The name is joined as a relative path, so isInGuiFolder compares canonical paths to
            // tell whether the result still lies in guis.
            File file = new File(plugin.getDataFolder(), "guis/" + args[1] + ".yml");

            if (!isInGuiFolder(file) || !file.exists()) {
                player.sendMessage("§cCe GUI n'existe pas !");
                return true;
            }

            // The file is read again on each command, so buttons saved by the other subcommands
            // appear the next time it is opened.
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            GuiEditor.openEditor(player, args[1], config);

            return true;
        }

        // ---------- BUTTON EVENT TP ----------
        if (args.length == 6 && args[0].equalsIgnoreCase("buttonevent")) {

            if (!player.isOp()) {
                player.sendMessage("§cTu dois être opérateur !");
                return true;
            }

            String guiName = args[1];
            int slot;
            double x, y, z;

            // All four numbers must parse before any file is touched; /gui buttonevent shop 4 10
            // 64 -20.5 gives slot 4 and coordinates (10.0, 64.0, -20.5), while a non-number in any
            // position stops with one shared message.
            try {
                slot = Integer.parseInt(args[2]);
                x = Double.parseDouble(args[3]);
                y = Double.parseDouble(args[4]);
                z = Double.parseDouble(args[5]);
            } catch (NumberFormatException e) {
                player.sendMessage("§cCoordonnées invalides !");
                return true;
            }

            File file = new File(plugin.getDataFolder(), "guis/" + guiName + ".yml");

            if (!isInGuiFolder(file) || !file.exists()) {
                player.sendMessage("§cCe GUI n'existe pas !");
                return true;
            }

            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

            // Writes under buttons.<slot>.event, for example buttons.4.event.type = teleport,
            // leaving that slot's item key as it was; running it again on the same slot replaces
            // the values.
            config.set("buttons." + slot + ".event.type", "teleport");
            config.set("buttons." + slot + ".event.x", x);
            config.set("buttons." + slot + ".event.y", y);
            config.set("buttons." + slot + ".event.z", z);

            try {
                // Changes exist only in memory until this save; if it fails, the player gets no
                // message.
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }

            player.sendMessage("§aEvent TP ajouté au bouton " + slot + " !");
            return true;
        }

        // ---------- DELETE BUTTON ----------
        if (args.length == 3 && args[0].equalsIgnoreCase("buttondelete")) {

            if (!player.isOp()) {
                player.sendMessage("§cTu dois être opérateur !");
                return true;
            }

            String guiName = args[1];
            int slot;

            try {
                slot = Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
                player.sendMessage("§cLe slot doit être un nombre !");
                return true;
            }

            File file = new File(plugin.getDataFolder(), "guis/" + guiName + ".yml");

            if (!isInGuiFolder(file) || !file.exists()) {
                player.sendMessage("§cCe GUI n'existe pas !");
                return true;
            }

            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

            // Setting null removes the whole buttons.<slot> section, item and event together; a
            // slot with no entry gets the same success message.
            config.set("buttons." + slot, null);

            try {
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }

            player.sendMessage("§aBouton " + slot + " supprimé !");
            return true;
        }

        // ---------- OPEN GUI ----------
        if (args.length == 1) {

            // Reached for any single argument, including /gui create or /gui edit with no name,
            // which then look for create.yml or edit.yml; no operator check applies here.
            File file = new File(plugin.getDataFolder(), "guis/" + args[0] + ".yml");

            if (!isInGuiFolder(file) || !file.exists()) {
                player.sendMessage("§cCe GUI n'existe pas !");
                return true;
            }

            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            GuiEditor.openGui(player, args[0], config);

            return true;
        }

        // Any other argument count or first word lands here.
        player.sendMessage("§cCommandes :\n" +
                "§7/gui create <nom>\n" +
                "§7/gui edit <nom>\n" +
                "§7/gui <nom>\n" +
                "§7/gui buttonevent <gui> <slot> <x> <y> <z>\n" +
                "§7/gui buttondelete <gui> <slot>");

        return true;
    }

    /**
     * getCanonicalFile removes .. segments before the comparison, and Path.startsWith matches
     * whole path elements, so guis2/x.yml does not count as inside guis; any I/O error counts as
     * outside.
     */
    private boolean isInGuiFolder(File file) {
        File folder = new File(plugin.getDataFolder(), "guis");
        try {
            return file.getCanonicalFile().toPath().startsWith(folder.getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }
}
