/*
 * Checks when visitors, babies and wandering visitors are removed relative to the player at 0.5 64
 * 0.5. The cases are night by distance, a sleeping player, the wanderers' own day and night
 * ranges, and at once when very far away. Each test sets the time, steps a fixed number of ticks
 * and then reads isRemoved, so the 45-tick steps must be long enough for the periodic checks to
 * run.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.zalbezo.visitingvillagers.Worlds;
import org.junit.jupiter.api.Test;

/** Job 9: visitors leave at night, when a player sleeps nearby, wanderers by day and night with their animals, and all of them far away. */
class DespawnTest {
    private final MinecraftServer server = Worlds.server();

    /** Summons a finalized wandering visitor at x 64 z and returns it. */
    private WanderingVisitorEntity summonWanderer(double x, double z) {
        server.run("summon visitingvillagers:wandering_visitor " + x + " 64 " + z);
        // The one-block box around the summon point picks out this wanderer even when others stand
        // elsewhere.
        return server.level.getEntitiesOfClass(WanderingVisitorEntity.class, new AABB(x - 0.5, 60, z - 0.5, x + 0.5, 70, z + 0.5)).get(0);
    }

    private List<Mob> animalsOf(Entity holder) {
        // A wanderer's animals are the mobs leashed to it, searched within 200 blocks of the
        // origin.
        return server.level.getEntitiesOfClass(Mob.class, new AABB(-200, 0, -200, 200, 300, 200), m -> m.getLeashHolder() == holder);
    }

    @Test
    void atNightVisitorsLeaveWithNoPlayerWithin24AndBabiesWithin16() {
        // The player stands at 0.5 64 0.5.
        VisitorEntity far = Worlds.load(server, "visitingvillagers:visitor", 30.5, 0.5, "Variant", 0);
        VisitorEntity near = Worlds.load(server, "visitingvillagers:visitor", 0.5, 20.5, "Variant", 0);
        BabyVisitorEntity farBaby = Worlds.load(server, "visitingvillagers:baby_visitor", 20.5, 0.5, "Variant", 0);
        BabyVisitorEntity nearBaby = Worlds.load(server, "visitingvillagers:baby_visitor", 0.5, -9.5, "Variant", 0);
        server.run("time set 1000");
        server.run("tick step 45");
        assertFalse(far.isRemoved() || farBaby.isRemoved(), "by day they stay");

        // At time 14000 the next 45 ticks remove the visitor 30 away and the baby 20 away. The
        // visitor at 20 and the baby at 10 stay, which fits limits of 24 for visitors and 16 for
        // babies.
        server.run("time set 14000");
        server.run("tick step 45");
        assertTrue(far.isRemoved(), "visitor 30 blocks off at night");
        assertTrue(farBaby.isRemoved(), "baby 20 blocks off at night");
        assertFalse(near.isRemoved(), "visitor 20 blocks off stays");
        assertFalse(nearBaby.isRemoved(), "baby 10 blocks off stays");
    }

    @Test
    void aSleepingPlayerWithin24SendsVisitorsAwayUnlessTrading() {
        server.run("time set 1000");
        VisitorEntity idle = Worlds.load(server, "visitingvillagers:visitor", 10.5, 0.5, "Variant", 0);
        VisitorEntity trading = Worlds.load(server, "visitingvillagers:visitor", 5.5, 0.5, "Variant", 0);
        VisitorEntity beyond = Worlds.load(server, "visitingvillagers:visitor", 30.5, 0.5, "Variant", 0);
        BabyVisitorEntity baby = Worlds.load(server, "visitingvillagers:baby_visitor", 0.5, 8.5, "Variant", 0);
        WanderingVisitorEntity wanderer = summonWanderer(0.5, -12.5);
        // Ten ticks let the wanderer get its animals. Using the second visitor starts a trade with
        // the player, which keeps it when the player sleeps.
        server.run("tick step 10");
        List<Mob> animals = animalsOf(wanderer);
        assertFalse(animals.isEmpty() || idle.isRemoved());
        server.run("use " + trading.getId());

        // Two ticks after the player sleeps, the idle visitor at 10, the baby at 8, the wanderer
        // at 13 and its animals are all gone.
        server.run("sleep");
        server.run("tick step 2");
        assertTrue(idle.isRemoved() && baby.isRemoved() && wanderer.isRemoved(), "within 24 of the sleeper");
        assertTrue(animals.stream().allMatch(Entity::isRemoved), "the wanderer's animals go with it");
        assertFalse(trading.isRemoved(), "trading with the player");
        assertFalse(beyond.isRemoved(), "30 blocks from the sleeper");
    }

    @Test
    void wanderersLeaveByDayBeyond64AndAtNightBeyond24WithTheirAnimals() {
        server.run("time set 1000");
        WanderingVisitorEntity east = summonWanderer(40.5, 0.5);
        WanderingVisitorEntity west = summonWanderer(-40.5, 0.5);
        server.run("tick step 45");
        List<Mob> eastAnimals = animalsOf(east);
        List<Mob> westAnimals = animalsOf(west);
        assertFalse(east.isRemoved() || eastAnimals.isEmpty() || westAnimals.isEmpty(), "40 blocks off by day");

        // Moving the player to x -30.5 puts the east wanderer 71 blocks away, past the day limit
        // of 64, and the west one only 10 away.
        server.run("tp -30.5 64 0.5");
        server.run("tick step 45");
        assertTrue(east.isRemoved(), "71 blocks off by day");
        assertTrue(eastAnimals.stream().allMatch(Entity::isRemoved), "its animals with it");
        assertFalse(west.isRemoved(), "10 blocks off by day");

        // At night the west wanderer at 10 blocks stays. Moving the player back to the origin puts
        // it 41 away, past 24, and it leaves with its animals.
        server.run("time set 14000");
        server.run("tick step 45");
        assertFalse(west.isRemoved(), "10 blocks off at night");
        server.run("tp 0.5 64 0.5");
        server.run("tick step 45");
        assertTrue(west.isRemoved(), "41 blocks off at night");
        assertTrue(westAnimals.stream().allMatch(Entity::isRemoved), "its animals with it");
    }

    @Test
    void beyond128BlocksVisitorsBabiesAndWanderersGoOnTheNextTick() {
        server.run("time set 1000");
        VisitorEntity visitor = Worlds.load(server, "visitingvillagers:visitor", 5.5, 0.5, "Variant", 0);
        BabyVisitorEntity baby = Worlds.load(server, "visitingvillagers:baby_visitor", -5.5, 0.5, "Variant", 0);
        WanderingVisitorEntity wanderer = summonWanderer(0.5, 5.5);
        // Twelve ticks in, all three are still present.
        server.run("tick step 12");
        assertFalse(visitor.isRemoved() || baby.isRemoved() || wanderer.isRemoved());

        // The goals' next check is at tick 42, so only the far-away rule can act on tick 13.
        server.run("tp 300.5 64 0.5");
        // One tick after the player moves 300 blocks east, all three kinds are gone.
        server.run("tick step 1");
        assertTrue(visitor.isRemoved(), "visitor");
        assertTrue(baby.isRemoved(), "baby");
        assertTrue(wanderer.isRemoved(), "wandering visitor");
    }
}
