// Stand-in for a player: hands, sleeping, stats, and the merchant screen open in front of them.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<ResourceLocation, Integer> stats = new HashMap<>();
    private boolean sleeping;
    private MerchantScreen merchantScreen;

    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean isSleeping() {
        // Reads a flag set only by setSleeping, unlike Minecraft, where sleeping means the entity
        // has a sleeping position.
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public void awardStat(ResourceLocation stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    /** Opening a screen closes the one before: its merchant no longer trades with this player. */
    public void openMerchantScreen(AbstractVillager merchant, Component title) {
        closeContainer();
        merchantScreen = new MerchantScreen(merchant, title);
    }

    public void closeContainer() {
        if (merchantScreen != null && merchantScreen.merchant().getTradingPlayer() == this) {
            merchantScreen.merchant().setTradingPlayer(null);
        }
        merchantScreen = null;
    }

    public MerchantScreen getMerchantScreen() {
        return merchantScreen;
    }

    public record MerchantScreen(AbstractVillager merchant, Component title) {
    }
}
