/*
 * Writes the good pillager's offers for levels 1 and 2 into a caller-supplied map keyed by level.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

/**
 * Keeps no fields; only the static method below is used.
 */
public class GoodPillagerTradeOffers {

    /**
     * Both puts replace whatever the map held for those keys. Every entry is a lambda that ignores
     * entity and random and builds new stacks on each call: eight entries at level 1 and nine at
     * level 2. At level 1 items are exchanged for field_8687; at level 2 field_8687 buys items.
     * Worked examples: 10 field_8107 earn 1 field_8687, while 1 field_8687 returns 8; 15
     * field_8276 earn 1, while 1 returns 10; 1 field_8399 earns 4, while buying it costs 5;
     * field_8366, field_8620 and field_39057 each earn 2 and cost 3 to buy. Level 2 also sells
     * field_8287, field_38419 and field_41947 for 5, 5 and 12 field_8687.
     */
    public static void addGoodPillagerTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        // Level 1: Novice
        tradeMap.put(1, new class_3853.class_1652[]{
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8179, 12), new class_1799(class_1802.field_8687, 1), 5, 2, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8567, 12), new class_1799(class_1802.field_8687, 1), 5, 2, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8107, 10), new class_1799(class_1802.field_8687, 1), 5, 2, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8276, 15), new class_1799(class_1802.field_8687, 1), 5, 3, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8620, 1), new class_1799(class_1802.field_8687, 2), 5, 7, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8399, 1), new class_1799(class_1802.field_8687, 4), 1, 5, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8366, 1), new class_1799(class_1802.field_8687, 2), 3, 5, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_39057, 1), new class_1799(class_1802.field_8687, 2), 1, 20, 0.05f)
        });

        // Level 2: Apprentice
        tradeMap.put(2, new class_3853.class_1652[]{

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8107, 8), 3, 2, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8276, 10), 5, 3, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 5), new class_1799(class_1802.field_8399, 1), 3, 8, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_8366, 1), 3, 5, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 5), new class_1799(class_1802.field_8287, 1), 2, 10, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_8620, 1), 5, 7, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_39057, 1), 1, 20, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 5), new class_1799(class_1802.field_38419, 1), 1, 20, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 12), new class_1799(class_1802.field_41947, 1), 1, 20, 0.05f)
        });
    }
}
