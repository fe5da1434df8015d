/*
 * Contract that each /report subcommand implements so one handler can dispatch to it by alias.
 */
package me.tornevan.spigot.ir2.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandInterface {
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]);
}
