package me.tornevan.spigot.ir2.Listeners;

import me.tornevan.spigot.ir2.Utilities.GUIUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Forgets a player's page when a report menu closes, so the next one starts at page 1.
 */
public class InventoryCloseListener extends GUIUtils implements Listener {

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        if (e.getInventory().getTitle().contains(" Page:§7 "))
            pageList.remove(e.getPlayer().getName());
    }
}
