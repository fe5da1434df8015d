package me.tornevan.spigot.ir2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    private static final String STAFF = "join Mod ireport.notify.report ireport.command.help.admin ireport.admin.command.solve ireport.admin.command.delete ireport.command.checkreport";

    @Test
    void reportTellsTheReporterTheReportedPlayerAndStaff() throws IOException {
        // Mod gets the third line through ireport.notify.report, and Alex gets the second with no
        // permissions because notify-reported-player starts out true.
        String out = type("join Steve ireport.command.report", "join Alex", STAFF, "Steve /report Alex flying high");
        assertEquals("[Steve] Reports» You reported Alex for: flying high\n"
                + "[Alex] Reports» You were reported by Steve for: flying high\n"
                + "[Mod] Reports» Steve reported Alex for: flying high\n", out);
        edit("config.yml", "notify-reported-player: true", "notify-reported-player: false");
        // The restart stops and starts the console server, so the plugin is enabled again with the
        // edited config.yml.
        restart();
        assertFalse(type("join Steve ireport.command.report", "join Alex", "Steve /report Alex flying").contains("[Alex]"));
    }

    @Test
    void helpShowsTheAdminTipAndPageOnlyWithTheAdminPermission() {
        type("join Steve", STAFF);
        String general = type("Steve /report");
        assertTrue(general.contains("/report <player> <reason> - Report a player"));
        assertFalse(general.contains("help admin"));
        // CommandHandler sends an empty argument list to help, so /report and /report help print
        // the same.
        assertEquals(general, type("Steve /report help"));
        assertTrue(type("Mod /report help").contains("/report help admin - Staff commands"));
        // Steve joined without permissions, so help admin is refused with one line.
        assertEquals("[Steve] Reports» You do not have permission to do that.\n", type("Steve /report help admin"));
        String admin = type("Mod /report help admin");
        assertTrue(admin.contains("/report solve <player> <report#> <resolution> - Solve a report"));
        assertTrue(admin.contains("/report delete <player> <report#> - Delete a report"));
    }

    @Test
    void solveTellsTheSolverTheReportedPlayerAndTheReporterAndNeedsOverrideAgain() {
        // Steve's "*" lets him report, solve and delete without the staff list.
        type("join Steve *", "join Alex", STAFF, "Steve /report Alex flying");
        assertEquals("[Mod] Reports» You solved report #1 of Alex: warned twice\n"
                + "[Alex] Reports» Report #1 on you by Steve was solved by Mod: warned twice\n"
                + "[Steve] Reports» Your report #1 on Alex was solved by Mod: warned twice\n",
                type("Mod /report solve Alex 1 warned twice"));
        // Mod can solve a report once but not again once it is solved.
        assertEquals("[Mod] Reports» That report is already solved.\n", type("Mod /report solve Alex 1 again"));
        // Steve's "*" covers whatever permission allows solving an already solved report, so the
        // same command succeeds for him.
        assertTrue(type("Steve /report solve Alex 1 again").startsWith("[Steve] Reports» You solved report #1 of Alex: again"));
    }

    @Test
    void deleteRemovesTheReport() {
        type("join Steve *", "Steve /report Alex flying");
        assertEquals("[Steve] Reports» You deleted report #1 of Alex.\n", type("Steve /report delete Alex 1"));
        // When no report remains for the name, list gives the empty reply instead of a menu.
        assertEquals("[Steve] Reports» There are no reports.\n", type("Steve /report list Alex"));
    }

    @Test
    void errorsGetTheirReplies() {
        type("join Steve *", "join Alex", "Steve /report Alex flying");
        // The lower-case "steve" is still taken as the sender's own name.
        assertEquals("[Steve] Reports» You cannot report yourself.\n", type("Steve /report steve flying"));
        // "Alex" is not a registered word, so CommandHandler hands it to "player", which wants a
        // reason after the name.
        assertEquals("[Steve] Reports» Usage: /report <name> <reason>\n", type("Steve /report Alex"));
        // Alex joined with no permissions, so report, solve and delete are each refused.
        assertEquals("[Alex] Reports» You do not have permission to do that.\n"
                + "[Alex] Reports» You do not have permission to do that.\n"
                + "[Alex] Reports» You do not have permission to do that.\n",
                type("Alex /report Steve flying", "Alex /report solve Steve 1 ok", "Alex /report delete Steve 1"));
        // A non-numeric number and a number past Alex's single report both give the same reply.
        assertEquals("[Steve] Reports» That report does not exist.\n"
                + "[Steve] Reports» That report does not exist.\n"
                + "[Steve] Reports» That report does not exist.\n",
                type("Steve /report solve Alex one ok", "Steve /report solve Alex 2 ok", "Steve /report delete Alex one"));
        // A solve without a resolution gives its own usage line.
        assertEquals("[Steve] Reports» Usage: /report solve <name> <id> <resolution>\n", type("Steve /report solve Alex 1"));
    }
}
