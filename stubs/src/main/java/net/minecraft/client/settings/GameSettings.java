// Stand-in for the game settings (net.minecraft.client.settings.GameSettings): plain values, saved nowhere; see README.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.SoundCategory;
import org.lwjgl.input.Keyboard;

public class GameSettings
{
	public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
	public KeyBinding field_74370_x = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
	public KeyBinding field_74368_y = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
	public KeyBinding field_74366_z = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
	public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
	public KeyBinding field_151444_V = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	public KeyBinding field_74322_I = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
	public KeyBinding field_74316_C = new KeyBinding("key.drop", Keyboard.KEY_Q, "key.categories.inventory");
	public KeyBinding[] field_74324_K = {this.field_74351_w, this.field_74370_x, this.field_74368_y, this.field_74366_z, this.field_74314_A, this.field_74311_E, this.field_151444_V, this.field_74312_F, this.field_74322_I, this.field_74316_C};
	/** 0 first person, 1 third person from behind, 2 from the front. */
	public int field_74320_O;
	public boolean field_74319_N;
	public List<String> field_151453_l = new ArrayList<>();
	public List<String> field_183018_l = new ArrayList<>();

	/** Every category plays at full volume (no options screen sets them here). */
	public float func_186711_a(SoundCategory category)
	{
		return 1.0F;
	}

	/** Nothing is written: the stand-in keeps its settings in memory. */
	public void func_74303_b()
	{
	}
}
