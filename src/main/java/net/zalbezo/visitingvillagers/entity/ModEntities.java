/*
 * Builds a deferred registry of entity types under the "visitingvillagers" namespace and queues
 * three creature types in it, each exposed as a supplier that other code, such as the visitor
 * command's VISITOR.get().create(level), resolves only after the registry has fired. None of these
 * entries exist until register is called with the mod event bus.
 */
package net.zalbezo.visitingvillagers.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.zalbezo.visitingvillagers.entity.custom.BabyVisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.VisitorEntity;
import net.zalbezo.visitingvillagers.entity.custom.WanderingVisitorEntity;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "visitingvillagers");
    /**
     * Adult visitor hitbox is 0.5 wide and 1.99 tall, with a client tracking range of 80.
     */
    public static final Supplier<EntityType<VisitorEntity>> VISITOR =
            ENTITY_TYPES.register("visitor", () -> EntityType.Builder.of(VisitorEntity::new, MobCategory.CREATURE)
                    .sized(0.5f, 1.99f)
                    .setTrackingRange(80)
                    .build("visitor"));
    /**
     * Shares the adult visitor's size and tracking range but builds a separate type.
     */
    public static final Supplier<EntityType<WanderingVisitorEntity>> WANDERING_VISITOR =
            ENTITY_TYPES.register("wandering_visitor", () -> EntityType.Builder.of(WanderingVisitorEntity::new, MobCategory.CREATURE)
                    .sized(0.5f, 1.99f)
                    .setTrackingRange(80)
                    .build("wandering_visitor"));
    /**
     * The explicit type argument pins the builder to BabyVisitorEntity; the baby's hitbox is
     * smaller, at 0.4 by 1.80.
     */
    public static final Supplier<EntityType<BabyVisitorEntity>> BABY_VISITOR =
            ENTITY_TYPES.register("baby_visitor", () -> EntityType.Builder.<BabyVisitorEntity>of(BabyVisitorEntity::new, MobCategory.CREATURE)
                    .sized(0.4f, 1.80f)
                    .setTrackingRange(80)
                    .build("baby_visitor"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
