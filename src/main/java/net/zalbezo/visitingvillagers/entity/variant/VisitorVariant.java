/*
 * Lists the adult visitor skins, each with an id and a spawn weight. Any int, negative ones
 * included, maps to a skin by id, and a skin can also be drawn at random in proportion to its
 * weight.
 */
package net.zalbezo.visitingvillagers.entity.variant;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.util.RandomSource;

public enum VisitorVariant {
    TEXTURE0(0,10),
    TEXTURE1(1,10),
    TEXTURE2(2,10),
    TEXTURE3(3,3),
    TEXTURE4(4,8),
    TEXTURE5(5,6),
    TEXTURE6(6,6),
    TEXTURE7(7,3),
    TEXTURE8(8,8),
    TEXTURE9(9,1),
    TEXTURE10(10,8),
    TEXTURE11(11,6),
    TEXTURE12(12,6),
    DEFAULT(13,40);

    private static final VisitorVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(VisitorVariant::getId))
            .toArray(VisitorVariant[]::new);
    private final int weight;
    private final int id;

    VisitorVariant(int id, int weight) {
        this.weight = weight;
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public int getWeight(){
        return this.weight;
    }

    public static VisitorVariant byId(int id) {
        int index = id % BY_ID.length;
        // Java's % keeps the sign of the dividend, so -1 % 14 is -1. Adding the array length turns
        // it into 13, which is DEFAULT, while byId(15) gives 1, which is TEXTURE1.
        if(index<0) index=BY_ID.length+index;
        return BY_ID[index];
    }

    public static VisitorVariant getRandomVariant(RandomSource random) {
        int totalWeight=0;
        for (VisitorVariant variant : values()) totalWeight+=variant.getWeight();
        // The weights sum to 125 and the draw falls in [0, 125). DEFAULT, with weight 40, is
        // therefore picked 40 times in 125, about a third of the time.
        int randomWeight=random.nextInt(totalWeight);
        for (VisitorVariant variant : values()) {
            randomWeight-=variant.getWeight();
            if(randomWeight<0) return variant;
        }
        return DEFAULT;
    }
}
