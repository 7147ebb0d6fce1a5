/*
 * Builds a ball model out of boxes: an 11-unit core cube, two 6x13x13 halves that wrap it, a small
 * centre orb, and five thin bumps on each half. Every part is attached under centerCube, so
 * drawing that root draws the whole tree, and each child's position is measured from its parent's
 * point. The rotation hook only zeroes the root's angles. One shared INSTANCE is built up front.
 */
package velranor.mc4.api.client.model.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelMorphBall extends ModelBase
{
	/**
	 * Shared model, so the part tree is built once when the class loads.
	 */
	public final static ModelMorphBall INSTANCE = new ModelMorphBall();
	/**
	 * Root of the part tree and the only part drawn directly.
	 */
	ModelRenderer centerCube;
	ModelRenderer leftHalf;
	ModelRenderer rightHalf;
	ModelRenderer centerOrb;
	ModelRenderer leftBump;
	ModelRenderer topBumbL;
	ModelRenderer frontBumbL;
	ModelRenderer backBumbL;
	ModelRenderer bottomBumbL;
	ModelRenderer rightBump;
	ModelRenderer topBumbR;
	ModelRenderer frontBumbR;
	ModelRenderer backBumbR;
	ModelRenderer bottomBumbR;

	public ModelMorphBall()
	{
		// Texture sheet is 128 by 128, and each part sets the same size so its UV offsets land on
		// the same sheet.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		// Core spans 0 to 11 on each axis, so its centre is at 5.5.
		this.centerCube = new ModelRenderer(this, 0, 54);
		this.centerCube.field_78809_i = false;
		this.centerCube.func_78789_a(0F, 0F, 0F, 11, 11, 11);
		this.centerCube.func_78793_a(0F, 0F, 0F);
		this.centerCube.func_78787_b(128, 128);

		this.leftHalf = new ModelRenderer(this, 0, 27);
		this.leftHalf.field_78809_i = false;
		this.leftHalf.func_78789_a(0F, 0F, 0F, 6, 13, 13);
		// Placed at -1 with a depth and height of 13, so it spans -1 to 12 on y and z, one unit
		// past the core on each side; on x it covers -1 to 5.
		this.leftHalf.func_78793_a(-1F, -1F, -1F);
		this.leftHalf.func_78787_b(128, 128);
		this.centerCube.func_78792_a(this.leftHalf);

		this.rightHalf = new ModelRenderer(this, 0, 0);
		this.rightHalf.field_78809_i = false;
		this.rightHalf.func_78789_a(0F, 0F, 0F, 6, 13, 13);
		// Covers x 6 to 12, which leaves the core showing through the one-unit gap between x 5 and
		// 6.
		this.rightHalf.func_78793_a(6F, -1F, -1F);
		this.rightHalf.func_78787_b(128, 128);
		this.centerCube.func_78792_a(this.rightHalf);

		this.centerOrb = new ModelRenderer(this, 0, 0);
		this.centerOrb.field_78809_i = false;
		this.centerOrb.func_78789_a(0F, 0F, 0F, 3, 3, 3);
		// Spans 4 to 7, centred at 5.5 like the core.
		this.centerOrb.func_78793_a(4F, 4F, 4F);
		this.centerOrb.func_78787_b(128, 128);
		this.centerCube.func_78792_a(this.centerOrb);

		this.leftBump = new ModelRenderer(this, 39, 15);
		this.leftBump.field_78809_i = false;
		this.leftBump.func_78789_a(0F, 0F, 0F, 1, 7, 7);
		// Measured from leftHalf's point (-1,-1,-1), this box sits at x -2 to -1, just outside the
		// half's outer face. On y and z it runs from 2 to 9, which is centred on 5.5.
		this.leftBump.func_78793_a(-1F, 3F, 3F);
		this.leftBump.func_78787_b(128, 128);
		this.leftHalf.func_78792_a(this.leftBump);

		this.topBumbL = new ModelRenderer(this, 57, 9);
		this.topBumbL.field_78809_i = false;
		this.topBumbL.func_78789_a(0F, 0F, 0F, 3, 1, 7);
		// From leftHalf's point this gives y 12 to 13, resting on top of the half's upper face at
		// y 12.
		this.topBumbL.func_78793_a(3F, 13F, 3F);
		this.topBumbL.func_78787_b(128, 128);
		this.leftHalf.func_78792_a(this.topBumbL);

		this.frontBumbL = new ModelRenderer(this, 78, 0);
		this.frontBumbL.field_78809_i = false;
		this.frontBumbL.func_78789_a(0F, 0F, 0F, 3, 7, 1);
		this.frontBumbL.func_78793_a(3F, 3F, 13F);
		this.frontBumbL.func_78787_b(128, 128);
		this.leftHalf.func_78792_a(this.frontBumbL);

		this.backBumbL = new ModelRenderer(this, 78, 27);
		this.backBumbL.field_78809_i = false;
		this.backBumbL.func_78789_a(0F, 0F, 0F, 3, 7, 1);
		this.backBumbL.func_78793_a(3F, 3F, -1F);
		this.backBumbL.func_78787_b(128, 128);
		this.leftHalf.func_78792_a(this.backBumbL);

		this.bottomBumbL = new ModelRenderer(this, 57, 18);
		this.bottomBumbL.field_78809_i = false;
		this.bottomBumbL.func_78789_a(0F, 0F, 0F, 3, 1, 7);
		this.bottomBumbL.func_78793_a(3F, -1F, 3F);
		this.bottomBumbL.func_78787_b(128, 128);
		this.leftHalf.func_78792_a(this.bottomBumbL);

		this.rightBump = new ModelRenderer(this, 39, 0);
		this.rightBump.field_78809_i = false;
		this.rightBump.func_78789_a(0F, 0F, 0F, 1, 7, 7);
		// From rightHalf's point (6,-1,-1) this gives x 12 to 13, just outside the right half's
		// outer face.
		this.rightBump.func_78793_a(6F, 3F, 3F);
		this.rightBump.func_78787_b(128, 128);
		this.rightHalf.func_78792_a(this.rightBump);

		this.topBumbR = new ModelRenderer(this, 57, 0);
		this.topBumbR.field_78809_i = false;
		this.topBumbR.func_78789_a(0F, 0F, 0F, 3, 1, 7);
		this.topBumbR.func_78793_a(0F, 13F, 3F);
		this.topBumbR.func_78787_b(128, 128);
		this.rightHalf.func_78792_a(this.topBumbR);

		this.frontBumbR = new ModelRenderer(this, 78, 9);
		this.frontBumbR.field_78809_i = false;
		this.frontBumbR.func_78789_a(0F, 0F, 0F, 3, 7, 1);
		this.frontBumbR.func_78793_a(0F, 3F, 13F);
		this.frontBumbR.func_78787_b(128, 128);
		this.rightHalf.func_78792_a(this.frontBumbR);

		this.backBumbR = new ModelRenderer(this, 78, 18);
		this.backBumbR.field_78809_i = false;
		this.backBumbR.func_78789_a(0F, 0F, 0F, 3, 7, 1);
		this.backBumbR.func_78793_a(0F, 3F, -1F);
		this.backBumbR.func_78787_b(128, 128);
		this.rightHalf.func_78792_a(this.backBumbR);

		this.bottomBumbR = new ModelRenderer(this, 57, 27);
		this.bottomBumbR.field_78809_i = false;
		this.bottomBumbR.func_78789_a(0F, 0F, 0F, 3, 1, 7);
		this.bottomBumbR.func_78793_a(0F, -1F, 3F);
		this.bottomBumbR.func_78787_b(128, 128);
		this.rightHalf.func_78792_a(this.bottomBumbR);
	}

	@Override
	public void func_78088_a(Entity par1Entity, float par2, float par3, float par4, float par5, float par6, float par7)
	{
		// Only the root is drawn, using the scale argument; the children attached in the
		// constructor are drawn along with it.
		this.centerCube.func_78785_a(par7);
	}

	/**
	 * Resets the model's rotation angles.
	 */
	@Override
	public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity par7Entity)
	{
		// Only the root is reset here; the angles of the child parts are left untouched.
		this.centerCube.field_78795_f = 0;
		this.centerCube.field_78796_g = 0;
		this.centerCube.field_78808_h = 0;
	}
}
