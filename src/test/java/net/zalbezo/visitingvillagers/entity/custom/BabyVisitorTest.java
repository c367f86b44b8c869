/*
 * Covers the baby visitor: its weighted variant roll, its refusal to trade or breed, the goal that
 * walks it to another baby, and the goal that leaps it onto a nearby block. Babies are summoned by
 * console command and looked up again by the id printed after '#'. Goal state is read from the
 * goal selector's running set, so the tests watch behaviour tick by tick.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;
import net.zalbezo.visitingvillagers.Worlds;
import net.zalbezo.visitingvillagers.entity.ai.JumpToBlockGoal;
import net.zalbezo.visitingvillagers.entity.ai.PlayWithOthersGoal;
import net.zalbezo.visitingvillagers.entity.variant.BabyVisitorVariant;
import org.junit.jupiter.api.Test;

/** Job 10: baby visitors are babies with their own variant, never trade or breed, play together and jump onto blocks. */
class BabyVisitorTest {
    private final MinecraftServer server = new MinecraftServer(10L);

    private BabyVisitorEntity summon(int x, int z) {
        String out = server.run("summon visitingvillagers:baby_visitor " + x + " 64 " + z);
        // The id is the digits between the first '#' in the summon output and the next space after
        // it.
        int id = Integer.parseInt(out.substring(out.indexOf('#') + 1, out.indexOf(' ', out.indexOf('#'))));
        return (BabyVisitorEntity) server.level.getEntity(id);
    }

    /**
     * Returns the first running goal of the given class, or null when none of that class is
     * active.
     */
    private static <G extends Goal> G running(BabyVisitorEntity baby, Class<G> type) {
        return baby.getGoalSelector().getRunningGoals().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    void aSpawnedBabyHasAWeightedBabyVariantAndNoTradesOrOffspring() {
        Map<BabyVisitorVariant, Integer> counts = new EnumMap<>(BabyVisitorVariant.class);
        // The 1180 babies spread over 10 x values and 12 z rows, giving each of the 13 variants
        // many chances. Weights of 10 against 6 should make heavy variants average about 1.67
        // times the light ones, and the test asks for more than 1.3.
        for (int i = 0; i < 1180; i++) {
            BabyVisitorEntity baby = summon(5 + i % 10, 5 + i / 100);
            assertTrue(baby.isBaby());
            counts.merge(baby.getBabyVariant(), 1, Integer::sum);
        }
        assertEquals(13, counts.size(), "every baby variant is rolled: " + counts);
        double heavy = counts.entrySet().stream().filter(e -> e.getKey().getWeight() == 10).mapToInt(Map.Entry::getValue).average().orElseThrow();
        double light = counts.entrySet().stream().filter(e -> e.getKey().getWeight() == 6).mapToInt(Map.Entry::getValue).average().orElseThrow();
        assertTrue(heavy > light * 1.3, "weights 10 against 6: " + counts);

        BabyVisitorEntity baby = summon(3, 3);
        // Using the baby must pass without opening a merchant screen. The baby has no offers and
        // yields no child with another baby.
        String out = server.run("use " + baby.getId());
        assertTrue(out.contains(": PASS") && !out.contains("screen"), out);
        assertNull(server.player.getMerchantScreen());
        assertTrue(baby.getOffers().isEmpty());
        assertNull(baby.getBreedOffspring(server.level, summon(4, 3)));
    }

    @Test
    void aBabyWalksToAnotherBabyWithin16AndGivesUpAfter200Ticks() {
        BabyVisitorEntity baby = summon(5, 5);
        BabyVisitorEntity other = summon(15, 5);
        PlayWithOthersGoal play = null;
        double before = 0;
        // The goal can start on any tick, so the distance is recorded just before each step. When
        // the goal is first seen running, the baby must already be closer than that last distance.
        for (int i = 0; i < 4000 && play == null; i++) {
            before = baby.distanceToSqr(other);
            server.run("tick step 1");
            play = running(baby, PlayWithOthersGoal.class);
        }
        assertTrue(play != null, "started within 4000 ticks");
        assertEquals(other, play.getTarget());
        assertFalse(baby.getNavigation().isDone());
        assertTrue(baby.distanceToSqr(other) < before, "walks toward the playmate");

        // playing starts at 1 for the tick the goal was first seen on. A result of 201 means it
        // ran 200 ticks and was stopped on the next, which also clears its target.
        int playing = 1;
        while (running(baby, PlayWithOthersGoal.class) != null && playing < 1000) {
            server.run("tick step 1");
            playing++;
        }
        assertEquals(201, playing, "200 ticks of play, stopped on the next");
        assertNull(play.getTarget());
    }

    @Test
    void aBabyLeapsOntoASturdyBlockWithRoomAboveAfterLookingAtItFor20Ticks() {
        BabyVisitorEntity baby = summon(5, 5);
        // With nothing to jump on, 2000 ticks pass with no goat step sound and no movement at all.
        String out = Worlds.run(server, "tick step 2000");
        assertFalse(out.contains("sound minecraft:entity.goat.step"), "no block to jump on: no jump");
        assertEquals(0.0, baby.getDeltaMovement().lengthSqr());

        // Cobblestone at x 7 is two blocks east of the baby and gives the goal a sturdy block to
        // aim at.
        server.run("setblock 7 64 5 minecraft:cobblestone");
        int looking = 0;
        out = "";
        for (int i = 0; i < 4000 && !out.contains("sound minecraft:entity.goat.step from " + baby); i++) {
            out = server.run("tick step 1");
            if (running(baby, JumpToBlockGoal.class) != null) {
                looking++;
            }
        }
        assertTrue(out.contains("sound minecraft:entity.goat.step from " + baby), "jumped within 4000 ticks");
        // The goal is seen running on exactly 20 ticks, and the leap comes on the last of them.
        assertEquals(20, looking, "looks at the block for 20 ticks, leaping on the last");
        // The leap sets a vertical speed of 0.6 and a horizontal speed of 0.8, aimed at the block
        // centre 7.5, 5.5. The dot product with the unit direction equals the full 0.8, so none of
        // the horizontal speed goes sideways.
        Vec3 leap = baby.getDeltaMovement();
        assertEquals(0.6, leap.y, 1e-9);
        assertEquals(0.8, Math.hypot(leap.x, leap.z), 1e-9);
        Vec3 toBlock = new Vec3(7.5 - baby.getX(), 0, 5.5 - baby.getZ()).normalize();
        assertEquals(0.8, leap.x * toBlock.x + leap.z * toBlock.z, 1e-9, "toward the block");
    }
}
