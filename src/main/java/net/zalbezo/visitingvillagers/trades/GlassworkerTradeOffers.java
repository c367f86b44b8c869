/*
 * Writes the glassworker trade tables into a caller-supplied map keyed by level, putting an array
 * of class_4161 entries at key 1 and an array of class_4165 entries at key 2. Both entry types sit
 * in class_3853.class_1652 arrays, so each must be a subtype of that element type. Each put
 * replaces any array already stored under that key, and keys other than 1 and 2 are not touched.
 * Nothing is returned; the caller reads the result back from the map, which must therefore be
 * mutable.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1802;
import net.minecraft.class_3853;

/**
 * Holds no state; its only member is the static method below, so callers need no instance.
 */
public class GlassworkerTradeOffers {
    /**
     * Level 1 holds 17 class_4161 entries: the first is built with (field_8858, 10, 6, 2) and the
     * other 16 all share the numbers (12, 10, 4), differing only in their class_1802 field. Level
     * 2 holds 35 class_4165 entries in three runs: one with (1, 4, 5, 2), then 17 with (1, 10, 5,
     * 3), then 17 with (1, 3, 5, 6). No constant holds these shared numbers, so changing one for a
     * run means editing every line of that run.
     */
    public static void addGlassworkerTrades(Map<Integer, class_3853.class_1652[]> trades) {
        // Level 1 trades for Glassworkers
        trades.put(1, new class_3853.class_1652[] {
            new class_3853.class_4161(class_1802.field_8858, 10, 6, 2),
            new class_3853.class_4161(class_1802.field_8446, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8851, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8298, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8226, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8099, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8264, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8492, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8192, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8131, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8408, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8632, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8273, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8345, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8296, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8669, 12, 10, 4),
            new class_3853.class_4161(class_1802.field_8330, 12, 10, 4)
        });

        // Level 2 trades for Glassworkers
        trades.put(2, new class_3853.class_1652[] {
            new class_3853.class_4165(class_1802.field_8280, 1, 4, 5, 2),
            new class_3853.class_4165(class_1802.field_8141, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8736, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8240, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8871, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8157, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8501, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8879, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8761, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8703, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8581, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8656, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8085, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8196, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8747, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8739, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8119, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_8500, 1, 10, 5, 3),
            new class_3853.class_4165(class_1802.field_27019, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8483, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8363, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8507, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8410, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8332, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8636, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8393, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8095, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8340, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8734, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8685, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8869, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8126, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8838, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8243, 1, 3, 5, 6),
            new class_3853.class_4165(class_1802.field_8770, 1, 3, 5, 6)
        });
    }
}
