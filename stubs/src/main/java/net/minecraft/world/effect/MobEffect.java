// Stand-in for Minecraft 26.2's MobEffect: its category, and the name its icon sprite goes by.
package net.minecraft.world.effect;

public class MobEffect {
	private final MobEffectCategory category;
	private final String name;

	public MobEffect(MobEffectCategory category, String name) {
		this.category = category;
		this.name = name;
	}

	public MobEffectCategory getCategory() {
		return category;
	}

	public String name() {
		return name;
	}
}
