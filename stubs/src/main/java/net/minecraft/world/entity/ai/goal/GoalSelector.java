// Stand-in for the goal selector: each tick, running goals that can't continue stop; idle goals start when they
// can be used and no running goal of equal or better priority holds one of their flags; running goals tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.canContinueToUse()) {
                wrapped.running = false;
                wrapped.goal.stop();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && !blocked(wrapped) && wrapped.goal.canUse()) {
                wrapped.running = true;
                wrapped.goal.start();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) {
                wrapped.goal.tick();
            }
        }
    }

    private boolean blocked(WrappedGoal candidate) {
        for (WrappedGoal other : goals) {
            if (other.running && other.priority <= candidate.priority
                    && !Collections.disjoint(other.goal.getFlags(), candidate.goal.getFlags())) {
                return true;
            }
        }
        return false;
    }

    public List<Goal> getRunningGoals() {
        return goals.stream().filter(w -> w.running).map(w -> w.goal).toList();
    }

    private static class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
