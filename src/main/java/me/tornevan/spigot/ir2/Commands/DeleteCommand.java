/*
 * Deletes one stored report of a named player for staff with the delete permission. Afterwards it
 * asks the database for the player's remaining total and drops the player from Main's reportlist
 * at zero, which keeps the in-memory list in step with storage.
 */
package me.tornevan.spigot.ir2.Commands;

import me.tornevan.spigot.ir2.Main;
import me.tornevan.spigot.ir2.Utilities.TextUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteCommand implements CommandInterface {
    Main m = Main.getInstance();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only player senders are handled; the cast throws for any other sender.
        Player p = (Player) sender;
        if (p.hasPermission("ireport.admin.command.delete")) {
            // Exactly three arguments, matching the usage text: the subcommand, the name and the
            // report number, e.g. "delete Steve 4".
            if (args.length == 3) {
                String name = args[1];
                if (m.reportlist.contains(Bukkit.getOfflinePlayer(name).getUniqueId().toString())) {
                    // A non-numeric id gets the same reply as an unlisted player, so both read as
                    // a missing report.
                    if (TextUtils.isNumeric(args[2])) {
                        this.m.getRDatabase().deleteReport(Bukkit.getOfflinePlayer(name).getUniqueId().toString(), Integer.parseInt(args[2]));
                        // The player leaves reportlist once no report is left.
                        if (this.m.getRDatabase().getPlayerTotalReports(Bukkit.getOfflinePlayer(name).getUniqueId().toString()) == 0)
                            m.reportlist.remove(Bukkit.getOfflinePlayer(name).getUniqueId().toString());
                        p.sendMessage(m.prefix + TextUtils.getCaption("report-deleted").replaceAll("%player%", name).replaceAll("%case%", args[2]));
                    } else
                        p.sendMessage(m.prefix + TextUtils.getCaption("report-doesnt-exist"));

                } else
                    p.sendMessage(m.prefix + TextUtils.getCaption("report-doesnt-exist"));
            } else
                p.sendMessage(m.prefix + "Usage: /report delete <name> <id>");
        } else
            p.sendMessage(m.prefix + TextUtils.getCaption("no-permission"));
        return false;
    }
}
