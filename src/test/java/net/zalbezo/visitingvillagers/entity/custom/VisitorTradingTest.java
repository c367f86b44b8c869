/*
 * Exercises trading with visitors through the use and trade commands and through the random offer
 * factories. One test opens a miner's screen and checks its seven offers. It then checks that
 * trade 0 plays the villager yes sound and drops one experience orb worth 3 to 6. Others check the
 * piglin and pillager yes sounds, the refusal by a visitor with Variant 13, and the PASS result
 * for a baby or for a held villager spawn egg. The last two go through every offer, or through 50
 * seeded random rolls, and check each result against the pricing rules written out in the test.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.phys.AABB;
import net.zalbezo.visitingvillagers.Worlds;
import net.zalbezo.visitingvillagers.util.RandomEnchantedBookFactory;
import net.zalbezo.visitingvillagers.util.RandomFireworkStarFactory;
import net.zalbezo.visitingvillagers.util.RandomRocketFactory;
import net.zalbezo.visitingvillagers.util.RandomSuspiciousStewFactory;
import org.junit.jupiter.api.Test;

/** Job 6: right-clicking a visitor opens its variant's trades; a trade pays experience. */
class VisitorTradingTest {
    private final MinecraftServer server = Worlds.server();

    @Test
    void useOpensTheVariantsScreenAndATradeDropsAnOrb() {
        VisitorEntity miner = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 0);
        String out = server.run("use " + miner.getId());
        // The command output is both searched for the screen title and shown as the failure
        // message.
        assertTrue(out.contains("screen \"Miner\""), out);
        assertEquals(7, miner.getOffers().size(), "4 level-1 and 3 level-2 offers");
        assertEquals(server.player, miner.getTradingPlayer());

