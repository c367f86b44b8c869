/*
 * Writes the beekeeper's offers for levels 1 and 2 into a caller-supplied map keyed by level.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

/**
 * Keeps no fields, so each call to the static method builds both arrays again.
 */
public class BeekeeperTradeOffers {

    /**
     * Any arrays already stored under keys 1 and 2 are replaced. The lambdas ignore entity and
     * random and make new stacks on every call. At level 1 they pay field_8687 for items; at level
     * 2 most of them run the other way. Worked examples: 4 field_8469 earn 1 field_8687, but 1
     * field_8687 buys back only 3; 3 field_20414 earn 1, but 1 buys back 2; 1 field_21087 earns 1,
     * but buying it costs 2; 1 field_20416 earns 4, but buying it costs 5. Level 2 also adds
     * field_21086, field_20415 and field_20413, which level 1 lacks.
     */
    public static void addBeekeeperTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        // Level 1: Novice Trades
        tradeMap.put(1, new class_3853.class_1652[]{
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8469, 4), new class_1799(class_1802.field_8687, 1), 5, 2, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_20414, 3), new class_1799(class_1802.field_8687, 1), 5, 3, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_20417, 2), new class_1799(class_1802.field_8687, 1), 5, 4, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_21087, 1), new class_1799(class_1802.field_8687, 1), 3, 5, 0.05f),

                new class_3853.class_4161(class_1802.field_8324, 12, 8, 6),

                new class_3853.class_4161(class_1802.field_8491, 12, 8, 2),

                new class_3853.class_4161(class_1802.field_8880, 12, 8, 2),

                new class_3853.class_4161(class_1802.field_17499, 12, 8, 2),

                new class_3853.class_4161(class_1802.field_17514, 12, 8, 2),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_20416, 1), new class_1799(class_1802.field_8687, 4), 3, 8, 0.05f)
        });

        // Level 2: Apprentice Trades
        tradeMap.put(2, new class_3853.class_1652[]{

            new class_3853.class_4165(class_1802.field_8324, 1, 9, 8, 5),

            (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8469, 3), 5, 2, 0.05f),

            (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_20414, 2), 5, 3, 0.05f),

            (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_20417, 1), 5, 4, 0.05f),

            (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 2), new class_1799(class_1802.field_21087, 1), 3, 5, 0.05f),

            (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_21086, 1), 3, 6, 0.05f),

            (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 5), new class_1799(class_1802.field_20416, 1), 3, 8, 0.05f),

            (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 8), new class_1799(class_1802.field_20415, 1), 3, 15, 0.05f),

            (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 5), new class_1799(class_1802.field_20413, 1), 2, 15, 0.05f)
        });

    }
}
