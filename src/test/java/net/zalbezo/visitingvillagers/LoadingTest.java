/*
 * Checks, on one fresh server, that mod loading puts everything in place: three entity types with
 * their box sizes, the creative tab with its icon and three spawn eggs in order, four visitor
 * sounds, the shared base attributes, and the settings file on disk. The registrations come back
 * as one text dump that is matched by substring. The whole dump is passed as each failure message,
 * so a mismatch shows what was actually registered.
 */
package net.zalbezo.visitingvillagers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import org.junit.jupiter.api.Test;

/** Job 1: the loader constructs the @Mod class with the mod bus and the registration events fill the game. */
class LoadingTest {

    @Test
    void loaderRegistersTypesItemsTabSoundsAttributesAndSettings() {
        MinecraftServer server = Worlds.server();
        String registered = server.describeRegistrations();

        assertTrue(registered.contains("entity type visitingvillagers:visitor 0.5x1.99"), registered);
        assertTrue(registered.contains("entity type visitingvillagers:wandering_visitor 0.5x1.99"), registered);
        assertTrue(registered.contains("entity type visitingvillagers:baby_visitor 0.4x1.8"), registered);
        assertTrue(registered.contains("creative tab visitingvillagers:visiting_villagers_tab \"Visiting Villagers\""
                + " icon visitingvillagers:visitor_spawn_egg: [visitingvillagers:visitor_spawn_egg,"
                + " visitingvillagers:baby_visitor_spawn_egg, visitingvillagers:wandering_visitor_spawn_egg]"), registered);
        for (String sound : new String[] {"piglin_yes", "piglin_no", "pillager_yes", "pillager_no"}) {
            assertTrue(registered.contains("sound visitingvillagers:entity.visitor." + sound), registered);
        }
        // Each type is only created, not added to the level, which is enough to read its
        // attributes. All three must share 15 health, 0.2 speed and 0.5 armor.
        for (var type : new net.minecraft.world.entity.EntityType<?>[] {
                ModEntities.VISITOR.get(), ModEntities.BABY_VISITOR.get(), ModEntities.WANDERING_VISITOR.get()}) {
            var entity = (net.minecraft.world.entity.LivingEntity) type.create(server.level);
            assertEquals(15.0, entity.getAttributeValue(Attributes.MAX_HEALTH));
            assertEquals(0.2, entity.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
            assertEquals(0.5, entity.getAttributeValue(Attributes.ARMOR), 1e-6);
        }
        // The path is resolved against the test's working directory, the same place the settings
        // tests read and write.
        assertTrue(Files.isRegularFile(Path.of("config/visitingvillagers.json")));
    }
}
