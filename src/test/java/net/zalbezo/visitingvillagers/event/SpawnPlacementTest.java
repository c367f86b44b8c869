/*
 * Asks the game's SpawnPlacements whether a wandering visitor may spawn naturally at 5 64 5. The
 * answer must be true over the ground the world starts with, and false once the block below is
 * made stone.
 */
package net.zalbezo.visitingvillagers.event;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.zalbezo.visitingvillagers.Worlds;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import org.junit.jupiter.api.Test;

/** Job 16: the wandering visitor's spawn rule, registered as its spawn placement, answers the game. */
class SpawnPlacementTest {

    @Test
    void wanderingVisitorsArePlacedOnlyOverTaggedGround() {
        MinecraftServer server = Worlds.server();
        BlockPos pos = new BlockPos(5, 64, 5);
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.WANDERING_VISITOR.get(), server.level, MobSpawnType.NATURAL, pos, server.level.random));
        // The block replaced is the one directly below pos, which decides the spawn rule's answer.
        server.run("setblock 5 63 5 minecraft:stone");
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.WANDERING_VISITOR.get(), server.level, MobSpawnType.NATURAL, pos, server.level.random));
    }
}
