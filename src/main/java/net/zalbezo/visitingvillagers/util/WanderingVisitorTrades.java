/*
 * Builds a fixed lookup from each Wandering Visitor variant to two pools of trade offers, keyed by
 * the integers 1 and 2. The public VARIANT_TRADES map is filled once, during static
 * initialization, by eight private builder methods. Each builder returns its own immutable level
 * map, and the builders share no state. Every pool entry is a VillagerTrades ItemListing: mostly
 * lambdas that build a new emerald-for-item MerchantOffer on each call, plus
 * RandomEnchantedBookFactory instances. Callers read VARIANT_TRADES.get(variant).get(level) and
 * ask the chosen listings for offers; a level other than 1 or 2, or a variant not put here, makes
 * Map.get return null.
 */
package net.zalbezo.visitingvillagers.util;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.zalbezo.visitingvillagers.entity.variant.WanderingVisitorVariant;

/**
 * Defines biome-themed trade tables for the Wandering Visitor.
 *
 * Each variant has its own trade pools, keyed by level (1 and 2).
 */
public class WanderingVisitorTrades {

    /**
     * Mapping of variant to its trade pools by level.
     */
    public static final Map<WanderingVisitorVariant, Map<Integer, ItemListing[]>> VARIANT_TRADES = ImmutableMap.<WanderingVisitorVariant, Map<Integer, ItemListing[]>>builder()
            .put(WanderingVisitorVariant.DEFAULT, buildPlainsTrades())
            .put(WanderingVisitorVariant.TEXTURE1, buildForestTrades())
            .put(WanderingVisitorVariant.TEXTURE2, buildCaveTrades())
            .put(WanderingVisitorVariant.TEXTURE3, buildMountainTrades())
            .put(WanderingVisitorVariant.TEXTURE4, buildSnowTrades())
            .put(WanderingVisitorVariant.TEXTURE5, buildSwampTrades())
            .put(WanderingVisitorVariant.TEXTURE6, buildDesertTrades())
            .put(WanderingVisitorVariant.TEXTURE7, buildPlusTrades())
            .build();

    /* ========================================================================================= */
    /* Plains: Default -- Mix of common farmed items */
    /* ========================================================================================= */

