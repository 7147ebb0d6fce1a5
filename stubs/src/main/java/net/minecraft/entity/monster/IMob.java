// Stand-in for the game's hostile-creature mark (net.minecraft.entity.monster.IMob): plain, see README.
package net.minecraft.entity.monster;

public interface IMob
{
}
