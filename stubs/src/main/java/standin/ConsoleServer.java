// Stand-in of the Bukkit server: a console that loads the plug-in named in plugin.yml, enables
// it, and takes lines typed as players until its input ends:
//   join NAME [PERMISSION...]   NAME comes online with those permissions; * grants every one
//   NAME /COMMAND [ARGS...]     NAME types the command
//   NAME click SLOT             NAME clicks that slot of the open menu
//   NAME close                  NAME closes the open menu
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class ConsoleServer {

    /** Where players' messages and menus are printed. */
    public static PrintStream out = System.out;
    public static final Map<String, Player> online = new LinkedHashMap<String, Player>();
    /** Every name seen, by UUID, kept in usercache.properties as a server's user cache. */
    public static final Properties names = new Properties();
    public static PluginManager pluginManager;
    private static JavaPlugin plugin;
    private static final File USER_CACHE = new File("usercache.properties");

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null;)
            try {
                line(line);
            } catch (RuntimeException e) {
                e.printStackTrace(out);
            }
        stop();
    }

    /** Brings a new server up with no one online, and enables the plug-in. */
    public static void start() throws IOException {
        online.clear();
        names.clear();
        pluginManager = new PluginManager();
        if (USER_CACHE.exists())
            try (Reader reader = new FileReader(USER_CACHE)) {
                names.load(reader);
            }
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        try {
            plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        plugin.onEnable();
    }

    public static void stop() {
        plugin.onDisable();
    }

    public static void line(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("join")) {
            Player player = new Player(words[1], Arrays.copyOfRange(words, 2, words.length));
            online.put(player.getName().toLowerCase(), player);
            remember(player);
            return;
        }
        Player player = Bukkit.getPlayerExact(words[0]);
        if (player == null || words.length < 2)
            out.println("unknown line: " + line);
        else if (words[1].startsWith("/")) {
            PluginCommand command = plugin.getCommand(words[1].substring(1));
            String[] args = Arrays.copyOfRange(words, 2, words.length);
            // As a server does, a command whose executor returns false gets its usage line.
            if (command == null)
                out.println("unknown command: " + words[1]);
            else if (!command.getExecutor().onCommand(player, command, command.getName(), args))
                player.sendMessage(words[1]);
        } else if (words[1].equals("click"))
            player.click(Integer.parseInt(words[2]));
        else if (words[1].equals("close"))
            player.closeInventory();
        else
            out.println("unknown line: " + line);
    }

    public static void remember(OfflinePlayer player) {
        if (player.getName().equals(names.put(player.getUniqueId().toString(), player.getName())))
            return;
        try (Writer writer = new FileWriter(USER_CACHE)) {
            names.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
