/*
 * Checks the distance limit of the walk-to-a-preferred-place behaviour, using a variant 0 visitor
 * at x 30.5 by day. A bell at x -3, 33 blocks away, is ignored for 1500 ticks. A second bell at x
 * 50, 20 blocks away on the other side, then draws the visitor to it. Arrival shows as five happy
 * particles printed at the visitor's x, 2.5 above its feet at y 64.
 */
package net.zalbezo.visitingvillagers.entity.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.MinecraftServer;
import net.zalbezo.visitingvillagers.Worlds;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import org.junit.jupiter.api.Test;

/** Job 11: a visitor walks to a preferred place (a bell, the meeting POI) within 32 and is happy there. */
class GoToPoiGoalTest {
    private final MinecraftServer server = Worlds.server();

    @Test
    void aVisitorWalksToABellWithin32ButNeverToOneFartherAway() {
        server.run("time set 1000");
        VisitorEntity visitor = Worlds.load(server, "visitingvillagers:visitor", 30.5, 0.5, "Variant", 0);
        server.run("setblock -3 64 0 minecraft:bell");
        String out = Worlds.run(server, "tick step 1500");
        assertFalse(out.contains("particles"), out);
        assertEquals(30.5, visitor.getX());
        assertEquals(0.5, visitor.getZ());
        assertTrue(visitor.getNavigation().isDone(), "a bell 33 away is never chosen");

        server.run("setblock 50 64 0 minecraft:bell");
        out = "";
        // Stepping one tick at a time lets the loop check on every tick that the visitor never
        // goes west of its start or past the near bell. The loop stops as soon as the particles
        // appear.
        for (int i = 0; i < 3000 && !out.contains("particles"); i++) {
            out = server.run("tick step 1");
            assertTrue(visitor.getX() >= 30.5 && visitor.getX() <= 50.5, "only toward the near bell");
        }
        assertTrue(out.contains(String.format("particles minecraft:happy_villager x5 at %.1f 66.5 0.5", visitor.getX())), out);
        assertTrue(Math.abs(visitor.getX() - 50.5) < 2.0 && visitor.isAlive(), "at the bell: " + visitor.getX());
    }
}
