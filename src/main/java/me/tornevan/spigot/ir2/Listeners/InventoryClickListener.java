package me.tornevan.spigot.ir2.Listeners;

import me.tornevan.spigot.ir2.Utilities.GUIUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Keeps the items of a report menu in place and works its buttons: next and previous page, home,
 * and a head, which opens that player's reports.
 */
public class InventoryClickListener extends GUIUtils implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // getPage titles a report menu "<menu title> Page:§7 <n>§0/§7<total>".
        String title = e.getInventory().getTitle();
        int end = title.indexOf(" Page:§7 ");
        if (end < 0)
            return;
        e.setCancelled(true);
        Player p = (Player) e.getWhoClicked();
        ItemStack item = e.getCurrentItem();
        if (item == null)
            return;
        String menu = title.substring(0, end);
        int current = pageList.containsKey(p.getName()) ? pageList.get(p.getName()) : 1;
        if (item.equals(nextPage))
            open(p, current + 1, menu);
        else if (item.equals(prevPage))
            open(p, current - 1, menu);
        else if (item.equals(home))
            open(p, 1, m.prefix);
        else if (item.getType() == Material.SKULL_ITEM)
            open(p, 1, "§0[§7" + ((SkullMeta) item.getItemMeta()).getOwner() + "§0]");
    }

    /** Opens the heads, or the reports of the player the menu title names, at that page. */
    private void open(Player p, int number, String menu) {
        if (menu.equals(m.prefix))
            getPage(p, number, menu, getHeads());
        else
            getPage(p, number, menu, getBooks(menu.substring(5, menu.length() - 3)));
        // Recorded after the new menu opened, as closing the one it replaced forgets the page.
        pageList.put(p.getName(), number);
    }
}
