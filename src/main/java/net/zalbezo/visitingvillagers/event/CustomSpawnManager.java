package net.zalbezo.visitingvillagers.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.zalbezo.visitingvillagers.config.ModConfigs;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;
import net.zalbezo.visitingvillagers.util.ModTags;

@EventBusSubscriber(modid = "visitingvillagers")
public class CustomSpawnManager {

    private static final boolean DEBUG_MODE = false;

    private static final int DEBUG_MESSAGE_INTERVAL = 400; // 400 ticks (20 seconds)
    private static int tickCounter = 0;

    // --- Baby NPC Spawn Control ---
    private static final int ADULTS_PER_BABY_RATIO = 2;     // Max babies = (number of adults / this value) + BABY_POPULATION_BONUS
    private static final int BABY_POPULATION_BONUS = 3;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;

        // tickCounter is shared by every player and world, so all players are checked on the same
        // tick. The interval is read from the settings each tick, so a reload takes effect at once.
        if (tickCounter % (ModConfigs.INSTANCE.spawnCheckIntervalSeconds * 20) != 0) {
            return;
        }

        for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {
            ServerLevel level = player.serverLevel();
            BlockPos playerPos = player.blockPosition();
            // Day time keeps counting across days, and the remainder is the time within the
            // current day, 0-23999.
            long daytime = level.getDayTime() % 24000;

            // Search within 128 blocks of the player
            AABB searchBox = new AABB(playerPos).inflate(128.0);

            // Get all necessary entities and categorize the NPCs
            List<Villager> villagers = level.getEntitiesOfClass(Villager.class, searchBox, e -> true);
            List<IronGolem> golems = level.getEntitiesOfClass(IronGolem.class, searchBox, e -> true);
            List<VisitorEntity> allVisitorNpcs = level.getEntitiesOfClass(VisitorEntity.class, searchBox, e -> true);

            List<WanderingVisitorEntity> wanderingVisitors = level.getEntitiesOfClass(WanderingVisitorEntity.class, searchBox, e -> true);
            
            List<VisitorEntity> adultNpcs = new ArrayList<>();
            List<BabyVisitorEntity> babyNpcs = new ArrayList<>();
            // The VisitorEntity query also returns babies, so they are split out to keep them from
            // counting toward the adult limit.
            for (VisitorEntity npc : allVisitorNpcs) {
                if (npc instanceof BabyVisitorEntity baby) {
                    babyNpcs.add(baby);
                } else {
                    adultNpcs.add(npc);
                }
            }

            ModConfigs config = ModConfigs.INSTANCE;
            boolean enoughVillage = villagers.size() >= config.minVillagersForSpawn && golems.size() >= config.minGolemsForSpawn;
            int adultCap = villagers.size() * config.visitorSpawnPercentage / 100;

            // Check for regular visit conditions (adults)
            if (enoughVillage && adultNpcs.size() < adultCap && daytime > 500 && daytime < 12000) {
                // Fills the gap to the adult cap (villagers x percentage / 100), capped per cycle: at
                // 100%, 8 villagers and 6 adults spawn 2.
                int npcsToSpawn = Math.min(adultCap - adultNpcs.size(), config.maxSpawnsPerCycle);

                for (int i = 0; i < npcsToSpawn; i++) {
                    if (villagers.isEmpty()) break; // Safety check
                    Villager targetVillager = villagers.get(level.random.nextInt(villagers.size()));
                    
                    // An attempt with no spot found is dropped, so fewer may appear; new arrivals
                    // only count from the next cycle.
                    findSafeSpawnLocation(level, targetVillager.blockPosition(), 10).ifPresent(spawnPos -> 
                        ModEntities.VISITOR.get().spawn(level, spawnPos, MobSpawnType.EVENT)
                    );
                }
            }

            // Logic for spawning baby NPCs
            int babyCap = (adultNpcs.size() / ADULTS_PER_BABY_RATIO) + BABY_POPULATION_BONUS;
            // Cap is adults/2 + 3 with integer division, so 5 adults allow 5 babies. At most one
            // baby spawns per player per cycle, and the attempt is made at the settings' percentage.
            if (adultNpcs.size() >= config.minAdultsForBaby && babyNpcs.size() < babyCap
                    && level.random.nextInt(100) < config.babySpawnPercentage) {
                 if(daytime > 500 && daytime < 12000){
                     if (adultNpcs.isEmpty()) return; // Safety check
                     VisitorEntity targetAdult = adultNpcs.get(level.random.nextInt(adultNpcs.size()));
                     // Use a smaller radius to spawn babies closer to their assumed parent
                     findSafeSpawnLocation(level, targetAdult.blockPosition(), 8).ifPresent(spawnPos -> 
                         ModEntities.BABY_VISITOR.get().spawn(level, spawnPos, MobSpawnType.EVENT)
                     );
                 }
            }

            // --- Separate logic for wandering visitor ---
            boolean canSpawnWandering = enoughVillage && wanderingVisitors.size() < config.maxWanderingVisitors && daytime < 12000;

            // First spawn attempt (during the day)
            if (canSpawnWandering && wanderingVisitors.isEmpty()) {
                // This adds a lower bound of 1500 to the under-12000 window in canSpawnWandering.
                if (daytime > 1500 && !golems.isEmpty()) {
                    IronGolem targetGolem = golems.get(level.random.nextInt(golems.size()));
                    findSafeSpawnLocation(level, targetGolem.blockPosition(), 25).ifPresent(spawnPos ->
                        ModEntities.WANDERING_VISITOR.get().spawn(level, spawnPos, MobSpawnType.EVENT)
                    );
                }
            }

            // Second spawn attempt (to create a pair, only after the first one has "lived" for a while)
            if (canSpawnWandering && wanderingVisitors.size() == 1) { // Proceed only if there is exactly one
                            // The list was gathered before the first attempt, so one cycle never
                            // spawns both of the pair.
                            WanderingVisitorEntity firstVisitor = wanderingVisitors.get(0);
                            // The delay is in seconds, at the usual 20 ticks per second.
                            boolean hasLivedLongEnough = firstVisitor.tickCount > config.wanderingSpawnDelaySeconds * 20;
                            
                            if (hasLivedLongEnough && daytime > 4500 && !golems.isEmpty()) {
                                IronGolem targetGolem = golems.get(level.random.nextInt(golems.size()));
                                findSafeSpawnLocation(level, targetGolem.blockPosition(), 25).ifPresent(spawnPos -> {
                                    ModEntities.WANDERING_VISITOR.get().spawn(level, spawnPos, MobSpawnType.EVENT);
                                });
                            }
                        }
        }
    }

    /**
     * Tries up to 10 random columns and returns empty if none passes. Radius must be positive
     * because nextInt(0) throws. Offsets span -radius to radius-1, e.g. -10..9 for radius 10.
     */
    private static Optional<BlockPos> findSafeSpawnLocation(ServerLevel level, BlockPos center, int radius) {
        for (int i = 0; i < 10; i++) {
            int x = center.getX() + level.random.nextInt(radius * 2) - radius;
            int z = center.getZ() + level.random.nextInt(radius * 2) - radius;
            // The heightmap gives the first open block above the highest solid, non-leaf surface
            // in that column.
            BlockPos topPos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
            // A spot is accepted only if no player is within 24 blocks, the block underneath is
            // tagged, and topPos and the block above are empty.
            if (level.getNearestPlayer(topPos.getX(), topPos.getY(), topPos.getZ(), 24.0, false) == null &&
                level.getBlockState(topPos.below()).is(ModTags.Blocks.VISITORS_SPAWNABLE_ON) &&
                level.isEmptyBlock(topPos) && level.isEmptyBlock(topPos.above())) {
                return Optional.of(topPos);
            }
        }
        return Optional.empty();
    }
}
