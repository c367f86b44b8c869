/*
 * Walks a visitor to the block position stored on the entity as its preferred target, then clears
 * that target. Something else must set the target first. The goal starts whenever a target is
 * present, paths to its coordinates and checks the distance every tick. When it ends, it spawns
 * either a burst for reaching the block or an occasional idle puff, then wipes the target and
 * halts navigation.
 */
package net.zalbezo.visitingvillagers.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;

public class MoveToTaggedBlockGoal extends class_1352 {
    private final VisitorEntity visitor;
    private final double speed;
    /**
     * Only method_6268 sets this, once the visitor is within 2.0 of the target, and method_6269
     * resets it. method_6270 reads it to pick which particles to spawn.
     */
    private boolean hasReached;

    public MoveToTaggedBlockGoal(VisitorEntity visitor, double speed) {
        this.visitor = visitor;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return visitor.getPreferredBlockTarget() != null;
    }

    @Override
    public boolean method_6266() {
        // The goal ends as soon as the target is gone, the target has been reached, or the
        // navigator's method_6357 reports true.
        return visitor.getPreferredBlockTarget() != null && !this.hasReached && !visitor.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        this.hasReached = false;
        final class_2338 target = visitor.getPreferredBlockTarget();
        if (target != null) {
            visitor.method_5942().method_6337(target.method_10263(), target.method_10264(), target.method_10260(), this.speed);
        }
    }

    @Override
    public void method_6270() {
        // If we successfully reached the target, spawn a burst of particles.
        if (visitor.method_37908() instanceof class_3218 world) {
            if (hasReached) {
                world.method_14199(class_2398.field_11211,
                        visitor.method_23317(),
                        visitor.method_23318() + visitor.method_17682() + 0.5,
                        visitor.method_23321(),
                        5, // A good burst count
                        0.3, 0.3, 0.3, // Particle spread out
                        0.0);
            } else if (visitor.method_6051().method_43057() < 0.9f) {
                // Smaller particles for an idle state
                world.method_14199(class_2398.field_11231,
                        visitor.method_23317(),
                        visitor.method_23318() + visitor.method_17682() + 0.5,
                        visitor.method_23321(),
                        1, // Small count for idle
                        0.1, 0.1, 0.1,
                        0.0);
            }
        }

        // CLEANUP: Always reset the state and stop the navigation.
        visitor.setPreferredBlockTarget(null);
        // Because the target was cleared first, method_6264 stays false until a new target is
        // assigned, so the goal does not restart toward the same block.
        visitor.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_2338 target = visitor.getPreferredBlockTarget();
        if (target == null) return;

        // Check if we are close enough to the target
        if (target.method_19769(visitor.method_19538(), 2.0D)) {
            this.hasReached = true;
        }
    }
}
