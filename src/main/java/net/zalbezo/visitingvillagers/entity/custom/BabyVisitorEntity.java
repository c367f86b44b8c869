/*
 * Defines a visiting villager child that reuses VisitorEntity's attributes and despawn rules but
 * runs its own, more playful goal list. It keeps a separate synced appearance variant, which is
 * picked at random on spawn and saved under its own NBT key. Trading, breeding and growing up are
 * switched off by overriding the matching methods with empty bodies or fixed results.
 */
package net.zalbezo.visitingvillagers.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.zalbezo.visitingvillagers.entity.ai.DespawnAtNightGoal;
import net.zalbezo.visitingvillagers.entity.ai.DespawnWhenPlayerSleepsGoal;
import net.zalbezo.visitingvillagers.entity.ai.JumpToBlockGoal;
import net.zalbezo.visitingvillagers.entity.ai.PlayWithOthersGoal;
import net.zalbezo.visitingvillagers.entity.variant.BabyVisitorVariant;

import org.jetbrains.annotations.Nullable;

 /**
  * Being a VisitorEntity, a baby is also found by a parent's group alert, but its startPanic does
  * nothing because its panicGoal field is never set.
  */
 public class BabyVisitorEntity extends VisitorEntity {

     /**
      * Registered against this class, so it gets its own slot after the parent's variant slot; the
      * setter masks it to the range 0 to 255.
      */
     private static final EntityDataAccessor<Integer> BABY_DATA_ID_TYPE_VARIANT =
             SynchedEntityData.defineId(BabyVisitorEntity.class, EntityDataSerializers.INT);

     /**
      * The parent constructor turns on door opening for the ground navigation, which the
      * OpenDoorGoal below relies on.
      */
     public BabyVisitorEntity(EntityType<? extends AbstractVillager> entityType, Level level) {
         super(entityType, level);
     }

     /**
      * Same values as the parent: 15 health, 0.2 speed, 0.5 armor.
      */
     public static AttributeSupplier.Builder createAttributes() {
         return VisitorEntity.createAttributes();
     }

     @Override
     protected void registerGoals() {
         // super is not called, so none of the parent's trading, POI or panic goals are added;
         // lower numbers win when two goals compete for the same controls.
         this.goalSelector.addGoal(0, new FloatGoal(this));
         // Flees zombies at walk speed 1.4, faster than the adult's 1.2.
         this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Zombie.class, 15.0F, 1.4, 1.6));
         this.goalSelector.addGoal(1, new PanicGoal(this, 1.6));
         this.goalSelector.addGoal(2, new DespawnWhenPlayerSleepsGoal(this));
         this.goalSelector.addGoal(2, new MoveThroughVillageGoal(this, 1.6, false, 4, () -> false));
         this.goalSelector.addGoal(2, new PlayWithOthersGoal(this, 1.6));
         this.goalSelector.addGoal(2, new JumpToBlockGoal(this, 3, 5));
         this.goalSelector.addGoal(4, new OpenDoorGoal(this, true));
         this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.1));
         this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
         this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 4.0F));
         this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Mob.class, 4.0F));
         this.goalSelector.addGoal(9, new DespawnAtNightGoal(this, 16.0, false));
     }

     /**
      * Fixed at true, which makes the parent's mobInteract skip its trading branch and hand the
      * click to the superclass.
      */
     @Override
     public boolean isBaby() {
         return true;
     }

     /**
      * Leaving this empty keeps the offer list empty whenever it is built.
      */
     @Override
     protected void updateTrades() {
         // Babies don't have trades
     }

     @Nullable
     @Override
     public AgeableMob getBreedOffspring(ServerLevel world, AgeableMob entity) {
         return null; // Babies can't breed
     }

     /**
      * Ignoring every age update means the entity never grows up.
      */
     @Override
     public void setAge(int age) {
         // Keep this entity as a baby
     }

     @Override
     protected SoundEvent getAmbientSound() {
         return SoundEvents.VILLAGER_AMBIENT;
     }

     @Override
     protected SoundEvent getHurtSound(DamageSource source) {
         return SoundEvents.VILLAGER_HURT;
     }

     @Override
     protected SoundEvent getDeathSound() {
         return SoundEvents.VILLAGER_DEATH;
     }

     @Override
     protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
         super.defineSynchedData(pBuilder);
         // Defined after super so both the parent's variant slot and this one exist, each starting
         // at 0.
         pBuilder.define(BABY_DATA_ID_TYPE_VARIANT, 0);
     }

     @Override
     public void addAdditionalSaveData(CompoundTag nbt) {
         super.addAdditionalSaveData(nbt);
         // Only the baby variant is added; the parent still writes "Variant" and "PricePenalty".
         nbt.putInt("BabyVariant", this.getBabyTypeVariant());
     }

     @Override
     public void readAdditionalSaveData(CompoundTag nbt) {
         super.readAdditionalSaveData(nbt);
         // CompoundTag.getInt yields 0 for a missing key, so a save without "BabyVariant" loads
         // variant id 0.
         this.entityData.set(BABY_DATA_ID_TYPE_VARIANT, nbt.getInt("BabyVariant"));
     }

     @Nullable
     @Override
     public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty,
                                         MobSpawnType spawnReason, @Nullable SpawnGroupData entityData) {
         // Picked before super runs; the parent's finalizeSpawn then also picks and stores a
         // random VisitorVariant, so a baby carries both ids.
         BabyVisitorVariant variant = BabyVisitorVariant.getRandomVariant(this.random);
         this.setBabyVariant(variant);
         return super.finalizeSpawn(world, difficulty, spawnReason, entityData);
     }

     public BabyVisitorVariant getBabyVariant() {
         // Masking with 255 keeps the looked-up id within 0 to 255.
         return BabyVisitorVariant.byId(this.getBabyTypeVariant() & 255);
     }

     private int getBabyTypeVariant() {
         return this.entityData.get(BABY_DATA_ID_TYPE_VARIANT);
     }

     private void setBabyVariant(BabyVisitorVariant variant) {
         // Masked the same way, so a stored id never exceeds 255.
         this.entityData.set(BABY_DATA_ID_TYPE_VARIANT, variant.getId() & 255);
     }
 }
