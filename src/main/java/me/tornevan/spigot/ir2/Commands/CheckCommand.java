/*
 * Lets a permitted player browse stored reports in an inventory GUI, using page helpers and the
 * Main reference m inherited from GUIUtils.
 */
package me.tornevan.spigot.ir2.Commands;

import me.tornevan.spigot.ir2.Utilities.GUIUtils;
import me.tornevan.spigot.ir2.Utilities.TextUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the report GUI: all reports for any count but two, or the named player's reports when
 * given exactly two arguments; both need the check-report permission.
 */
public class CheckCommand extends GUIUtils implements CommandInterface {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Non-player senders fall through and get no reply.
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            if (args.length != 2) {
                if (p.hasPermission("ireport.command.checkreport")) {
                    // reportlist holds one UUID string per reported player, so an empty list means
                    // there is nothing to show and the GUI is not opened.
                    if (!m.reportlist.isEmpty())
                        getPage(p, 1, m.prefix, getHeads());
                    else
                        p.sendMessage(m.prefix + TextUtils.getCaption("no-reports"));
                } else {
                    p.sendMessage(m.prefix + TextUtils.getCaption("no-permission"));
                }
            } else if (!p.hasPermission("ireport.command.checkreport")) {
                p.sendMessage(m.prefix + TextUtils.getCaption("no-permission"));
            } else {
                // The typed name is resolved to an offline player and its UUID string is looked up
                // in reportlist; a player with no stored report gets the no-reports caption.
                if (m.reportlist.contains(Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString())) {
                    String name = Bukkit.getOfflinePlayer(ChatColor.stripColor(args[1])).getName();

                    // The GUI title carries the resolved name, and page 1 is filled with that
                    // player's books from GUIUtils.
                    getPage(p, 1, "§0[§7" + name + "§0]", getBooks(name));
                    p.sendMessage(m.prefix + TextUtils.getCaption("check-report-player").replaceAll("%player%", args[1]));
                } else {
                    p.sendMessage(m.prefix + TextUtils.getCaption("no-reports"));
                }
            }
        }
        return false;
    }
}
