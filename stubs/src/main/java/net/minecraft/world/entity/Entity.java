// Stand-in for Minecraft 26.2's Entity: id, level, position, rotation and team.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public abstract class Entity {
	private static int nextId;
	/**
	 * A plain static counter, unlike Minecraft's atomic one.
	 */
	private int id = ++nextId;
	private final Level level;
	protected UUID uuid = UUID.randomUUID();
	public int tickCount;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;

	protected Entity(Level level) {
		this.level = level;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getScoreboardName() {
		return uuid.toString();
	}

	public Component getDisplayName() {
		// Plain name only; Minecraft formats it through the team and adds hover text.
		return Component.literal(getScoreboardName());
	}

	public PlayerTeam getTeam() {
		return level.getScoreboard().getPlayersTeam(getScoreboardName());
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void turn(double yRotChange, double xRotChange) {
		yRot += (float) yRotChange * 0.15F;
		xRot = Math.clamp(xRot + (float) xRotChange * 0.15F, -90.0F, 90.0F);
	}

	public float getPickRadius() {
		return 0.0F;
	}
}
