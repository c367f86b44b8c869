/*
 * Implements a travelling villager whose synced appearance variant decides its trades, display
 * name and sounds. A random variant is set on spawn, and the variant and a price penalty are saved
 * and loaded with the entity. When a player hurts it, the penalty rises by one up to 10, the
 * offers are dropped so they are rebuilt with the penalty added, and every other visitor within 12
 * blocks is told to panic. That panic runs through a PanicGoal subclass whose flee target can be
 * picked on demand. It is never persistent and may despawn once all players are more than 128
 * blocks away.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.zalbezo.visitingvillagers.entity.ModEntities;
import net.zalbezo.visitingvillagers.entity.ai.DespawnAtNightGoal;
import net.zalbezo.visitingvillagers.entity.ai.DespawnWhenPlayerSleepsGoal;
import net.zalbezo.visitingvillagers.entity.ai.GoToPoiGoal;
import net.zalbezo.visitingvillagers.entity.variant.VisitorVariant;
import net.zalbezo.visitingvillagers.sound.ModSounds;
import net.zalbezo.visitingvillagers.util.ModTags;
import net.zalbezo.visitingvillagers.util.VisitorTrades;

public class VisitorEntity extends AbstractVillager {
    /**
     * Counts player hits, capped at 10 in hurt; e.g. after 3 hits, every rebuilt offer gets +3
     * added to its special price.
     */
    private int pricePenalty = 0;
    /**
     * Set only by registerGoals, so it stays null for subclasses that skip super there.
     */
    private VisitorPanicGoal panicGoal;
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT =
            SynchedEntityData.defineId(VisitorEntity.class, EntityDataSerializers.INT);

    public VisitorEntity(EntityType<? extends AbstractVillager> pEntityType, Level pLevel) {
        // Door opening must be enabled on the navigation for OpenDoorGoal to path through doors.
        super(pEntityType, pLevel);
        ((GroundPathNavigation) this.getNavigation()).setCanOpenDoors(true);
    }

    // Goal Registrations and Management
    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // These two goals keep the visitor still and facing its customer while trading, ahead of
        // all wandering goals.
        this.goalSelector.addGoal(0, new LookAtTradingPlayerGoal(this));
        this.goalSelector.addGoal(1, new TradeWithPlayerGoal(this));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Zombie.class, 15.0F, 1.2, 1.6));
        // Kept in a field so startPanic can drive the same goal instance the selector runs.
        this.panicGoal = new VisitorPanicGoal(this, 1.8);
        this.goalSelector.addGoal(1, this.panicGoal);
        this.goalSelector.addGoal(2, new DespawnWhenPlayerSleepsGoal(this));
        this.goalSelector.addGoal(2, new OpenDoorGoal(this, true));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.9));
        this.goalSelector.addGoal(4, new GoToPoiGoal(this, 1.2, poiType ->
               poiType.is(ModTags.PointOfInterestTypes.VISITOR_PREFERRED_POIS), 32, 150));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 4.0F));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Mob.class, 4.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(9, new DespawnAtNightGoal(this, 24.0, false));
        // The third argument is RandomStrollGoal's interval, making these long walks rarer than
        // the priority 3 stroll.
        this.goalSelector.addGoal(15, new RandomStrollGoal(this, 1.4, 150));
        this.goalSelector.addGoal(15, new MoveBackToVillageGoal(this, 1.2, false));
    }

    // Attribute and basic behavior methods
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 15D)
                .add(Attributes.MOVEMENT_SPEED, 0.2F)
                .add(Attributes.ARMOR, 0.5D);
    }

    @Override
    public InteractionResult mobInteract(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);
        // Only a living, adult visitor with no current customer opens trading; anything else,
        // including a held villager spawn egg, goes to the superclass.
        if (!itemstack.is(Items.VILLAGER_SPAWN_EGG) && this.isAlive() && this.getTradingPlayer() == null && !this.isBaby()) {
            // The stat is given only for the main hand so one click does not count twice.
            if (pHand == InteractionHand.MAIN_HAND) {
                pPlayer.awardStat(Stats.TALKED_TO_VILLAGER);
            }
            // Offers and the trade screen are handled only on the server; sidedSuccess returns
            // SUCCESS on the client and CONSUME on the server.
            if (!this.level().isClientSide()) {
                // getOffers builds the list through updateTrades when it is null, so an empty
                // result here means the variant had no trades.
                if (this.getOffers().isEmpty()) {
                    this.setUnhappy();
                } else {
                    this.setTradingPlayer(pPlayer);
                    // The level shown is fixed at 1, and showProgressBar hides the experience bar.
                    this.openTradingScreen(pPlayer, this.getDisplayName(), 1);
                }
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        } else {
            return super.mobInteract(pPlayer, pHand);
        }
    }
    public void setUnhappy() {
        // tick counts this down by one each tick, so the head shake lasts 40 ticks.
        this.setUnhappyCounter(40);
        if (!this.level().isClientSide()) {
            this.playSound(this.getTradeUpdatedSound(false), this.getSoundVolume(), this.getVoicePitch());
        }
    }
    @Override
    public void tick() {
        super.tick();
        // Stops at 0 so the counter never goes negative.
        if (this.getUnhappyCounter() > 0) {
            this.setUnhappyCounter(this.getUnhappyCounter() - 1);
        }
    }

    // Trading system methods
    protected void updateTrades() {
        VisitorVariant variant = this.getVariant();
        Map<Integer, VillagerTrades.ItemListing[]> variantTrades = VisitorTrades.VARIANT_TRADES.get(variant);
        // With no trade table for the variant, the offer list is left empty and mobInteract will
        // shake the head instead.
        if (variantTrades == null || variantTrades.isEmpty()) return;
        // Get trade sets for each level
        VillagerTrades.ItemListing[] level1Trades = variantTrades.get(1);
        VillagerTrades.ItemListing[] level2Trades = variantTrades.get(2);
        MerchantOffers offers = this.getOffers();
        if (level1Trades != null) {
            // Adds up to 4 random listings from level 1 and up to 3 from level 2, so at most 7
            // offers.
            this.addOffersFromItemListings(offers, level1Trades, 4);
        }
        if (level2Trades != null) {
            this.addOffersFromItemListings(offers, level2Trades, 3);
        }
        // Apply price penalty
        if (pricePenalty > 0) {
            // Applied after both sets are added, so every offer gets the same penalty each time
            // the list is rebuilt.
            for (MerchantOffer offer : offers) {
                offer.addToSpecialPriceDiff(pricePenalty);
            }
        }
    }
    protected void rewardTradeXp(MerchantOffer pOffer) {
        if (pOffer.shouldRewardExp()) {
            // nextInt(4) returns 0 to 3, so each rewarded trade drops 3 to 6 experience.
            int xp = 3 + this.random.nextInt(4);
            this.level().addFreshEntity(new ExperienceOrb(this.level(), this.getX(), this.getY() + 0.5, this.getZ(), xp));
        }
    }

    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        boolean damaged = super.hurt(pSource, pAmount);
        // Runs only when damage was really applied, on the server, and when the causing entity is
        // a player, which includes that player's projectiles.
        if (damaged && !this.level().isClientSide && pSource.getEntity() instanceof Player) {
            alertNearbyVisitors(); // Trigger group alert
            // Apply price penalty
            if (pricePenalty < 10) {
                pricePenalty++;
                // A player trading now would be left with the old offers, so the screen is closed.
                if (this.getTradingPlayer() != null) {
                    this.getTradingPlayer().closeContainer();
                }
                // The next getOffers call rebuilds the list from scratch, so the random listings
                // are also picked again.
                this.offers = null; // Force trade reset to apply penalty
            }
        }
        return damaged;
    }

    // Display and variant-related methods
    public Component getDisplayName() {
        // A custom name, from a name tag for example, is shown in place of the variant name.
        if (this.hasCustomName()) {
            return super.getDisplayName();
        }
        VisitorVariant variant = this.getVariant();
        // This switch expression has no default branch, so each new VisitorVariant constant needs
        // a case here to compile.
        return switch (variant) {
            case TEXTURE0 -> Component.translatable("entity.visitingvillagers.visitor.miner");
            case TEXTURE1 -> Component.translatable("entity.visitingvillagers.visitor.beekeeper");
            case TEXTURE2 -> Component.translatable("entity.visitingvillagers.visitor.lumberjack");
            case TEXTURE3 -> Component.translatable("entity.visitingvillagers.visitor.good_pillager");
            case TEXTURE4 -> Component.translatable("entity.visitingvillagers.visitor.glassworker");
            case TEXTURE5 -> Component.translatable("entity.visitingvillagers.visitor.railwright");
            case TEXTURE6 -> Component.translatable("entity.visitingvillagers.visitor.relic_scavenger");
            case TEXTURE7 -> Component.translatable("entity.visitingvillagers.visitor.piglin_trader");
            case TEXTURE8 -> Component.translatable("entity.visitingvillagers.visitor.beachcomber");
            case TEXTURE9 -> Component.translatable("entity.visitingvillagers.visitor.enchantsmith");
            case TEXTURE10 -> Component.translatable("entity.visitingvillagers.visitor.redstone_engineer");
            case TEXTURE11 -> Component.translatable("entity.visitingvillagers.visitor.pyrotechnic");
            case TEXTURE12 -> Component.translatable("entity.visitingvillagers.visitor.mycologist");
            case DEFAULT -> Component.translatable("entity.visitingvillagers.visitor");
        };
    }
    public boolean showProgressBar() {
        return false;
    }

    // Breeding and spawning methods
    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Produces the entity type registered as VISITOR, not a BabyVisitorEntity.
        return ModEntities.VISITOR.get().create(pLevel);
    }

    // Sound-related methods
    protected SoundEvent getAmbientSound() {
        // TEXTURE7 uses piglin sounds and TEXTURE3 pillager sounds across all four sound methods;
        // the ambient sound also changes while someone is trading.
        if (this.getVariant() == VisitorVariant.TEXTURE7) {
            return this.getTradingPlayer() != null ? SoundEvents.PIGLIN_ADMIRING_ITEM : SoundEvents.PIGLIN_AMBIENT;
        } else if (this.getVariant() == VisitorVariant.TEXTURE3) {
            return SoundEvents.PILLAGER_AMBIENT;
        }
        return this.getTradingPlayer() != null ? SoundEvents.VILLAGER_TRADE : SoundEvents.VILLAGER_AMBIENT;
    }
    protected SoundEvent getHurtSound(DamageSource pSource) {
        if (this.getVariant() == VisitorVariant.TEXTURE7) {
            return SoundEvents.PIGLIN_HURT;
        } else if (this.getVariant() == VisitorVariant.TEXTURE3) {
            return SoundEvents.PILLAGER_HURT;
        }
        return SoundEvents.VILLAGER_HURT;
    }
    protected SoundEvent getDeathSound() {
        if (this.getVariant() == VisitorVariant.TEXTURE7) {
            return SoundEvents.PIGLIN_DEATH;
        } else if (this.getVariant() == VisitorVariant.TEXTURE3) {
            return SoundEvents.PILLAGER_DEATH;
        }
        return SoundEvents.VILLAGER_DEATH;
    }
    protected SoundEvent getTradeUpdatedSound(boolean pGetYesSound) {
        // The no sound is also what setUnhappy plays.
        if (pGetYesSound) {
            if (this.getVariant() == VisitorVariant.TEXTURE7) {
                return ModSounds.ENTITY_VISITOR_PIGLIN_YES.get();
            } else if (this.getVariant() == VisitorVariant.TEXTURE3) {
                return ModSounds.ENTITY_VISITOR_PILLAGER_YES.get();
            }
            return SoundEvents.VILLAGER_YES;
        } else {
            if (this.getVariant() == VisitorVariant.TEXTURE7) {
                return ModSounds.ENTITY_VISITOR_PIGLIN_NO.get();
            } else if (this.getVariant() == VisitorVariant.TEXTURE3) {
                return ModSounds.ENTITY_VISITOR_PILLAGER_NO.get();
            }
            return SoundEvents.VILLAGER_NO;
        }
    }

    // Spawning and despawning methods
    @Override
    public boolean isPersistenceRequired() {
        // Always false, so the persistence flag Mob keeps is ignored by this check.
        return false;
    }
    public boolean removeWhenFarAway(double pDistanceToClosestPlayer) {
        // The argument is a squared distance; 16384 is 128 squared, so a player 130 blocks away
        // (16900) lets the visitor despawn.
        return pDistanceToClosestPlayer > 16384.0D;
    }

    // Save and load data methods
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        pBuilder.define(DATA_ID_TYPE_VARIANT, 0);
    }
    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        // CompoundTag.getInt yields 0 for a missing key, so an older save without "PricePenalty"
        // loads with no penalty.
        pCompound.putInt("Variant", this.getTypeVariant());
        pCompound.putInt("PricePenalty", this.pricePenalty);
    }
    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        this.entityData.set(DATA_ID_TYPE_VARIANT, pCompound.getInt("Variant"));
        this.pricePenalty = pCompound.getInt("PricePenalty");
    }
    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData) {
        // Set before super so the variant exists by the time the rest of the spawn setup runs.
        VisitorVariant variant = VisitorVariant.getRandomVariant(this.random);
        this.setVariant(variant);
        return super.finalizeSpawn(pLevel, pDifficulty, pReason, pSpawnData);
    }

    // Variant accessors
    public VisitorVariant getVariant() {
        // Unlike BabyVisitorEntity, the id is not masked on read.
        return VisitorVariant.byId(this.getTypeVariant());
    }
    private int getTypeVariant() {
        return this.entityData.get(DATA_ID_TYPE_VARIANT);
    }
    private void setVariant(VisitorVariant variant) {
        this.entityData.set(DATA_ID_TYPE_VARIANT, variant.getId() & 255);
    }

    // Panic method
    public void startPanic() {
        // Null when a subclass registers goals without super, as BabyVisitorEntity does. The flee
        // target is picked first, as canUse does when the selector starts the goal.
        if (this.panicGoal != null && this.panicGoal.pickFleeTarget()) {
            this.panicGoal.start();
        }
    }
    private void alertNearbyVisitors() {
        double alertRadius = 12.0;
        // inflate widens the bounding box by 12 on every side; the filter keeps the hurt visitor
        // out of the list.
        List<VisitorEntity> nearbyVisitors = this.level().getEntitiesOfClass(VisitorEntity.class,
                this.getBoundingBox().inflate(alertRadius),
                otherVisitor -> otherVisitor != this);
        for (VisitorEntity visitor : nearbyVisitors) {
            visitor.startPanic();
        }
    }

    /**
     * Lets startPanic pick the flee target, which PanicGoal otherwise picks only in canUse.
     */
    private static class VisitorPanicGoal extends PanicGoal {
        VisitorPanicGoal(VisitorEntity visitor, double speedModifier) {
            super(visitor, speedModifier);
        }

        /**
         * findRandomPosition stores the flee position in the goal and returns false when none is
         * found, in which case startPanic does not start the goal.
         */
        boolean pickFleeTarget() {
            return this.findRandomPosition();
        }
    }
}
