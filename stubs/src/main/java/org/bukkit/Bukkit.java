// Stand-in of the Bukkit API: the server's static entry point, answered by the console server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.ConsoleServer;

public final class Bukkit {

    /** The online player itself when online, else an offline player with the offline-mode UUID. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        Player online = getPlayerExact(name);
        if (online != null)
            return online;
        OfflinePlayer player = new OfflinePlayer(name);
        ConsoleServer.remember(player);
        return player;
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        return new OfflinePlayer(uuid, ConsoleServer.names.getProperty(uuid.toString()));
    }

    /** The online player of that name, else the first online player whose name starts with it. */
    public static Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null)
            return exact;
        for (Player player : ConsoleServer.online.values())
            if (player.getName().toLowerCase().startsWith(name.toLowerCase()))
                return player;
        return null;
    }

    public static Player getPlayerExact(String name) {
        return ConsoleServer.online.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers() {
        return ConsoleServer.online.values();
    }

    public static PluginManager getPluginManager() {
        return ConsoleServer.pluginManager;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
