/*
 * Fills a caller-supplied map with two arrays of class_3853.class_1652 factories, under keys 1 and
 * 2. Each factory is a lambda that ignores its entity and random arguments and returns a new
 * class_1914 built from two class_1799 stacks, two ints and the float 0.05f. Key 1 entries put
 * assorted items in the first stack and class_1802.field_8687 in the second, while key 2 mostly
 * mirrors them with field_8687 first. Because Map.put replaces any earlier value, calling this
 * again overwrites keys 1 and 2 and leaves other keys untouched.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

public class MinerTradeOffers {


    /**
     * The map must be mutable and non-null, since put is called on it directly.
     */
    public static void addMinerTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
            // Each lambda creates its stacks on every call, so no class_1799 instance is shared
            // between the class_1914 objects it returns. The third int is 5 throughout this array,
            // and the fourth ranges from 4 for eight field_8725 up to 20.
            tradeMap.put(1, new class_3853.class_1652[]{
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8713, 10), new class_1799(class_1802.field_8687, 1), 5, 5, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_33401, 10), new class_1799(class_1802.field_8687, 1), 5, 7, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_27022, 8), new class_1799(class_1802.field_8687, 1), 5, 8, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_33400, 1), new class_1799(class_1802.field_8687, 1), 5, 10, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8620, 1), new class_1799(class_1802.field_8687, 2), 5, 12, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_33402, 1), new class_1799(class_1802.field_8687, 1), 5, 8, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8687, 2), 5, 10, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8477, 1), new class_1799(class_1802.field_8687, 8), 5, 20, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8725, 8), new class_1799(class_1802.field_8687, 1), 5, 4, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8759, 5), new class_1799(class_1802.field_8687, 1), 5, 20, 0.05f),

            });

            // Most entries reverse a key-1 entry with a spread. For example, field_8713 is 10 per
            // field_8687 at key 1 but 8 per field_8687 here, and field_8477 is 1 for 8 there but
            // 10 for 1 here. The field_8387 and field_8810 entries have no key-1 counterpart and
            // use 10 rather than 5 as the third int.
            tradeMap.put(2, new class_3853.class_1652[]{
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8713, 8), 5, 2, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_33401, 7), 5, 3, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_27022, 6), 5, 4, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 2), new class_1799(class_1802.field_33400, 1), 5, 5, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_8620, 1), 5, 7, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 2), new class_1799(class_1802.field_33402, 1), 5, 8, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_8695, 1), 5, 10, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 10), new class_1799(class_1802.field_8477, 1), 5, 15, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8387, 1), 10, 4, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_8403, 1), 5, 8, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8810, 10), 10, 2, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8725, 6), 5, 4, 0.05f),
                    (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8759, 3), 5, 15, 0.05f),
            });

            }
    }
