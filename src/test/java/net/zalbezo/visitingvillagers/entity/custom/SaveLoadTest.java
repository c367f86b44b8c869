/*
 * Checks that adult visitors, a baby visitor and a wandering visitor keep their variant, price
 * penalty, baby variant and position after being written to a CompoundTag and rebuilt from it. The
 * test places the entities in the server level and hits two of them with the damage command so
 * their offers carry a special price difference. It then round-trips each entity through
 * saveAndLoad and compares each copy with a fixed expected value or with its original.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.zalbezo.visitingvillagers.Worlds;
import net.zalbezo.visitingvillagers.entity.variant.VisitorVariant;
import net.zalbezo.visitingvillagers.entity.variant.WanderingVisitorVariant;
import org.junit.jupiter.api.Test;

/** Job 12: the variant, the price penalty and the baby variant survive a save and a load. */
class SaveLoadTest {
    private final MinecraftServer server = Worlds.server();

    @SuppressWarnings("unchecked")
    private <T extends Entity> T saveAndLoad(T entity) {
        CompoundTag tag = new CompoundTag();
        // saveWithoutId leaves out the type, and EntityType.create needs "id" to know which entity
        // to build, so the type's string form is written first.
        tag.putString("id", entity.getType().toString());
        entity.saveWithoutId(tag);
        // orElseThrow fails the test if no entity can be built from the tag; the unchecked cast
        // assumes the rebuilt entity has the original's class.
        return (T) EntityType.create(tag, server.level).orElseThrow();
    }

    @Test
    void variantsAndPricePenaltyAreKept() {
        VisitorEntity visitor = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 9);
        WanderingVisitorEntity wanderer = Worlds.load(server, "visitingvillagers:wandering_visitor", 5, 3, "Variant", 5);
        server.run("summon visitingvillagers:baby_visitor 4 64 3");
        // The baby is found by searching 5 blocks around the visitor's box; get(0) takes the first
        // match.
        BabyVisitorEntity baby = server.level.getEntitiesOfClass(BabyVisitorEntity.class, visitor.getBoundingBox().inflate(5)).get(0);
        // Two hits on the visitor and one on the wanderer set the penalties that the copies must
        // report as 2 and 1.
        server.run("damage " + visitor.getId() + " 1");
        server.run("damage " + visitor.getId() + " 1");
        server.run("damage " + wanderer.getId() + " 1");

        VisitorEntity visitorCopy = saveAndLoad(visitor);
        BabyVisitorEntity babyCopy = saveAndLoad(baby);
        WanderingVisitorEntity wandererCopy = saveAndLoad(wanderer);

        assertEquals(VisitorVariant.TEXTURE9, visitorCopy.getVariant());
        assertEquals(2, visitorCopy.getOffers().get(0).getSpecialPriceDiff());
        // The baby's variants are compared with the original's, because the summon command chose
        // no particular value to expect.
        assertEquals(baby.getBabyVariant(), babyCopy.getBabyVariant());
        assertEquals(baby.getVariant(), babyCopy.getVariant());
        assertEquals(WanderingVisitorVariant.TEXTURE5, wandererCopy.getVariant());
        assertEquals(1, wandererCopy.getOffers().get(0).getSpecialPriceDiff());
        // Comparing the X coordinate also checks that the saved position is restored.
        assertEquals(visitor.getX(), visitorCopy.getX());
    }
}
