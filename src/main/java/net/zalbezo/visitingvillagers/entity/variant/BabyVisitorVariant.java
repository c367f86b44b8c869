/*
 * Lists the baby visitor skins, each with an id and a spawn weight. A skin can be looked up by id,
 * which wraps past the last one, or drawn at random in proportion to its weight.
 */
package net.zalbezo.visitingvillagers.entity.variant;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.util.RandomSource;

public enum BabyVisitorVariant {
    DEFAULT(0,10),
    TEXTURE1(1,10),
    TEXTURE2(2,10),
    TEXTURE3(3,10),
    TEXTURE4(4,10),
    TEXTURE5(5,10),
    TEXTURE6(6,10),
    TEXTURE7(7,10),
    TEXTURE8(8,10),
    TEXTURE9(9,10),
    TEXTURE10(10,6),
    TEXTURE11(11,6),
    TEXTURE12(12,6);

    /**
     * Ids run from 0 to 12 in declaration order, so after sorting each id is also its index. For
     * example, byId(14) wraps to 14 % 13 = 1, which is TEXTURE1.
     */
    private static final BabyVisitorVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(BabyVisitorVariant::getId))
            .toArray(BabyVisitorVariant[]::new);
    private final int weight;
    private final int id;

    BabyVisitorVariant(int id, int weight) {
        this.weight = weight;
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public int getWeight(){
        return this.weight;
    }

    public static BabyVisitorVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }

    public static BabyVisitorVariant getRandomVariant(RandomSource random) {
        int totalWeight=0;
        for (BabyVisitorVariant variant : values()) totalWeight+=variant.getWeight();
        // The weights sum to 10×10 + 3×6 = 118. A draw of 105 uses up the first ten skins (100 in
        // all), leaving 5, and then 5 - 6 < 0 lands on TEXTURE10.
        int randomWeight=random.nextInt(totalWeight);
        for (BabyVisitorVariant variant : values()) {
            randomWeight-=variant.getWeight();
            if(randomWeight<0) return variant;
        }
        return DEFAULT;
    }
}
