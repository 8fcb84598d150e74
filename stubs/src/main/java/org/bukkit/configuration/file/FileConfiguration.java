// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * save is abstract here; Bukkit's FileConfiguration implements it.
 */
public abstract class FileConfiguration extends ConfigurationSection {

    FileConfiguration(Map<String, Object> values) {
        super(values);
    }

    public abstract void save(File file) throws IOException;

}
