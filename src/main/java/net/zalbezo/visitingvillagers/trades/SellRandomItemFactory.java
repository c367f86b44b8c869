/*
 * A class_3853.class_1652 that, on each call, picks one item from a fixed list. It returns a
 * class_1914 pairing price units of class_1802.field_8687 with sellItemCount of the picked item.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;
import net.minecraft.class_5819;

public class SellRandomItemFactory implements class_3853.class_1652 {
    /**
     * Kept by reference and must be non-empty, because List.get throws on an empty list whatever
     * index is drawn.
     */
    private final List<class_1792> sellItems;
    private final int price;
    private final int sellItemCount;
    private final int maxUses;
    private final int experience;
    private final float priceMultiplier;

    public SellRandomItemFactory(List<class_1792> sellItems, int price, int sellItemCount, int maxUses, int experience) {
        this.sellItems = sellItems;
        this.price = price;
        this.sellItemCount = sellItemCount;
        this.maxUses = maxUses;
        this.experience = experience;
        // Fixed for every instance rather than taken as a constructor argument.
        this.priceMultiplier = 0.05f;
    }

    @Override
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        // The index comes from random.method_43048 given the list size; with the twenty-item list
        // in the relic offers, that size is 20.
        class_1792 selectedItem = sellItems.get(random.method_43048(sellItems.size()));
        class_1799 sellStack = new class_1799(selectedItem, sellItemCount);
        return new class_1914(new class_1799(class_1802.field_8687, price), sellStack, maxUses, experience, priceMultiplier);
    }
}
