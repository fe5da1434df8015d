/*
 * Sets up shared state for the /report commands: it loads config and messages.yml, builds the
 * message prefix and date format, and chooses a MySQL or SQLite backend from config. It then fills
 * reportlist with the UUID of every player that has a row in iReportData. Last, it registers the
 * subcommands behind one handler on the "report" command and registers two event listeners.
 * Commands reach this state through the static instance, so they work only between onEnable and
 * onDisable.
 */
package me.tornevan.spigot.ir2;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.logging.Level;

import me.tornevan.spigot.ir2.Commands.BaseCommand;
import me.tornevan.spigot.ir2.Commands.CheckCommand;
import me.tornevan.spigot.ir2.Commands.CommandHandler;
import me.tornevan.spigot.ir2.Commands.DeleteCommand;
import me.tornevan.spigot.ir2.Commands.ReportCommand;
import me.tornevan.spigot.ir2.Commands.SolveCommand;
import me.tornevan.spigot.ir2.Databases.Database;
import me.tornevan.spigot.ir2.Databases.Errors;
import me.tornevan.spigot.ir2.Databases.MySQL;
import me.tornevan.spigot.ir2.Databases.SQLite;
import me.tornevan.spigot.ir2.Listeners.InventoryClickListener;
import me.tornevan.spigot.ir2.Listeners.InventoryCloseListener;
import me.tornevan.spigot.ir2.Utilities.TextUtils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;
    /**
     * Initialized while the plugin object is constructed, pointing at messages.yml in the plugin's
     * data folder.
     */
    private File messageFile = new File(getDataFolder(), "messages.yml");
    private FileConfiguration messages;
    public String prefix;
    public SimpleDateFormat format;
    private Database db;
    /**
     * One UUID string per reported player, kept free of duplicates by contains checks here and in
     * the report command.
     */
    public ArrayList<String> reportlist;


    @Override
    public void onEnable() {
        // Set first, because the command objects built below read Main.getInstance() in field
        // initializers and would otherwise hold null.
        instance = this;
        saveDefaultConfig();
        // Runs before reloadMessages, so a first start loads the freshly copied file.
        saveDefault();
        this.reloadMessages();
        // Computed once here; reloadMessages does not rebuild it.
        this.prefix = TextUtils.getCaption("prefix") + "§8»§f ";
        this.format = new SimpleDateFormat(getConfig().getString("time-format"));
        // Both come from config; an unknown zone ID makes TimeZone.getTimeZone fall back to GMT.
        this.format.setTimeZone(TimeZone.getTimeZone(getConfig().getString("time-zone")));
        this.reportlist = new ArrayList<String>();


        if (getConfig().getBoolean("mysql.enabled")) {
            db = new MySQL();
            db.load();
        } else {
            db = new SQLite();
            db.load();
        }

        Connection conn = null;
        PreparedStatement s = null;

        try {
            conn = db.getSQLConnection();

            s = conn.prepareStatement("SELECT * FROM iReportData");
            ResultSet results = s.executeQuery();

            // Each row adds its ReportedPlayer only once, e.g. rows for A, A and B give [A, B].
            while (results.next()) {
                String playeruuid = results.getString("ReportedPlayer");
                if (!reportlist.contains(playeruuid))
                    reportlist.add(playeruuid);
            }
            s.close();
            results.close();

        } catch (SQLException e) {
            // A failed query is only printed, so enabling continues with whatever reportlist
            // already holds.
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                try {
                    conn.close();
                } catch (SQLException ex) {
                    this.getLogger().log(Level.SEVERE, Errors.sqlConnectionClose(), ex);
                }
        }

        CommandHandler handler = new CommandHandler();
        handler.register(new BaseCommand(), "help", "h");
        handler.register(new CheckCommand(), "list", "check", "gui", "l", "c", "log");
        handler.register(new DeleteCommand(), "delete", "del", "d");
        handler.register(new ReportCommand(), "player", "p" );
        handler.register(new SolveCommand(), "solve", "resolve", "s", "close");
        // The "report" command must be declared in plugin.yml, or getCommand returns null here.
        getCommand("report").setExecutor(handler);

        Bukkit.getPluginManager().registerEvents(new InventoryClickListener(), this);
        Bukkit.getPluginManager().registerEvents(new InventoryCloseListener(), this);
    }

    public void onDisable() {
        instance = null;
        db = null;
    }

    public void reloadMessages(){
        messages = YamlConfiguration.loadConfiguration(messageFile);

        // Keys missing from the data-folder file fall back to the copy bundled in the jar.
        InputStream defaultConfigStream = getResource("messages.yml");
        if (defaultConfigStream != null){
            YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(defaultConfigStream);
            messages.setDefaults(defaultConfig);
        }
    }

    public void saveDefault(){
        if (!messageFile.exists()){
            saveResource("messages.yml", false);
        }
    }

    public FileConfiguration getMessages() {
        return this.messages;
    }

    public Database getRDatabase() {
        return this.db;
    }

    public static Main getInstance(){
        return instance;
    }

}
