package me.tornevan.spigot.ir2.Commands;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * The executor of /report: hands the command on by its first word, with the arguments as typed.
 * No word goes to "help"; a word no command is registered under is a player's name and goes to
 * "player".
 */
public class CommandHandler implements CommandExecutor {

    private HashMap<String, CommandInterface> commands = new HashMap<String, CommandInterface>();

    public void register(CommandInterface command, String... names) {
        for (String name : names)
            commands.put(name, command);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        String name = args.length == 0 ? "help" : args[0].toLowerCase();
        if (!commands.containsKey(name))
            name = "player";
        commands.get(name).onCommand(sender, cmd, commandLabel, args);
        return true;
    }
}
