package net.zalbezo.visitingvillagers.util;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Handles the creation of a random suspicious stews with a random effect
 */
public class RandomSuspiciousStewFactory implements VillagerTrades.ItemListing {

    private final int price;
    private final int maxUses;
    private final int experience;
    /**
     * The effect is picked uniformly from this list, so each entry has a 1-in-6 chance. Adding or
     * removing an entry changes every effect's odds.
     */
    private static final List<Holder<MobEffect>> STEW_EFFECTS = List.of(
            MobEffects.REGENERATION, MobEffects.JUMP, MobEffects.FIRE_RESISTANCE, MobEffects.SATURATION, MobEffects.NIGHT_VISION, MobEffects.MOVEMENT_SPEED
    );

    /**
     * The price is fixed per listing; the chosen effect and duration never change the cost.
     */
    public RandomSuspiciousStewFactory(int price, int maxUses, int experience) {
        this.price = price;
        this.maxUses = maxUses;
        this.experience = experience;
    }

    @Override
    @Nullable
    public MerchantOffer getOffer(Entity trader, RandomSource rand) {
        ItemStack stewStack = new ItemStack(Items.SUSPICIOUS_STEW);

        // Choose a random suitable effect that doesn't have a negative impact from the list of possible stew effects.
        Holder<MobEffect> randomEffect = STEW_EFFECTS.get(rand.nextInt(STEW_EFFECTS.size()));

        // Between 8 and 17 seconds. Duration is multiplied by 20 to convert from seconds to ticks.
        int duration = (rand.nextInt(10) + 8) * 20;

        // Create the stew effect component
        SuspiciousStewEffects.Entry effectEntry = new SuspiciousStewEffects.Entry(randomEffect, duration);
        // The new stack gets exactly one effect entry, whose duration is 160 to 340 ticks.
        stewStack.set(DataComponents.SUSPICIOUS_STEW_EFFECTS, new SuspiciousStewEffects(List.of(effectEntry)));

        // Create the actual trade offer
        return new MerchantOffer(new ItemCost(Items.EMERALD, price), stewStack, maxUses, experience, 0.05f);
    }
}
