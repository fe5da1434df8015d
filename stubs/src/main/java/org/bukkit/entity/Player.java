// Stand-in of the Bukkit API: an online player of the console server, whose messages and menus
// are printed.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import standin.ConsoleServer;

public class Player extends OfflinePlayer implements HumanEntity {

    private final List<String> permissions;
    private Inventory menu;

    public Player(String name, String... permissions) {
        super(name);
        this.permissions = Arrays.asList(permissions);
    }

    @Override
    public void sendMessage(String message) {
        ConsoleServer.out.println("[" + getName() + "] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains("*") || permissions.contains(permission);
    }

    /** Closes the menu open before, then prints the new one's title and filled slots. */
    @Override
    public void openInventory(Inventory inventory) {
        closeInventory();
        menu = inventory;
        ConsoleServer.out.println("[" + getName() + "] menu: " + ChatColor.stripColor(inventory.getTitle()));
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null)
                ConsoleServer.out.println("  " + slot + " " + item.getType() + " "
                        + ChatColor.stripColor(item.getItemMeta().getDisplayName() + " | "
                        + String.join(" | ", item.getItemMeta().getLore())));
        }
    }

    @Override
    public void closeInventory() {
        if (menu != null)
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, menu));
        menu = null;
    }

    /** A click on a slot of the open menu, delivered to the listeners. */
    public void click(int slot) {
        if (menu == null)
            return;
        InventoryClickEvent event = new InventoryClickEvent(this, menu, slot);
        Bukkit.getPluginManager().callEvent(event);
        ConsoleServer.out.println("[" + getName() + "] click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
    }
}
