// Stand-in for the server level: ticks its entities (far-away despawn first), sends particles and knows its POIs.
package net.minecraft.server.level;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final PoiManager poiManager = new PoiManager(this);

    public ServerLevel(MinecraftServer server, long seed) {
        super(seed);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public PoiManager getPoiManager() {
        return poiManager;
    }

    /**
     * A tick only advances day time, then despawn-checks and ticks each entity.
     */
    public void tick() {
        setDayTime(getDayTime() + 1);
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved() && entity instanceof Mob mob) {
                mob.checkDespawn();
            }
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
    }

    public boolean addFreshEntityWithPassengers(Entity entity) {
        return addFreshEntity(entity);
    }

    /**
     * Only logged, nothing is sent; returns count, where the game counts the players sent to.
     */
    public int sendParticles(ParticleTypes.SimpleParticleType type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        log.add(String.format("particles %s x%d at %.1f %.1f %.1f", type, count, x, y, z));
        return count;
    }

    /** The blocks set over the flat world. */
    public Map<BlockPos, BlockState> placedBlocks() {
        return blocks;
    }
}
