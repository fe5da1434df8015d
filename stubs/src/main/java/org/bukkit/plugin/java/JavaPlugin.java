// Stand-in of the Bukkit API: a plug-in described by the plugin.yml beside its classes, with its
// data folder at plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    // Set before a subclass's fields are, so they may read the data folder.
    private final YamlConfiguration description = YamlConfiguration.loadConfiguration(getResource("plugin.yml"));
    private final File dataFolder = new File("plugins", description.getString("name"));
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private FileConfiguration config;

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public InputStream getResource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    /** Copies a bundled resource into the data folder, unless it is there and not to be replaced. */
    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        if (file.exists() && !replace)
            return;
        dataFolder.mkdirs();
        try (InputStream in = getResource(name)) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /** config.yml from the data folder, with the bundled copy as defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            config.setDefaults(YamlConfiguration.loadConfiguration(getResource("config.yml")));
        }
        return config;
    }

    /** A command that plugin.yml names, else null. */
    public PluginCommand getCommand(String name) {
        if (description.get("commands." + name) == null)
            return null;
        return commands.computeIfAbsent(name, PluginCommand::new);
    }

    public Logger getLogger() {
        return Logger.getLogger(description.getString("name"));
    }
}
