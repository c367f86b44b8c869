/*
 * Checks what hits do to visitors. Each damage-command hit on one visitor must add one to the
 * special price difference of all its offers, up to 10. The same hits must send a visitor 11
 * blocks away running while one 27 blocks away stays idle. A hit from a DamageSource built with no
 * entity changes neither prices nor nearby visitors. A third test reads the command output for
 * hurt and death sounds chosen by the variant.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.trading.MerchantOffer;
import net.zalbezo.visitingvillagers.Worlds;
import org.junit.jupiter.api.Test;

/** Job 7: a player's hit raises the visitor's prices, alarms visitors within 12 and sounds by variant. */
class VisitorHitTest {
    private final MinecraftServer server = Worlds.server();

    @Test
    void eachHitAddsOneToThePriceOfRebuiltOffersUpToTenAndAlarmsNearbyVisitors() {
        VisitorEntity miner = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 0);
        VisitorEntity near = Worlds.load(server, "visitingvillagers:visitor", 3, 14, "Variant", 1);
        VisitorEntity far = Worlds.load(server, "visitingvillagers:visitor", 3, 30, "Variant", 2);
        // A fresh visitor's first offer starts with no price difference.
        assertEquals(0, miner.getOffers().get(0).getSpecialPriceDiff());

        for (int hit = 1; hit <= 3; hit++) {
            server.run("damage " + miner.getId() + " 1");
        }
        for (MerchantOffer offer : miner.getOffers()) {
            assertEquals(3, offer.getSpecialPriceDiff(), "the whole penalty on each rebuilt offer");
        }
        // An unfinished navigation means the nearby visitor has a path in progress, 11 blocks from
        // the miner.
        assertFalse(near.getNavigation().isDone(), "a visitor within 12 panics");
        assertTrue(far.getNavigation().isDone(), "one farther away does not");
        // Squared distance from the nearby visitor's spawn spot, measured before it moves.
        double before = near.distanceToSqr(3, 64, 14);
        server.run("tick step 5");
        assertTrue(near.distanceToSqr(3, 64, 14) > before, "it runs");
        server.run("tick step 40");
        // After 45 ticks in all, its path must be finished and its squared distance from the start
        // at most 50.
        assertTrue(near.getNavigation().isDone() && near.distanceToSqr(3, 64, 14) <= 50, "to a spot within 5 blocks");

        // Hits 4 to 12 bring the total to 12, two past the cap, so the price difference must stop
        // at 10.
        for (int hit = 4; hit <= 12; hit++) {
            server.run("damage " + miner.getId() + " 1");
        }
        assertEquals(10, miner.getOffers().get(0).getSpecialPriceDiff(), "capped at 10");
    }

    @Test
    void hitsThatNoPlayerDealsChangeNothing() {
        VisitorEntity miner = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 0);
        VisitorEntity near = Worlds.load(server, "visitingvillagers:visitor", 3, 6, "Variant", 1);
        miner.getOffers();
        // The hurt call must still return true, so the damage lands even though no price change or
        // panic follows.
        assertTrue(miner.hurt(new DamageSource(null), 1));
        assertEquals(0, miner.getOffers().get(0).getSpecialPriceDiff());
        assertTrue(near.getNavigation().isDone());
    }

    @Test
    void hurtAndDeathSoundsFollowTheVariant() {
        // Each case pairs a Variant value with the sound family it should use: 7 with piglin, 3
        // with pillager and 0 with villager.
        String[][] cases = {{"7", "piglin"}, {"3", "pillager"}, {"0", "villager"}};
        for (String[] c : cases) {
            VisitorEntity visitor = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", Integer.parseInt(c[0]));
            String hurt = server.run("damage " + visitor.getId() + " 1");
            assertTrue(hurt.contains("sound minecraft:entity." + c[1] + ".hurt from " + visitor), hurt);
            // 20 damage kills the visitor, so the death sound is checked and then its removal.
            String death = server.run("damage " + visitor.getId() + " 20");
            assertTrue(death.contains("sound minecraft:entity." + c[1] + ".death from " + visitor), death);
            assertTrue(visitor.isRemoved());
        }
        // A baby with Variant 7 still uses the villager hurt sound, not the piglin one its adult
        // counterpart would use.
        BabyVisitorEntity baby = Worlds.load(server, "visitingvillagers:baby_visitor", 3, 3, "Variant", 7);
        assertTrue(server.run("damage " + baby.getId() + " 1").contains("sound minecraft:entity.villager.hurt"));
    }
}
