// Stand-in for a trade offer: cost (base count plus special price diff, kept in 1..64), result, uses and xp.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost baseCostA;
    private final ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private int uses;
    private int specialPriceDiff;

    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getCostA() {
        // Leaves out the demand term Minecraft adds to the count, and caps at 64 rather than the
        // item's stack size.
        return new ItemStack(baseCostA.item(), Math.max(1, Math.min(64, baseCostA.count() + specialPriceDiff)));
    }

    public ItemStack getResult() {
        return result;
    }

    public void addToSpecialPriceDiff(int add) {
        specialPriceDiff += add;
    }

    public int getSpecialPriceDiff() {
        return specialPriceDiff;
    }

    public boolean shouldRewardExp() {
        return true;
    }

    public void increaseUses() {
        uses++;
    }

    @Override
    public String toString() {
        return getCostA() + " -> " + result + " (" + uses + "/" + maxUses + " uses, " + xp + " xp, x" + priceMultiplier + ")";
    }
}
