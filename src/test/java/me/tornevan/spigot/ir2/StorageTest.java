/*
 * Checks the report table directly through getRDatabase after reports are made by typed commands,
 * keyed by the players' UUID strings. Two tests use the storage the default config selects, and
 * the third switches config.yml to MySQL and needs that server running.
 */
package me.tornevan.spigot.ir2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import me.tornevan.spigot.ir2.Databases.Database;
import me.tornevan.spigot.ir2.Databases.MySQL;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class StorageTest extends ServerTest {

    private static String uuid(String name) {
        return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
    }

    @Test
    void deletingAMiddleReportRenumbersTheLaterOnes() {
        // Deleting #2 of three removes "two" and moves "three" from number 3 down to 2.
        type("join Steve *", "Steve /report Alex one", "Steve /report Alex two", "Steve /report Alex three", "Steve /report delete Alex 2");
        Database db = Main.getInstance().getRDatabase();
        assertEquals(2, db.getPlayerTotalReports(uuid("Alex")));
        assertEquals("one", db.getStringForReport(uuid("Alex"), "Reason", 1));
        assertEquals("three", db.getStringForReport(uuid("Alex"), "Reason", 2));
        assertTrue(Main.getInstance().reportlist.contains(uuid("Alex")));
        // The count is now 2, so the new report is numbered 3.
        type("Steve /report Alex four");
        assertEquals("four", db.getStringForReport(uuid("Alex"), "Reason", 3));
        // Each delete of #1 moves the rest down to 1, so three deletes empty Alex's reports and
        // Alex leaves reportlist.
        type("Steve /report delete Alex 1", "Steve /report delete Alex 1", "Steve /report delete Alex 1");
        assertFalse(Main.getInstance().reportlist.contains(uuid("Alex")));
    }

    @Test
    void solvingOnePlayersReportLeavesAnothersOfTheSameNumber() {
        // The WHERE clause matches both the player and the number, so solving Alex's #1 leaves
        // Bob's #1 unsolved with handler N/A.
        type("join Steve *", "Steve /report Alex flying", "Steve /report Bob flying", "Steve /report solve Alex 1 warned");
        Database db = Main.getInstance().getRDatabase();
        assertEquals("solved", db.getStringForReport(uuid("Alex"), "Status", 1));
        assertEquals("unsolved", db.getStringForReport(uuid("Bob"), "Status", 1));
        assertEquals("N/A", db.getStringForReport(uuid("Bob"), "Handler", 1));
    }

    /** Needs the MariaDB server, database and user that .ci/run sets up. */
    @Test
    void mysqlStoresTheReports() throws IOException, SQLException {
        // Drops the table left by any earlier run, so numbering starts again at 1.
        try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/ir2", "ir2", "ir2")) {
            conn.createStatement().execute("DROP TABLE IF EXISTS iReportData");
        }
        // Turns on the mysql setting, and the restart makes getRDatabase a MySQL instance.
        edit("config.yml", "enabled: false", "enabled: true");
        restart();
        assertTrue(Main.getInstance().getRDatabase() instanceof MySQL);
        // Deleting #1 renumbers the solved "two" to #1, and the second restart shows it survived
        // in MySQL as an enchanted book.
        type("join Steve *", "Steve /report Alex one", "Steve /report Alex two", "Steve /report solve Alex 2 warned",
                "Steve /report delete Alex 1");
        restart();
        assertTrue(Main.getInstance().reportlist.contains(uuid("Alex")));
        String out = type("join Steve *", "Steve /report list Alex");
        assertTrue(out.contains("0 ENCHANTED_BOOK Report #1 | "));
        assertTrue(out.contains("Reason: two | --------------------------- | Status: solved"));
    }
}
