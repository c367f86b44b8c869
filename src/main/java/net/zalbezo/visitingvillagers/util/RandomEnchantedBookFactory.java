/*
 * Builds a one-use villager trade that sells an enchanted book. It looks up the enchantment
 * registry from the trader's level, keeps only enchantments tagged as tradeable, and picks one at
 * a random level. It then prices the book in emeralds from that level, doubles the price for
 * enchantments tagged for double price, and caps it at 64.
 */
package net.zalbezo.visitingvillagers.util;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Handles the creation of a random enchanted book. This is all the information needed for trading an enchantment.
 */
public class RandomEnchantedBookFactory implements VillagerTrades.ItemListing {
    /**
     * Experience the villager gains when this trade is used.
     */
    private final int experience;

    public RandomEnchantedBookFactory(int experience) {
        this.experience = experience;
    }

    @Override
    @Nullable
    public MerchantOffer getOffer(Entity trader, RandomSource rand) {
        // Throws if the level's registry access has no enchantment registry.
        Registry<Enchantment> enchantmentRegistry = trader.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);

        List<Holder<Enchantment>> validEnchantments = enchantmentRegistry.holders()
                .filter(holder -> holder.is(EnchantmentTags.TRADEABLE))
                .collect(Collectors.toList());

        // Returning null means the villager gets no offer from this listing.
        if (validEnchantments.isEmpty()) {
            return null;
        }

        // Each tradeable enchantment has an equal chance of being picked.
        Holder<Enchantment> randomEnchantmentHolder = validEnchantments.get(rand.nextInt(validEnchantments.size()));
        // nextInt(max) gives 0 to max-1, so the level is 1 to max. For a max level of 3, that is
        // 1, 2 or 3.
        int level = rand.nextInt(randomEnchantmentHolder.value().getMaxLevel()) + 1;

        // Create the enchanted book item stack.
        ItemStack enchantedBook = EnchantedBookItem.createForEnchantment(new EnchantmentInstance(randomEnchantmentHolder, level));

        // Price
        int price = 2 + rand.nextInt(5 + level * 10) + 3 * level;

        // Enchantments tagged for double trade price cost twice as much
        if (randomEnchantmentHolder.is(EnchantmentTags.DOUBLE_TRADE_PRICE)) {
            // For level 2, the base price is 2 + nextInt(25) + 6, so 8 to 32 before doubling and
            // 16 to 64 after.
            price *= 2;
        }

        // Cap the price at 64 emeralds
        if (price > 64) {
            // The cap applies after doubling. At level 5, the base price is 17 to 71, so higher
            // rolls are clipped to 64 even without doubling.
            price = 64;
        }

        // The offer can be used once before it locks, and 0.2 is the price multiplier the merchant
        // code applies when adjusting the emerald cost.
        return new MerchantOffer(new ItemCost(Items.EMERALD, price), enchantedBook, 1, experience, 0.2f);
    }

}
