/*
 * Marks one stored report of a named player as solved, recording the solving staff member's UUID
 * and a free-text resolution through the database. Before that it checks the permission, the
 * argument count, the player's presence in Main's reportlist, a numeric id, and that the report
 * row exists. It then messages the staff member, then the reported player and the reporter if they
 * are online. reportlist is not changed here.
 */
package me.tornevan.spigot.ir2.Commands;

import java.util.UUID;

import me.tornevan.spigot.ir2.Main;
import me.tornevan.spigot.ir2.Utilities.TextUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SolveCommand implements CommandInterface {

    private Main m = Main.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        Player p = (Player) sender;
        if (p.hasPermission("ireport.admin.command.solve")) {
            // Needs at least four arguments: subcommand, name, report number and one or more
            // resolution words, e.g. {"solve","Steve","4","false","report"} gives id 4 and the
            // resolution "false report".
            if (args.length > 3) {
                StringBuilder sb = new StringBuilder();
                for(int i = 3; i < args.length; i++){
                    sb.append(args[i]).append(" ");
                }
                String resolution = sb.toString().trim();
                if (m.reportlist.contains(Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString())) {
                    String uuid = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();

                    if (TextUtils.isNumeric(args[2])) {
                        // A null ReportedPlayer for this number is taken to mean that no such
                        // report exists.
                        if (m.getRDatabase().getStringForReport(uuid, "ReportedPlayer", Integer.parseInt(args[2])) != null) {
                            // Solved reports can only be solved again with the override permission
                            if (m.getRDatabase().getStringForReport(uuid, "Status", Integer.parseInt(args[2])).equalsIgnoreCase("solved") &&
                                    !p.hasPermission("ireport.admin.command.solve.override")) {
                                p.sendMessage(m.prefix + TextUtils.getCaption("report-already-resolved"));
                            } else {
                                // The Reporter column holds a UUID string; it is turned back into
                                // a name for the messages and for the online lookup below, and
                                // UUID.fromString throws if the stored value is not in UUID form.
                                String reporter = Bukkit.getOfflinePlayer(UUID.fromString(m.getRDatabase().getStringForReport(uuid, "Reporter", Integer.parseInt(args[2])))).getName();

                                // The solver is stored as the sender's UUID string, while the
                                // messages use the sender's name.
                                m.getRDatabase().solveReport(uuid, Integer.parseInt(args[2]), p.getUniqueId().toString(), resolution);
                                p.sendMessage(m.prefix + TextUtils.getCaption("report-solved-staff")
                                        .replaceAll("%player%", args[1]).replaceAll("%case%", args[2])
                                        .replaceAll("%solver%", p.getName())
                                        .replace("%resolution%", resolution));
                                // args[1] must match an online name exactly for the reported
                                // player to be told; the reporter is found the same way, by the
                                // name resolved above.
                                if (Bukkit.getPlayerExact(args[1]) != null)
                                    Bukkit.getPlayerExact(args[1]).sendMessage(m.prefix + TextUtils.getCaption("report-solved-reported")
                                            .replaceAll("%player%", args[1])
                                            .replaceAll("%reporter%", reporter)
                                            .replaceAll("%case%", args[2])
                                            .replaceAll("%solver%", p.getName())
                                            .replace("%resolution%", resolution));
                                if (Bukkit.getPlayerExact(reporter) != null)
                                    Bukkit.getPlayerExact(reporter).sendMessage(m.prefix + TextUtils.getCaption("report-solved-reporter")
                                            .replaceAll("%player%", args[1])
                                            .replaceAll("%reporter%", reporter)
                                            .replaceAll("%case%", args[2])
                                            .replaceAll("%solver%", p.getName())
                                            .replace("%resolution%", resolution));
                            }
                        } else
                            p.sendMessage(m.prefix + TextUtils.getCaption("report-doesnt-exist"));
                    } else
                        p.sendMessage(m.prefix + TextUtils.getCaption("report-doesnt-exist"));
                } else
                    p.sendMessage(m.prefix + TextUtils.getCaption("report-doesnt-exist"));
            } else
                p.sendMessage(m.prefix + "Usage: /report solve <name> <id> <resolution>");
        } else
            p.sendMessage(m.prefix + TextUtils.getCaption("no-permission"));
        return false;
    }
}
