package net.zalbezo.visitingvillagers.util;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Handles the creation of a random firework rocket item with a random firework star explosion
 */
public class RandomRocketFactory implements VillagerTrades.ItemListing {

    private final int baseEmeraldCost;
    private final int maxUses;
    private final int experience;

    public RandomRocketFactory(int baseEmeraldCost, int maxUses, int experience) {
        this.baseEmeraldCost = baseEmeraldCost;
        this.maxUses = maxUses;
        this.experience = experience;
    }


    @Override
    @Nullable
    public MerchantOffer getOffer(Entity trader, RandomSource rand) {
        // The price has no cap. It runs from baseEmeraldCost to baseEmeraldCost + 9: duration adds
        // up to 2, creeper adds 3, and trail and flicker add 2 each.
        int finalPrice = baseEmeraldCost;

        // Determine flight duration (between 1 and 3)
        int flightDuration = rand.nextInt(3) + 1;
        // A duration of 1 adds nothing, and a duration of 3 adds 2.
        finalPrice += (flightDuration - 1); // Price increases with duration

        // Determine explosion color
        DyeColor dyeColor = DyeColor.values()[rand.nextInt(DyeColor.values().length)];
        IntArrayList colors = new IntArrayList(new int[] {dyeColor.getFireworkColor()});

        // Determine explosion shape
        FireworkExplosion.Shape shape = FireworkExplosion.Shape.values()[rand.nextInt(FireworkExplosion.Shape.values().length)];

        // Adjust price based on shape
        switch (shape) {
            case LARGE_BALL: case STAR: case BURST:
                finalPrice += 2;
                break;
            case CREEPER:
                finalPrice += 3;
                break;
            // SMALL_BALL, and any shape not listed above, adds nothing to the price.
            default:
                break;
        }

        // Determine if it has trail (50% chance)
        boolean hasTrail = false;
        // Trail and flicker are separate coin flips. For example, base 2 with duration 3, creeper
        // and trail costs 2 + 2 + 3 + 2 = 9.
        if (rand.nextBoolean()) {
            hasTrail = true;
            finalPrice += 2;
        }

        // Determine if it has flicker (50% chance)
        boolean hasFlicker = false;
        if (rand.nextBoolean()) {
            hasFlicker = true;
            finalPrice += 2;
        }

        // Create the FireworkExplosion component
        FireworkExplosion explosion = new FireworkExplosion(shape, colors, new IntArrayList(), hasTrail, hasFlicker);

        // Create the Fireworks component
        Fireworks fireworks = new Fireworks(flightDuration, List.of(explosion));

        // Create the rocket ItemStack and set its FIREWORKS component
        ItemStack rocket = new ItemStack(Items.FIREWORK_ROCKET, 1);
        // The rocket carries one explosion. The flight duration set here is the same value already
        // used to raise the price.
        rocket.set(DataComponents.FIREWORKS, fireworks);

        // The price multiplier is 0.05.
        return new MerchantOffer(new ItemCost(Items.EMERALD, finalPrice), rocket, maxUses, experience, 0.05f);
    }
}
