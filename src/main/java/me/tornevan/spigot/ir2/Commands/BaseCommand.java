/*
 * Prints the /report help screens to a player: the general command list when the argument count is
 * anything but two, and the admin list when the second argument is "admin" and the player holds
 * the admin help permission. The no-permission reply uses the shared prefix from Main.
 */
package me.tornevan.spigot.ir2.Commands;

import me.tornevan.spigot.ir2.Main;
import me.tornevan.spigot.ir2.Utilities.TextUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BaseCommand implements CommandInterface {

    /**
     * Taken from the plugin singleton when the command object is built, so Main must have set its
     * instance before this class is constructed.
     */
    private Main m = Main.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The sender must be a player; the unchecked cast throws ClassCastException for any other
        // sender.
        Player p = (Player) sender;
        // Any count but two, such as a single argument, shows the general help; the admin-help
        // line is added only for holders of the admin help permission.
        if(args.length != 2) {
            p.sendMessage("§f§m--------------------------------------------");
            p.sendMessage(TextUtils.centerText(TextUtils.getCaption("prefix")));
            p.sendMessage(" ");
            if (p.hasPermission("ireport.command.help.admin"))
                p.sendMessage("§3/report help admin §8- §7" + TextUtils.getCaption("report-help-admintip"));
            p.sendMessage("§f/report <player> <reason> §8- §7" + TextUtils.getCaption("report-help-report"));
            p.sendMessage("§f/report list [player] §8- §7" + TextUtils.getCaption("report-help-list"));
            p.sendMessage(" ");
            p.sendMessage("§7[] Optional §f-§7 <> Required");
            p.sendMessage("§f§m--------------------------------------------");
        } else {
            // With two arguments and a second word other than "admin", nothing is sent.
            if(args[1].equalsIgnoreCase("admin")) {
                if (p.hasPermission("ireport.command.help.admin")) {
                    p.sendMessage("§f§m--------------------------------------------");
                    p.sendMessage(TextUtils.centerText(TextUtils.getCaption("prefix")));
                    p.sendMessage(" ");
                    p.sendMessage("§f/report solve <player> <report#> <resolution> §8- §7" + TextUtils.getCaption("report-adminhelp-solve"));
                    p.sendMessage("§f/report delete <player> <report#> §8- §7" + TextUtils.getCaption("report-adminhelp-delete"));
                    p.sendMessage(" ");
                    p.sendMessage("§7[] Optional §f-§7 <> Required");
                    p.sendMessage("§f§m--------------------------------------------");
                } else {
                    p.sendMessage(m.prefix + TextUtils.getCaption("no-permission"));
                }
            }
        }
        return false;
    }
}
