/*
 * Drives the /visitors commands as console lines and checks both the printed text and the world
 * afterwards. check counts kinds around the player, clear removes visitor kinds within a radius,
 * and population spawns visitors on suitable ground. The last test covers argument bounds and
 * operator permission. JUnit makes a new instance per test, so each test gets its own server field
 * and summons never carry over between tests.
 */
package net.zalbezo.visitingvillagers.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import org.junit.jupiter.api.Test;

/** Jobs 3, 4 and 5: the /visitors commands, run as the player. */
class VisitorCommandsTest {
    private final MinecraftServer server = new MinecraftServer(3L);

    private List<Entity> all() {
        return server.level.getAllEntities();
    }

    @Test
    void checkCountsTheFiveKindsInThe128Box() {
        server.run("summon visitingvillagers:visitor 5 64 5");
        server.run("summon visitingvillagers:baby_visitor 6 64 5");
        server.run("summon visitingvillagers:baby_visitor 7 64 5");
        server.run("summon visitingvillagers:wandering_visitor 100 64 100");
        // The villager at 128, -128 sits on the box edge and is counted, while the one at x 130 is
        // outside, giving Villager: 1. The wanderer at 100, 100 is inside.
        server.run("summon minecraft:villager 128 64 -128");
        server.run("summon minecraft:villager 130 64 0");
        server.run("summon minecraft:iron_golem 3 64 3");
        String out = server.run("visitors check");
        // The expected text fixes the order of the five counts and the double space after the
        // colon.
        assertTrue(out.contains("chat to Player:  Visitor: 1 Villager: 1 Baby: 2 Golem: 1 Wander: 1"), out);
    }

    @Test
    void clearDiscardsVisitorsBabiesAndWanderersInTheBoxWithTheirAnimals() {
        server.run("summon visitingvillagers:visitor 5 64 5");
        server.run("summon visitingvillagers:baby_visitor 6 64 5");
        server.run("summon visitingvillagers:wandering_visitor 8 64 8");
        server.run("summon visitingvillagers:visitor 30 64 30");
        server.run("summon minecraft:villager 4 64 4");
        // Ten ticks let the wanderer's animals appear before the entity count is taken, so the
        // later size check can see them go.
        server.run("tick step 10");
        int before = all().size();
        String out = server.run("visitors clear 20");
        assertTrue(out.contains("result 3"), out);
        // The visitor at 30, 30 is outside the 20-block radius, so it is the one VisitorEntity
        // left. The baby is counted among the "2 visitors", with the wanderer reported on its own.
        assertTrue(out.contains("3 visitor(s) removed within a radius of 20 blocks. (2 visitors, 1 wandering)"), out);
        assertEquals(1, server.level.getEntitiesOfClass(VisitorEntity.class, new AABB(-100, 0, -100, 100, 300, 100)).size(), "outside kept");
        // Losing more than the three removed visitors shows the wanderer's animals were discarded
        // too, while the plain villager must survive.
        assertTrue(all().size() < before - 3, "the wanderer's animals go with it");
        assertTrue(all().stream().anyMatch(e -> e.getType().toString().equals("minecraft:villager")));
    }

    @Test
    void populationSpawnsFinalizedVisitorsOnTaggedGroundOnly() {
        // On untouched ground all five spawns succeed and each lands at y 64, on top of the
        // surface layer at 63. With five rolls, at least one variant must differ from the first.
        String out = server.run("visitors population 5 30");
        assertTrue(out.contains("result 5") && out.contains("5 visitor(s) spawned on valid blocks within a radius of 30 blocks."), out);
        List<VisitorEntity> spawned = server.level.getEntitiesOfClass(VisitorEntity.class, new AABB(-40, 0, -40, 40, 300, 40));
        assertEquals(5, spawned.size());
        assertTrue(spawned.stream().anyMatch(v -> v.getVariant() != spawned.get(0).getVariant()), "variants rolled");
        for (VisitorEntity visitor : spawned) {
            assertEquals(64.0, visitor.getY());
        }

        // Covering a 121 by 121 square with stone, wider than the 30-block radius, leaves no
        // tagged ground. The same command then spawns none and reports result 0 rather than an
        // error.
        for (int x = -60; x <= 60; x++) {
            for (int z = -60; z <= 60; z++) {
                server.level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        out = server.run("visitors population 5 30");
        assertTrue(out.contains("result 0") && out.contains("0 visitor(s) spawned"), out);
    }

    @Test
    void argumentsAreBoundedAndClearAndPopulationNeedAnOperator() {
        // clear takes a radius from 1 to 512, and population takes a count of at most 250 and a
        // radius of at least 10. The messages come from the integer argument parser, and a missing
        // radius leaves the command incomplete.
        assertTrue(server.run("visitors clear 0").contains("error: Integer must not be less than 1, found 0"));
        assertTrue(server.run("visitors clear 513").contains("error: Integer must not be more than 512, found 513"));
        assertTrue(server.run("visitors population 251 50").contains("error: Integer must not be more than 250, found 251"));
        assertTrue(server.run("visitors population 5 9").contains("error: Integer must not be less than 10, found 9"));
        assertTrue(server.run("visitors population 5").contains("error: Incomplete command"));
        assertTrue(server.run("visitors clear many").contains("error: Invalid integer 'many'"));
        server.run("summon visitingvillagers:visitor 5 64 5");
        // After deop, clear and population refuse with a permission error. check still answers and
        // sees the one visitor summoned above.
        server.run("deop");
        assertTrue(server.run("visitors clear 20").contains("error: Missing permission for 'visitors clear'"));
        assertTrue(server.run("visitors population 5 30").contains("error: Missing permission for 'visitors population'"));
        assertTrue(server.run("visitors check").contains("Visitor: 1"), "check needs no permission");
    }
}
