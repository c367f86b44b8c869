// Stand-in for a level: a flat world (grass_block at y 63, dirt below, air above) plus setBlock overrides,
// its entities and players, day time, a seedable random, and a log of the sounds and particles it produced.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final int MIN_Y = 0;
    public static final int MAX_Y = 320;
    /**
     * Fixed at false, so code behind client-side checks always runs as server code here.
     */
    public final boolean isClientSide = false;
    public final RandomSource random;
    /** What the level did since the console last read it: sounds, particles, messages. */
    public final List<String> log = new ArrayList<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private long dayTime;

    protected Level(long seed) {
        this.random = RandomSource.create(seed);
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isNight() {
        // Judged from day time alone: 13000 to 22999 in each 24000 cycle, so 37000 is night;
        // Minecraft uses sky darkness and the dimension.
        long time = dayTime % 24000;
        return time >= 13000 && time < 23000;
    }

    public boolean isDay() {
        return !isNight();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return (pos.getY() > 63 || pos.getY() < MIN_Y ? Blocks.AIR : pos.getY() == 63 ? Blocks.GRASS_BLOCK : Blocks.DIRT).defaultBlockState();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /** The first free y above the top non-air block of the column. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored; on the untouched flat world this gives 64.
        for (int y = MAX_Y; y >= MIN_Y; y--) {
            if (!getBlockState(new BlockPos(x, y, z)).isAir()) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
    }

    /** True when no solid block meets the box. */
    public boolean noCollision(AABB box) {
        // Treats every solid block as a full cube and ignores entities, unlike Minecraft, which
        // tests collision shapes.
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++) {
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++) {
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++) {
                    if (getBlockState(new BlockPos(x, y, z)).getBlock().isSolid()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // A new default instance each call, whatever the position, unlike Minecraft.
        return new DifficultyInstance();
    }

    public boolean addFreshEntity(Entity entity) {
        // Adds with no checks and always reports success.
        entities.add(entity);
        return true;
    }

    /** Called by Entity.remove. */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getAllEntities() {
        return List.copyOf(entities);
    }

    public Entity getEntity(int id) {
        return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public List<Player> players() {
        return getEntitiesOfClass(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7));
    }

    /** A distance below 0 means any distance. */
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativeOnly) {
        Player nearest = null;
        double best = Double.MAX_VALUE;
        for (Player player : players()) {
            double d = player.distanceToSqr(x, y, z);
            // The boolean is ignored, unlike Minecraft, which uses it to choose by game mode which
            // players count.
            if ((distance < 0 || d < distance * distance) && d < best) {
                nearest = player;
                best = d;
            }
        }
        return nearest;
    }

    public Player getNearestPlayer(Entity entity, double distance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, false);
    }

    public void playSound(Entity source, SoundEvent sound) {
        log.add("sound " + sound + " from " + source);
    }
}
