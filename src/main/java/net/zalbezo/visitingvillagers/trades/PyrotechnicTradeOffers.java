/*
 * Fills keys 1 and 2 of a caller's map with class_3853.class_1652 factory arrays, overwriting
 * earlier values at those keys. Key 1 is mostly class_3853.class_4161 instances, sixteen of which
 * share the ints 12, 8 and 3, plus two lambdas returning fixed class_1914 objects. Key 2 combines
 * class_3853.class_4165 instances and three lambdas that write a "Flight" byte into a "Fireworks"
 * compound of a class_1802.field_8639 stack. It also holds two instances each of
 * RandomFireworkStarFactory and RandomRocketFactory, with identical arguments.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2487;
import net.minecraft.class_3853;
import net.zalbezo.visitingvillagers.util.RandomFireworkStarFactory;
import net.zalbezo.visitingvillagers.util.RandomRocketFactory;

public class PyrotechnicTradeOffers {


    /**
     * Needs a mutable, non-null map; every factory and array is newly created per call.
     */
    public static void addPyrotechnicTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        tradeMap.put(1, // Novice
                new class_3853.class_1652[]{
                        new class_3853.class_4161(class_1802.field_8054, 5, 10, 2),
                        new class_3853.class_4161(class_1802.field_8446, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8851, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8298, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8226, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8099, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8264, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8492, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8192, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8131, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8408, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8632, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8273, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8345, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8296, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8669, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8330, 12, 8, 3),
                        new class_3853.class_4161(class_1802.field_8601, 3, 6, 5),
                        (entity, random) -> new class_1914(new class_1799(class_1802.field_8477, 1), new class_1799(class_1802.field_8687, 10), 3, 10, 0.05f),
                        new class_3853.class_4161(class_1802.field_8153, 4, 6, 4),
                        new class_3853.class_4161(class_1802.field_8397, 2, 6, 6),
                        (entity, random) -> new class_1914(new class_1799(class_1802.field_8681, 1), new class_1799(class_1802.field_8687, 25), 2, 15, 0.05f)
                });

        // The RandomFireworkStarFactory and RandomRocketFactory pairs are separate instances with
        // equal arguments, so this array holds four entries from those two classes, not two.
        tradeMap.put(2, // Apprentice
                new class_3853.class_1652[]{
                        new class_3853.class_4165(class_1802.field_8407, 1, 5, 10, 1),
                        new class_3853.class_4165(class_1802.field_8884, 2, 1, 3, 5),
                        new class_3853.class_4165(class_1802.field_8626, 4, 1, 8, 8),
                        (entity, random) -> {
                            // The three rocket lambdas trade stack size against the "Flight" byte:
                            // 3 items with byte 1, 2 with byte 2 and 1 with byte 3. Each costs one
                            // field_8687, and the fourth int rises 3, 4, 5.
                            class_1799 rocket = new class_1799(class_1802.field_8639, 3);
                            // The class_2487 returned for "Fireworks" is written to at once, so it
                            // must be non-null. Building the stack inside the lambda sends each
                            // call's write to a fresh stack.
                            class_2487 fireworksNbt = rocket.method_7911("Fireworks");
                            // The cast matches the byte parameter of method_10567; 1, 2 and 3 fit
                            // easily within a byte's range.
                            fireworksNbt.method_10567("Flight", (byte) 1);
                            return new class_1914(new class_1799(class_1802.field_8687, 1), rocket, 8, 3, 0.05f);
                        },
                        (entity, random) -> {
                            class_1799 rocket = new class_1799(class_1802.field_8639, 2);
                            class_2487 fireworksNbt = rocket.method_7911("Fireworks");
                            fireworksNbt.method_10567("Flight", (byte) 2);
                            return new class_1914(new class_1799(class_1802.field_8687, 1), rocket, 8, 4, 0.05f);
                        },
                        (entity, random) -> {
                            class_1799 rocket = new class_1799(class_1802.field_8639, 1);
                            class_2487 fireworksNbt = rocket.method_7911("Fireworks");
                            fireworksNbt.method_10567("Flight", (byte) 3);
                            return new class_1914(new class_1799(class_1802.field_8687, 1), rocket, 8, 5, 0.05f);
                        },
                        new RandomFireworkStarFactory(1, 12, 5),
                        new RandomFireworkStarFactory(1, 12, 5),
                        new RandomRocketFactory(3, 8, 10),
                        new RandomRocketFactory(3, 8, 10)
                });
    }
}
