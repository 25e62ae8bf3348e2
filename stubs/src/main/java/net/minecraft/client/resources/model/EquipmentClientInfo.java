// Stand-in for Minecraft 26.2's EquipmentClientInfo.
package net.minecraft.client.resources.model;

public final class EquipmentClientInfo {
	public enum LayerType {
		HUMANOID, HUMANOID_LEGGINGS
	}
}
