/*
 * Checks the wandering visitor's variant roll, its leashed animals, its trades and its hit
 * penalty. Summons over a 7 by 7 grid must roll every WanderingVisitorVariant constant. Each
 * wanderer must hold exactly the animals ANIMALS lists for its variant from tick 10 but not tick
 * 9, and get no more later. Discarding or killing one removes its own animals only. Offers are
 * matched against the items tableItems draws from WanderingVisitorTrades for the variant, and
 * every hit must set the same capped penalty on every offer.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.phys.AABB;
import net.zalbezo.visitingvillagers.Worlds;
import net.zalbezo.visitingvillagers.entity.variant.WanderingVisitorVariant;
import net.zalbezo.visitingvillagers.util.WanderingVisitorTrades;
import org.junit.jupiter.api.Test;

/** Job 8: a wandering visitor rolls a variant, brings leashed animals that leave with it, trades its biome's goods and raises prices when hit. */
class WanderingVisitorTest {
    /**
     * Each list holds one animal type, once or twice, so the order of search results cannot break
     * the list comparison.
     */
    private static final Map<WanderingVisitorVariant, List<String>> ANIMALS = Map.of(
            WanderingVisitorVariant.DEFAULT, List.of("minecraft:sheep", "minecraft:sheep"),
            WanderingVisitorVariant.TEXTURE1, List.of("minecraft:fox"),
            WanderingVisitorVariant.TEXTURE2, List.of("minecraft:llama", "minecraft:llama"),
            WanderingVisitorVariant.TEXTURE3, List.of("minecraft:goat", "minecraft:goat"),
            WanderingVisitorVariant.TEXTURE4, List.of("minecraft:horse"),
            WanderingVisitorVariant.TEXTURE5, List.of("minecraft:frog", "minecraft:frog"),
            WanderingVisitorVariant.TEXTURE6, List.of("minecraft:camel"),
            WanderingVisitorVariant.TEXTURE7, List.of("minecraft:horse", "minecraft:horse"));

    private final MinecraftServer server = Worlds.server();

    private List<Mob> animalsOf(Entity holder) {
        // Searches a 400-block square, from height 0 to 300, for mobs whose leash holder is this
        // very entity, compared by identity.
        return server.level.getEntitiesOfClass(Mob.class, new AABB(-200, 0, -200, 200, 300, 200), m -> m.getLeashHolder() == holder);
    }

    /** The result items the variant's listings of that level can make. */
    private Set<Item> tableItems(WanderingVisitorEntity wanderer, int level) {
        // Each listing is rolled once with seed 1 and only its result item is kept, so the set has
        // at most one item per listing.
        RandomSource random = RandomSource.create(1L);
        // Listings are looked up first by the wanderer's variant, then by trade level 1 or 2.
        VillagerTrades.ItemListing[] listings = WanderingVisitorTrades.VARIANT_TRADES.get(wanderer.getVariant()).get(level);
        Set<Item> items = new HashSet<>();
        for (VillagerTrades.ItemListing listing : listings) {
            items.add(listing.getOffer(wanderer, random).getResult().getItem());
        }
        return items;
    }

    @Test
    void aSpawnedWandererRollsAVariantAndTenTicksLaterLeashesItsVariantsAnimals() {
        // Positions -30 to 30 in steps of 10 give 7 per axis, so 7 × 7 = 49 wanderers, which the
        // next check counts.
        for (int x = -30; x <= 30; x += 10) {
            for (int z = -30; z <= 30; z += 10) {
                server.run("summon visitingvillagers:wandering_visitor " + x + " 64 " + z);
            }
        }
        List<WanderingVisitorEntity> wanderers = server.level.getEntitiesOfClass(WanderingVisitorEntity.class, new AABB(-40, 0, -40, 40, 300, 40));
        assertEquals(49, wanderers.size());
        Set<WanderingVisitorVariant> rolled = wanderers.stream().map(WanderingVisitorEntity::getVariant)
                .collect(Collectors.toCollection(() -> EnumSet.noneOf(WanderingVisitorVariant.class)));
        // With 49 independent rolls, every variant constant must show up at least once.
        assertEquals(EnumSet.allOf(WanderingVisitorVariant.class), rolled, "every variant can be rolled");

        // After 9 ticks no wanderer may have animals; the single step after that reaches tick 10.
        server.run("tick step 9");
        for (WanderingVisitorEntity wanderer : wanderers) {
            assertTrue(animalsOf(wanderer).isEmpty(), "no animals before tick 10");
        }
        server.run("tick step 1");
        for (WanderingVisitorEntity wanderer : wanderers) {
            List<Mob> animals = animalsOf(wanderer);
            // The animals' type strings must equal the variant's ANIMALS list, with the variant
            // named in the failure message.
            assertEquals(ANIMALS.get(wanderer.getVariant()), animals.stream().map(a -> a.getType().toString()).toList(), wanderer.getVariant().toString());
            for (Mob animal : animals) {
                // A squared distance under 25 means each animal is within 5 blocks of its
                // wanderer.
                assertTrue(animal.distanceToSqr(wanderer) < 25, "leashed near it");
            }
        }
        server.run("tick step 30");
        // 30 more ticks must leave the first wanderer with the same number of animals, so they are
        // not spawned again.
        assertEquals(ANIMALS.get(wanderers.get(0).getVariant()).size(), animalsOf(wanderers.get(0)).size(), "animals come once");
    }

