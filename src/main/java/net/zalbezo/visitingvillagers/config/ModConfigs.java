/*
 * Holds the mod's settings as one shared object, stored as pretty-printed JSON in
 * config/visitingvillagers.json. Each numeric setting sits next to a string field whose JSON key
 * ends in _comment, and each section has a _comment_ header, so the saved file explains its own
 * settings. load() replaces the shared INSTANCE from disk and then rewrites the file, save()
 * writes INSTANCE out, and reload() wraps load() with a success message.
 */
package net.zalbezo.visitingvillagers.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public class ModConfigs {

    // --- GENERAL SETTINGS ---
    @SerializedName("_comment_general")
    public final String generalHeader = "--- GENERAL SETTINGS ---";

    /**
     * These description strings are ordinary instance fields, so Gson writes them into the file
     * beside the values they describe.
     */
    @SerializedName("spawnCheckIntervalSeconds_comment")
    public final String spawnCheckIntervalSecondsComment = "Interval in seconds between each spawn attempt. Default: 10. (Min: 1, Max: 60)";
    public int spawnCheckIntervalSeconds = 10;

    @SerializedName("minVillagersForSpawn_comment")
    public final String minVillagersForSpawnComment = "Minimum number of villagers required in the village for visitors to appear. Default: 6. (Min: 1, Max: 100)";
    public int minVillagersForSpawn = 6;

    @SerializedName("minGolemsForSpawn_comment")
    public final String minGolemsForSpawnComment = "Minimum number of Iron Golems required in the village. Default: 1. (Min: 0, Max: 50)";
    public int minGolemsForSpawn = 1;

    // --- ADULT VISITORS ---
    @SerializedName("_comment_adults")
    public final String adultsHeader = "--- ADULT VISITORS ---";

    @SerializedName("visitorSpawnPercentage_comment")
    public final String visitorSpawnPercentageComment = "Percentage of villagers that can be visitors (100 = 1 visitor per villager). Default: 100. (Min: 0, Max: 100)";
    public int visitorSpawnPercentage = 100;

    @SerializedName("maxSpawnsPerCycle_comment")
    public final String maxSpawnsPerCycleComment = "Maximum number of new visitors that can spawn in a single cycle. Default: 3. (Min: 1, Max: 10)";
    public int maxSpawnsPerCycle = 3;

    @SerializedName("defaultVisitorTradeChance_comment")
    public final String defaultVisitorTradeChanceComment = "Percentage chance that a 'DEFAULT' variant visitor will have trades. Default: 40. (Min: 0, Max: 100)";
    public int defaultVisitorTradeChance = 40;

    // --- BABY VISITORS ---
    @SerializedName("_comment_babies")
    public final String babiesHeader = "--- BABY VISITORS ---";

    @SerializedName("minAdultsForBaby_comment")
    public final String minAdultsForBabyComment = "Minimum number of adult visitors required for a baby to appear. Default: 2. (Min: 1, Max: 10)";
    public int minAdultsForBaby = 2;

    @SerializedName("babySpawnPercentage_comment")
    public final String babySpawnPercentageComment = "Chance for a baby to appear if enough adults are present. Default: 50. (Min: 0, Max: 100)";
    public int babySpawnPercentage = 60;

    // --- WANDERING VISITORS ---
    @SerializedName("_comment_wandering")
    public final String wanderingHeader = "--- WANDERING VISITORS ---";

    @SerializedName("maxWanderingVisitors_comment")
    public final String maxWanderingVisitorsComment = "Maximum number of wandering visitors allowed simultaneously. Default: 2. (Min: 0, Max: 10)";
    public int maxWanderingVisitors = 2;

    @SerializedName("wanderingSpawnDelaySeconds_comment")
    public final String wanderingSpawnDelaySecondsComment = "Waiting time between wandering visitor spawn attempts (in seconds). Default: 120. (Min: 10, Max: 600)";
    public int wanderingSpawnDelaySeconds = 120;


    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * A relative path, so it resolves against the process working directory.
     */
    private static final Path CONFIG_DIR = Path.of("config");
    private static final Path CONFIG_FILE = CONFIG_DIR.resolve("visitingvillagers.json");

    /**
     * Gson skips static fields, so only the instance settings reach the file. load() swaps in a
     * new object rather than changing this one, so code holding an older reference keeps the old
     * values; read settings through INSTANCE each time.
     */
    public static ModConfigs INSTANCE = new ModConfigs();

    /**
     * Returns false when the file could not be read: the defaults are then used and the file is
     * left as it is.
     */
    public static boolean load() {
        if(Files.exists(CONFIG_FILE)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                // Gson builds the object through the no-argument constructor, so any setting
                // missing from the JSON keeps its field default.
                ModConfigs loaded = GSON.fromJson(reader, ModConfigs.class);
                // An empty file makes fromJson return null, which falls back to defaults.
                if (loaded != null) {
                    INSTANCE = loaded;
                } else {
                    INSTANCE = new ModConfigs();
                }
            } catch (Exception e) {
                // Reached for read errors and for malformed JSON alike.
                System.err.println("[VisitingVillagers] Error loading config. Using default values. " + e.getMessage());
                INSTANCE = new ModConfigs();
                // Not saved, so the user's settings in the unreadable file are not lost.
                return false;
            }
        } else {
            // With no file yet, defaults are used and the save below creates the file with them.
            INSTANCE = new ModConfigs();
        }
        // Saving after every successful load writes out settings missing from the file.
        save();
        return true;
    }

    /**
     * Creates the config directory if needed and overwrites the whole file. Failures are only
     * logged, so load() still returns true after a failed save.
     */
    public static void save() {
        try {
            Files.createDirectories(CONFIG_DIR);
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (Exception e) {
            System.err.println("[VisitingVillagers] Error saving config: " + e.getMessage());
        }
    }

    public static void reload() {
        // A failed load has already printed its own error and left INSTANCE at defaults, so only
        // success is reported here.
        if (load()) {
            System.out.println("[VisitingVillagers] Configuration reloaded successfully.");
        }
    }
}
