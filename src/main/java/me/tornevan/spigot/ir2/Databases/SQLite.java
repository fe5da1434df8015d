/*
 * Gives Database its connections to reports.db in the plugin's data folder, creating the folder
 * first so the SQLite driver can create the file.
 */
package me.tornevan.spigot.ir2.Databases;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The reports in reports.db in the data folder.
 */
public class SQLite extends Database {

    @Override
    public Connection getSQLConnection() throws SQLException, ClassNotFoundException {
        plugin.getDataFolder().mkdirs();
        Class.forName("org.sqlite.JDBC");
        return DriverManager.getConnection("jdbc:sqlite:" + new File(plugin.getDataFolder(), "reports.db"));
    }
}
