/*
 * Supplies the fixed trade tables for visiting villagers as one static immutable map from thirteen
 * VisitorVariant constants to a second map, keyed by trade level 1 and 2, whose values are arrays
 * of VillagerTrades.ItemListing. The field initializer calls every private builder once during
 * class initialization, so all listings exist before any visitor asks for them. Each listing is a
 * function that returns a brand-new MerchantOffer whenever it is called with the trading entity
 * and a random source, so uses counted on one visitor's offer never carry over to another. Most
 * listings ignore both arguments. The Piglin level-2 enchantment listings read the trader's world
 * registries, and the Random...Factory listings are separate classes passed fixed arguments.
 */
package net.zalbezo.visitingvillagers.util;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.zalbezo.visitingvillagers.entity.variant.VisitorVariant;

/**
 * Defines the trades for each visitor variant.
 * <p>
 * Each visitor has level 1 and level 2 trades.
 * Trades are organized by level and defined as lambda-based ItemListings.
 */
public class VisitorTrades
{

    /**
     * Maps each visitor variant to their trade listings by level.
     */
    public static final Map<VisitorVariant, Map<Integer, VillagerTrades.ItemListing[]>> VARIANT_TRADES = ImmutableMap.<VisitorVariant, Map<Integer, VillagerTrades.ItemListing[]>>builder()
            .put(VisitorVariant.TEXTURE0, buildMinerTrades())
            .put(VisitorVariant.TEXTURE1, buildBeekeeperTrades())
            .put(VisitorVariant.TEXTURE2, buildLumberjackTrades())
            .put(VisitorVariant.TEXTURE3, buildGoodPillagerTrades())
            .put(VisitorVariant.TEXTURE4, buildGlassworkerTrades())
            .put(VisitorVariant.TEXTURE5, buildRailwrightTrades())
            .put(VisitorVariant.TEXTURE6, buildRelicScavengerTrades())
            .put(VisitorVariant.TEXTURE7, buildPiglinTraderTrades())
            .put(VisitorVariant.TEXTURE8, buildBeachcomberTrades())
            .put(VisitorVariant.TEXTURE9, buildEnchantsmithTrades())
            .put(VisitorVariant.TEXTURE10, buildRedstoneEngineerTrades())
            .put(VisitorVariant.TEXTURE11, buildPyrotechnicTrades())
            .put(VisitorVariant.TEXTURE12, buildMycologistTrades())
            .build();

