/*
 * Provides the lumberjack's trades for levels 1 and 2 as arrays of lambda factories, stored in a
 * caller's map by level. Level 1 takes items and gives field_8687. Level 2 sells back the
 * single-count items from level 1 for a larger count of field_8687, and adds two items that level
 * 1 does not take.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

/**
 * Holds no state, so every call to the static method creates fresh arrays and lambdas. The map
 * passed in is the only thing changed. All sixteen level 1 lambdas pass 8 as the third argument;
 * the level 2 lambdas pass 8, except the last two, which pass 3.
 */
public class LumberjackTradeOffers {

    /**
     * Map.put replaces any arrays the map already holds under keys 1 and 2. The lambdas ignore
     * entity and random and build new stacks on every call, so their offers share no stack. At
     * level 1, the first eight lambdas each take 8 of a different item for 1 field_8687, passing 3
     * and 0.05f; the next eight each take 1 item for 1 field_8687, passing 6. Worked example:
     * handing over 1 field_17535 at level 1 yields 1 field_8687, while the matching level 2 lambda
     * asks 3 field_8687 for that single field_17535 and passes 5. The two extra level 2 items cost
     * 1 and 3 field_8687.
     */
    public static void addLumberjackTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        // Level 1: Novice
        tradeMap.put(1, new class_3853.class_1652[]{
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8583, 8), new class_1799(class_1802.field_8687, 1), 8, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8684, 8), new class_1799(class_1802.field_8687, 1), 8, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8170, 8), new class_1799(class_1802.field_8687, 1), 8, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8125, 8), new class_1799(class_1802.field_8687, 1), 8, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8820, 8), new class_1799(class_1802.field_8687, 1), 8, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8652, 8), new class_1799(class_1802.field_8687, 1), 8, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_37512, 8), new class_1799(class_1802.field_8687, 1), 8, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_42692, 8), new class_1799(class_1802.field_8687, 1), 8, 3, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_17535, 1), new class_1799(class_1802.field_8687, 1), 8, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_17537, 1), new class_1799(class_1802.field_8687, 1), 8, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_17539, 1), new class_1799(class_1802.field_8687, 1), 8, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_42688, 1), new class_1799(class_1802.field_8687, 1), 8, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_17538, 1), new class_1799(class_1802.field_8687, 1), 8, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_17536, 1), new class_1799(class_1802.field_8687, 1), 8, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_17540, 1), new class_1799(class_1802.field_8687, 1), 8, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_37508, 1), new class_1799(class_1802.field_8687, 1), 8, 6, 0.05f)
        });

        // Level 2: Apprentice
        tradeMap.put(2, new class_3853.class_1652[]{

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_17535, 1), 8, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_17537, 1), 8, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_17539, 1), 8, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_42688, 1), 8, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_17538, 1), 8, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_17536, 1), 8, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_17540, 1), 8, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_37508, 1), 8, 5, 0.05f),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 1), new class_1799(class_1802.field_8062, 1), 3, 4, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_8475, 1), 3, 8, 0.05f)

        });
    }
}
