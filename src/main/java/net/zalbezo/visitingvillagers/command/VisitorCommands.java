package net.zalbezo.visitingvillagers.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;
import net.zalbezo.visitingvillagers.util.ModTags;

/**
 * Registers on the game event bus, where RegisterCommandsEvent fires, and rebuilds the tree on
 * every command reload.
 */
@EventBusSubscriber(modid = "visitingvillagers")
public class VisitorCommands {

    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Lower Permission Requirements
        dispatcher.register(Commands.literal("visitors")
                .then(Commands.literal("check")
                        .executes(VisitorCommands::runCheckCommand))

                // Clear Command
                .then(Commands.literal("clear")
                        .requires(source -> source.hasPermission(2)) // Requires Operator (Level 2)
                        .then(Commands.argument("radius", IntegerArgumentType.integer(1, 512))
                                .executes(context ->
                                        runClearCommand(context, IntegerArgumentType.getInteger(context, "radius"))
                                )
                        )
                )

                // Spawn Command
                .then(Commands.literal("population")
                        .requires(source -> source.hasPermission(2)) // Requires Operator (Level 2)
                        .then(Commands.argument("amount", IntegerArgumentType.integer(1, 250))
                                .then(Commands.argument("radius", IntegerArgumentType.integer(10, 500))
                                        .executes(context ->
                                                runPopulationCommand(context, IntegerArgumentType.getInteger(context, "amount"), IntegerArgumentType.getInteger(context, "radius"))
                                        )
                                )
                        )
                )
        );
    }

    /**
     * Executes the logic to spawn a specific number of visitors in a radius.
     * Visitors only spawn on blocks in the Visiting Villagers spawnable-on blocks tag.
     * The highest supported spread is 250 at a time within a radius of 500.
     */

    private static int runPopulationCommand(CommandContext<CommandSourceStack> context, int amount, int radius) throws CommandSyntaxException {
        // Spawns are centred on the executing player, not on the command source position.
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.getPlayerOrException();
        ServerLevel level = player.serverLevel();
        RandomSource random = level.getRandom();

        int visitorsSpawned = 0;
        // The worst case is amount × 10 placement attempts, e.g. 250 × 10 = 2500 at the argument
        // maximum. Fewer than amount visitors are spawned when spots keep failing.
        int maxTriesPerVisitor = 10; // Caps the attempts to find a valid spot for each visitor

        for (int i = 0; i < amount; i++) {
            for (int tryNum = 0; tryNum < maxTriesPerVisitor; tryNum++) {
                // Calculate a random position within the radius
                double angle = random.nextDouble() * 2.0D * Math.PI;
                // The square root spreads spawns evenly over the disc area. For example, a roll of
                // 0.25 with radius 100 gives distance 50, so a quarter of spawns land inside half
                // the radius, matching that circle's share of the area.
                double distance = Math.sqrt(random.nextDouble()) * radius;
                double x = player.getX() + distance * Math.cos(angle);
                double z = player.getZ() + distance * Math.sin(angle);

                // Find the highest non-air block at that X/Z
                int y = level.getHeight(Heightmap.Types.WORLD_SURFACE, (int)x, (int)z);
                // WORLD_SURFACE returns the first free Y above the topmost non-air block, so y - 1
                // is that top block.
                BlockPos groundPos = new BlockPos((int)x, y - 1, (int)z); // This checks the block beneath the air

                // Check if the block under the spawn location is valid
                if (level.getBlockState(groundPos).is(ModTags.Blocks.VISITORS_SPAWNABLE_ON)) {
                    BlockPos spawnPos = groundPos.above();
                    // A new entity sits at the origin, so moving its bounding box by the spawn
                    // coordinates tests the space it will actually occupy.
                    VisitorEntity visitor = ModEntities.VISITOR.get().create(level);

                    if (visitor != null && level.noCollision(visitor.getBoundingBox().move(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5))) {
                        // Spawns at the block centre with a random yaw, using the same coordinates
                        // that passed the collision test.
                        visitor.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, random.nextFloat() * 360F, 0F);

                        // Set the spawn reason to COMMAND
                        visitor.finalizeSpawn(level, level.getCurrentDifficultyAt(spawnPos), MobSpawnType.COMMAND, null);

                        // A visitor is counted only after addFreshEntity is called, so the
                        // reported total matches the visitors actually placed.
                        level.addFreshEntity(visitor);
                        visitorsSpawned++;

                        // We found a valid spot, break out of the retry loop and move to the next entity
                        break;
                    }
                }
                // If the spot was invalid, the for-loop will continue and try another random spot.
            }
        }

        // visitorsSpawned is reassigned in the loop, so it is copied into a final local for the
        // message lambda.
        final int finalVisitorsSpawned = visitorsSpawned;
        // Passing true also broadcasts the message to other operators. The count it reports may be
        // lower than the requested amount.
        source.sendSuccess(() -> Component.literal("§a" + finalVisitorsSpawned + "§f visitor(s) spawned on valid blocks within a radius of §e" + radius + "§f blocks."), true);
        // The result is the spawn count, so it is 0 when no valid spot was found.
        return visitorsSpawned;
    }

    /**
     * Executes the logic to check for and count villagers and visitors in a radius.
     * The search radius is 128 blocks.
     * Reports A) Visitors, B) Villagers, C) Baby Visitors, D) Iron Golems, E) Wandering Visitors in that order.
     */
    private static int runCheckCommand(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.getPlayerOrException();
        ServerLevel level = player.serverLevel();
        int radius = 128;
        // The block-sized box inflated by 128 on every side is a cube 257 blocks wide, not a
        // sphere.
        AABB searchBox = new AABB(player.blockPosition()).inflate(radius);

        // Get all the lists
        List<Villager> villagers = level.getEntitiesOfClass(Villager.class, searchBox, e -> true);
        List<IronGolem> golems = level.getEntitiesOfClass(IronGolem.class, searchBox, e -> true);
        List<VisitorEntity> allVisitors = level.getEntitiesOfClass(VisitorEntity.class, searchBox, e -> true);
        List<WanderingVisitorEntity> wanderingVisitors = level.getEntitiesOfClass(WanderingVisitorEntity.class, searchBox, e -> true);

        // Separate the visitor list into adults and babies
        List<VisitorEntity> adultVisitors = new ArrayList<>();
        List<BabyVisitorEntity> babyVisitors = new ArrayList<>();
        for (VisitorEntity visitor : allVisitors) {
            // Baby visitors come back from the VisitorEntity query and are split out here, so they
            // are not counted twice.
            if (visitor instanceof BabyVisitorEntity baby) {
                babyVisitors.add(baby);
            } else {
                adultVisitors.add(visitor);
            }
        }

        // Send a success message to the player
        source.sendSuccess(() -> Component.literal(" §bVisitor: §e" + adultVisitors.size() + "§f §aVillager: §e" + villagers.size() + "§f §bBaby: §e" + babyVisitors.size() + "§f §aGolem: §e" + golems.size() + "§f §bWander: §e" + wanderingVisitors.size() + "§f"), false);

        // Count queries always succeed, even when every count is zero.
        return 1; // Return 1 to indicate success
    }


    /**
     * Executes the logic to find and discard visitor and wandering visitor entities within a given radius.
     */
    private static int runClearCommand(CommandContext<CommandSourceStack> context, int radius) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.getPlayerOrException();
        ServerLevel level = player.serverLevel();
        // The search area is a cube of side 2 × radius + 1, e.g. radius 10 gives a box 21 blocks
        // wide.
        AABB searchBox = new AABB(player.blockPosition()).inflate(radius);

        // Find and get lists of both visitor types
        List<VisitorEntity> villageVisitors = level.getEntitiesOfClass(VisitorEntity.class, searchBox, entity -> true);
        List<WanderingVisitorEntity> wanderingVisitors = level.getEntitiesOfClass(WanderingVisitorEntity.class, searchBox, entity -> true);

        // Sizes are read before discarding so the message reports what was found.
        int villageCount = villageVisitors.size();
        int wanderingCount = wanderingVisitors.size();
        int totalCount = villageCount + wanderingCount;

        // Discard the visitors
        villageVisitors.forEach(Entity::discard);
        wanderingVisitors.forEach(Entity::discard);

        // Send a clear message to the player
        source.sendSuccess(() -> Component.literal("§c" + totalCount + "§f visitor(s) removed within a radius of §e" + radius + "§f blocks. (" + villageCount + " visitors, " + wanderingCount + " wandering)"), true);

        // The count becomes the command result. It is 0 when nothing was in range.
        return totalCount; // Returns the total number of discarded entities
    }
}
