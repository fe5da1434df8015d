package me.tornevan.spigot.ir2.Databases;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.logging.Level;

import me.tornevan.spigot.ir2.Main;

/**
 * The reports in the table iReportData, one row a report, numbered per reported player from 1.
 * Each call opens its own connection and closes it after use.
 */
public abstract class Database {
    protected Main plugin = Main.getInstance();

    public abstract Connection getSQLConnection() throws SQLException, ClassNotFoundException;

    /** Creates the table when it is missing. */
    public void load() {
        execute("CREATE TABLE IF NOT EXISTS iReportData (ReportedPlayer VARCHAR(36) NOT NULL, "
                + "ReportNumber INT NOT NULL, Reporter VARCHAR(36) NOT NULL, Reason TEXT NOT NULL, "
                + "Status VARCHAR(16) NOT NULL, CreationDate VARCHAR(64) NOT NULL, SolveDate VARCHAR(64) NOT NULL, "
                + "Handler VARCHAR(36) NOT NULL, Resolution TEXT NOT NULL)");
    }

    /** Files the reported player's next report, unsolved and with no handler yet. */
    public void createReport(String reported, String reporter, String reason) {
        execute("INSERT INTO iReportData (ReportedPlayer, ReportNumber, Reporter, Reason, Status, CreationDate, "
                + "SolveDate, Handler, Resolution) VALUES (?, ?, ?, ?, 'unsolved', ?, 'N/A', 'N/A', 'N/A')",
                reported, getPlayerTotalReports(reported) + 1, reporter, reason, plugin.format.format(new Date()));
    }

    /** That column of the player's report, or null when there is no such report. */
    public String getStringForReport(String uuid, String column, int number) {
        return execute("SELECT " + column + " FROM iReportData WHERE ReportedPlayer = ? AND ReportNumber = ?", uuid, number);
    }

    public int getPlayerTotalReports(String uuid) {
        String total = execute("SELECT COUNT(*) FROM iReportData WHERE ReportedPlayer = ?", uuid);
        return total == null ? 0 : Integer.parseInt(total);
    }

    public void solveReport(String uuid, int number, String solver, String resolution) {
        execute("UPDATE iReportData SET Status = 'solved', SolveDate = ?, Handler = ?, Resolution = ? "
                + "WHERE ReportedPlayer = ? AND ReportNumber = ?",
                plugin.format.format(new Date()), solver, resolution, uuid, number);
    }

    /** Deletes the report and moves the player's later reports down one number. */
    public void deleteReport(String uuid, int number) {
        execute("DELETE FROM iReportData WHERE ReportedPlayer = ? AND ReportNumber = ?", uuid, number);
        execute("UPDATE iReportData SET ReportNumber = ReportNumber - 1 WHERE ReportedPlayer = ? AND ReportNumber > ?", uuid, number);
    }

    /**
     * Runs one statement with its values as parameters; gives the first column of the first row
     * of a query, or null for an update, an empty result or a failure.
     */
    private String execute(String sql, Object... values) {
        Connection conn = null;
        try {
            conn = getSQLConnection();
            PreparedStatement s = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++)
                s.setObject(i + 1, values[i]);
            if (!s.execute())
                return null;
            ResultSet results = s.getResultSet();
            return results.next() ? results.getString(1) : null;
        } catch (SQLException | ClassNotFoundException ex) {
            plugin.getLogger().log(Level.SEVERE, Errors.sqlConnectionExecute(), ex);
            return null;
        } finally {
            if (conn != null)
                try {
                    conn.close();
                } catch (SQLException ex) {
                    plugin.getLogger().log(Level.SEVERE, Errors.sqlConnectionClose(), ex);
                }
        }
    }
}
