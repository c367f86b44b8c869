/*
 * Fills keys 1 and 2 of a caller's map with class_3853.class_1652 factory arrays, replacing
 * earlier values there. Key 1 mixes class_3853.class_4161 instances with lambdas whose second
 * stack is class_1802.field_8687. Key 2 is made only of class_3853.class_4165 instances, each
 * built from an item and four ints.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

public class RedstoneEngineerTradeOffers {

    /**
     * Several items appear at both keys. field_8725 is class_4161(10, 8, 2) and class_4165(1, 8,
     * 8, 2), and field_8865 is class_4161(4, 10, 2) and class_4165(1, 2, 10, 2). field_8619,
     * field_8249, field_8537 and field_8230 are key-1 lambdas and key-2 class_4165 entries.
     */
    public static void addRedstoneEngineerTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        // Novice Level Trades
        tradeMap.put(1, new class_3853.class_1652[]{
                new class_3853.class_4161(class_1802.field_8725, 10, 8, 2),
                new class_3853.class_4161(class_1802.field_20412, 16, 10, 1),
                new class_3853.class_4161(class_1802.field_8777, 2, 6, 6),
                new class_3853.class_4161(class_1802.field_8600, 15, 12, 1),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8249, 1), new class_1799(class_1802.field_8687, 2), 6, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8537, 1), new class_1799(class_1802.field_8687, 3), 5, 7, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8230, 1), new class_1799(class_1802.field_8687, 2), 5, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8619, 1), new class_1799(class_1802.field_8687, 1), 6,5, 0.05f),

                new class_3853.class_4161(class_1802.field_8865, 4, 10, 2),
        });

        // Apart from the field_8725, field_8530, field_8865 and field_8781 entries, every
        // class_4165 here has 1 as its third argument.
        tradeMap.put(2, new class_3853.class_1652[]{
                // Selling items for emeralds
                new class_3853.class_4165(class_1802.field_8725, 1, 8, 8, 2),
                new class_3853.class_4165(class_1802.field_8530, 1, 2, 8, 3),
                new class_3853.class_4165(class_1802.field_8619, 2, 1, 6, 5),
                new class_3853.class_4165(class_1802.field_8857, 3, 1, 5, 6),
                new class_3853.class_4165(class_1802.field_8249, 3, 1, 6, 5),
                new class_3853.class_4165(class_1802.field_8105, 5, 1, 5, 8),
                new class_3853.class_4165(class_1802.field_8537, 4, 1, 5, 7),
                new class_3853.class_4165(class_1802.field_8878, 2, 1, 6, 4),
                new class_3853.class_4165(class_1802.field_8357, 4, 1, 4, 7),
                new class_3853.class_4165(class_1802.field_8793, 2, 1, 6, 4),
                new class_3853.class_4165(class_1802.field_8230, 3, 1, 5, 6),
                new class_3853.class_4165(class_1802.field_8828, 4, 1, 4, 8),

                new class_3853.class_4165(class_1802.field_8865, 1, 2, 10, 2),
                new class_3853.class_4165(class_1802.field_8781, 1, 4, 10, 1),

        });
    }
}
