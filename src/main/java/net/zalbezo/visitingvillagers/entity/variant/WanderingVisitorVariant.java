/*
 * Lists the wandering visitor skins by id alone. They carry no weight, so a skin is chosen only by
 * id, which wraps modulo the eight skins.
 */
package net.zalbezo.visitingvillagers.entity.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum WanderingVisitorVariant {
    DEFAULT(0),
    TEXTURE1(1),
    TEXTURE2(2),
    TEXTURE3(3),
    TEXTURE4(4),
    TEXTURE5(5),
    TEXTURE6(6),
    TEXTURE7(7);

    private static final WanderingVisitorVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(WanderingVisitorVariant::getId))
            .toArray(WanderingVisitorVariant[]::new);
    private final int id;

    WanderingVisitorVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static WanderingVisitorVariant byId(int id) {
        // Ids equal declaration order, so BY_ID[i] has id i. For example, byId(9) gives 9 % 8 = 1,
        // which is TEXTURE1.
        return BY_ID[id % BY_ID.length];
    }
}
