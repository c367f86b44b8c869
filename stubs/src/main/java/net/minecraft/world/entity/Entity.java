// Stand-in for Minecraft's entity: id, type, level, position and box, rotation, tick count, synched data,
// custom name, sounds, removal and NBT save/load. No physics: motion set on it is kept but not applied.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource random;
    protected final SynchedEntityData entityData;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private RemovalReason removalReason;
    /** Set by a name tag in the game; here only from the saved "CustomName". */
    private Component customName;
    public int tickCount;
    /** Distance walked, for the walk animation. */
    public float walkDist;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = RandomSource.create(level.getRandom().nextLong());
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    /** Subclasses define their synched values here; the base entity has none. */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public int getId() {
        return id;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    /**
     * A tick only counts up; nothing else the game updates each tick happens here.
     */
    public void tick() {
        tickCount++;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void moveTo(BlockPos pos, float yRot, float xRot) {
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot);
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.x, other.y, other.z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    /**
     * Always on the ground here, where the game sets this from collisions.
     */
    public boolean onGround() {
        return true;
    }

    /**
     * Volume and pitch are dropped before the level is told.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(this, sound);
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void remove(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
            level.removeEntity(this);
        }
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public boolean hasCustomName() {
        return customName != null;
    }

    public Component getName() {
        return customName != null ? customName : Component.translatable("entity." + getTypeId().getNamespace() + "." + getTypeId().getPath());
    }

    public Component getDisplayName() {
        return getName();
    }

    private net.minecraft.resources.ResourceLocation getTypeId() {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Only position and custom name are written; the game also saves rotation, motion, UUID
        // and more.
        tag.put("Pos", List.of(x, y, z));
        if (customName != null) {
            // Stored as plain text, where the game stores the name as JSON text.
            tag.putString("CustomName", customName.getString());
        }
        addAdditionalSaveData(tag);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        List<Double> pos = (List<Double>) tag.get("Pos");
        if (pos != null) {
            setPos(pos.get(0), pos.get(1), pos.get(2));
        }
        // An empty saved name counts as no name.
        if (!tag.getString("CustomName").isEmpty()) {
            customName = Component.literal(tag.getString("CustomName"));
        }
        readAdditionalSaveData(tag);
    }

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    @Override
    public String toString() {
        return "#" + id + " " + getTypeId();
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK
    }
}
