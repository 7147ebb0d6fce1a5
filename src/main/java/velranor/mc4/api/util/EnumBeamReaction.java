package velranor.mc4.api.util;

/**
 * How a beam reacts when it meets a block
 * **/

public enum EnumBeamReaction
{
	/**
	 * DEFAULT is listed apart from the four explicit reactions.
	 */
	DEFAULT, BLOCK, ABSORB, PASS_THROUGH, REFLECT;
}
