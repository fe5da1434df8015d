package me.tornevan.spigot.ir2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.ConsoleServer;

/**
 * Runs each test in the console server, enabled on a fresh data folder, and reads what the players
 * were told.
 */
abstract class ServerTest {

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeEach
    void startFresh() throws IOException {
        if (new File("plugins").exists())
            try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        new File("usercache.properties").delete();
        ConsoleServer.out = new PrintStream(output, true);
        ConsoleServer.start();
    }

    @AfterEach
    void stop() {
        ConsoleServer.stop();
    }

    static void restart() throws IOException {
        ConsoleServer.stop();
        ConsoleServer.start();
    }

    /** Replaces text in a file of the data folder. */
    static void edit(String file, String from, String to) throws IOException {
        Path path = new File(Main.getInstance().getDataFolder(), file).toPath();
        Files.write(path, new String(Files.readAllBytes(path), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /** Types the lines into the console and gives what they printed. */
    String type(String... lines) {
        output.reset();
        for (String line : lines)
            ConsoleServer.line(line);
        return output.toString();
    }
}
