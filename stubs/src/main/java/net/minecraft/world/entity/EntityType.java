// Stand-in for an entity type: factory, size, the vanilla types the host and the mod need, create and spawn.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ServerPlayer> PLAYER = living("player", (type, level) -> null, 0.6F, 1.8F);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb",
            Builder.of((EntityFactory<ExperienceOrb>) (type, level) -> new ExperienceOrb(level, 0, 0, 0, 0), MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<Villager> VILLAGER = living("villager", Villager::new, 0.6F, 1.95F);
    public static final EntityType<IronGolem> IRON_GOLEM = living("iron_golem", IronGolem::new, 1.4F, 2.7F);
    /**
     * These types build plain Animal objects, unlike vanilla, which gives sheep, fox, llama, goat,
     * horse, frog and camel their own entity classes.
     */
    public static final EntityType<Animal> SHEEP = living("sheep", Animal::new, 0.9F, 1.3F);
    public static final EntityType<Animal> FOX = living("fox", Animal::new, 0.6F, 0.7F);
    public static final EntityType<Animal> LLAMA = living("llama", Animal::new, 0.9F, 1.87F);
    public static final EntityType<Animal> GOAT = living("goat", Animal::new, 0.9F, 1.3F);
    public static final EntityType<Animal> HORSE = living("horse", Animal::new, 1.4F, 1.6F);
    public static final EntityType<Animal> FROG = living("frog", Animal::new, 0.5F, 0.5F);
    public static final EntityType<Animal> CAMEL = living("camel", Animal::new, 1.7F, 2.375F);

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), builder.build(name));
    }

    private static <T extends LivingEntity> EntityType<T> living(String name, EntityFactory<T> factory, float width, float height) {
        EntityType<T> type = register(name, Builder.of(factory, MobCategory.CREATURE).sized(width, height));
        // Every living type gets the same generic mob attribute table here, unlike vanilla, where
        // each type registers its own, so an iron golem has 20 max health instead of 100.
        DefaultAttributes.put(type, Mob.createMobAttributes().build());
        return type;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    /** Loads a saved entity: the "id" tag names its type. */
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id")));
        Entity entity = type == null ? null : type.create(level);
        if (entity != null) {
            entity.load(tag);
        }
        return Optional.ofNullable(entity);
    }

    /** Creates the entity at the block's bottom centre, finalizes a mob's spawn and adds it to the level. */
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = create(level);
        if (entity == null) {
            return null;
        }
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.random.nextFloat() * 360F, 0F);
        // Unlike vanilla, a spawned mob's head and body yaw are not set to the new facing, and no
        // ambient sound is played.
        if (entity instanceof Mob mob) {
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
        }
        level.addFreshEntity(entity);
        return entity;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped, unlike vanilla's builder, which keeps it on the type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** A client tracking setting; nothing is sent on this host. */
        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public EntityType<T> build(String name) {
            return new EntityType<>(factory, width, height);
        }
    }
}
