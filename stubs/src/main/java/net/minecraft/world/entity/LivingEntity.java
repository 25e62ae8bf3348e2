// Stand-in for Minecraft 26.2's LivingEntity: hurt and death times, effects and sleep.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public int hurtTime;
	public int deathTime;
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private BlockPos sleepingPos;

	protected LivingEntity(Level level) {
		super(level);
	}

	public boolean addEffect(MobEffectInstance effect) {
		// Appends every effect, even a duplicate; Minecraft updates an effect already present
		// instead of adding a second.
		return effects.add(effect);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return effects.stream().anyMatch(instance -> instance.getEffect().value() == effect.value());
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects;
	}

	public void startSleeping(BlockPos pos) {
		sleepingPos = pos;
	}

	public boolean isSleeping() {
		return sleepingPos != null;
	}
}
