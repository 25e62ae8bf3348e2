// Stand-in for Minecraft 26.2's Model.
package net.minecraft.client.model;

public class Model {
}
