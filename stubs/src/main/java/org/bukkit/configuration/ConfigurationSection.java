// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Nested maps; a path joins their keys with dots, e.g. buttons.10.item. */
@SuppressWarnings("unchecked")
public class ConfigurationSection {

    protected final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * deep is ignored: only top-level keys come back, where Bukkit would also list nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : value;
    }

    /** Makes the sections on the way; null removes the value. */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = values;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                if (value == null) return;
                section.put(keys[i], new LinkedHashMap<>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    /** An item written as a section whose type is a material name. */
    public ItemStack getItemStack(String path) {
        // Bukkit instead returns a stored ItemStack object, not one built from a type name.
        ConfigurationSection item = getConfigurationSection(path);
        return item == null || !item.contains("type") ? null : new ItemStack(Material.valueOf(item.get("type").toString()));
    }

}
