/*
 * Fills keys 1 and 2 of a caller's map with arrays of class_3853.class_1652 factories, replacing
 * whatever those keys held. Key 1 mixes class_3853.class_4161 instances, each built from an item
 * and three ints, with lambdas whose second stack is class_1802.field_8687. Key 2 consists only of
 * lambdas whose first stack is class_1802.field_8695. Four key-2 lambdas change the stack they
 * return before wrapping it, so they use block bodies that create that stack anew on every call.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1889;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

public class PiglinTraderTradeOffers {

    /**
     * Needs a mutable, non-null map. The arrays are created fresh on each call, so a caller never
     * shares them with an earlier result.
     */
    public static void addPiglinTraderTrades(Map<Integer, class_3853.class_1652[]> tradeMap) {
        // The first five entries are class_4161 instances; the rest are lambdas returning one
        // fixed class_1914 each. For example, one field_8367 against 20 field_8687 has a third int
        // of 1 and a fourth of 25, the extremes in this array.
        tradeMap.put(1, new class_3853.class_1652[]{
                new class_3853.class_4161(class_1802.field_33402, 8, 5, 5),
                new class_3853.class_4161(class_1802.field_8397, 10, 5, 2),
                new class_3853.class_4161(class_1802.field_8261, 5, 8, 4),
                new class_3853.class_4161(class_1802.field_8071, 3, 1, 10),
                new class_3853.class_4161(class_1802.field_8597, 3, 1, 10),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8463, 1), new class_1799(class_1802.field_8687, 7), 3, 12, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8367, 1), new class_1799(class_1802.field_8687, 20), 1, 25, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8862, 1), new class_1799(class_1802.field_8687, 4), 4, 8, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8678, 1), new class_1799(class_1802.field_8687, 5), 4, 8, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8416, 1), new class_1799(class_1802.field_8687, 5), 4, 8, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8753, 1), new class_1799(class_1802.field_8687, 3), 4, 8, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8845, 1), new class_1799(class_1802.field_8687, 2), 5, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8335, 1), new class_1799(class_1802.field_8687, 2), 5, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8825, 1), new class_1799(class_1802.field_8687, 2), 5, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8322, 1), new class_1799(class_1802.field_8687, 1), 5, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8303, 1), new class_1799(class_1802.field_8687, 1), 5, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8560, 1), new class_1799(class_1802.field_8687, 6), 2, 15, 0.05f),


        });
        // Every entry here is a lambda. field_8463 and field_8367 reappear as second stacks priced
        // at 12 and 40 field_8695, the last with a float of 0.2f rather than the 0.05f used
        // everywhere else.
        tradeMap.put(2, new class_3853.class_1652[]{
                (entity, random) -> {
                    // Creating the stack inside the block keeps whatever class_1772.method_7807
                    // does to it confined to the single class_1914 this call returns.
                    class_1799 book = new class_1799(class_1802.field_8598);
                    // Both arguments of class_1889 come from field_23071, the second being its own
                    // method_8183 result, so the value follows that object instead of being a
                    // literal.
                    class_1772.method_7807(book, new class_1889(class_1893.field_23071, class_1893.field_23071.method_8183()));
                    return new class_1914(new class_1799(class_1802.field_8695, 12), book, 3, 15, 0.05f);
                },
                (entity, random) -> {
                    class_1799 sellStack = new class_1799(class_1802.field_8660, 1);
                    // Applies the same field_23071 pair as the previous lambda, but through the
                    // stack's own method_7978 rather than class_1772.method_7807.
                    sellStack.method_7978(class_1893.field_23071, class_1893.field_23071.method_8183());
                    return new class_1914(new class_1799(class_1802.field_8695, 10), sellStack, 3, 15, 0.05f);
                },
                (entity, random) -> {
                    class_1799 sellStack = new class_1799(class_1802.field_8436, 1);
                    // This lambda and the next apply class_1847.field_8987 through
                    // class_1844.method_8061 to different items, field_8436 and field_8574. They
                    // differ in price by one field_8695, 4 against 3.
                    class_1844.method_8061(sellStack, class_1847.field_8987);
                    return new class_1914(new class_1799(class_1802.field_8695, 4), sellStack, 5, 8, 0.05f);
                },
                (entity, random) -> {
                    class_1799 sellStack = new class_1799(class_1802.field_8574, 1);
                    class_1844.method_8061(sellStack, class_1847.field_8987);
                    return new class_1914(new class_1799(class_1802.field_8695, 3), sellStack, 5, 8, 0.05f);
                },
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 5), new class_1799(class_1802.field_8070, 1), 4, 10, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8675, 9), 10, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 3), new class_1799(class_1802.field_8634, 1), 5, 8, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8155, 8), 10, 4, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8281, 2), 8, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 2), new class_1799(class_1802.field_22421, 1), 8, 7, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8814, 3), 10, 5, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8745, 4), 10, 3, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8729, 8), 10, 4, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8236, 2), 10, 6, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8110, 8), 10, 1, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_23843, 4), 10, 2, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 1), new class_1799(class_1802.field_8597, 1), 10, 4, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 12), new class_1799(class_1802.field_8463, 1), 3, 10, 0.05f),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8695, 40), new class_1799(class_1802.field_8367, 1), 1, 20, 0.2f)

        });

    }
}
