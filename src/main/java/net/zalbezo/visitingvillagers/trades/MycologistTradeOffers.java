/*
 * Fills a caller-supplied map with two fixed arrays of trade factories under keys 1 and 2 and
 * returns nothing, so the caller reads the arrays back from the map.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1802;
import net.minecraft.class_3853;
import net.zalbezo.visitingvillagers.util.RandomSuspiciousStewFactory;

public class MycologistTradeOffers {
    /**
     * The map must accept put; a null map throws before anything is stored.
     */
    public static void addMycologistTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        // put replaces any array already under key 1, discarding its entries.
        tradeMap.put(1, new class_3853.class_1652[]{
                new class_3853.class_4161(class_1802.field_8428, 4, 8, 2),
                new class_3853.class_4161(class_1802.field_8324, 12, 5, 4),
                new class_3853.class_4161(class_1802.field_17517, 8, 8, 2),
                new class_3853.class_4161(class_1802.field_17516, 8, 8, 2),
                new class_3853.class_4161(class_1802.field_8491, 10, 8, 3),
                new class_3853.class_4161(class_1802.field_8880, 10, 8, 3)
        });

        // Eight class_4165 entries take an item and four ints; the ninth is this mod's stew
        // factory, built from three ints.
        tradeMap.put(2, new class_3853.class_1652[]{
                new class_3853.class_4165(class_1802.field_8324, 1, 9, 8, 5),
                new class_3853.class_4165(class_1802.field_17517, 1, 5, 5, 2),
                new class_3853.class_4165(class_1802.field_17516, 1, 5, 5, 2),
                new class_3853.class_4165(class_1802.field_8610, 1, 2, 3, 5),
                new class_3853.class_4165(class_1802.field_8682, 1, 1, 4, 4),
                new class_3853.class_4165(class_1802.field_8506, 1, 1, 4, 4),
                new class_3853.class_4165(class_1802.field_17521, 1, 2, 4, 4),
                new class_3853.class_4165(class_1802.field_8208, 1, 1, 8, 3),
                new RandomSuspiciousStewFactory(3, 2, 8)
        });
    }
}
