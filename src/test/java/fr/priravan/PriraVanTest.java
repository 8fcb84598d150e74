/*
 * Tests the plugin end to end against the stub server. Each test loads the plugin into a fresh
 * temporary plugins folder, then drives it as the player Steve through gui commands and inventory
 * clicks. Steve's sendMessage is overridden to collect replies in told, and both helpers clear
 * that list first, so each check sees only the messages of one command or click. Results are
 * checked three ways: the reply text, the YAML written under PriraVan/guis, and the text form of
 * Steve's open inventory.
 */
package fr.priravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PriraVanTest {

    /**
     * A new folder per test, so GUI files written by one test never reach another.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * The plugin is initialised with this server, so its command and listeners register here
     * rather than on the static server held by Bukkit.
     */
    private final Server server = new Server();
    private final List<String> told = new ArrayList<>();
    /**
     * Records each message instead of printing it as the stub Player does.
     */
    private final Player steve = new Player("Steve") {
        @Override
        public void sendMessage(String message) {
            told.add(message);
        }
    };
    private File guis;
    private File shop;

    @Before
    public void loadPlugin() throws Exception {
        PluginManager manager = server.getPluginManager();
        // The data folder becomes the root plus the name in plugin.yml; the guis path below
        // assumes that name is PriraVan.
        manager.enablePlugin(manager.loadPlugin(plugins.getRoot()));
        guis = new File(plugins.getRoot(), "PriraVan/guis");
        shop = new File(guis, "shop.yml");
        steve.setOp(true);
    }

    /**
     * Gives only the first reply, or null when the command sent nothing.
     */
    private String gui(String args) {
        told.clear();
        server.dispatchCommand(steve, "gui " + args);
        return told.isEmpty() ? null : told.get(0);
    }

    /**
     * The event takes whatever inventory Steve has open at this moment; the result says whether a
     * listener cancelled the click.
     */
    private boolean clickCancelled(int slot, boolean right) {
        told.clear();
        InventoryClickEvent event = new InventoryClickEvent(steve, slot, right);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private void writeShop() throws Exception {
        guis.mkdirs();
        // Key 10 is written as a YAML integer; the stub loader turns it into the string "10" so
        // the path buttons.10 finds it.
        Files.writeString(shop.toPath(), "buttons:\n  10:\n    item:\n      type: DIAMOND\n");
    }

    @Test
    public void createMakesTheFileForAnOperatorOnly() {
        assertEquals("§aLe GUI \"shop\" a été créé !", gui("create shop"));
        assertTrue(shop.isFile());
        assertEquals("§cCe GUI existe déjà !", gui("create shop"));
        // A name climbing out of the guis folder must be refused, and x.yml must not appear in the
        // data folder, where guis/../x.yml would land.
        assertEquals("§cNom de GUI invalide !", gui("create ../x"));
        assertFalse(new File(guis.getParentFile(), "x.yml").exists());
        steve.setOp(false);
        assertEquals("§cTu dois être opérateur !", gui("create other"));
        assertFalse(new File(guis, "other.yml").exists());
    }

    @Test
    public void editOpensTheEditorWithTheStoredItems() throws Exception {
        writeShop();
        gui("edit shop");
        // The inventory text lists type, title, size and each filled slot, so this checks the
        // title, the 54 slots and the diamond in slot 10.
        assertEquals("CHEST \"Edition : shop\" (54 slots) 10:DIAMOND", steve.getOpenInventory().toString());
        assertEquals("§cCe GUI n'existe pas !", gui("edit nope"));
    }

    @Test
    public void anyPlayerOpensAGui() throws Exception {
        writeShop();
        steve.setOp(false);
        gui("shop");
        assertEquals("CHEST \"shop\" (54 slots) 10:DIAMOND", steve.getOpenInventory().toString());
        assertFalse(clickCancelled(10, true));
    }

    @Test
    public void buttonEventStoresATeleportBesideTheItem() throws Exception {
        writeShop();
        // After the save, the key comes back quoted as '10' since it is now a string, and the
        // event follows the item with coordinates as doubles: 1 becomes 1.0 and -3 becomes -3.0.
        String stored = "buttons:\n  '10':\n    item:\n      type: DIAMOND\n"
                + "    event:\n      type: teleport\n      x: 1.0\n      y: 64.5\n      z: -3.0\n";
        assertEquals("§aEvent TP ajouté au bouton 10 !", gui("buttonevent shop 10 1 64.5 -3"));
        assertEquals(stored, Files.readString(shop.toPath()));
        assertEquals("§cCoordonnées invalides !", gui("buttonevent shop 10 1 haut 3"));
        // The bad coordinate must leave the file exactly as the first save wrote it.
        assertEquals(stored, Files.readString(shop.toPath()));
    }

    @Test
    public void buttonDeleteRemovesTheWholeButton() throws Exception {
        writeShop();
        gui("buttonevent shop 10 1 2 3");
        assertEquals("§cLe slot doit être un nombre !", gui("buttondelete shop dix"));
        assertEquals("§aBouton 10 supprimé !", gui("buttondelete shop 10"));
        // With its only button removed, the buttons map is empty and is written as {} rather than
        // in block style.
        assertEquals("buttons: {}\n", Files.readString(shop.toPath()));
    }

    @Test
    public void otherShapesGetTheUsageAndTheConsoleIsRefused() {
        // create with an extra word gets the usage text.
        assertTrue(gui("create a b").startsWith("§cCommandes :"));
        List<String> console = new ArrayList<>();
        // A method reference makes a CommandSender that is not a Player, standing for the console.
        server.dispatchCommand(console::add, "gui shop");
        assertEquals(List.of("Commande uniquement en jeu !"), console);
    }

    @Test
    public void aRightClickOnAnEditorButtonStartsARenameThatTheAnvilEnds() throws Exception {
        writeShop();
        gui("edit shop");
        // A right click on empty slot 11 and a left click on the button are not cancelled, and the
        // editor stays open.
        assertFalse(clickCancelled(11, true) || clickCancelled(10, false));
        assertEquals("Edition : shop", steve.getOpenInventory().getTitle());

        // A right click on a button is cancelled and replaces the editor with an anvil.
        assertTrue(clickCancelled(10, true));
        assertEquals(InventoryType.ANVIL, steve.getOpenInventory().getType());
        ItemStack result = new ItemStack(Material.PAPER);
        // Slot 2 of the anvil holds the result, named as a player would type it.
        result.getItemMeta().setDisplayName("Boutique");
        steve.getOpenInventory().setItem(2, result);
        // Taking the result sends exactly one confirmation carrying the new name.
        clickCancelled(2, false);
        assertEquals(List.of("§aBouton renommé en §fBoutique"), told);
        // A second click gets no reply, so the first one ended the rename.
        clickCancelled(2, false);
        assertEquals(List.of(), told);
    }

}
