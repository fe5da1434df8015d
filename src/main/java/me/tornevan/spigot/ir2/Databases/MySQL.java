/*
 * Gives Database its connections from a MySQL server, with the host, port, database name, user and
 * password looked up in the plugin's configuration on each call.
 */
package me.tornevan.spigot.ir2.Databases;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The reports in the MySQL server that the mysql settings in config.yml name.
 */
public class MySQL extends Database {

    @Override
    public Connection getSQLConnection() throws SQLException, ClassNotFoundException {
        // A missing MySQL driver throws ClassNotFoundException here, which Database.execute logs
        // and turns into null.
        Class.forName("com.mysql.cj.jdbc.Driver");
        return DriverManager.getConnection("jdbc:mysql://" + plugin.getConfig().getString("mysql.host") + ":"
                + plugin.getConfig().getInt("mysql.port") + "/" + plugin.getConfig().getString("mysql.database"),
                plugin.getConfig().getString("mysql.username"), plugin.getConfig().getString("mysql.password"));
    }
}
