package net.zalbezo.visitingvillagers.entity.ai;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.util.ModTags;

/**
 * Picks one tagged block near the visitor and stores it as the visitor's preferred target.
 * MoveToTaggedBlockGoal does the walking, and clears the target when it stops.
 */
public class FindTaggedBlockGoal extends class_1352 {
    private final VisitorEntity visitor;
    private final int searchRadius;
    /**
     * Must be positive. A value of 20 gives one start in twenty checks.
     */
    private final int chance; // e.g., 1 in N chance per tick

    public FindTaggedBlockGoal(VisitorEntity visitor, int searchRadius, int chance) {
        this.visitor = visitor;
        this.searchRadius = searchRadius;
        this.chance = chance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    /**
     * Starts only while no target is held. The target is cleared when the move goal stops, so
     * searching resumes only after that.
     */
    @Override
    public boolean method_6264() {
        // Only look for a new block if we don't already have one and our chance roll succeeds.
        if (visitor.getPreferredBlockTarget() != null) {
            return false;
        }
        return visitor.method_6051().method_43048(chance) == 0;
    }

    /**
     * Returning false makes each start a single search with no ongoing phase.
     */
    @Override
    public boolean method_6266() {
        // This goal only initiates a search, it doesn't have a "continue" state.
        return false;
    }

    @Override
    public void method_6269() {
        class_2338 randomTaggedBlock = findRandomTaggedBlock();
        if (randomTaggedBlock != null) {
            visitor.setPreferredBlockTarget(randomTaggedBlock);
        } else {
            // No block found, show a little idle particle
            if (visitor.method_37908() instanceof class_3218 world && visitor.method_6051().method_43057() < 0.9f) {
                // Spawn particles above the villager's head
                world.method_14199(class_2398.field_11231,
                        visitor.method_23317(),
                        visitor.method_23318() + visitor.method_17682() + 0.5,
                        visitor.method_23321(),
                        1, // count
                        0.1, 0.1, 0.1, // delta x, y, z
                        0.0); // speed
            }
        }
    }

    /**
     * Scans a fixed 11-block vertical band, independent of searchRadius. For searchRadius 8 that
     * is 17 × 17 × 11 = 3179 block reads in one call, so large radii get costly fast.
     */
    private class_2338 findRandomTaggedBlock() {
        List<class_2338> validTargets = new ArrayList<>();
        int verticalRange = 5;

        for (int y = -verticalRange; y <= verticalRange; y++) {
            for (int x = -searchRadius; x <= searchRadius; x++) {
                for (int z = -searchRadius; z <= searchRadius; z++) {
                    class_2338 currentPos = visitor.method_24515().method_10069(x, y, z);
                    if (visitor.method_37908().method_8320(currentPos).method_26164(ModTags.Blocks.VISITOR_PREFERRED_BLOCKS)) {
                        validTargets.add(currentPos);
                    }
                }
            }
        }

        // The empty check also keeps method_43048 from being called with a bound of zero.
        if (!validTargets.isEmpty()) {
            // Pick a random valid position from the list
            return validTargets.get(visitor.method_6051().method_43048(validTargets.size()));
        }
        return null;
    }
}
