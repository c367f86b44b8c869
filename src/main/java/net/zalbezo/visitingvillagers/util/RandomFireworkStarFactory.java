package net.zalbezo.visitingvillagers.util;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Handles the creation of a random firework star item with a chance for flicker and trail to be present.
 */
public class RandomFireworkStarFactory implements VillagerTrades.ItemListing {

    /**
     * This is a fixed price: shape, colour, trail and flicker do not change what the star costs.
     */
    private final int price;
    private final int maxUses;
    private final int experience;

    public RandomFireworkStarFactory(int price, int maxUses, int experience) {
        this.price = price;
        this.maxUses = maxUses;
        this.experience = experience;
    }


    @Override
    @Nullable
    public MerchantOffer getOffer(Entity trader, RandomSource rand) {
        // Choose a random firework shape.
        FireworkExplosion.Shape shape = FireworkExplosion.Shape.values()[rand.nextInt(FireworkExplosion.Shape.values().length)];

        // Choose a random firework color.
        IntArrayList colors = new IntArrayList(new int[] {
                DyeColor.values()[rand.nextInt(DyeColor.values().length)].getFireworkColor()});

        // The two draws are independent, at 30% each. That gives about 9% with both effects and
        // 49% with neither.
        boolean hasTrail = rand.nextFloat() < 0.3f;
        boolean hasFlicker = rand.nextFloat() < 0.3f;

        // Create the firework explosion data with a single explosion.
        FireworkExplosion fireworkExplosion = new FireworkExplosion(shape, colors, new IntArrayList(), hasTrail, hasFlicker);

        // Create the firework star item stack and set its explosion component
        ItemStack fireworkStarStack = new ItemStack(Items.FIREWORK_STAR);
        // This replaces the star's default component with one explosion, one colour and an empty
        // fade list, so the star never changes colour as it fades.
        fireworkStarStack.set(DataComponents.FIREWORK_EXPLOSION, fireworkExplosion);

        // Unlike the rocket and enchanted book trades, the cost never varies from the constructor
        // value.
        return new MerchantOffer(new ItemCost(Items.EMERALD, price), fireworkStarStack, maxUses, experience, 0.05f);
    }
}