    /**
     * Miner - Mining supplies trades.
     * <ul>
     *   <li>Level 1: Coal, raw metals, ingots, diamonds, redstone and lapis for emeralds</li>
     *   <li>Level 2: Raw metals, ingots, torches, redstone, lapis, pickaxes</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildMinerTrades()
    {
        // Every listing here ignores both the trader and the random source, so each call returns
        // an identical new MerchantOffer. The five arguments are, in order, what the player pays,
        // what the player gets, maximum uses, XP given to the trader and price multiplier. Level 1
        // pays emeralds for goods and level 2 sells goods, so paired entries show the margin: a
        // diamond fetches 8 emeralds but costs 10, and an iron ingot fetches 2 but costs 3. Under
        // vanilla demand pricing the extra cost is floor(base count × demand × multiplier), so 10
        // coal at demand 2 costs floor(10 × 2 × 0.05) = 1 more coal.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell raw materials
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.COAL, 10),
                                new ItemStack(Items.EMERALD, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.RAW_COPPER, 10),
                                new ItemStack(Items.EMERALD, 1), 5, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.COPPER_INGOT, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.RAW_IRON, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.IRON_INGOT, 1),
                                new ItemStack(Items.EMERALD, 2), 5, 12, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.RAW_GOLD, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.GOLD_INGOT, 1),
                                new ItemStack(Items.EMERALD, 2), 5, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.DIAMOND, 1),
                                new ItemStack(Items.EMERALD, 8), 5, 20, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.REDSTONE, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.LAPIS_LAZULI, 5),
                                new ItemStack(Items.EMERALD, 1), 5, 20, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy mining supplies
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.COAL, 8), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.RAW_COPPER, 7), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.COPPER_INGOT, 6), 5, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 2),
                                new ItemStack(Items.RAW_IRON, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.COPPER_INGOT, 6), 5, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 2),
                                new ItemStack(Items.RAW_IRON, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.IRON_INGOT, 1), 5, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 2),
                                new ItemStack(Items.RAW_GOLD, 1), 5, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.GOLD_INGOT, 1), 5, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 10),
                                new ItemStack(Items.DIAMOND, 1), 5, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.STONE_PICKAXE, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.IRON_PICKAXE, 1), 5, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.TORCH, 10), 10, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.REDSTONE, 6), 5, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.LAPIS_LAZULI, 3), 5, 15, 0.05F)
                })
                .build();
    }

    /**
     * Beekeeper - Apiculture supplies and honey products.
     * <ul>
     *   <li>Level 1: Honey, bottles, basic beekeeping items</li>
     *   <li>Level 2: Honeycomb, beehives, bee-related items</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildBeekeeperTrades()
    {
        // Level 1 has six listings and level 2 has eight. The first six level-2 entries mirror the
        // level-1 items in the same order, each priced higher or giving fewer items: two honey
        // bottles earn 1 emerald, while 1 emerald buys back only one. The block-sized goods
        // (honeycomb block, honey block, beehive and the level-2 bee nest) are capped at 3 uses
        // instead of the usual 5, and the spawn egg at 2, so the larger items run out sooner. XP
        // rises with value, from 2 for bottles up to 15 for the egg. ImmutableMap.builder rejects
        // a repeated key when build runs, so each level key may be put only once.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell honey products
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.GLASS_BOTTLE, 4),
                                new ItemStack(Items.EMERALD, 1), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.HONEYCOMB, 3),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.HONEY_BOTTLE, 2),
                                new ItemStack(Items.EMERALD, 1), 5, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.HONEYCOMB_BLOCK, 1),
                                new ItemStack(Items.EMERALD, 1), 3, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.HONEY_BLOCK, 1),
                                new ItemStack(Items.EMERALD, 2), 3, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.BEEHIVE, 1),
                                new ItemStack(Items.EMERALD, 4), 3, 8, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy beekeeping supplies
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.GLASS_BOTTLE, 3), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.HONEYCOMB, 2), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.HONEY_BOTTLE, 1), 5, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 2),
                                new ItemStack(Items.HONEYCOMB_BLOCK, 1), 3, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.HONEY_BLOCK, 1), 3, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 5),
                                new ItemStack(Items.BEEHIVE, 1), 3, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 8),
                                new ItemStack(Items.BEE_NEST, 1), 3, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 5),
                                new ItemStack(Items.BEE_SPAWN_EGG, 1), 2, 15, 0.05F)
                })
                .build();
    }

    /**
     * Lumberjack - Wood products and forestry supplies.
     * <ul>
     *   <li>Level 1: Various wood types for emeralds, saplings</li>
     *   <li>Level 2: Logs, axes, saplings</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildLumberjackTrades()
    {
        // Every level-1 log trade takes 8 logs for 1 emerald, and every sapling trade takes a
        // single sapling for 1 emerald. Level 2 reverses them at 5 logs per emerald and 3 emeralds
        // per sapling. A player cycling logs through both levels therefore gets back only 5 of
        // every 8 logs sold, and pays 3 emeralds for a sapling that earned 1. The mangrove entries
        // use MANGROVE_PROPAGULE because mangrove has no item named as a sapling. In level 2 the
        // two axe offers sit between the log offers. The stone axe allows 10 uses and the iron axe
        // 5 uses, at 1 and 3 emeralds.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell wood
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.OAK_LOG, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.SPRUCE_LOG, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.BIRCH_LOG, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.JUNGLE_LOG, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.ACACIA_LOG, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.DARK_OAK_LOG, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.MANGROVE_LOG, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.CHERRY_LOG, 8),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        // Saplings
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.OAK_SAPLING, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.BIRCH_SAPLING, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.ACACIA_SAPLING, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.CHERRY_SAPLING, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.JUNGLE_SAPLING, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.SPRUCE_SAPLING, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.DARK_OAK_SAPLING, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.MANGROVE_PROPAGULE, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy logs, axes and saplings
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.OAK_LOG, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.SPRUCE_LOG, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.STONE_AXE, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.IRON_AXE, 1), 5, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.BIRCH_LOG, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.JUNGLE_LOG, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.ACACIA_LOG, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.DARK_OAK_LOG, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.MANGROVE_LOG, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.CHERRY_LOG, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.OAK_SAPLING, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.BIRCH_SAPLING, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.ACACIA_SAPLING, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.CHERRY_SAPLING, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.JUNGLE_SAPLING, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.SPRUCE_SAPLING, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.DARK_OAK_SAPLING, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.MANGROVE_PROPAGULE, 1), 5, 5, 0.05F)
                })
                .build();
    }

    /**
     * Good Pillager - Misc trades.
     * <ul>
     *   <li>Level 1: Arrows, common items, basic weapons</li>
     *   <li>Level 2: Crossbows, tripwire hooks, experience bottles</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildGoodPillagerTrades()
    {
        // Several items appear on both sides with a gap that favours the visitor: an iron ingot
        // earns 2 emeralds but costs 3, a crossbow earns 4 but costs 5, a tripwire hook earns 2
        // but costs 3, and a goat horn earns 2 but costs 3. The goat horn on both levels, the
        // level-1 crossbow, and the level-2 allay spawn egg and sentry trim template each allow a
        // single use, so one purchase exhausts them. Those level-2 rarities give 20 XP per trade.
        // Arrows go in at 10 per emerald and come back out at 8 per emerald. Carrots and potatoes
        // are only bought, never sold.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell common items
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.CARROT, 12),
                                new ItemStack(Items.EMERALD, 1), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.POTATO, 12),
                                new ItemStack(Items.EMERALD, 1), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.ARROW, 10),
                                new ItemStack(Items.EMERALD, 1), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.STRING, 15),
                                new ItemStack(Items.EMERALD, 1), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.IRON_INGOT, 1),
                                new ItemStack(Items.EMERALD, 2), 5, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.CROSSBOW, 1),
                                new ItemStack(Items.EMERALD, 4), 1, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.TRIPWIRE_HOOK, 1),
                                new ItemStack(Items.EMERALD, 2), 3, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.GOAT_HORN, 1),
                                new ItemStack(Items.EMERALD, 2), 1, 20, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy pillager gear and rare items
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.ARROW, 8), 3, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.STRING, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 5),
                                new ItemStack(Items.CROSSBOW, 1), 3, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.TRIPWIRE_HOOK, 1), 3, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 5),
                                new ItemStack(Items.EXPERIENCE_BOTTLE, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.IRON_INGOT, 1), 5, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.GOAT_HORN, 1), 1, 20, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 5),
                                new ItemStack(Items.ALLAY_SPAWN_EGG, 1), 1, 20, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 12),
                                new ItemStack(Items.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 20, 0.05F)
                })
                .build();
    }

    /**
     * Glassworker - Glass items and decorative blocks.
     * <ul>
     *   <li>Level 1: Sand and dyes for emeralds</li>
     *   <li>Level 2: Stained glass in all colors, tinted glass</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildGlassworkerTrades()
    {
        // Level 1 has 17 listings: sand, then the 16 dyes in a fixed colour order, each dye taking
        // 12 for 1 emerald with 10 uses and 4 XP. Level 2 has 35 listings: plain glass, plain
        // panes, the 16 stained panes in the same colour order, then tinted glass followed by the
        // 16 stained glass blocks. Because the colour order is identical in all three runs, a
        // missing or doubled colour shows up when the runs are compared side by side. Panes come
        // 10 per emerald and full blocks 3 per emerald, so one emerald of blocks yields fewer
        // items but more XP (6 against 3).
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell raw materials for glass making
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.SAND, 10),
                                new ItemStack(Items.EMERALD, 1), 6, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.WHITE_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.LIGHT_GRAY_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.GRAY_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.BLACK_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.BROWN_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.RED_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.ORANGE_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.YELLOW_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.LIME_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.GREEN_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.CYAN_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.LIGHT_BLUE_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.BLUE_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.PURPLE_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.MAGENTA_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.PINK_DYE, 12),
                                new ItemStack(Items.EMERALD, 1), 10, 4, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Sell finished glass products
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.GLASS, 4), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.GLASS_PANE, 10), 5, 3, 0.05F),
                        // Stained glass panes
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.WHITE_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.LIGHT_GRAY_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.GRAY_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.BLACK_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.BROWN_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.RED_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.ORANGE_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.YELLOW_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.LIME_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.GREEN_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.CYAN_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.LIGHT_BLUE_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.BLUE_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.PURPLE_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.MAGENTA_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.PINK_STAINED_GLASS_PANE, 10), 5, 3, 0.05F),
                        // Full stained glass blocks
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.TINTED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.WHITE_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.LIGHT_GRAY_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.GRAY_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.BLACK_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.BROWN_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.RED_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.ORANGE_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.YELLOW_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.LIME_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.GREEN_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.CYAN_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.LIGHT_BLUE_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.BLUE_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.PURPLE_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.MAGENTA_STAINED_GLASS, 3), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.PINK_STAINED_GLASS, 3), 5, 6, 0.05F)
                })
                .build();
    }

    /**
     * Railwright - Hoppers and minecart infrastructure.
     * <ul>
     *   <li>Level 1: Iron, gold, sticks, redstone, minecarts, hoppers</li>
     *   <li>Level 2: Powered rails, detector rails, minecart with hopper</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildRailwrightTrades()
    {
        // Level 1 buys raw materials and finished parts, with use caps of 12 for iron, sticks and
        // redstone, higher than most other visitors allow, and level 2 sells rails three at a
        // time. The minecart and the hopper each appear on both levels with the same use count and
        // XP, so only the emerald side differs: selling one minecart earns 1 emerald, while buying
        // one costs 3. The hopper minecart is only on level 2, at 6 emeralds, which equals a
        // hopper plus a minecart bought separately (3 + 3). It is limited to 3 uses and gives 12
        // XP, the highest in this set.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell materials
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.IRON_INGOT, 4),
                                new ItemStack(Items.EMERALD, 1), 12, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.STICK, 16),
                                new ItemStack(Items.EMERALD, 1), 12, 1, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.GOLD_INGOT, 3),
                                new ItemStack(Items.EMERALD, 1), 10, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.REDSTONE, 12),
                                new ItemStack(Items.EMERALD, 1), 12, 2, 0.05F),
                        // Basic minecart
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.MINECART, 1),
                                new ItemStack(Items.EMERALD, 1), 8, 7, 0.05F),
                        // Hopper
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.HOPPER, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 10, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy redstone materials
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.REDSTONE, 10), 6, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.POWERED_RAIL, 3), 6, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.DETECTOR_RAIL, 3), 6, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 1),
                                new ItemStack(Items.ACTIVATOR_RAIL, 3), 6, 5, 0.05F),
                        // Minecarts and hoppers
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.MINECART, 1), 8, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 3),
                                new ItemStack(Items.HOPPER, 1), 5, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.EMERALD, 6),
                                new ItemStack(Items.HOPPER_MINECART, 1), 3, 12, 0.05F)
                })
                .build();
    }

    /**
     * Relic Scavenger - Archaeology supplies and pottery sherds.
     * <ul>
     *   <li>Level 1: Brush, shovels, basic archaeology tools</li>
     *   <li>Level 2: Pottery sherds, clay items, decorative items, armor trim templates, a music disc</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildRelicScavengerTrades()
    {
        // Level 1 has five small buy-in offers. Level 2 holds 44 listings, one per line: 20
        // pottery sherds at 3 emeralds, two clay items, three decorative items, gold nuggets, 16
        // armor trim smithing templates at 12 emeralds, a brush and a music disc. Sherds allow 2
        // uses, and each template and the disc allow only 1, so a rare item can be gone after a
        // single purchase. The brush is bought for 2 emeralds and sold for 3, with 4 uses and 8 XP
        // on both sides. The disc is the most expensive entry here, at 15 emeralds for 20 XP.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell archaeology tools
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.IRON_SHOVEL, 1),
                                new ItemStack(Items.EMERALD, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.BRUSH, 1),
                                new ItemStack(Items.EMERALD, 2), 4, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.TORCH, 10),
                                new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.IRON_INGOT, 3),
                                new ItemStack(Items.EMERALD, 1), 8, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(
                                new ItemCost(Items.IRON_PICKAXE, 1),
                                new ItemStack(Items.EMERALD, 2), 8, 4, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Pottery sherds
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.ANGLER_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.ARCHER_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.ARMS_UP_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.BLADE_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.BREWER_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.BURN_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.DANGER_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.EXPLORER_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.FRIEND_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.HEART_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.HEARTBREAK_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.HOWL_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.MINER_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.MOURNER_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.PLENTY_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.PRIZE_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SHEAF_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SHELTER_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SKULL_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SNORT_POTTERY_SHERD, 1), 2, 10, 0.05F),
                        // Clay for pottery
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.CLAY_BALL, 6), 10, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BRICK, 5), 10, 3, 0.05F),
                        // Flower pot and decorative items
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.FLOWER_POT, 1), 12, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.OAK_HANGING_SIGN, 1), 5, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BROWN_CANDLE, 1), 10, 4, 0.05F),
                        // Valuable finds
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.GOLD_NUGGET, 5), 12, 6, 0.05F),
                        // Trim Templates
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.DUNE_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.COAST_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.WILD_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.WARD_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.EYE_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.VEX_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.TIDE_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.SNOUT_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.RIB_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.SPIRE_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.WAYFINDER_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.SHAPER_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.SILENCE_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.RAISER_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 12), new ItemStack(Items.HOST_ARMOR_TRIM_SMITHING_TEMPLATE, 1), 1, 15, 0.05F),
                        // Brush
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.BRUSH, 1), 4, 8, 0.05F),
                        // Music Disc
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 15), new ItemStack(Items.MUSIC_DISC_RELIC, 1), 1, 20, 0.05F)
                })
                .build();
    }

    /**
     * Piglin Trader - Gold-focused nether trades.
     * <ul>
     *   <li>Level 1: Gold items, golden food and gold gear for emeralds</li>
     *   <li>Level 2: Soul Speed book and boots, fire resistance potions, nether items, golden apples, paid in gold ingots</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildPiglinTraderTrades()
    {
        // Level 1 pays emeralds for gold goods, food and gold gear, while level 2 takes GOLD_INGOT
        // as its currency instead of emeralds. Four level-2 listings have block bodies and build
        // their result stack inside the lambda. The two enchanted ones need the world's
        // enchantment registry, which the static map cannot reach because it is built before any
        // world exists. All four create a fresh stack on every call. The level-1 enchanted golden
        // apple gives 25 XP, the most of any offer here. Its level-2 counterpart costs 40 ingots,
        // allows 1 use and has a 0.20 price multiplier, four times the 0.05 used almost everywhere
        // else.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell gold items
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.RAW_GOLD, 8), new ItemStack(Items.EMERALD, 1), 5, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_NUGGET, 10), new ItemStack(Items.EMERALD, 1), 5, 2, 0.05F),
                        // Sell food
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.COOKED_PORKCHOP, 5), new ItemStack(Items.EMERALD, 1), 8, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_CARROT, 3), new ItemStack(Items.EMERALD, 1), 1, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GLISTERING_MELON_SLICE, 3), new ItemStack(Items.EMERALD, 1), 1, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_APPLE, 1), new ItemStack(Items.EMERALD, 7), 3, 12, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.ENCHANTED_GOLDEN_APPLE, 1), new ItemStack(Items.EMERALD, 20), 1, 25, 0.05F),
                        // Gold armor
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_HELMET, 1), new ItemStack(Items.EMERALD, 4), 4, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_CHESTPLATE, 1), new ItemStack(Items.EMERALD, 5), 4, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_LEGGINGS, 1), new ItemStack(Items.EMERALD, 5), 4, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_BOOTS, 1), new ItemStack(Items.EMERALD, 3), 4, 8, 0.05F),
                        // Gold weapons
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_SWORD, 1), new ItemStack(Items.EMERALD, 2), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_PICKAXE, 1), new ItemStack(Items.EMERALD, 2), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_AXE, 1), new ItemStack(Items.EMERALD, 2), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_SHOVEL, 1), new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_HOE, 1), new ItemStack(Items.EMERALD, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLDEN_HORSE_ARMOR, 1), new ItemStack(Items.EMERALD, 6), 2, 15, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy nether items with gold
                        // Soul Speed book and Soul Speed iron boots, both at max level
                        (trader, rand) -> {
                            // The registry is looked up through the trader's level because
                            // enchantments are data-driven registry entries rather than static
                            // constants. registryOrThrow throws instead of returning null when the
                            // registry is absent, and that exception aborts building this offer.
                            Registry<Enchantment> enchantmentRegistry = trader.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                            // Enchantments.SOUL_SPEED is a resource key, not an enchantment
                            // object, so it has to be resolved to a Holder.Reference against the
                            // registry. getHolderOrThrow throws if the entry is missing, so the
                            // offer fails outright rather than producing an unenchanted book.
                            Holder.Reference<Enchantment> soulSpeedHolder = enchantmentRegistry.getHolderOrThrow(Enchantments.SOUL_SPEED);

                            // The single-argument ItemStack constructor gives a count of 1, and
                            // the book starts with no stored enchantments.
                            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
                            // ItemEnchantments is immutable, so the empty set is copied into a
                            // Mutable builder before any entry can be added.
                            ItemEnchantments.Mutable mutableEnchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
                            // The holder's own maximum level is used rather than a literal, so the
                            // book follows whatever top level the loaded enchantment definition
                            // declares. set replaces any existing level for that enchantment
                            // instead of adding to it.
                            mutableEnchantments.set(soulSpeedHolder, soulSpeedHolder.value().getMaxLevel());
                            // The enchantment goes into STORED_ENCHANTMENTS, not ENCHANTMENTS, so
                            // the book carries Soul Speed for applying in an anvil rather than
                            // being enchanted itself. toImmutable produces the component value the
                            // stack stores.
                            book.set(DataComponents.STORED_ENCHANTMENTS, mutableEnchantments.toImmutable());

                            // The book costs 12 gold ingots, with 3 uses and 15 XP. A new book is
                            // built each time this listing runs, so each offer owns its own stack.
                            return new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 12), book, 3, 15, 0.05F);
                        },
                        (trader, rand) -> {
                            // The lookup is repeated rather than shared with the book listing
                            // because each lambda stands alone and receives whichever trader is
                            // generating offers at that moment.
                            Registry<Enchantment> enchantmentRegistry = trader.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                            // Resolves Soul Speed again. As in the book listing, this throws if
                            // the key is missing from the registry.
                            Holder.Reference<Enchantment> soulSpeedHolder = enchantmentRegistry.getHolderOrThrow(Enchantments.SOUL_SPEED);

                            // Plain iron boots, count 1, with no enchantments until the next step.
                            ItemStack sellStack = new ItemStack(Items.IRON_BOOTS, 1);
                            // Unlike the book, the enchantment goes onto the boots' own
                            // enchantments through ItemStack.enchant, so Soul Speed takes effect
                            // as soon as the boots are worn. The level is the holder's maximum,
                            // matching the book.
                            sellStack.enchant(soulSpeedHolder, soulSpeedHolder.value().getMaxLevel());

                            // The boots cost 10 gold ingots, two fewer than the book, with the
                            // same 3 uses and 15 XP.
                            return new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 10), sellStack, 3, 15, 0.05F);
                        },
                        // Fire resistance potions
                        (trader, rand) -> {
                            // createItemStack returns a count-1 SPLASH_POTION whose potion
                            // contents hold Fire Resistance, so this thrown version and the
                            // drinkable one below differ only in item type.
                            ItemStack sellStack = PotionContents.createItemStack(Items.SPLASH_POTION, Potions.FIRE_RESISTANCE);
                            return new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 4), sellStack, 5, 8, 0.05F);
                        },
                        (trader, rand) -> {
                            // The same potion as the splash listing, but as the drinkable POTION
                            // item.
                            ItemStack sellStack = PotionContents.createItemStack(Items.POTION, Potions.FIRE_RESISTANCE);
                            // The drinkable potion costs 3 gold ingots, one fewer than the splash
                            // version, with the same 5 uses and 8 XP.
                            return new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 3), sellStack, 5, 8, 0.05F);
                        },
                        // Materials
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 5), new ItemStack(Items.GHAST_TEAR, 1), 4, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.IRON_NUGGET, 9), 10, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 3), new ItemStack(Items.ENDER_PEARL, 1), 5, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.QUARTZ, 8), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.OBSIDIAN, 2), 8, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 2), new ItemStack(Items.CRYING_OBSIDIAN, 1), 8, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.FIRE_CHARGE, 3), 10, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.LEATHER, 4), 10, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.NETHER_BRICK, 8), 10, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.SPECTRAL_ARROW, 2), 10, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.GRAVEL, 8), 10, 1, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.BLACKSTONE, 4), 10, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 1), new ItemStack(Items.GLISTERING_MELON_SLICE, 1), 10, 4, 0.05F),
                        // Golden apples
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 12), new ItemStack(Items.GOLDEN_APPLE, 1), 3, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 40), new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1), 1, 20, 0.20F)
                })
                .build();
    }

    /**
     * Beachcomber - Coastal and ocean-themed items.
     * <ul>
     *   <li>Level 1: Sand, kelp, sugar cane, tropical items</li>
     *   <li>Level 2: Sand, sandstone, kelp, sea pickles, nautilus shells, Heart of the Sea</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildBeachcomberTrades()
    {
        // Level 1 pays emeralds for beach goods and level 2 sells them, with a gap on each shared
        // item: 6 sand earn 1 emerald but 1 emerald buys back only 4, 12 kelp earn 1 but 1 buys
        // 10, tropical fish go in at 3 per emerald and come out at 2, sugar cane goes in at 6 and
        // comes out at 5, and a nautilus shell earns 2 but costs 4. The Heart of the Sea is only
        // on level 2, at 25 emeralds with one use and a 0.20 multiplier. Under vanilla demand
        // pricing each point of demand would add floor(25 × 0.20) = 5 emeralds to it.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell beach items
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.SAND, 6), new ItemStack(Items.EMERALD, 1), 10, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.KELP, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.DRIED_KELP, 10), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.SUGAR_CANE, 6), new ItemStack(Items.EMERALD, 1), 10, 2, 0.05F),
                        // Tropical fish
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.TROPICAL_FISH, 3), new ItemStack(Items.EMERALD, 1), 6, 5, 0.05F),
                        // Rare items
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.NAUTILUS_SHELL, 1), new ItemStack(Items.EMERALD, 2), 5, 10, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy coastal items
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.TROPICAL_FISH, 2), 10, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SAND, 4), 10, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SANDSTONE, 4), 10, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.KELP, 10), 8, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.DRIED_KELP_BLOCK, 1), 8, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SEA_PICKLE, 2), 8, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SUGAR_CANE, 5), 10, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 4), new ItemStack(Items.NAUTILUS_SHELL, 1), 3, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 25), new ItemStack(Items.HEART_OF_THE_SEA, 1), 1, 20, 0.20F)
                })
                .build();
    }

    /**
     * Enchantsmith - Sells random enchanted books.
     * <p>
     * Both levels use the same set of RandomEnchantedBookFactory listings.
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildEnchantsmithTrades()
    {
        // Each level gets its own array of four RandomEnchantedBookFactory instances built with
        // the arguments 2, 5, 10 and 10. The factory code, not this table, decides which book and
        // price each offer gets, so a change to those offers is made in that class. Because each
        // level builds separate instances, nothing is shared between the two arrays. The repeated
        // 10 gives that argument two slots in each list.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        new RandomEnchantedBookFactory(2),
                        new RandomEnchantedBookFactory(5),
                        new RandomEnchantedBookFactory(10),
                        new RandomEnchantedBookFactory(10)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        new RandomEnchantedBookFactory(2),
                        new RandomEnchantedBookFactory(5),
                        new RandomEnchantedBookFactory(10),
                        new RandomEnchantedBookFactory(10)
                })
                .build();
    }

    /**
     * Redstone Engineer - Redstone components and circuits.
     * <ul>
     *   <li>Level 1: Redstone dust, repeaters, basic redstone items</li>
     *   <li>Level 2: All redstone components, observers, pistons, droppers/dispensers</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildRedstoneEngineerTrades()
    {
        // Level 1 has eight listings that pay for redstone parts and level 2 has fourteen that
        // sell them. Items on both sides carry the visitor's margin: a piston earns 2 emeralds but
        // costs 3, an observer earns 3 but costs 4, a repeater earns 1 but costs 2, a redstone
        // lamp earns 2 but costs 3, 10 redstone earn 1 emerald while 1 emerald buys 8, and 4
        // levers earn 1 while 1 emerald buys 2. Cobblestone and slime balls are only bought.
        // Comparators, sticky pistons, droppers, dispensers, redstone blocks, slime blocks,
        // redstone torches and stone buttons are only sold.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell redstone components
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.REDSTONE, 10), new ItemStack(Items.EMERALD, 1), 8, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.COBBLESTONE, 16), new ItemStack(Items.EMERALD, 1), 10, 1, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.SLIME_BALL, 2), new ItemStack(Items.EMERALD, 1), 6, 6, 0.05F),
                        // Basic components
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.PISTON, 1), new ItemStack(Items.EMERALD, 2), 6, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.OBSERVER, 1), new ItemStack(Items.EMERALD, 3), 5, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.REDSTONE_LAMP, 1), new ItemStack(Items.EMERALD, 2), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.REPEATER, 1), new ItemStack(Items.EMERALD, 1), 6, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.LEVER, 4), new ItemStack(Items.EMERALD, 1), 10, 2, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy redstone supplies
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.REDSTONE, 8), 8, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.REDSTONE_TORCH, 2), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.REPEATER, 1), 6, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.COMPARATOR, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.PISTON, 1), 6, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.STICKY_PISTON, 1), 5, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 4), new ItemStack(Items.OBSERVER, 1), 5, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.DROPPER, 1), 6, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 4), new ItemStack(Items.DISPENSER, 1), 4, 7, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.REDSTONE_BLOCK, 1), 6, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.REDSTONE_LAMP, 1), 5, 6, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 4), new ItemStack(Items.SLIME_BLOCK, 1), 4, 8, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LEVER, 2), 10, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.STONE_BUTTON, 4), 10, 1, 0.05F)
                })
                .build();
    }

    /**
     * Pyrotechnic - Explosives and fireworks.
     * <ul>
     *   <li>Level 1: Gunpowder, dyes for firework colors</li>
     *   <li>Level 2: Paper, flint and steel, TNT, firework rockets, random firework stars and rockets</li>
     * </ul>
     * <p>
     * The pre-made rockets carry a FIREWORKS component with a flight duration and no explosions.
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildPyrotechnicTrades()
    {
        // Level 1 holds 22 buy-in listings: gunpowder, the 16 dyes in the same colour order as the
        // glassworker's, glowstone, three miscellaneous items, and a creeper head that pays 25
        // emeralds with only 2 uses. Level 2 holds 10 listings: three plain items, three rockets
        // built in lambda bodies, and four instances of two factory classes passed fixed arguments
        // whose meaning lives in those classes. The pre-made rockets trade quantity for flight: 1
        // emerald buys 3 rockets of duration 1, 2 of duration 2, or 1 of duration 3, with XP
        // rising 3, 4, 5. These dyes take 12 for 1 emerald, with 8 uses and 3 XP.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell gunpowder
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GUNPOWDER, 5), new ItemStack(Items.EMERALD, 1), 10, 2, 0.05F),
                        // Sell dyes for fireworks
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.WHITE_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.LIGHT_GRAY_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GRAY_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.BLACK_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.BROWN_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.RED_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.ORANGE_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.YELLOW_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.LIME_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GREEN_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.CYAN_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.LIGHT_BLUE_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.BLUE_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.PURPLE_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.MAGENTA_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.PINK_DYE, 12), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        // Shine effect
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GLOWSTONE_DUST, 3), new ItemStack(Items.EMERALD, 1), 6, 5, 0.05F),
                        // Rare components
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.DIAMOND, 1), new ItemStack(Items.EMERALD, 10), 3, 10, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.FEATHER, 4), new ItemStack(Items.EMERALD, 1), 6, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.GOLD_NUGGET, 2), new ItemStack(Items.EMERALD, 1), 6, 6, 0.05F),
                        // Creeper Head
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.CREEPER_HEAD, 1), new ItemStack(Items.EMERALD, 25), 2, 15, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Fireworks making supplies
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PAPER, 5), 10, 1, 0.05F),
                        // Basic flint and steel
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.FLINT_AND_STEEL, 1), 3, 5, 0.05F),
                        // TNT
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 4), new ItemStack(Items.TNT, 1), 5, 8, 0.05F),
                        // Simple firework rockets (pre-made)
                        (trader, rand) -> {
                            // The count of 3 is set at construction, so the player receives three
                            // identical rockets for one emerald.
                            ItemStack rocket = new ItemStack(Items.FIREWORK_ROCKET, 3);
                            // Fireworks(1, emptyList) sets flight duration 1 with no explosions,
                            // so these rockets fly but produce no burst. set stores this component
                            // on the stack, replacing any the item would otherwise carry.
                            rocket.set(DataComponents.FIREWORKS, new Fireworks(1, Collections.emptyList()));
                            // The offer allows 8 uses and gives 3 XP per trade. The stack is
                            // created inside the lambda, so each offer holds its own rockets.
                            return new MerchantOffer(new ItemCost(Items.EMERALD, 1), rocket, 8, 3, 0.05F);
                        },
                        (trader, rand) -> {
                            // Two rockets per emerald, one fewer than the duration-1 offer.
                            ItemStack rocket = new ItemStack(Items.FIREWORK_ROCKET, 2);
                            // Flight duration 2 with an empty explosion list, so these rockets
                            // also only fly.
                            rocket.set(DataComponents.FIREWORKS, new Fireworks(2, Collections.emptyList()));
                            // Same price and use cap as the first rocket offer, with XP raised to
                            // 4.
                            return new MerchantOffer(new ItemCost(Items.EMERALD, 1), rocket, 8, 4, 0.05F);
                        },
                        (trader, rand) -> {
                            // A single rocket per emerald, the smallest stack of the three.
                            ItemStack rocket = new ItemStack(Items.FIREWORK_ROCKET, 1);
                            // Flight duration 3, the longest of the pre-made rockets, still
                            // without explosions.
                            rocket.set(DataComponents.FIREWORKS, new Fireworks(3, Collections.emptyList()));
                            // XP of 5, the highest of the three rocket offers, with the same 8
                            // uses.
                            return new MerchantOffer(new ItemCost(Items.EMERALD, 1), rocket, 8, 5, 0.05F);
                        },
                        // Random firework stars
                        new RandomFireworkStarFactory(1, 12, 5),
                        new RandomFireworkStarFactory(1, 12, 5),
                        // Random rockets
                        new RandomRocketFactory(3, 8, 10),
                        new RandomRocketFactory(3, 8, 10)
                })
                .build();
    }

    /**
     * Mycologist - Fungus products and bonemeal.
     * <ul>
     *   <li>Level 1: Bowls, bonemeal, mushrooms, flowers for emeralds</li>
     *   <li>Level 2: Mycelium, mushroom blocks, mushroom stew, suspicious stew</li>
     * </ul>
     */
    private static Map<Integer, VillagerTrades.ItemListing[]> buildMycologistTrades()
    {
        // Level 1 has six buy-in listings and level 2 has eight sell listings. The last of them is
        // a RandomSuspiciousStewFactory constructed with 3, 2 and 8, and what those arguments
        // control lives in that class. Mushrooms show the margin: 8 red or brown mushrooms earn 1
        // emerald, while 1 emerald buys back only 5. Mycelium is capped at 3 uses, the lowest in
        // this set, and the mushroom blocks and stem at 4, so they run out sooner than the plain
        // items, which allow 5 to 8 uses. Bowls, bone meal and flowers are only bought, never
        // sold.
        return ImmutableMap.<Integer, VillagerTrades.ItemListing[]>builder()
                .put(1, new VillagerTrades.ItemListing[]{
                        // Sell bowls
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.BOWL, 4), new ItemStack(Items.EMERALD, 1), 8, 2, 0.05F),
                        // Sell bonemeal
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.BONE_MEAL, 15), new ItemStack(Items.EMERALD, 1), 5, 4, 0.05F),
                        // Sell mushrooms and flowers
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.RED_MUSHROOM, 8), new ItemStack(Items.EMERALD, 1), 8, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.BROWN_MUSHROOM, 8), new ItemStack(Items.EMERALD, 1), 8, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.DANDELION, 10), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.POPPY, 10), new ItemStack(Items.EMERALD, 1), 8, 3, 0.05F)
                })
                .put(2, new VillagerTrades.ItemListing[]{
                        // Buy mushroom products
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.RED_MUSHROOM, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BROWN_MUSHROOM, 5), 5, 2, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.MYCELIUM, 2), 3, 5, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.RED_MUSHROOM_BLOCK, 1), 4, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BROWN_MUSHROOM_BLOCK, 1), 4, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.MUSHROOM_STEM, 2), 4, 4, 0.05F),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.MUSHROOM_STEW, 1), 8, 3, 0.05F),
                        // Random suspicious stew
                        new RandomSuspiciousStewFactory(3, 2, 8)
                })
                .build();
    }
}
