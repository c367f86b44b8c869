// Stand-in for the vanilla sound events the mod and the host play.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these vanilla sound events are registered, so any other vanilla sound id is absent from the
 * registry here.
 */
public class SoundEvents {
    public static final SoundEvent GENERIC_HURT = register("entity.generic.hurt");
    public static final SoundEvent GENERIC_DEATH = register("entity.generic.death");
    public static final SoundEvent GOAT_STEP = register("entity.goat.step");
    public static final SoundEvent VILLAGER_AMBIENT = register("entity.villager.ambient");
    public static final SoundEvent VILLAGER_TRADE = register("entity.villager.trade");
    public static final SoundEvent VILLAGER_HURT = register("entity.villager.hurt");
    public static final SoundEvent VILLAGER_DEATH = register("entity.villager.death");
    public static final SoundEvent VILLAGER_YES = register("entity.villager.yes");
    public static final SoundEvent VILLAGER_NO = register("entity.villager.no");
    public static final SoundEvent PIGLIN_ADMIRING_ITEM = register("entity.piglin.admiring_item");
    public static final SoundEvent PIGLIN_AMBIENT = register("entity.piglin.ambient");
    public static final SoundEvent PIGLIN_HURT = register("entity.piglin.hurt");
    public static final SoundEvent PIGLIN_DEATH = register("entity.piglin.death");
    public static final SoundEvent PILLAGER_AMBIENT = register("entity.pillager.ambient");
    public static final SoundEvent PILLAGER_HURT = register("entity.pillager.hurt");
    public static final SoundEvent PILLAGER_DEATH = register("entity.pillager.death");
    public static final SoundEvent WANDERING_TRADER_AMBIENT = register("entity.wandering_trader.ambient");
    public static final SoundEvent WANDERING_TRADER_TRADE = register("entity.wandering_trader.trade");
    public static final SoundEvent WANDERING_TRADER_HURT = register("entity.wandering_trader.hurt");
    public static final SoundEvent WANDERING_TRADER_DEATH = register("entity.wandering_trader.death");
    public static final SoundEvent WANDERING_TRADER_YES = register("entity.wandering_trader.yes");
    public static final SoundEvent WANDERING_TRADER_NO = register("entity.wandering_trader.no");

    private static SoundEvent register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
