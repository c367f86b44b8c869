// Stand-in for the game server, run from the console: loads the mod, prints what it registered, makes a flat
// world with one op player "Player" at 0 64 0, then reads lines from standard input until end of input and
// prints, after each one, the feedback, chat, sounds and particles it produced.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Unlike the game's abstract server, this one is built straight from a seed, and time passes only
 * when a tick line runs.
 */
public class MinecraftServer {
    private final String modId = ModLoader.load();
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ServerLevel level;
    public final ServerPlayer player;

    public MinecraftServer(long seed) {
        level = new ServerLevel(this, seed);
        player = new ServerPlayer(level, "Player");
        player.moveTo(0.5, 64, 0.5, 0, 0);
        player.setPermissionLevel(4);
        level.addFreshEntity(player);
        playerList.getPlayers().add(player);
        ModLoader.GAME_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(args.length > 0 ? Long.parseLong(args[0]) : 0L);
        System.out.println(server.describeRegistrations());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                System.out.print(server.run(line));
            }
        }
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** The mod's entity types, items, creative tabs (with their contents) and sound events. */
    public String describeRegistrations() {
        StringBuilder out = new StringBuilder();
        BuiltInRegistries.ENTITY_TYPE.holders().filter(h -> ours(h.key().location())).forEach(h ->
                out.append("entity type ").append(h.key()).append(' ').append(h.value().getWidth()).append('x').append(h.value().getHeight()).append('\n'));
        BuiltInRegistries.ITEM.holders().filter(h -> ours(h.key().location())).forEach(h -> out.append("item ").append(h.key()).append('\n'));
        BuiltInRegistries.CREATIVE_MODE_TAB.holders().filter(h -> ours(h.key().location())).forEach(h -> {
            CreativeModeTab tab = h.value();
            out.append("creative tab ").append(h.key()).append(" \"").append(tab.getDisplayName().getString()).append("\" icon ")
                    .append(tab.getIconItem().getItem()).append(": ").append(tab.getDisplayItems().stream().map(s -> s.getItem().toString()).toList()).append('\n');
        });
        BuiltInRegistries.SOUND_EVENT.holders().filter(h -> ours(h.key().location())).forEach(h -> out.append("sound ").append(h.key()).append('\n'));
        return out.toString();
    }

    private boolean ours(ResourceLocation id) {
        return id.getNamespace().equals(modId);
    }

    /** Runs one console line (a leading / is optional) and returns what it printed. */
    public String run(String line) {
        List<String> out = new ArrayList<>();
        String[] a = (line.startsWith("/") ? line.substring(1) : line).trim().split(" ");
        try {
            // These words are handled here before the dispatcher, so a command the mod registers
            // under one of them never runs.
            switch (a[0]) {
                case "summon" -> {
                    EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(a[1]));
                    Entity entity = type.create(level);
                    entity.moveTo(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0);
                    if (entity instanceof Mob mob) {
                        mob.finalizeSpawn(level, level.getCurrentDifficultyAt(entity.blockPosition()), MobSpawnType.COMMAND, null);
                    }
                    level.addFreshEntity(entity);
                    out.add("summoned " + describe(entity));
                }
                case "setblock" -> {
                    Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(a[4]));
                    level.setBlock(pos(a, 1), block.defaultBlockState(), 3);
                    out.add("set " + block + " at " + pos(a, 1));
                }
                case "time" -> {
                    // Only the third word is read, so "time set 100" and "time add 100" both set
                    // the time to 100, where the game's add adds to the current time.
                    level.setDayTime(Long.parseLong(a[2]));
                    out.add("time " + level.getDayTime());
                }
                case "tick" -> {
                    // Each step ticks the level once and posts one post-tick event; a count of
                    // zero or less runs nothing.
                    for (int i = Integer.parseInt(a[2]); i > 0; i--) {
                        level.tick();
                        ModLoader.GAME_BUS.post(new ServerTickEvent.Post(this));
                    }
                    out.add("time " + level.getDayTime());
                }
                case "tp" -> player.moveTo(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), 0, 0);
                case "damage" -> {
                    LivingEntity target = (LivingEntity) entity(a[1]);
                    boolean hurt = target.hurt(new DamageSource(player), Float.parseFloat(a[2]));
                    out.add((hurt ? "hurt " : "not hurt ") + describe(target) + " health " + target.getHealth());
                }
                case "op", "deop" -> {
                    // Only the one player changes, whatever name follows, unlike the game's op
                    // command, which takes a target.
                    player.setPermissionLevel(a[0].equals("op") ? 4 : 0);
                    out.add(a[0] + " Player");
                }
                case "use" -> {
                    out.add("use " + describe(entity(a[1])) + ": " + entity(a[1]).interact(player, InteractionHand.MAIN_HAND));
                    Player.MerchantScreen screen = player.getMerchantScreen();
                    if (screen != null && screen.merchant() == entity(a[1])) {
                        out.add("screen \"" + screen.title().getString() + "\"");
                        List<MerchantOffer> offers = screen.merchant().getOffers();
                        for (int i = 0; i < offers.size(); i++) {
                            out.add("  " + i + ": " + offers.get(i));
                        }
                    }
                }
                case "useon" -> {
                    Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[1]));
                    ItemStack stack = new ItemStack(item);
                    player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                    out.add("useon " + item + ": " + item.useOn(new UseOnContext(level, player, stack, pos(a, 2))));
                }
                case "trade" -> {
                    Player.MerchantScreen screen = player.getMerchantScreen();
                    if (screen == null) {
                        throw new IllegalStateException("no trading screen is open");
                    }
                    MerchantOffer offer = screen.merchant().getOffers().get(Integer.parseInt(a[1]));
                    screen.merchant().notifyTrade(offer);
                    out.add("traded " + offer);
                }
                case "sleep", "wake" -> {
                    player.setSleeping(a[0].equals("sleep"));
                    out.add(a[0].equals("sleep") ? "Player sleeps" : "Player wakes");
                }
                case "entities" -> level.getAllEntities().forEach(e -> out.add(describe(e)));
                case "data" -> {
                    Entity entity = entity(a[1]);
                    CompoundTag saved = save(entity);
                    out.add("saved " + saved);
                    Entity loaded = EntityType.create(saved, level).orElseThrow();
                    out.add("loaded " + describe(loaded) + " " + save(loaded));
                }
                case "render" -> out.add(EntityRenderDispatcher.render(entity(a[1])));
                default -> out.add("result " + dispatcher.execute(String.join(" ", a), player.createCommandSourceStack()));
            }
        } catch (CommandSyntaxException e) {
            out.add("error: " + e.getMessage());
        } catch (RuntimeException e) {
            out.add("error: " + e);
        }
        // Lines the level logged during this call, chat and particles among them, come after the
        // command output, with each § and the character after it stripped.
        level.log.forEach(entry -> out.add(entry.replaceAll("§.", "")));
        level.log.clear();
        return out.isEmpty() ? "" : String.join("\n", out) + "\n";
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private Entity entity(String id) {
        Entity entity = level.getEntity(Integer.parseInt(id));
        if (entity == null) {
            throw new IllegalArgumentException("no entity " + id);
        }
        return entity;
    }

    private static CompoundTag save(Entity entity) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", entity.getType().toString());
        return entity.saveWithoutId(tag);
    }

    private static String describe(Entity entity) {
        String leash = entity instanceof Mob mob && mob.isLeashed() ? " leashed to #" + mob.getLeashHolder().getId() : "";
        return String.format("%s \"%s\" at %.1f %.1f %.1f%s", entity, entity.getDisplayName().getString(),
                entity.getX(), entity.getY(), entity.getZ(), leash);
    }
}
