/*
 * Files a report against a named player. The reason is joined from the remaining arguments and
 * stored through the database, and the reported UUID is added once to Main's reportlist. The
 * reporter is told, then the reported player if online and enabled in config, then staff through
 * TextUtils.sendStaff.
 */
package me.tornevan.spigot.ir2.Commands;

import me.tornevan.spigot.ir2.Main;
import me.tornevan.spigot.ir2.Utilities.TextUtils;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReportCommand implements CommandInterface {
    Main m = Main.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        Player p = (Player) sender;
        if (p.hasPermission("ireport.command.report")) {
            // With no arguments nothing is sent at all; a single argument gets the usage line.
            if (args.length != 0) {
                if (args.length > 1) {
                    StringBuilder sb = new StringBuilder();
                    // Joins every argument after the name with spaces and trims the trailing one,
                    // e.g. {"Steve","flying","fast"} gives "flying fast".
                    for (int i = 1; i < args.length; i++) {
                        sb.append(args[i]).append(" ");
                    }
                    String reason = sb.toString().trim();
                    OfflinePlayer reported = Bukkit.getOfflinePlayer(args[0]);
                    // Compares object identity of the looked-up OfflinePlayer and the sender; the
                    // identical case gets the error caption instead of a stored report.
                    if (reported != p) {
                        m.getRDatabase().createReport(reported.getUniqueId().toString(), p.getUniqueId().toString(), reason);
                        if (!m.reportlist.contains(reported.getUniqueId().toString()))
                            m.reportlist.add(reported.getUniqueId().toString());
                        // Names are inserted with regex replaceAll but the free-text reason with
                        // literal replace, so characters such as $ in a reason come out as typed.
                        p.sendMessage(m.prefix + TextUtils.getCaption("report-player-reporter")
                                .replaceAll("%player%", reported.getName())
                                .replaceAll("%reporter%", p.getName())
                                .replace("%reason%", reason));
                        if (m.getConfig().getBoolean("notify-reported-player") && Bukkit.getPlayerExact(args[0]) != null)
                            Bukkit.getPlayerExact(args[0]).sendMessage(m.prefix + TextUtils.getCaption("report-player-reported")
                                    .replaceAll("%player%", reported.getName())
                                    .replaceAll("%reporter%", p.getName())
                                    .replace("%reason%", reason));

                        TextUtils.sendStaff(m.prefix + TextUtils.getCaption("report-player-staff")
                                .replaceAll("%player%", reported.getName())
                                .replaceAll("%reporter%", p.getName())
                                .replace("%reason%", reason));
                    } else
                        p.sendMessage(m.prefix + TextUtils.getCaption("report-error-idiot"));
                } else
                    p.sendMessage(m.prefix + "Usage: /report <name> <reason>");
            }
        } else
            p.sendMessage(m.prefix + TextUtils.getCaption("no-permission"));
        return false;
    }
}
