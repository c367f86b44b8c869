/*
 * Fills keys 1 and 2 of a caller's map with class_3853.class_1652 factory arrays, replacing prior
 * values there. Key 1 holds three class_3853.class_4161 instances and two lambdas. Key 2 adds two
 * SellRandomItemFactory instances, which pick one item from a fixed list per call, alongside
 * class_3853.class_4165 instances and one lambda. Arrays.asList hands each factory a fixed-size
 * list backed by its own array, and the factory keeps that list by reference.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

public class RelicScavengerTradeOffers {

    /**
     * The map must be mutable and non-null, as put is called on it for both keys.
     */
    public static void addRelicScavengerTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {

        // field_42716 is the first stack of a lambda here, against two field_8687, and reappears
        // reversed at key 2 as three field_8687 for one.
        tradeMap.put(1, new class_3853.class_1652[]{
                // Level 1: Novice trades
                new class_3853.class_4161(class_1802.field_8699, 1, 5, 5),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_42716, 1), new class_1799(class_1802.field_8687, 2), 4, 8, 0.05f),
                new class_3853.class_4161(class_1802.field_8810,10, 8, 3),
                new class_3853.class_4161(class_1802.field_8620, 3, 8, 4),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8403, 1), new class_1799(class_1802.field_8687, 2), 8, 4, 0.05f),

        });

        // By SellRandomItemFactory's parameter order, the first factory has price 3, sellItemCount
        // 1, maxUses 2 and experience 10, drawing from twenty items. The second factory, further
        // down, has price 12, sellItemCount 1, maxUses 1 and experience 15, drawing from sixteen
        // items.
        tradeMap.put(2, new class_3853.class_1652[]{
                // Level 2: Apprentice trades
                new SellRandomItemFactory(Arrays.asList(
                        class_1802.field_43201,
                        class_1802.field_43202,
                        class_1802.field_43203,
                        class_1802.field_43204,
                        class_1802.field_43205,
                        class_1802.field_43206,
                        class_1802.field_43207,
                        class_1802.field_43208,
                        class_1802.field_43209,
                        class_1802.field_43210,
                        class_1802.field_43211,
                        class_1802.field_43212,
                        class_1802.field_43213,
                        class_1802.field_43214,
                        class_1802.field_43215,
                        class_1802.field_43216,
                        class_1802.field_43217,
                        class_1802.field_43218,
                        class_1802.field_43219,
                        class_1802.field_43220
                ), 3, 1, 2 , 10),


                // Selling items for emeralds
                new class_3853.class_4165(class_1802.field_8696, 1, 6, 10, 2),
                new class_3853.class_4165(class_1802.field_8621, 1, 5, 10, 3),
                new class_3853.class_4165(class_1802.field_8074, 1, 1, 12, 5),
                new class_3853.class_4165(class_1802.field_40229, 3, 1, 5, 8),
                new class_3853.class_4165(class_1802.field_27059, 1, 1, 10, 4),
                new class_3853.class_4165(class_1802.field_8397, 1, 5, 12, 6),

                new SellRandomItemFactory(Arrays.asList(
                        class_1802.field_41947,
                        class_1802.field_41948,
                        class_1802.field_41949,
                        class_1802.field_41950,
                        class_1802.field_41951,
                        class_1802.field_41952,
                        class_1802.field_41953,
                        class_1802.field_41954,
                        class_1802.field_41955,
                        class_1802.field_41956,
                        class_1802.field_41957,
                        class_1802.field_43196,
                        class_1802.field_43197,
                        class_1802.field_43198,
                        class_1802.field_43199,
                        class_1802.field_43200
                ), 12, 1, 1, 15),


                (entity, random) -> new class_1914(new class_1799(class_1802.field_8687, 3), new class_1799(class_1802.field_42716, 1), 4, 8, 0.05f),
                new class_3853.class_4165(class_1802.field_44705, 15, 1, 1, 20),

        });



    }


}
