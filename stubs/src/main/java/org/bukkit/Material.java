// Stand-in of the Bukkit API: the item materials the plug-in uses, with their numeric ids.
package org.bukkit;

public enum Material {
    STAINED_GLASS_PANE(160), BOOK(340), BOOK_AND_QUILL(386), SKULL_ITEM(397), ENCHANTED_BOOK(403);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values())
            if (material.id == id)
                return material;
        return null;
    }
}
