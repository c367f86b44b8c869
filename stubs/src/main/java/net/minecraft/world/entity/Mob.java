// Stand-in for a mob: goal selector, straight-line navigation, look control, leash, spawn finalizing,
// and the far-away despawn rule (past 128 blocks, when removeWhenFarAway agrees).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final PathNavigation navigation;
    private final LookControl lookControl = new LookControl(this);
    private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = new GroundPathNavigation(this, level);
        registerGoals();
    }

    /** Subclasses add their goals here; a bare mob has none. */
    protected void registerGoals() {
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Checks only for a sturdy top face below, where vanilla asks that block's isValidSpawn,
        // which can also refuse by block and type.
        return reason == MobSpawnType.SPAWNER || level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData) {
        return spawnData;
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved()) {
            goalSelector.tick();
            navigation.tick();
        }
    }

    public GoalSelector getGoalSelector() {
        return goalSelector;
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    public int getMaxHeadXRot() {
        return 40;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean isPersistenceRequired() {
        return false;
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    public void checkDespawn() {
        Player player = level().getNearestPlayer(this, -1.0);
        if (!isPersistenceRequired() && player != null) {
            double distance = player.distanceToSqr(this);
            // Only the 128-block removal is kept. Vanilla also may remove a mob past 32 blocks at
            // random after 600 idle ticks.
            if (distance > 128.0 * 128.0 && removeWhenFarAway(distance)) {
                discard();
            }
        }
    }

    public void setLeashedTo(Entity holder, boolean broadcast) {
        // The broadcast flag is ignored. Vanilla sends a leash update to tracking clients when it
        // is set.
        this.leashHolder = holder;
    }

    public boolean isLeashed() {
        return leashHolder != null;
    }

    public Entity getLeashHolder() {
        return leashHolder;
    }
}
