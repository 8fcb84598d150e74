// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    private final Server server;
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /** Creates plugin.yml's main class; its data folder is in pluginsFolder. */
    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.getCommands().put((String) name, new Command());
        }
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.onEnable();
    }

    /**
     * The plugin is ignored; Bukkit ties each listener to it.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Calls each fitting @EventHandler, printing what it throws. */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Event priority and ignoreCancelled are not applied here.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
