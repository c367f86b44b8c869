/*
 * Checks how visitors arrive around the player on their own as server ticks pass. village places
 * villagers, an iron golem, the player and the time of day, while near and adults count entities
 * within 128 blocks of the player. The tests cover daytime arrivals up to one adult per villager,
 * followed by babies and two wanderers. They also cover no arrivals at night, with five villagers
 * or over stone, and the ModConfigs fields for the check interval, villager threshold, percentages
 * and caps. ModConfigs.INSTANCE is shared and static, so it is replaced after each test.
 */
package net.zalbezo.visitingvillagers.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.zalbezo.visitingvillagers.config.ModConfigs;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 2: visitors come near each player by themselves, on the server tick, under the settings' rules. */
class CustomSpawnManagerTest {
    /**
     * JUnit makes a new test instance per test method, so each test starts on a fresh world built
     * with seed 7.
     */
    private final MinecraftServer server = new MinecraftServer(7L);

    @AfterEach
    void defaults() {
        // A new ModConfigs undoes what the settings test changed, so later tests see default
        // values.
        ModConfigs.INSTANCE = new ModConfigs();
    }

    /** Villagers at x 50..60, z 50, a golem at 55 64 55 and the player 30 blocks off at 50 64 20. */
    private void village(int villagers, String time) {
        for (int i = 0; i < villagers; i++) {
            // Villagers stand 2 blocks apart along x from 50, so six of them reach x 60.
            server.run("summon minecraft:villager " + (50 + 2 * i) + " 64 50");
        }
        server.run("summon minecraft:iron_golem 55 64 55");
        // The player stands at a block center, 30 blocks south of the villagers' row.
        server.run("tp 50.5 64 20.5");
        server.run("time set " + time);
    }

    private <T extends Entity> List<T> near(Class<T> type) {
        // The player's block box grown by 128 in every direction.
        return server.level.getEntitiesOfClass(type, new AABB(server.player.blockPosition()).inflate(128));
    }

    private long adults() {
        // Babies are VisitorEntity too, so they are filtered out to count adults only.
        return near(VisitorEntity.class).stream().filter(v -> !(v instanceof BabyVisitorEntity)).count();
    }

    @Test
    void byDayAdultsFillTheVillagerCapThenBabiesAndAPairOfWanderersCome() {
        village(6, "1000");
        server.run("tick step 200");
        // After 200 ticks only part of the cap has arrived, between 1 and 3 adults.
        assertTrue(adults() >= 1 && adults() <= 3, "a few adults per check: " + adults());
        server.run("tick step 3600");
        // After 3800 ticks in all, six villagers at the default 100% give exactly six adults.
        assertEquals(6, adults(), "one adult per villager at 100%");
        int babies = near(BabyVisitorEntity.class).size();
        // The bound 6 / 2 + 3 allows at most 6 babies.
        assertTrue(babies >= 1 && babies <= 6 / 2 + 3, "babies: " + babies);
        List<WanderingVisitorEntity> wanderers = near(WanderingVisitorEntity.class);
        assertEquals(2, wanderers.size(), "the second comes after 4500 once the first has lived 120 s");
        // 120 s is 2400 ticks; the second wanderer must be younger than the first.
        assertTrue(wanderers.get(0).tickCount > 120 * 20 && wanderers.get(1).tickCount < wanderers.get(0).tickCount);
        for (VisitorEntity visitor : near(VisitorEntity.class)) {
            // 24 × 24 = 576 is the squared distance every visitor must keep from the player.
            assertTrue(server.player.distanceToSqr(visitor) >= 24 * 24, "no player within 24 of a spot");
        }
    }

    @Test
    void nobodyComesAtNightWithTooFewVillagersOrOnUntaggedGround() {
        // At time 14000 it is night, and 400 ticks later nothing may have come.
        village(6, "14000");
        server.run("tick step 400");
        assertEquals(0, near(VisitorEntity.class).size() + near(WanderingVisitorEntity.class).size(), "night");

        // A separate server with only five villagers, and a player never teleported, must get no
        // visitors by day.
        MinecraftServer small = new MinecraftServer(7L);
        small.run("time set 2000");
        for (int i = 0; i < 5; i++) {
            small.run("summon minecraft:villager " + (50 + 2 * i) + " 64 50");
        }
        small.run("summon minecraft:iron_golem 55 64 55");
        small.run("tick step 400");
        assertEquals(0, small.level.getEntitiesOfClass(VisitorEntity.class, new AABB(-200, 0, -200, 200, 300, 200)).size(), "five villagers");

        server.run("time set 2000");
        // Stone at y 63 covers x and z 20 to 90, under both the village and the player.
        for (int x = 20; x <= 90; x++) {
            for (int z = 20; z <= 90; z++) {
                server.level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        server.run("tick step 400");
        assertEquals(0, near(VisitorEntity.class).size() + near(WanderingVisitorEntity.class).size(), "stone is not tagged");
    }

    @Test
    void settingsSetTheIntervalThresholdsCapsAndChances() {
        ModConfigs config = ModConfigs.INSTANCE;
        // A 1 second check and a threshold of 2 let two villagers and a golem draw visitors within
        // 40 ticks.
        config.spawnCheckIntervalSeconds = 1;
        config.minVillagersForSpawn = 2;
        village(2, "1000");
        server.run("tick step 40");
        assertEquals(2, adults(), "two villagers and a golem get visitors within 40 ticks");

        config.visitorSpawnPercentage = 50;
        config.maxSpawnsPerCycle = 1;
        config.babySpawnPercentage = 0;
        config.maxWanderingVisitors = 0;
        // The new server still reads the same static config, so the changed fields apply to it.
        MinecraftServer other = new MinecraftServer(7L);
        for (int i = 0; i < 6; i++) {
            other.run("summon minecraft:villager " + (50 + 2 * i) + " 64 50");
        }
        other.run("summon minecraft:iron_golem 55 64 55");
        other.run("tp 50.5 64 20.5");
        other.run("time set 2000");
        // 20 ticks is one check at the interval the previous test step set, and maxSpawnsPerCycle
        // 1 allows a single visitor.
        other.run("tick step 20");
        AABB box = new AABB(-200, 0, -200, 200, 300, 200);
        assertEquals(1, other.level.getEntitiesOfClass(VisitorEntity.class, box).size(), "one per cycle");
        other.run("tick step 200");
        // The cap is 6 × 50 / 100 = 3, reached after 220 ticks in all, with babySpawnPercentage 0
        // keeping babies out.
        assertEquals(3, other.level.getEntitiesOfClass(VisitorEntity.class, box).size(), "cap 6 x 50 / 100, no babies");
        assertEquals(0, other.level.getEntitiesOfClass(WanderingVisitorEntity.class, box).size(), "no wanderers allowed");
    }
}
