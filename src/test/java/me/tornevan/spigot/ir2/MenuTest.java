package me.tornevan.spigot.ir2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {

    @Test
    void listPagesThroughTheHeadsAndStartsOverAfterAClose() {
        type("join Steve *");
        // With 46 reported players, page 1 holds 45 heads in slots 0 to 44 and Player46 spills
        // onto page 2, so the title shows 1/2.
        for (int i = 1; i <= 46; i++)
            type("Steve /report Player" + i + " flying");
        String first = type("Steve /report list");
        assertTrue(first.startsWith("[Steve] menu: Reports»  Page: 1/2\n  0 SKULL_ITEM Player1 | Reports: 1 | Click me"));
        assertTrue(first.contains("  44 SKULL_ITEM Player45 "));
        assertTrue(first.contains("  52 STAINED_GLASS_PANE Next page "));
        String second = type("Steve click 52");
        assertTrue(second.startsWith("[Steve] menu: Reports»  Page: 2/2\n  0 SKULL_ITEM Player46 "));
        assertTrue(second.contains("  46 STAINED_GLASS_PANE Previous page "));
        // The click is cancelled because the title contains " Page:§7 ".
        assertTrue(second.endsWith("[Steve] click cancelled\n"));
        assertTrue(type("Steve click 46").startsWith("[Steve] menu: Reports»  Page: 1/2\n"));
        // Closing drops the stored page, so the list opens fresh and its next page leads to 2/2
        // instead of past the end.
        type("Steve click 52", "Steve close", "Steve /report list");
        assertTrue(type("Steve click 52").startsWith("[Steve] menu: Reports»  Page: 2/2\n"));
    }

    @Test
    void listRepliesWhenEmptyOrNotAllowed() {
        type("join Steve *", "join Alex");
        assertEquals("[Steve] Reports» There are no reports.\n", type("Steve /report list"));
        assertEquals("[Alex] Reports» You do not have permission to do that.\n", type("Alex /report list"));
        assertEquals("[Steve] Reports» There are no reports.\n", type("Steve /report list Alex"));
        type("Steve /report Bob flying");
        // Alex is refused even when the named player has reports.
        assertEquals("[Alex] Reports» You do not have permission to do that.\n", type("Alex /report list Bob"));
    }

    @Test
    void aHeadOpensThatPlayersReportsAndHomeReturns() {
        type("join Steve *", "join Alex ireport.command.report", "Steve /report Bob flying", "Alex /report Bob speed hacks", "Steve /report solve Bob 2 banned",
                "Steve /report list");
        // Bob is the only reported player, so his head is in slot 0 and opens the menu titled
        // [Bob].
        String books = type("Steve click 0");
        assertTrue(books.startsWith("[Steve] menu: [Bob] Page: 1/1\n  0 BOOK Report #1 | Date: "));
        assertTrue(books.contains("| Reporter: Alex | Reason: speed hacks | --------------------------- | Status: solved | Solved: "));
        assertTrue(books.contains("| Handler: Steve | Resolution: banned\n"));
        // list Bob prints the same menu as the head click, up to the click line.
        assertTrue(type("Steve /report list Bob").startsWith(books.substring(0, books.indexOf("[Steve] click"))));
        // Slot 49 is home, which goes back to the heads at page 1, where Bob shows his 2 reports.
        assertTrue(type("Steve click 49").startsWith("[Steve] menu: Reports»  Page: 1/1\n  0 SKULL_ITEM Bob | Reports: 2 "));
        // Slot 45 is empty on a single page, so the click opens no menu.
        assertFalse(type("Steve click 45").contains("menu"));
    }
}
