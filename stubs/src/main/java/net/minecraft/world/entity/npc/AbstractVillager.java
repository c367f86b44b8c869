// Stand-in for a merchant mob: offers built once through updateTrades, the trading player and screen,
// the unhappy counter, and the trade itself (uses the offer, rewards xp, plays the yes sound).
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
    protected MerchantOffers offers;
    private Player tradingPlayer;
    private int unhappyCounter;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    protected abstract void updateTrades();

    protected abstract void rewardTradeXp(MerchantOffer offer);

    protected abstract SoundEvent getTradeUpdatedSound(boolean yes);

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    /** Picks up to max distinct listings at random and keeps the offers they make. */
    protected void addOffersFromItemListings(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int max) {
        List<VillagerTrades.ItemListing> left = new ArrayList<>(Arrays.asList(listings));
        int added = 0;
        while (added < max && !left.isEmpty()) {
            MerchantOffer offer = left.remove(random.nextInt(left.size())).getOffer(this, random);
            if (offer != null) {
                offers.add(offer);
                added++;
            }
        }
    }

    public void setTradingPlayer(Player player) {
        this.tradingPlayer = player;
    }

    public Player getTradingPlayer() {
        return tradingPlayer;
    }

    public void openTradingScreen(Player player, Component title, int level) {
        // The level argument is ignored and the trading player is not set here, unlike Minecraft,
        // which sets the trading player when the screen opens.
        player.openMerchantScreen(this, title);
    }

    public void notifyTrade(MerchantOffer offer) {
        offer.increaseUses();
        rewardTradeXp(offer);
        playSound(getTradeUpdatedSound(true), getSoundVolume(), getVoicePitch());
    }

    public int getUnhappyCounter() {
        return unhappyCounter;
    }

    public void setUnhappyCounter(int unhappyCounter) {
        this.unhappyCounter = unhappyCounter;
    }
}