    private static Map<Integer, ItemListing[]> buildPlainsTrades() {
        // Each lambda ignores its trader and random arguments and runs new MerchantOffer on every
        // call, so every call yields a distinct offer object with its own use count. The arguments
        // are emerald cost, result stack, maximum uses, experience and price multiplier. For
        // example, the iron line lets 2 emeralds buy 1 iron ingot at most 3 times, granting 10
        // experience per trade. Every offer in this class has a single emerald cost and the same
        // 0.05f multiplier. Level 1 here holds 12 listings and level 2 holds 10, with the book
        // factory last.
        return ImmutableMap.<Integer, ItemListing[]>builder()
                .put(1, new ItemListing[]{
                        // Flowers
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.DANDELION, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.POPPY, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.CORNFLOWER, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LILY_OF_THE_VALLEY, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SUNFLOWER, 5), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LILAC, 5), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.ROSE_BUSH, 5), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PEONY, 5), 3, 5, 0.05f),
                        // Food supplies
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PUMPKIN, 10), 3, 5, 0.05f),
                        // Ingots
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.COPPER_INGOT, 5), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.GOLD_INGOT, 1), 3, 10, 0.05f),
                })
                .put(2, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.DIAMOND, 1), 3, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 5), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), PotionContents.createItemStack(Items.POTION, Potions.SWIFTNESS), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.CAMPFIRE, 1), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SPYGLASS, 1), 1, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.ARROW, 10), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LAPIS_LAZULI, 3), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.ENDER_PEARL, 1), 3, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.CANDLE, 3), 6, 5, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .build();
    }

    /* ========================================================================================= */
    /* Forest: Texture1 -- Nature/forageable theme */
    /* ========================================================================================= */

    private static Map<Integer, ItemListing[]> buildForestTrades() {
        // This pool mirrors the plains pool with a few swaps. Level 1 keeps the same eight flowers
        // and the pumpkin, but bones (1 emerald for 5, 5 uses) take the copper slot. Level 2 sells
        // a leaping potion instead of swiftness and drops the candle line, which leaves 9
        // listings, the book factory included. Guava's ImmutableMap builder throws at build() on a
        // duplicate key or a null value, so repeating a level number here would fail class
        // initialization of the whole table.
        return ImmutableMap.<Integer, ItemListing[]>builder()
                .put(1, new ItemListing[]{
                        // Flowers
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.POPPY, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.DANDELION, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.CORNFLOWER, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LILY_OF_THE_VALLEY, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SUNFLOWER, 5), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LILAC, 5), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.ROSE_BUSH, 5), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PEONY, 5), 3, 5, 0.05f),
                        // Food
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PUMPKIN, 10), 3, 5, 0.05f),
                        // Bones and ingots
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BONE, 5), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.GOLD_INGOT, 1), 3, 10, 0.05f),
                })
                .put(2, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.DIAMOND, 1), 3, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 5), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), PotionContents.createItemStack(Items.POTION, Potions.LEAPING), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.CAMPFIRE, 1), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SPYGLASS, 1), 1, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.ARROW, 10), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LAPIS_LAZULI, 3), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.ENDER_PEARL, 1), 3, 10, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .build();
    }

    /* ========================================================================================= */
    /* Cave/Underground: Texture2 -- Mining/underground theme */
    /* ========================================================================================= */

    private static Map<Integer, ItemListing[]> buildCaveTrades() {
        // Level 1 sells only mined goods, 6 listings in all. Coal gives the most uses: 1 emerald
        // buys 10 coal up to 8 times, so one offer can supply 80 coal for 8 emeralds. Level 2 has
        // 8 listings. The night vision potion grants 8 experience rather than the 5 that the other
        // potion offers give. The axolotl bucket can be bought once, for 5 emeralds and 15
        // experience. Echo shards cost 2 emeralds each, with 4 uses.
        return ImmutableMap.<Integer, ItemListing[]>builder()
                .put(1, new ItemListing[]{
                        // Mining materials
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.REDSTONE, 8), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LAPIS_LAZULI, 3), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.COPPER_INGOT, 5), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.GOLD_INGOT, 1), 3, 10, 0.05f),
                        // Coal
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.COAL, 10), 8, 5, 0.05f),
                })
                .put(2, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.DIAMOND, 1), 3, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.TORCH, 6), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), PotionContents.createItemStack(Items.POTION, Potions.NIGHT_VISION), 2, 8, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.AXOLOTL_BUCKET, 1), 1, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.ECHO_SHARD, 1), 4, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.ENDER_PEARL, 1), 3, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.GLOW_BERRIES, 5), 5, 5, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .build();
    }

    /* ========================================================================================= */
    /* Mountain: Texture3 -- Climbing/high-altitude theme */
    /* ========================================================================================= */

    private static Map<Integer, ItemListing[]> buildMountainTrades() {
        // At 5 listings, this level 1 pool is the smallest in the class: pumpkins, coal and the
        // three ingots. The coal line gets 5 uses here, against 8 in the cave and plus pools.
        // Level 2 holds 8 listings. It adds leather boots (1 emerald, 2 uses, 10 experience) and a
        // slow falling potion made by PotionContents.createItemStack. That call yields a single
        // potion item carrying the given potion.
        return ImmutableMap.<Integer, ItemListing[]>builder()
                .put(1, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PUMPKIN, 10), 3, 5, 0.05f),
                        // Fuel
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.COAL, 10), 5, 5, 0.05f),
                        // Ingots
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.COPPER_INGOT, 5), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.GOLD_INGOT, 1), 3, 10, 0.05f),
                })
                .put(2, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.DIAMOND, 1), 3, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 5), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), PotionContents.createItemStack(Items.POTION, Potions.SLOW_FALLING), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LEATHER_BOOTS, 1), 2, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SPYGLASS, 1), 1, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.ARROW, 10), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.ENDER_PEARL, 1), 3, 10, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .build();
    }

    /* ========================================================================================= */
    /* Snow: Texture4 -- Cold biome theme */
    /* ========================================================================================= */

    private static Map<Integer, ItemListing[]> buildSnowTrades() {
        // Level 1 mixes rabbit drops, the three ingots and snowballs, 6 listings. The snowball
        // line has the lowest experience in the class. 1 emerald buys 16 snowballs up to 8 times,
        // granting 2 experience each, so a full run gives 128 snowballs and 16 experience for 8
        // emeralds. Level 2 has 7 listings. It sells a healing potion, a powder snow bucket (3
        // emeralds, 1 use, 15 experience) and packed ice.
        return ImmutableMap.<Integer, ItemListing[]>builder()
                .put(1, new ItemListing[]{
                        // Rabbit drops
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.RABBIT_HIDE, 5), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.RABBIT_FOOT, 1), 3, 10, 0.05f),
                        // Ingots
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.COPPER_INGOT, 5), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.GOLD_INGOT, 1), 3, 10, 0.05f),
                        // Snowballs
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SNOWBALL, 16), 8, 2, 0.05f),
                })
                .put(2, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.DIAMOND, 1), 3, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 5), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), PotionContents.createItemStack(Items.POTION, Potions.HEALING), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LEATHER_BOOTS, 1), 2, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.POWDER_SNOW_BUCKET, 1), 1, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PACKED_ICE, 2), 5, 5, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .build();
    }

    /* ========================================================================================= */
    /* Swamp: Texture5 -- Swamp theme */
    /* ========================================================================================= */

    private static Map<Integer, ItemListing[]> buildSwampTrades() {
        // Level 1 holds 6 listings. The only ingot here is iron, and the tadpole bucket costs 5
        // emeralds with 3 uses. Iron appears again in level 2 at the same price, 2 emeralds for 1
        // ingot with 3 uses. That second listing grants 8 experience instead of 10, and each
        // listing builds its own offer. Level 2 has 8 listings, including packed mud, slime balls
        // and the ender pearl.
        return ImmutableMap.<Integer, ItemListing[]>builder()
                .put(1, new ItemListing[]{
                        // Swamp plants
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BLUE_ORCHID, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LILY_PAD, 10), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.MOSS_CARPET, 10), 3, 5, 0.05f),
                        // Swamp trees
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.MANGROVE_PROPAGULE, 10), 3, 5, 0.05f),
                        // Swamp wildlife
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.TADPOLE_BUCKET, 1), 3, 10, 0.05f),
                        // Ingots
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 10, 0.05f),
                })
                .put(2, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.DIAMOND, 1), 3, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 5), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PACKED_MUD, 2), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.ARROW, 10), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 8, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SLIME_BALL, 4), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.ENDER_PEARL, 1), 3, 10, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .build();
    }

    /* ========================================================================================= */
    /* Desert: Texture6 -- Desert theme */
    /* ========================================================================================= */

    private static Map<Integer, ItemListing[]> buildDesertTrades() {
        // Level 1 sells desert materials and rabbit drops, with iron as its only ingot, 6
        // listings. Gold appears only in level 2, at 3 emeralds per ingot with 3 uses and 8
        // experience. TNT costs 3 emeralds with 5 uses, so buying all of it takes 15 emeralds for
        // 5 TNT and grants 50 experience. Sandstone gives 4 blocks per emerald, 8 times over.
        // Level 2 has 7 listings, with the book factory last.
        return ImmutableMap.<Integer, ItemListing[]>builder()
                .put(1, new ItemListing[]{
                        // Desert materials
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.STICK, 10), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SUGAR_CANE, 10), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.CACTUS, 8), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.RABBIT_HIDE, 5), 3, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.RABBIT_FOOT, 1), 3, 10, 0.05f),
                        // Ingots
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 10, 0.05f),
                })
                .put(2, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.DIAMOND, 1), 3, 15, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.TNT, 1), 5, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.GOLD_INGOT, 1), 3, 8, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 5), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SPYGLASS, 1), 1, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SANDSTONE, 4), 8, 5, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .build();
    }

    /* ========================================================================================= */
    /* Plus: Texture7 -- Mixed selection */
    /* ========================================================================================= */

    private static Map<Integer, ItemListing[]> buildPlusTrades() {
        // This is the only variant whose level 1 pool also ends with a
        // RandomEnchantedBookFactory(15), giving 9 listings there. Level 2 is the largest pool in
        // the class, with 13 listings. It has three potions, each built by
        // PotionContents.createItemStack, and a golden apple that can be bought once for 10
        // emeralds. Bones here sell 10 per emerald with 2 uses, while the forest pool sells 5 with
        // 5 uses.
        return ImmutableMap.<Integer, ItemListing[]>builder()
                .put(1, new ItemListing[]{
                        // Farm produce
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SWEET_BERRIES, 10), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SUGAR_CANE, 10), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.PUMPKIN, 10), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BROWN_MUSHROOM, 10), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.RED_MUSHROOM, 10), 5, 5, 0.05f),
                        // Fuel and ingots
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.COAL, 10), 8, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 2), new ItemStack(Items.IRON_INGOT, 1), 3, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.GOLD_INGOT, 1), 3, 10, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .put(2, new ItemListing[]{
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.DIAMOND, 1), 3, 15, 0.05f),
                        // Rare item
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 10), new ItemStack(Items.GOLDEN_APPLE, 1), 1, 10, 0.05f),
                        // Potions
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), PotionContents.createItemStack(Items.POTION, Potions.NIGHT_VISION), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), PotionContents.createItemStack(Items.POTION, Potions.SLOW_FALLING), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), PotionContents.createItemStack(Items.POTION, Potions.SWIFTNESS), 2, 5, 0.05f),
                        // Equipment
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 3), new ItemStack(Items.SPYGLASS, 1), 1, 10, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.LEAD, 3), 5, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.CAMPFIRE, 1), 2, 5, 0.05f),
                        // Basic supplies
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 5), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.ARROW, 10), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BONE, 10), 2, 5, 0.05f),
                        (trader, rand) -> new MerchantOffer(new ItemCost(Items.EMERALD, 5), new ItemStack(Items.ENDER_PEARL, 1), 3, 10, 0.05f),
                        new RandomEnchantedBookFactory(15),
                })
                .build();
    }
}
