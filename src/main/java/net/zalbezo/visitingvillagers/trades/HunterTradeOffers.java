/*
 * Puts two level-keyed arrays of class_3853.class_1652 entries into the caller's map, class_4161
 * entries at key 1 and class_4165 entries at key 2, replacing any arrays already under those keys.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1802;
import net.minecraft.class_3853;

public class HunterTradeOffers {
    /**
     * Each level has seven entries. At level 1 all end in 16, 2 and only the second argument
     * differs, from 6 to 15. At level 2 the fourth argument is always 12; the first four entries
     * have second argument 1 and last 5, the final three have 3, 2, 2 and 10, 10, 15.
     */
    public static void addHunterTrades(Map<Integer, class_3853.class_1652[]> trades) {
        // Level 1 trades for Hunters
        trades.put(1, new class_3853.class_1652[] {
            new class_3853.class_4161(class_1802.field_8153, 15, 16, 2),
            new class_3853.class_4161(class_1802.field_8245, 10, 16, 2),
            new class_3853.class_4161(class_1802.field_8745, 6, 16, 2),
            new class_3853.class_4161(class_1802.field_8276, 15, 16, 2),
            new class_3853.class_4161(class_1802.field_16998, 15, 16, 2),
            new class_3853.class_4161(class_1802.field_8145, 10, 16, 2),
            new class_3853.class_4161(class_1802.field_8606, 12, 16, 2)
        });
        
        // Level 2 trades for Hunters
        trades.put(2, new class_3853.class_1652[] {
            new class_3853.class_4165(class_1802.field_8752, 1, 5, 12, 5),
            new class_3853.class_4165(class_1802.field_8347, 1, 4, 12, 5),
            new class_3853.class_4165(class_1802.field_8107, 1, 12, 12, 5),
            new class_3853.class_4165(class_1802.field_17346, 1, 1, 12, 5),
            new class_3853.class_4165(class_1802.field_8102, 3, 1, 12, 10),
            new class_3853.class_4165(class_1802.field_8236, 2, 3, 12, 10),
            new class_3853.class_4165(class_1802.field_8073, 2, 1, 12, 15)
        });
    }
}
