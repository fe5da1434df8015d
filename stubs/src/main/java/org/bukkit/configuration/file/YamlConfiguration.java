// Stand-in of the Bukkit API: a FileConfiguration parsed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** An empty configuration when the file is missing or unreadable. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return loadConfiguration(in);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        // Malformed YAML throws SnakeYAML's exception out of this stub, where Bukkit logs it and
        // returns an empty configuration.
        Object loaded = new Yaml().load(reader);
        if (loaded instanceof Map)
            config.root = (Map<?, ?>) loaded;
        return config;
    }
}
