/*
 * Static helpers for player-facing text: caption lookup with colour codes, rough chat centring,
 * messages to players holding the ireport.notify.report permission, and an integer check.
 */
package me.tornevan.spigot.ir2.Utilities;

import java.io.File;

import me.tornevan.spigot.ir2.Main;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public final class TextUtils
{
  private TextUtils()
  {
    // Throwing here means no instance can be created, even through reflection.
    throw new UnsupportedOperationException();
  }

  public static String getCaption(String name)
  {
    // messages.yml is read from disk on every call, with the bundled copy's captions for keys it
    // lacks. A key missing from both shows a red placeholder.
    File messageFile = new File(Main.getInstance().getDataFolder(), "messages.yml");
    FileConfiguration messages = YamlConfiguration.loadConfiguration(messageFile);		
    messages.setDefaults(Main.getInstance().getMessages().getDefaults());
    String caption = messages.getString(name);
    if (caption == null) {
      caption = "&c[Check messages.yml]";
    }
    // '&' codes in the caption, and in the red placeholder, become section-sign colour codes.
    caption = ChatColor.translateAlternateColorCodes('&', caption);
    return caption;
  }

  public static String centerText(String text)
  {
    int maxWidth = 80;
    // Each visible character is counted as 1.4 space widths against 80. For example, "Hello" gives
    // round((80 - 7) / 2) = 37 spaces. Past 57 visible characters the count goes negative, and
    // StringUtils.repeat then returns an empty prefix.
    int spaces = (int)Math.round((maxWidth - 1.4 * ChatColor.stripColor(text).length()) / 2.0);
    return StringUtils.repeat(" ", spaces) + text;
  }

  public static void sendStaff(String s)
  {
    for (Player staff : Bukkit.getOnlinePlayers())
      if (staff.hasPermission("ireport.notify.report")) {
        staff.sendMessage(s);
      }
  }

  public static boolean isNumeric(String str)
  {
    try
    {
      // Values outside the int range, signs with spaces, decimals and null all throw here, so they
      // return false.
      Integer.parseInt(str);
    }
    catch (NumberFormatException nfe)
    {
      return false;
    }
    return true;
  }
}
