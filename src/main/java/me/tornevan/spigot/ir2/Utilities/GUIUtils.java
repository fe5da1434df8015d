/*
 * Builds the item stacks and paged 54-slot chest menus used to browse reports. getHeads makes one
 * head per reported player UUID, and getBooks makes one book per report of a named player. getPage
 * shows a 45-item slice of either list with a navigation bar in the bottom row. All report data is
 * read through the database object returned by Main's getRDatabase, and each instance keeps the
 * navigation items and the last page number it opened.
 */
package me.tornevan.spigot.ir2.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.tornevan.spigot.ir2.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class GUIUtils
{
  protected Main m = Main.getInstance();
  /**
   * The navigation and filler items are built when the instance is constructed, so their captions
   * come from messages.yml as it was at that moment; the third argument becomes each item's
   * durability.
   */
  protected ItemStack nextPage = createLoreItem(Material.STAINED_GLASS_PANE, TextUtils.getCaption("next-page"), 13, "§7Goes to the next page of the report menu.");
  protected ItemStack prevPage = createLoreItem(Material.STAINED_GLASS_PANE, TextUtils.getCaption("previous-page"), 13, "§7Goes to the previous page of the report menu.");
  protected ItemStack holder = createLoreItem(Material.STAINED_GLASS_PANE, " ", 7, "");
  protected ItemStack home = createLoreItem(Material.STAINED_GLASS_PANE, ChatColor.DARK_PURPLE + TextUtils.getCaption("home-page"), 10, "§7Goes to the home page of the report menu.");
  public static HashMap<String, Integer> pageList = new HashMap<String, Integer>();
  /**
   * Set by getPage to the page it last opened; starts at 1.
   */
  public int page = 1;
	
  protected ItemStack getReportHead(String player)
  {
    ItemStack skull = new ItemStack(397, 1, (short)3);
    // The argument must be a UUID string, since UUID.fromString rejects anything else; the head's
    // name and owner come from the offline player with that UUID, and its lore shows that player's
    // total report count.
    String name = Bukkit.getOfflinePlayer(UUID.fromString(player)).getName();
    SkullMeta meta = (SkullMeta)skull.getItemMeta();
    ArrayList<String> lore = new ArrayList<String>();
    lore.add(TextUtils.getCaption("report-count-tooltip") + this.m.getRDatabase().getPlayerTotalReports(player));
    lore.add(TextUtils.getCaption("click-me-tooltip"));
    meta.setLore(lore);
    meta.setDisplayName(ChatColor.DARK_AQUA + name);
    meta.setOwner(name);
    skull.setItemMeta(meta);
    return skull;
  }
	
  protected ItemStack getReportBook(String uuid, Integer number)
  {
    ItemStack report;
    // The status picks the icon, compared ignoring case: "unsolved" gives a book, "pending" a book
    // and quill, and any other status an enchanted book.
    if (this.m.getRDatabase().getStringForReport(uuid, "Status", number).equalsIgnoreCase("unsolved")) {
      report = new ItemStack(Material.BOOK);
    } else if (this.m.getRDatabase().getStringForReport(uuid, "Status", number).equalsIgnoreCase("pending")) {
      report = new ItemStack(Material.BOOK_AND_QUILL);
    } else {
      report = new ItemStack(Material.ENCHANTED_BOOK);
    } 
    ItemMeta meta = report.getItemMeta();
    meta.setDisplayName(ChatColor.DARK_AQUA + "Report #" + ChatColor.WHITE + number);
    ArrayList<String> lore = new ArrayList<String>();
    String reporter = Bukkit.getOfflinePlayer(UUID.fromString(this.m.getRDatabase().getStringForReport(uuid, "Reporter", number))).getName();
    String handler;
    // A handler of "N/A" is shown as that text, while any other value is read as a UUID and shown
    // as that player's name; the reporter above is always read as a UUID.
    if (!this.m.getRDatabase().getStringForReport(uuid, "Handler", number).equalsIgnoreCase("N/A")) {
      handler = Bukkit.getOfflinePlayer(UUID.fromString(this.m.getRDatabase().getStringForReport(uuid, "Handler", number))).getName();
    } else {
      handler = this.m.getRDatabase().getStringForReport(uuid, "Handler", number);
    } 
    lore.add(TextUtils.getCaption("report-date-tooltip") + this.m.getRDatabase().getStringForReport(uuid, "CreationDate", number));
    lore.add(TextUtils.getCaption("report-reporter-tooltip") + reporter);
    lore.add(TextUtils.getCaption("report-reason-tooltip") + this.m.getRDatabase().getStringForReport(uuid, "Reason", number));
    lore.add(ChatColor.WHITE + "" + ChatColor.STRIKETHROUGH + "---------------------------");
    lore.add(TextUtils.getCaption("report-status-tooltip") + this.m.getRDatabase().getStringForReport(uuid, "Status", number));
    lore.add(TextUtils.getCaption("report-solvedate-tooltip") + this.m.getRDatabase().getStringForReport(uuid, "SolveDate", number));
    lore.add(TextUtils.getCaption("report-handler-tooltip") + handler);
    lore.add(TextUtils.getCaption("report-resolution-tooltip") + this.m.getRDatabase().getStringForReport(uuid, "Resolution", number));
    meta.setLore(lore);
    report.setItemMeta(meta);
    return report;
  }

  protected ArrayList<ItemStack> getBooks(String name)
  {
    String uuid = Bukkit.getOfflinePlayer(name).getUniqueId().toString();
    ArrayList<ItemStack> books = new ArrayList<ItemStack>();
    int number = 1;
    // Reports are numbered from 1 up to the player's total, which is fetched again on each pass,
    // so a player with no reports yields an empty list.
    while (number <= this.m.getRDatabase().getPlayerTotalReports(uuid))
    {
      books.add(getReportBook(uuid, number));
      number++;
    }
    return books;
  }
	
  protected ArrayList<ItemStack> getHeads()
  {
    ArrayList<ItemStack> heads = new ArrayList<ItemStack>();
    // One head per UUID in the main instance's reportlist, in its iteration order.
    for (String uuid : this.m.reportlist) {
    	heads.add(getReportHead(uuid));
    }
    return heads;
  }
	
  protected void getPage(Player player, Integer pageNumber, String title, ArrayList<ItemStack> items)
  {
    boolean next = true;
    this.page = pageNumber;
    int entriesPerPage = 45;
    // Ceiling division, so 100 items give (100 + 44) / 45 = 3 pages.
    int totalPages = (items.size() + entriesPerPage - 1) / entriesPerPage;
	 
    int startIndex = (this.page - 1) * entriesPerPage;
    int endIndex = startIndex + entriesPerPage;
    // The slice is clipped at the list end, and the next-page button is dropped once the slice
    // reaches it. For example, 100 items on page 2 cover indices 45 to 90 with a next button,
    // while page 3 covers 90 to 100 with none. Exactly 45 items give one page and no next button.
    if (endIndex >= items.size())
    {
      endIndex = items.size();
      next = false;
    }
    Inventory pageInventory = Bukkit.createInventory(null, 54, title + " Page:§7 " + this.page + "§0/§7" +  totalPages);
    // At most 45 items go in, so they fill slots 0 to 44 and leave the bottom row for the
    // controls.
    for (ItemStack is : items.subList(startIndex, endIndex)) {
    	pageInventory.addItem(is);
    }
    // Bottom row holds the navigation controls
    pageInventory.setItem(45, this.holder);
    pageInventory.setItem(46, this.holder);
    pageInventory.setItem(47, this.holder);
    pageInventory.setItem(48, this.holder);
    pageInventory.setItem(49, this.home);
    pageInventory.setItem(50, this.holder);
    pageInventory.setItem(51, this.holder);
    pageInventory.setItem(52, this.holder);
    pageInventory.setItem(53, this.holder);
    // The arrows overwrite the filler in slots 52 and 46, and only when a later or earlier page
    // exists.
    if (next) {
      pageInventory.setItem(52, this.nextPage);
    }
    if (this.page > 1) {
      pageInventory.setItem(46, this.prevPage);
    }
    player.openInventory(pageInventory);
  }
	
  private ItemStack createLoreItem(Material material, String name, int data, String... loreslist)
  {
    ItemStack item = new ItemStack(material, 1);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(name);
    ArrayList<String> lores = new ArrayList<String>();
    // Each lore argument becomes one lore line, so the holder's single empty string gives it one
    // blank line.
    for (String l : loreslist) {
      lores.add(l);
    }
    meta.setLore(lores);
    item.setItemMeta(meta);
    item.setDurability((short)data);
    return item;
  }
}
