package me.tornevan.spigot.ir2.Databases;

/**
 * The messages logged when the database fails.
 */
public class Errors {
    public static String sqlConnectionExecute() {
        return "Couldn't execute SQL statement: ";
    }

    public static String sqlConnectionClose() {
        return "Failed to close SQL connection: ";
    }
}
