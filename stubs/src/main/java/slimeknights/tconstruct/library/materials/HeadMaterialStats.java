// Stand-in for Tinkers' head stats (slimeknights.tconstruct.library.materials.HeadMaterialStats): plain values, see README.
package slimeknights.tconstruct.library.materials;

public class HeadMaterialStats implements IMaterialStats
{
	public final int durability;
	public final float miningspeed;
	public final float attack;
	public final int harvestLevel;

	public HeadMaterialStats(int durability, float miningspeed, float attack, int harvestLevel)
	{
		this.durability = durability;
		this.miningspeed = miningspeed;
		this.attack = attack;
		this.harvestLevel = harvestLevel;
	}

	@Override
	public String getIdentifier()
	{
		return "head";
	}
}