        out = server.run("trade 0");
        assertTrue(out.contains("sound minecraft:entity.villager.yes from " + miner), out);
        // Orbs are counted in a box reaching 10 blocks each way from the origin and 100 up, which
        // holds the miner at 3, 3.
        List<ExperienceOrb> orbs = server.level.getEntitiesOfClass(ExperienceOrb.class, new AABB(-10, 0, -10, 10, 100, 10));
        assertEquals(1, orbs.size());
        // The single orb must be worth 3 to 6 experience.
        assertTrue(orbs.get(0).getValue() >= 3 && orbs.get(0).getValue() <= 6);
    }

    @Test
    void piglinAndPillagerTradersSayYesInTheirOwnVoices() {
        VisitorEntity piglin = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 7);
        server.run("use " + piglin.getId());
        // The piglin's first offer is traded, and its yes sound must come from the mod's own sound
        // event.
        assertTrue(server.run("trade 0").contains("sound visitingvillagers:entity.visitor.piglin_yes"));
        VisitorEntity pillager = Worlds.load(server, "visitingvillagers:visitor", 4, 3, "Variant", 3);
        assertTrue(server.run("use " + pillager.getId()).contains("screen \"Good Pillager\""));
        assertTrue(server.run("trade 1").contains("sound visitingvillagers:entity.visitor.pillager_yes"));
    }

    @Test
    void defaultVisitorsRefuseAndBabiesOrAHeldVillagerEggGetTheDefaultHandling() {
        VisitorEntity plain = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 13);
        String out = server.run("use " + plain.getId());
        // A refusal still returns CONSUME and plays the no sound, yet no merchant screen opens.
        assertTrue(out.contains("CONSUME") && out.contains("sound minecraft:entity.villager.no from " + plain), out);
        assertNull(server.player.getMerchantScreen());
        assertEquals(40, plain.getUnhappyCounter());
        server.run("tick step 10");
        // The unhappy counter falls by one per tick: 40 less 10 ticks gives 30.
        assertEquals(30, plain.getUnhappyCounter());

        BabyVisitorEntity baby = Worlds.load(server, "visitingvillagers:baby_visitor", 4, 3, "Variant", 0);
        // A baby answers PASS and has no offers at all.
        assertEquals(InteractionResult.PASS, baby.interact(server.player, InteractionHand.MAIN_HAND));
        assertTrue(baby.getOffers().isEmpty());

        VisitorEntity miner = Worlds.load(server, "visitingvillagers:visitor", 5, 3, "Variant", 0);
        server.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.VILLAGER_SPAWN_EGG));
        // Holding a villager spawn egg makes even a trading miner answer PASS without opening a
        // screen.
        assertEquals(InteractionResult.PASS, miner.interact(server.player, InteractionHand.MAIN_HAND));
        assertNull(server.player.getMerchantScreen());
    }

    @Test
    void theEnchantsmithSellsTradeableBooksAtTheRulesPrice() {
        // Variant 9, the enchantsmith, sells only enchanted books, one per offer.
        VisitorEntity enchantsmith = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 9);
        for (MerchantOffer offer : enchantsmith.getOffers()) {
            ItemEnchantments stored = offer.getResult().get(DataComponents.STORED_ENCHANTMENTS);
            assertEquals(1, stored.levels().size());
            var entry = stored.levels().entrySet().iterator().next();
            assertTrue(entry.getKey().is(EnchantmentTags.TRADEABLE), "only tradeable enchantments");
            int level = entry.getValue();
            assertTrue(level >= 1 && level <= entry.getKey().value().getMaxLevel());
            int price = offer.getCostA().getCount();
            // Enchantments tagged DOUBLE_TRADE_PRICE double both price bounds.
            int doubling = entry.getKey().is(EnchantmentTags.DOUBLE_TRADE_PRICE) ? 2 : 1;
            // For level 2, a normal enchantment must cost 8 to 32 and a doubled one 16 to 64. A
            // level 3 doubled book gives 22 to 90, and a price of 64 passes whatever the bounds
            // are.
            assertTrue(price == 64 || price >= (2 + 3 * level) * doubling && price <= (6 + 13 * level) * doubling, offer.toString());
        }
    }

    @Test
    void randomFactoriesMakeStarsRocketsAndStewsPricedByTheirParts() {
        VisitorEntity trader = Worlds.load(server, "visitingvillagers:visitor", 3, 3, "Variant", 11);
        // The fixed seed 5 makes the 50 rolls repeat identically on each run.
        RandomSource random = RandomSource.create(5L);
        for (int i = 0; i < 50; i++) {
            MerchantOffer star = new RandomFireworkStarFactory(1, 12, 5).getOffer(trader, random);
            // A firework star always costs a count of 1 and carries exactly one colour.
            assertEquals(1, star.getCostA().getCount());
            assertEquals(1, star.getResult().get(DataComponents.FIREWORK_EXPLOSION).colors().size());

            MerchantOffer rocket = new RandomRocketFactory(3, 8, 10).getOffer(trader, random);
            Fireworks fireworks = rocket.getResult().get(DataComponents.FIREWORKS);
            FireworkExplosion explosion = fireworks.explosions().get(0);
            // Shape surcharge as the test prices it: small ball 0, creeper 3, any other shape 2.
            int shapeCost = switch (explosion.shape()) {
                case SMALL_BALL -> 0;
                case CREEPER -> 3;
                default -> 2;
            };
            // For example, flight 2 with a star shape and a trail but no twinkle gives 3 + 2 - 1 +
            // 2 + 2 = 8.
            int expected = 3 + fireworks.flightDuration() - 1 + shapeCost + (explosion.hasTrail() ? 2 : 0) + (explosion.hasTwinkle() ? 2 : 0);
            assertEquals(expected, rocket.getCostA().getCount());

            MerchantOffer stew = new RandomSuspiciousStewFactory(3, 2, 8).getOffer(trader, random);
            SuspiciousStewEffects.Entry effect = stew.getResult().get(DataComponents.SUSPICIOUS_STEW_EFFECTS).effects().get(0);
            // Stew durations run from 160 to 340 ticks in steps of 20, that is 8 to 17 seconds at
            // 20 ticks per second.
            assertTrue(effect.duration() >= 160 && effect.duration() <= 340 && effect.duration() % 20 == 0);

            MerchantOffer book = new RandomEnchantedBookFactory(2).getOffer(trader, random);
            // Book prices never pass 64, and the result is always an enchanted book.
            assertTrue(book.getCostA().getCount() <= 64 && book.getResult().is(Items.ENCHANTED_BOOK));
        }
    }
}
