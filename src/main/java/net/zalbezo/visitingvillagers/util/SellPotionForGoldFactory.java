/*
 * Builds an offer that gives sellCount of potionItem carrying one potion's contents, in exchange
 * for goldCost units of class_1802.field_8695. Each method_7246 call looks up potionKey in the
 * registry reached through the entity. It wraps the entry in class_1844 and sets it on the stack
 * as a component before assembling the offer.
 */
package net.zalbezo.visitingvillagers.util;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1914;
import net.minecraft.class_3853;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

public class SellPotionForGoldFactory implements class_3853.class_1652 {
    private final class_5321<class_1842> potionKey;
    /**
     * Kept apart from potionKey, so the same potion can be put on different item kinds.
     */
    private final class_1792 potionItem;
    private final int goldCost;
    private final int sellCount;
    private final int maxUses;
    private final int experience;

    public SellPotionForGoldFactory(class_5321<class_1842> potionKey, class_1792 potionItem, int goldCost, int sellCount, int maxUses, int experience) {
        this.potionKey = potionKey;
        this.potionItem = potionItem;
        this.goldCost = goldCost;
        this.sellCount = sellCount;
        this.maxUses = maxUses;
        this.experience = experience;
    }

    @Override
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        // Look up the potion entry by its registry key
        class_6880<class_1842> potionEntry = entity.method_37908().method_30349()
                .method_30530(class_7924.field_41215)  // class_7924.field_41215 is the POTION registry
                .method_40290(potionKey);

        // Create the item stack for the potion
        class_1799 sellStack = new class_1799(potionItem, sellCount);
        // The component is set after the stack is made, so it covers all sellCount items; with
        // sellCount 3, the one stack of three holds a single class_1844 value.
        sellStack.method_57379(class_9334.field_49651, new class_1844(potionEntry));  // `field_49651` is POTION_CONTENTS

        // Return the trade offer
        return new class_1914(new class_9306(class_1802.field_8695, goldCost), sellStack, maxUses, experience, 0.05F);
    }
}
