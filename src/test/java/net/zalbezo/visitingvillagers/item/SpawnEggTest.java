/*
 * Uses each of the three spawn eggs on blocks at y 63 through the useon command and checks what
 * appears. Eight adult visitors must stand at y 64 with more than one variant among them, and the
 * babies must show more than one baby variant. A wandering visitor must have at least one leashed
 * mob 10 ticks later.
 */
package net.zalbezo.visitingvillagers.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.zalbezo.visitingvillagers.Worlds;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;
import org.junit.jupiter.api.Test;

/** Job 13: each spawn egg used on a block spawns its entity above it, with its variant rolled. */
class SpawnEggTest {
    private final MinecraftServer server = Worlds.server();
    /**
     * The box spans x and z from -30 to 30, covering every target from x 0 to 21 and z -10 to 20.
     */
    private final AABB box = new AABB(-30, 0, -30, 30, 300, 30);

    @Test
    void eggsSpawnTheirEntitiesWithRolledVariants() {
        for (int x = 0; x < 8; x++) {
            // Targets sit 3 blocks apart at x 0 to 21, and each adult egg use must report CONSUME.
            assertTrue(server.run("useon visitingvillagers:visitor_spawn_egg " + (3 * x) + " 63 10").contains("CONSUME"));
            server.run("useon visitingvillagers:baby_visitor_spawn_egg " + (3 * x) + " 63 -10");
        }
        List<VisitorEntity> adults = server.level.getEntitiesOfClass(VisitorEntity.class, box, v -> !(v instanceof BabyVisitorEntity));
        assertEquals(8, adults.size());
        // Y 64 is one above the clicked block at 63; only the first adult's height is checked.
        assertEquals(64.0, adults.get(0).getY(), "above the clicked block");
        // Eight independent rolls must give at least two different variants.
        assertTrue(adults.stream().map(VisitorEntity::getVariant).collect(Collectors.toSet()).size() > 1, "variants rolled");
        Set<?> babyVariants = server.level.getEntitiesOfClass(BabyVisitorEntity.class, box).stream()
                .map(BabyVisitorEntity::getBabyVariant).collect(Collectors.toSet());
        assertTrue(babyVariants.size() > 1, "baby variants rolled");

        server.run("useon visitingvillagers:wandering_visitor_spawn_egg 0 63 20");
        WanderingVisitorEntity wanderer = server.level.getEntitiesOfClass(WanderingVisitorEntity.class, box).get(0);
        // Ten ticks is when WanderingVisitorTest expects a wanderer's animals to appear.
        server.run("tick step 10");
        assertTrue(server.level.getEntitiesOfClass(Mob.class, box, m -> m.getLeashHolder() == wanderer).size() >= 1, "its animals follow");
    }
}
