/*
 * Builds an offer that gives sellCount of a chosen item, enchanted with one registry enchantment,
 * for goldCost units of class_1802.field_8695. All values are fixed at construction. Each
 * method_7246 call looks up enchantmentKey against the entity's registries, then builds the stack
 * and offer from the entry it finds.
 */
package net.zalbezo.visitingvillagers.util;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1914;
import net.minecraft.class_3853;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

public class SellEnchantedItemForGoldFactory implements class_3853.class_1652 {
    private final class_1792 item;
    private final int goldCost;
    private final int sellCount;
    private final int maxUses;
    private final int experience;
    /**
     * Held as a key, not a resolved entry, so the lookup happens on every call against whatever
     * registries the entity reaches.
     */
    private final class_5321<class_1887> enchantmentKey;

    public SellEnchantedItemForGoldFactory(class_1792 item, int goldCost, int sellCount, int maxUses, int experience, class_5321<class_1887> enchantmentKey) {
        this.item = item;
        this.goldCost = goldCost;
        this.sellCount = sellCount;
        this.maxUses = maxUses;
        this.experience = experience;
        this.enchantmentKey = enchantmentKey;
    }

    @Override
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        // Lookup the enchantment using registry key
        Optional<class_6880.class_6883<class_1887>> enchantmentEntry = entity.method_37908().method_30349()
                .method_30530(class_7924.field_41265).method_40264(enchantmentKey);

        if (enchantmentEntry.isEmpty()) {
            return null;  // If enchantment not found, do not proceed
        }

        class_1887 enchantment = enchantmentEntry.get().comp_349();  // Retrieve the enchantment

        // Create the item with the correct enchantment
        class_1799 sellStack = new class_1799(item, sellCount);
        // The enchantment is applied once to the whole stack at the level from method_8183; with
        // sellCount 2, the single stack of two items shares that one enchantment entry.
        sellStack.method_7978(enchantmentEntry.get(), enchantment.method_8183());

        // Return the trade offer
        return new class_1914(new class_9306(class_1802.field_8695, goldCost), sellStack, maxUses, experience, 0.05F);
    }
}
