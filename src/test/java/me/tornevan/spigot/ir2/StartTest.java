/*
 * Checks what enabling the plugin leaves behind: config.yml and messages.yml written under
 * plugins/ir2, and /report handled by CommandHandler. It also checks that after a restart the
 * stored report is read back into reportlist and the edited messages are used.
 */
package me.tornevan.spigot.ir2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import me.tornevan.spigot.ir2.Commands.CommandHandler;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enableWritesTheFilesRegistersReportAndReloadsStoredReports() throws IOException {
        assertTrue(new File("plugins/ir2/config.yml").exists());
        assertTrue(new File("plugins/ir2/messages.yml").exists());
        assertTrue(Main.getInstance().getCommand("report").getExecutor() instanceof CommandHandler);
        type("join Steve *", "Steve /report Alex flying");
        // An edited messages.yml is kept at the next start.
        edit("messages.yml", "&3Reports", "Edited");
        restart();
        // reportlist holds UUID strings of reported players, so after the restart it holds only
        // Alex's.
        assertEquals(Collections.singletonList(Bukkit.getOfflinePlayer("Alex").getUniqueId().toString()), Main.getInstance().reportlist);
        assertTrue(type("join Steve *", "Steve /report help").contains("Edited"));
    }
}
