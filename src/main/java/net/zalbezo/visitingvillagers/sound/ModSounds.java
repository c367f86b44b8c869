/*
 * Registers four sound events in the "visitingvillagers" namespace through one deferred register,
 * with the same path used both as the registry name and as the sound's own location. Other code
 * reads them through the returned suppliers after register has been called with the mod event bus.
 */
package net.zalbezo.visitingvillagers.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "visitingvillagers");

    /**
     * SOUND_EVENTS must be declared above these fields, because static initializers run in textual
     * order and registerSoundEvent would otherwise see a null register.
     */
    public static final Supplier<SoundEvent> ENTITY_VISITOR_PIGLIN_YES = registerSoundEvent("entity.visitor.piglin_yes");
    public static final Supplier<SoundEvent> ENTITY_VISITOR_PIGLIN_NO = registerSoundEvent("entity.visitor.piglin_no");
    public static final Supplier<SoundEvent> ENTITY_VISITOR_PILLAGER_YES = registerSoundEvent("entity.visitor.pillager_yes");
    public static final Supplier<SoundEvent> ENTITY_VISITOR_PILLAGER_NO = registerSoundEvent("entity.visitor.pillager_no");

    /**
     * For "entity.visitor.piglin_yes", the id becomes visitingvillagers:entity.visitor.piglin_yes.
     * A variable-range event has no fixed hearing distance, so how far it carries scales with the
     * volume it is played at.
     */
    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("visitingvillagers", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
