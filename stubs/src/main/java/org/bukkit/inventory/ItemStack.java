// Stand-in of the Bukkit API: an item with its material, amount, durability and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(int id, int amount, short durability) {
        this(Material.getMaterial(id), amount);
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** A player head (durability 3) has a SkullMeta. */
    public ItemMeta getItemMeta() {
        // Unlike Bukkit, which hands back a copy, this stub returns the same cached meta on every
        // call, so edits to it take effect without setItemMeta.
        if (meta == null)
            meta = type == Material.SKULL_ITEM && durability == 3 ? new SkullMeta() : new ItemMeta();
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack))
            return false;
        ItemStack item = (ItemStack) other;
        return type == item.type && amount == item.amount && durability == item.durability
                && Objects.equals(getItemMeta().getDisplayName(), item.getItemMeta().getDisplayName())
                && getItemMeta().getLore().equals(item.getItemMeta().getLore());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, getItemMeta().getDisplayName(), getItemMeta().getLore());
    }
}
