/*
 * Writes the beachcomber's offers for levels 1 and 2 into a caller-supplied map keyed by level.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

public class BeachcomberTradeOffers {

    /**
     * Each put replaces any array already stored under that key, so calling this on a shared map
     * overwrites those two levels. The lambda factories ignore entity and random and create new
     * stacks on every call, so each offer they produce is identical and shares no stack with
     * another. Worked example: at level 1, one field_8864 yields 2 field_8687; at level 2, getting
     * the same field_8864 back costs 4 field_8687. The last level 2 lambda asks 25 field_8687 and
     * passes 1, 20 and 0.2f, while the others pass 5 or 3 with 0.05f.
     */
    public static void addBeachcomberTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        // Level 1: Novice
        tradeMap.put(1, new class_3853.class_1652[]{
                new class_3853.class_4161(class_1802.field_8858, 6, 10, 2),
                new class_3853.class_4161(class_1802.field_17532, 12, 8, 3),
                new class_3853.class_4161(class_1802.field_8551, 10, 8, 3),
                new class_3853.class_4161(class_1802.field_17531, 6, 10, 2),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8583, 8), new class_1799(class_1802.field_8687, 1), 5, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8170, 8), new class_1799(class_1802.field_8687, 1), 5, 3, 0.05f),
                new class_3853.class_4161(class_1802.field_8846, 3, 6, 5),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8864, 1), new class_1799(class_1802.field_8687, 2), 5, 10, 0.05f)
        });

        // Level 2: Apprentice
        tradeMap.put(2, new class_3853.class_1652[]{
                new class_3853.class_4165(class_1802.field_8846, 1, 2, 10, 2),
                new class_3853.class_4165(class_1802.field_8858, 1, 4, 10, 2),
                new class_3853.class_4165(class_1802.field_20384, 1, 4, 10, 3),
                new class_3853.class_4165(class_1802.field_17532, 1, 1, 8, 4),
                new class_3853.class_4165(class_1802.field_17533, 1, 1, 8, 4),
                new class_3853.class_4165(class_1802.field_17498, 1, 2, 8, 4),
                new class_3853.class_4165(class_1802.field_17531, 1, 5, 10, 2),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 4), new class_1799(class_1802.field_8864, 1), 3, 10, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 25), new class_1799(class_1802.field_8207, 1), 1, 20, 0.2f)
        });
    }
}
