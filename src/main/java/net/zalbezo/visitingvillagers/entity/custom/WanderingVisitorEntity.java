/*
 * A trader mob that trades with players, brings leashed animals and leaves the world again.
 * finalizeSpawn picks a random variant, which is kept in synced entity data, and arms leashDelay.
 * tick then counts that delay down on the server and calls spawnAnimals, which leashes one or two
 * animals of a kind chosen by the variant. Offers come from per-variant listing tables in
 * updateTrades. Each hit from a player raises pricePenalty, up to 10, and clears the offers so
 * they are rebuilt with the higher penalty. remove discards the leashed animals along with the
 * visitor, and the variant and penalty are saved in NBT.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.zalbezo.visitingvillagers.entity.ai.DespawnAtDayGoal;
import net.zalbezo.visitingvillagers.entity.ai.DespawnAtNightGoal;
import net.zalbezo.visitingvillagers.entity.ai.DespawnWhenPlayerSleepsGoal;
import net.zalbezo.visitingvillagers.entity.variant.WanderingVisitorVariant;
import net.zalbezo.visitingvillagers.util.ModTags;
import net.zalbezo.visitingvillagers.util.WanderingVisitorTrades;

import org.jetbrains.annotations.Nullable;

public class WanderingVisitorEntity extends AbstractVillager {
    // Ticks left until the leashed animals are spawned after finalizeSpawn
    private int leashDelay = 0;
    /**
     * Counts hits taken from players, capped at 10 in hurt, and is saved as "PricePenalty".
     * updateTrades adds it to each offer's special price difference, so after 3 hits every rebuilt
     * offer gets +3.
     */
    private int pricePenalty = 0;

    public WanderingVisitorEntity(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(0, new LookAtTradingPlayerGoal(this));
        this.goalSelector.addGoal(1, new TradeWithPlayerGoal(this));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Zombie.class, 15.0F, 1.2D, 1.6D));
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.6D));
        this.goalSelector.addGoal(2, new DespawnWhenPlayerSleepsGoal(this));
        this.goalSelector.addGoal(2, new MoveBackToVillageGoal(this, 1.2D, false));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.1D));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 4.0F));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Mob.class, 4.0F));

        this.goalSelector.addGoal(9, new DespawnAtDayGoal(this, 64.0D, true));
        this.goalSelector.addGoal(9, new DespawnAtNightGoal(this, 24.0D, true));
    }

    /**
     * Builds on the base mob attributes: 15 health, 0.2 movement speed and 0.5 armor.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 15.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2f)
                .add(Attributes.ARMOR, 0.5f);
    }

    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        boolean hurt = super.hurt(pSource, pAmount);
        // Counts only damage that was really applied on the server and that came from a player
        // entity, not from the environment or other mobs.
        if (hurt && !this.level().isClientSide && pSource.getEntity() instanceof Player) {
            // Once the cap of 10 is reached, further hits change nothing and the current offers
            // stay in place.
            if (this.pricePenalty < 10) {
                this.pricePenalty++;
                // A player trading now would be left with the old offers, so the screen is closed.
                if (this.getTradingPlayer() != null) {
                    this.getTradingPlayer().closeContainer();
                }
                // Dropping the list makes the next getOffers call rebuild it through updateTrades,
                // which applies the new penalty.
                this.offers = null;
            }
        }
        return hurt;
    }

    @Override
    public InteractionResult mobInteract(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);
        // Holding a villager spawn egg, or talking to a visitor already busy with another player,
        // falls through to the default handling.
        if (!itemstack.is(Items.VILLAGER_SPAWN_EGG) && this.isAlive() && this.getTradingPlayer() == null) {
            // The interaction can arrive once for each hand, so the stat is counted only for the
            // main hand.
            if (pHand == InteractionHand.MAIN_HAND) {
                pPlayer.awardStat(Stats.TALKED_TO_VILLAGER);
            }

            // The screen opens only on the server, and only when there is at least one offer. The
            // client still reports success so the hand swings.
            if (!this.level().isClientSide() && !this.getOffers().isEmpty()) {
                this.setTradingPlayer(pPlayer);
                this.openTradingScreen(pPlayer, this.getDisplayName(), 1);
            }

            return InteractionResult.sidedSuccess(this.level().isClientSide());
        } else {
            return super.mobInteract(pPlayer, pHand);
        }
    }

    /**
     * Looks up the listing table for the current variant and falls back to the DEFAULT table when
     * the variant has none. It gives up if neither table exists, or if the table has neither key 1
     * nor key 2.
     */
    protected void updateTrades() {
        WanderingVisitorVariant variant = getVariant();
        Map<Integer, VillagerTrades.ItemListing[]> tradesForVariant = WanderingVisitorTrades.VARIANT_TRADES.get(variant);

        if (tradesForVariant == null) {
            tradesForVariant = WanderingVisitorTrades.VARIANT_TRADES.get(WanderingVisitorVariant.DEFAULT);
        }
        if (tradesForVariant == null) {
            return;
        }

        VillagerTrades.ItemListing[] factoriesLevel1 = tradesForVariant.get(1);
        VillagerTrades.ItemListing[] factoriesLevel2 = tradesForVariant.get(2);

        if (factoriesLevel1 == null && factoriesLevel2 == null) {
            return;
        }

        MerchantOffers offers = this.getOffers();
        int buysToSelect = 4;
        int sellsToSelect = 4;

        // TEXTURE7 draws 6 listings from each list instead of 4, so it can offer up to 12 trades
        // against 8 for the other variants.
        if (variant == WanderingVisitorVariant.TEXTURE7) {
            buysToSelect = 6;
            sellsToSelect = 6;
        }
        if (factoriesLevel1 != null) {
            this.addOffersFromItemListings(offers, factoriesLevel1, buysToSelect);
        }

        if (factoriesLevel2 != null) {
            this.addOffersFromItemListings(offers, factoriesLevel2, sellsToSelect);
        }

        // The penalty is added after every listing has been turned into an offer, so offers from
        // both lists get the same increase.
        if (this.pricePenalty > 0) {
            for (MerchantOffer offer : offers) {
                offer.addToSpecialPriceDiff(this.pricePenalty);
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        // finalizeSpawn sets the delay to 10, and it reaches 0 ten server ticks later. The > 0
        // guard stops any further counting, so spawnAnimals runs once. leashDelay is not written
        // to the save data, so it reads as 0 after a reload.
        if (!this.level().isClientSide && this.leashDelay > 0) {
            this.leashDelay--;
            if (this.leashDelay == 0) {
                this.spawnAnimals((ServerLevel) this.level());
            }
        }
    }

    protected void rewardTradeXp(MerchantOffer pOffer) {
        if (pOffer.shouldRewardExp()) {
            // nextInt(4) yields 0 to 3, so each rewarded trade drops 3 to 6 experience in one orb,
            // half a block above the visitor's feet.
            int xp = 3 + this.random.nextInt(4);
            this.level().addFreshEntity(new ExperienceOrb(this.level(), this.getX(), this.getY() + 0.5D, this.getZ(), xp));
        }
    }

    public Component getDisplayName() {
        // A custom name, from a name tag for example, is shown in place of the variant name.
        if (this.hasCustomName()) {
            return super.getDisplayName();
        }
        WanderingVisitorVariant variant = this.getVariant();

        // The switch expression covers every variant constant, so a new constant fails to compile
        // until it gets a translation key here.
        return switch (variant) {
            case DEFAULT ->
                    Component.translatable("entity.visitingvillagers.wandering_visitor.plains");
            case TEXTURE1 ->
                    Component.translatable("entity.visitingvillagers.wandering_visitor.forest");
            case TEXTURE2 -> Component.translatable("entity.visitingvillagers.wandering_visitor.cave");
            case TEXTURE3 ->
                    Component.translatable("entity.visitingvillagers.wandering_visitor.mountain");
            case TEXTURE4 -> Component.translatable("entity.visitingvillagers.wandering_visitor.snow");
            case TEXTURE5 ->
                    Component.translatable("entity.visitingvillagers.wandering_visitor.swamp");
            case TEXTURE6 ->
                    Component.translatable("entity.visitingvillagers.wandering_visitor.desert");
            case TEXTURE7 -> Component.translatable("entity.visitingvillagers.wandering_visitor.plus");
        };
    }



    /**
     * The visitor has no trade levels, so the trading screen hides the experience bar.
     */
    public boolean showProgressBar() {
        return false;
    }

    @Nullable
    public AgeableMob getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    protected SoundEvent getAmbientSound() {
        // The trade sound replaces the ambient sound while a player has the trading screen open.
        return this.getTradingPlayer() != null ? SoundEvents.WANDERING_TRADER_TRADE : SoundEvents.WANDERING_TRADER_AMBIENT;
    }

    protected SoundEvent getHurtSound(DamageSource pDamageSource) {
        return SoundEvents.WANDERING_TRADER_HURT;
    }

    protected SoundEvent getTradeUpdatedSound(boolean pIsYesSound) {
        return pIsYesSound ? SoundEvents.WANDERING_TRADER_YES : SoundEvents.WANDERING_TRADER_NO;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.WANDERING_TRADER_DEATH;
    }



    /**
     * Holds the variant id as an int that is synced to clients, so they can render and name the
     * right variant. It starts at 0 in defineSynchedData and is saved as "Variant".
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT =
        SynchedEntityData.defineId(WanderingVisitorEntity.class, EntityDataSerializers.INT);




    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        super.defineSynchedData(pBuilder);

        pBuilder.define(DATA_ID_TYPE_VARIANT, 0);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);

        pCompound.putInt("Variant", this.getTypeVariant());
        pCompound.putInt("PricePenalty", this.pricePenalty);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);

        // CompoundTag.getInt returns 0 for a missing key, so older saves load with variant id 0
        // and no penalty. The value is stored unmasked here and masked in getVariant.
        this.entityData.set(DATA_ID_TYPE_VARIANT, pCompound.getInt("Variant"));
        this.pricePenalty = pCompound.getInt("PricePenalty");
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty,
                                        MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData) {
        // Each variant has the same chance, whatever the spawn reason or position.
        WanderingVisitorVariant variant = WanderingVisitorVariant.values()[this.random.nextInt(WanderingVisitorVariant.values().length)];
        this.setVariant(variant);

        // Animal spawning is put off to tick rather than done here; see tick for the countdown.
        this.leashDelay = 10;
        return super.finalizeSpawn(pLevel, pDifficulty, pReason, pSpawnData);
    }

    /**
     * Returns the chosen position even when create gives null, so a second call can still avoid
     * that spot. The animal is added to the level before the leash is attached to this visitor.
     */
    private BlockPos spawnLeashedAnimal(ServerLevel world, DifficultyInstance difficulty, EntityType<? extends Animal> type, @Nullable BlockPos existingAnimalPos) {
        BlockPos spawnPos = findLeashedAnimalPos(world, this.blockPosition(), 3, existingAnimalPos);
        Animal animal = type.create(world);
        if (animal != null) {
            animal.moveTo(spawnPos, 1.0F, 0.0F);
            animal.finalizeSpawn(world, difficulty, MobSpawnType.EVENT, null);
            world.addFreshEntityWithPassengers(animal);
            animal.setLeashedTo(this, true);
        }
        return spawnPos;
    }

    private void spawnAnimals(ServerLevel world) {
        // The leashed animals are finalized with the difficulty at the visitor's own block.
        DifficultyInstance difficulty = world.getCurrentDifficultyAt(this.blockPosition());
        WanderingVisitorVariant variant = this.getVariant();

        // Variants with two animals pass the first animal's position to the second call so the two
        // do not share a block.
        switch (variant) {
            case DEFAULT -> {
                BlockPos first = spawnLeashedAnimal(world, difficulty, EntityType.SHEEP, null);
                spawnLeashedAnimal(world, difficulty, EntityType.SHEEP, first);
            }
            case TEXTURE1 -> spawnLeashedAnimal(world, difficulty, EntityType.FOX, null);
            case TEXTURE2 -> {
                BlockPos first = spawnLeashedAnimal(world, difficulty, EntityType.LLAMA, null);
                spawnLeashedAnimal(world, difficulty, EntityType.LLAMA, first);
            }
            case TEXTURE3 -> {
                BlockPos first = spawnLeashedAnimal(world, difficulty, EntityType.GOAT, null);
                spawnLeashedAnimal(world, difficulty, EntityType.GOAT, first);
            }
            case TEXTURE4 -> spawnLeashedAnimal(world, difficulty, EntityType.HORSE, null);
            case TEXTURE5 -> {
                BlockPos first = spawnLeashedAnimal(world, difficulty, EntityType.FROG, null);
                spawnLeashedAnimal(world, difficulty, EntityType.FROG, first);
            }
            case TEXTURE6 -> spawnLeashedAnimal(world, difficulty, EntityType.CAMEL, null);
            case TEXTURE7 -> {
                BlockPos first = spawnLeashedAnimal(world, difficulty, EntityType.HORSE, null);
                spawnLeashedAnimal(world, difficulty, EntityType.HORSE, first);
            }
        }
    }

    public WanderingVisitorVariant getVariant() {
        // Only the low 8 bits of the stored id are passed to byId. An id of 7 stays 7, while 256
        // becomes 0.
        return WanderingVisitorVariant.byId(this.getTypeVariant() & 255);
    }

    private int getTypeVariant() {
        return this.entityData.get(DATA_ID_TYPE_VARIANT);
    }

    private void setVariant(WanderingVisitorVariant variant) {
        this.entityData.set(DATA_ID_TYPE_VARIANT, variant.getId() & 255);
    }

    /**
     * Makes up to 10 random tries around pos at the same height. The offset nextInt(range * 2) -
     * range gives -3 to 2 for a range of 3. A try is accepted when the block is air and differs
     * from existingAnimalPos. If all 10 tries fail, pos itself, the visitor's block, is returned
     * without either check.
     */
    private BlockPos findLeashedAnimalPos(LevelAccessor world, BlockPos pos, int range, @Nullable BlockPos existingAnimalPos) {
        for (int i = 0; i < 10; ++i) {
            int offsetX = this.random.nextInt(range * 2) - range;
            int offsetZ = this.random.nextInt(range * 2) - range;
            BlockPos candidatePos = pos.offset(offsetX, 0, offsetZ);
            if (world.getBlockState(candidatePos).isAir()) {
                // Callers pass the first animal's spot as the excluded spot for the second animal.
                if (existingAnimalPos == null || !candidatePos.equals(existingAnimalPos)) {
                    return candidatePos;
                }
            }
        }

        return pos;
    }

    public static boolean checkSpawnRules(EntityType<? extends WanderingVisitorEntity> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Both checks must pass: the block below must carry the VISITORS_SPAWNABLE_ON tag, and the
        // standard mob spawn rules must allow the spawn.
        return world.getBlockState(pos.below()).is(ModTags.Blocks.VISITORS_SPAWNABLE_ON) && Mob.checkMobSpawnRules(type, world, reason, pos, random);
    }

    @Override
    public boolean isPersistenceRequired() {
        return false;
    }

    public boolean removeWhenFarAway(double pDistanceToClosestPlayer) {
        return true;
    }

    @Override
    public void remove(Entity.RemovalReason pReason) {
        this.removeLeashedAnimals();
        super.remove(pReason);
    }

    public void removeLeashedAnimals() {
        if (this.level().isClientSide) return;

        // Only mobs within 16 blocks of the visitor's bounding box are searched, and only those
        // leashed to this exact visitor are discarded. Other leashed mobs and unleashed mobs are
        // left alone.
        AABB searchBox = this.getBoundingBox().inflate(16.0);
        List<Mob> nearbyAnimals = this.level().getEntitiesOfClass(Mob.class, searchBox, animal -> {
            return animal.isLeashed() && this.equals(animal.getLeashHolder());
        });

        for (Mob animal : nearbyAnimals) {
            animal.discard();
        }
    }
}
