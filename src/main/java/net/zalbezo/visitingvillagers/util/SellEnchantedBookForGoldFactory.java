/*
 * Builds an offer whose result is a book carrying one fixed enchantment, priced at goldCost units
 * of class_1802.field_8695. The constructor only stores the key and numbers. Each method_7246 call
 * looks up the key through the registries reached from the given entity and assembles the book and
 * offer from that entry.
 */
package net.zalbezo.visitingvillagers.util;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1914;
import net.minecraft.class_3853;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

public class SellEnchantedBookForGoldFactory implements class_3853.class_1652 {
    private final class_5321<class_1887> enchantmentKey;
    private final int goldCost;
    private final int maxUses;
    private final int experience;

    public SellEnchantedBookForGoldFactory(class_5321<class_1887> enchantmentKey, int goldCost, int maxUses, int experience) {
        this.enchantmentKey = enchantmentKey;
        this.goldCost = goldCost;
        this.maxUses = maxUses;
        this.experience = experience;
    }

    @Override
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        Optional<class_6880.class_6883<class_1887>> enchantmentEntry = entity.method_37908().method_30349()
                .method_30530(class_7924.field_41265).method_40264(enchantmentKey);

        // An unregistered key yields null instead of an offer, and no book is built in that case.
        if (enchantmentEntry.isEmpty()) return null;

        class_1887 enchantment = enchantmentEntry.get().comp_349();
        // The level comes from method_8183 of the resolved enchantment, so every book from one
        // factory carries the same level.
        class_1799 book = class_1772.method_7808(new class_1889(enchantmentEntry.get(), enchantment.method_8183()));

        // With goldCost 3, maxUses 12 and experience 5, the offer asks 3 of field_8695 for one
        // book and passes 12 and 5 through unchanged; 0.05F is the same for every offer built
        // here.
        return new class_1914(new class_9306(class_1802.field_8695, goldCost), book, maxUses, experience, 0.05F);
    }
}
