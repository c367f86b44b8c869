/*
 * Fills a caller-supplied map with two fixed arrays of trade factories under keys 1 and 2,
 * overwriting arrays already stored there and leaving other keys alone.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1802;
import net.minecraft.class_3853;

public class RailwrightTradeOffers {

    /**
     * Each call builds new arrays, so separate maps never share one array instance.
     */
    public static void addRailwrightTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        // Six class_4161 entries, each an item and three ints; the trailing comma adds no element.
        tradeMap.put(1, new class_3853.class_1652[]{
                new class_3853.class_4161(class_1802.field_8620, 4, 12, 3),
                new class_3853.class_4161(class_1802.field_8600, 16, 12, 1),
                new class_3853.class_4161(class_1802.field_8695, 3, 10, 6),
                new class_3853.class_4161(class_1802.field_8725, 12, 12, 2),
                new class_3853.class_4161(class_1802.field_8045, 1, 8, 7),
                new class_3853.class_4161(class_1802.field_8239, 1, 5, 10),
        });
        // Seven class_4165 entries, each an item and four ints.
        tradeMap.put(2, new class_3853.class_1652[]{
                new class_3853.class_4165(class_1802.field_8725, 1, 10, 6, 5),
                new class_3853.class_4165(class_1802.field_8848, 1, 3, 6, 5),
                new class_3853.class_4165(class_1802.field_8211, 1, 3, 6, 5),
                new class_3853.class_4165(class_1802.field_8655, 1, 3, 6, 5),
                new class_3853.class_4165(class_1802.field_8045, 3, 1, 8, 7),
                new class_3853.class_4165(class_1802.field_8239, 3, 1, 5, 10),
                new class_3853.class_4165(class_1802.field_8836, 6, 1, 3, 12),
        });
    }
}
