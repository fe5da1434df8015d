// Stand-in of the Bukkit API: a titled menu of item slots.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** Puts each item in the first empty slot; what finds none is dropped. */
    public void addItem(ItemStack... added) {
        for (ItemStack item : added)
            for (int slot = 0; slot < items.length; slot++)
                if (items[slot] == null) {
                    items[slot] = item;
                    break;
                }
    }
}
