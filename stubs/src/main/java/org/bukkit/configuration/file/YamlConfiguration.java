// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> values) {
        super(values);
    }

    /** An empty or unreadable file is an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        Object yaml = null;
        try {
            // A YAML syntax error escapes here as a runtime exception, while Bukkit logs it and
            // still returns a configuration.
            yaml = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new YamlConfiguration(withStringKeys(yaml instanceof Map<?, ?> map ? map : Map.of()));
    }

    /** Keys written as numbers, such as 10:, become the strings that paths name. */
    private static Map<String, Object> withStringKeys(Map<?, ?> yaml) {
        Map<String, Object> values = new LinkedHashMap<>();
        yaml.forEach((key, value) -> values.put(key.toString(), value instanceof Map<?, ?> map ? withStringKeys(map) : value));
        return values;
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }

}
