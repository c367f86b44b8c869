/*
 * Exercises config/visitingvillagers.json in three states: absent, partial and unparseable. Every
 * test works on the real file in the working directory. The after-each step therefore installs a
 * fresh default instance and saves it, so the next test starts from defaults on disk. The
 * before-each step makes sure the folder exists so writes cannot fail on a missing directory.
 */
package net.zalbezo.visitingvillagers.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 15: the settings file is written when missing, read at load, and kept when unreadable. */
class ModConfigsTest {
    private static final Path FILE = Path.of("config/visitingvillagers.json");

    @BeforeEach
    void configFolder() throws Exception {
        Files.createDirectories(FILE.getParent());
    }

    @AfterEach
    void restoreDefaults() {
        ModConfigs.INSTANCE = new ModConfigs();
        ModConfigs.save();
    }

    @Test
    void missingFileIsWrittenWithDefaults() throws Exception {
        Files.deleteIfExists(FILE);
        ModConfigs.load();
        assertTrue(Files.readString(FILE).contains("\"spawnCheckIntervalSeconds\": 10"));
        assertEquals(6, ModConfigs.INSTANCE.minVillagersForSpawn);
    }

    @Test
    void valuesAreReadAndMissingOnesWrittenBack() throws Exception {
        // Only two keys are given. reload keeps them, fills the rest from defaults such as the
        // 120-second wandering delay, and writes the completed set back to disk.
        Files.writeString(FILE, "{\"minVillagersForSpawn\": 2, \"maxSpawnsPerCycle\": 5}");
        ModConfigs.reload();
        assertEquals(2, ModConfigs.INSTANCE.minVillagersForSpawn);
        assertEquals(5, ModConfigs.INSTANCE.maxSpawnsPerCycle);
        assertEquals(120, ModConfigs.INSTANCE.wanderingSpawnDelaySeconds);
        assertTrue(Files.readString(FILE).contains("\"wanderingSpawnDelaySeconds\": 120"));
    }

    @Test
    void unreadableFileGivesDefaultsAndIsKept() throws Exception {
        // A string where a number belongs makes the whole file unreadable. Even the valid
        // minVillagersForSpawn of 2 is dropped for the default 6, and the file text must stay
        // exactly as written.
        String written = "{\"minVillagersForSpawn\": 2, \"maxSpawnsPerCycle\": \"five\"}";
        Files.writeString(FILE, written);
        // Standard output is captured so the test can check that no success message is printed. It
        // is restored in finally so a failing reload cannot leave later output going into the
        // buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            ModConfigs.reload();
        } finally {
            System.setOut(out);
        }
        assertEquals(6, ModConfigs.INSTANCE.minVillagersForSpawn);
        assertEquals(written, Files.readString(FILE), "the user's settings are not overwritten");
        assertFalse(printed.toString().contains("successfully"), printed.toString());
    }
}
