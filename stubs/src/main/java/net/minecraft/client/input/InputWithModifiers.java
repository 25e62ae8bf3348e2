// Stand-in for Minecraft 26.2's InputWithModifiers.
package net.minecraft.client.input;

public interface InputWithModifiers {
	int modifiers();
}
