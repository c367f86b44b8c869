/*
 * Fills a caller-supplied level-to-trades map with RandomEnchantedBookFactory entries for levels 1
 * and 2; each put replaces whatever array those keys held, and other keys are left alone.
 */
package net.zalbezo.visitingvillagers.trades;

import java.util.Map;

import net.minecraft.class_3853;
import net.zalbezo.visitingvillagers.util.RandomEnchantedBookFactory;

public class EnchantSmithTradeOffers {
    /**
     * Repeated arguments such as 10 still give separate entries: four at level 1, five at level 2.
     */
    public static void addEnchantSmithTrades(Map<Integer, class_3853.class_1652[]> trades) {
        // Level 1 trades for Enchant Smiths
        trades.put(1, new class_3853.class_1652[] {
            new RandomEnchantedBookFactory(2),
            new RandomEnchantedBookFactory(5),
            new RandomEnchantedBookFactory(10),
            new RandomEnchantedBookFactory(10)
        });

        // Level 2 trades for Enchant Smiths
        trades.put(2, new class_3853.class_1652[] {
            new RandomEnchantedBookFactory(2),
            new RandomEnchantedBookFactory(5),
            new RandomEnchantedBookFactory(10),
            new RandomEnchantedBookFactory(10),
            new RandomEnchantedBookFactory(10)
        });
    }
}
