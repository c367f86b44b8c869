/*
 * Fills a caller-supplied trade table, keyed by level, with fixed factory arrays for levels 1 and
 * 2. The map is written in place with put, so it must be mutable, and any arrays already stored
 * under keys 1 or 2 are replaced.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

public class VisitorTradeOffers {
    public static void addGenericTrades(Map<Integer, class_3853.class_1652[]> tradesByLevel) {
        // Level 1 holds nine factories. Each of the four lambdas pairs eight of an item with one
        // field_8687, and field_8687 is the item that opens every level-2 offer.
        tradesByLevel.put(1, new class_3853.class_1652[]{
                new class_3853.class_4161(class_1802.field_8491, 12, 8, 2),
                new class_3853.class_4161(class_1802.field_8880, 12, 8, 2),
                new class_3853.class_4161(class_1802.field_17499, 12, 8, 2),
                new class_3853.class_4161(class_1802.field_17514, 12, 8, 2),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8583, 8), new class_1799(class_1802.field_8687, 1), 5, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8684, 8), new class_1799(class_1802.field_8687, 1), 5, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8170, 8), new class_1799(class_1802.field_8687, 1), 5, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8125, 8), new class_1799(class_1802.field_8687, 1), 5, 3, 0.05f),
                new class_3853.class_4161(class_1802.field_8600, 15, 12, 1)
        });

        tradesByLevel.put(2, new class_3853.class_1652[]{
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8062, 1), 10, 4, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_8475, 1), 5, 8, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8387, 1), 10, 4, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_8403, 1), 5, 8, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8810, 18), 10, 2, 0.05f)
        });
    }
}