    @Test
    void itsAnimalsGoWhenItIsDiscardedOrKilled() {
        server.run("summon visitingvillagers:wandering_visitor 5 64 5");
        server.run("summon visitingvillagers:wandering_visitor -5 64 -5");
        // The two wanderers at 5, 5 and -5, -5 come back in no stated order; each test step only
        // needs them to be distinct.
        List<WanderingVisitorEntity> wanderers = server.level.getEntitiesOfClass(WanderingVisitorEntity.class, new AABB(-10, 0, -10, 10, 300, 10));
        server.run("tick step 10");
        List<Mob> first = animalsOf(wanderers.get(0));
        List<Mob> second = animalsOf(wanderers.get(1));
        // Both must have animals, otherwise the removal checks below would pass on empty lists.
        assertFalse(first.isEmpty() || second.isEmpty());

        wanderers.get(0).discard();
        // Discarding removes its animals at once, with no tick in between.
        assertTrue(first.stream().allMatch(Entity::isRemoved), "discarded: its animals go");
        assertTrue(second.stream().noneMatch(Entity::isRemoved), "the other's animals stay");

        // 20 damage kills the wanderer, and the output becomes the failure message if it survives.
        String out = server.run("damage " + wanderers.get(1).getId() + " 20");
        assertTrue(wanderers.get(1).isRemoved(), out);
        assertTrue(second.stream().allMatch(Entity::isRemoved), "killed: its animals go");
    }

    @Test
    void tradesComeFromTheVariantsTableFourAndFourOrSixAndSixForPlus() {
        WanderingVisitorEntity plains = Worlds.load(server, "visitingvillagers:wandering_visitor", 3, 3, "Variant", 0);
        String out = server.run("use " + plains.getId());
        assertTrue(out.contains("screen \"Plains Wandering Visitor\""), out);
        List<MerchantOffer> offers = plains.getOffers();
        // Variant 0, Plains, gets 8 offers: the first 4 from level 1 items, the next 4 from level
        // 2.
        assertEquals(8, offers.size(), out);
        assertTrue(offers.subList(0, 4).stream().allMatch(o -> tableItems(plains, 1).contains(o.getResult().getItem())), out);
        assertTrue(offers.subList(4, 8).stream().allMatch(o -> tableItems(plains, 2).contains(o.getResult().getItem())), out);

        WanderingVisitorEntity plus = Worlds.load(server, "visitingvillagers:wandering_visitor", 4, 3, "Variant", 7);
        out = server.run("use " + plus.getId());
        assertTrue(out.contains("screen \"Wandering Visitor Plus\""), out);
        offers = plus.getOffers();
        // Variant 7, the Plus, gets 12 offers, 6 from each level.
        assertEquals(12, offers.size(), out);
        assertTrue(offers.subList(0, 6).stream().allMatch(o -> tableItems(plus, 1).contains(o.getResult().getItem())), out);
        assertTrue(offers.subList(6, 12).stream().allMatch(o -> tableItems(plus, 2).contains(o.getResult().getItem())), out);
    }

    @Test
    void eachPlayerHitRaisesEveryRebuiltOfferByOneUpToTen() {
        WanderingVisitorEntity wanderer = Worlds.load(server, "visitingvillagers:wandering_visitor", 3, 3, "Variant", 1);
        // Before any hit, no offer carries a price difference.
        assertTrue(wanderer.getOffers().stream().allMatch(o -> o.getSpecialPriceDiff() == 0));
        for (int hits = 1; hits <= 12; hits++) {
            server.run("damage " + wanderer.getId() + " 1");
            // For example, after 3 hits the penalty is 3, and after 12 hits it is min(12, 10) =
            // 10.
            int penalty = Math.min(hits, 10);
            List<MerchantOffer> offers = wanderer.getOffers();
            // The offer count stays 8 after each hit, so offers are rebuilt and not added to.
            assertEquals(8, offers.size());
            assertTrue(offers.stream().allMatch(o -> o.getSpecialPriceDiff() == penalty), "after " + hits + " hits: " + offers);
        }
    }
}
