/*
 * Lists the mesh assets used by the mod and ties each one to a skeleton entry, an effects entry
 * and two side flags. The enum constructor runs once for each constant, in declaration order, when
 * the class is first initialized. At that moment it picks, by side and flag, which model handle to
 * request from the shared Loader. Render-only meshes get a reference built around null on any
 * non-client side. Physics-only meshes and every server-side request use the server loader. All
 * other meshes use the client loader, which is also given the effects location. Callers read the
 * public final fields and never reload; the handle chosen here is fixed for the life of the
 * process.
 */
package velranor.mc4.mcms;

import velranor.api.mcms.model.ObjModel;
import velranor.api.mcms.util.Loader;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;

public enum MCMSModel
{
	/**
	 * Each row passes, in order, the mesh path relative to the mc4 namespace, the skeleton entry,
	 * the effects entry, isRenderOnly and isPhysicsOnly. This row is render-only, so a dedicated
	 * server gets a null reference, while a client loads the client model together with the
	 * PRESS_PIRATE effects location.
	 */
	PRESS_PIRATE(												"press/pirate/model.obj",                        		MCMSSkeleton.PRESS_PIRATE,                              MCMSEffects.PRESS_PIRATE,                               true,  false),
	/**
	 * Unlike most rows, both flags are false, so this mesh is loaded on every side: the server
	 * loader when the side is server, the client loader with effects when it is client.
	 */
	ARM_CANNON(													"arm_cannon/arm_cannon.obj",                     		MCMSSkeleton.ARM_CANNON,                                MCMSEffects.ARM_CANNON,                                 false, false),
	/**
	 * The charge-effect rows all follow one pattern: a mesh at charge_effect/<name>/model.obj,
	 * with a skeleton and effects entry of the same name, render-only and not physics-only. A new
	 * charge effect needs matching constants in MCMSSkeleton and MCMSEffects, or this enum will
	 * not compile.
	 */
	CHARGE_EFFECT_POWER(										"charge_effect/power/model.obj",                 		MCMSSkeleton.CHARGE_EFFECT_POWER,                       MCMSEffects.CHARGE_EFFECT_POWER,                        true,  false),
	CHARGE_EFFECT_WAVE(											"charge_effect/wave/model.obj",                  		MCMSSkeleton.CHARGE_EFFECT_WAVE,                        MCMSEffects.CHARGE_EFFECT_WAVE,                         true,  false),
	CHARGE_EFFECT_ICE(											"charge_effect/ice/model.obj",                   		MCMSSkeleton.CHARGE_EFFECT_ICE,                         MCMSEffects.CHARGE_EFFECT_ICE,                          true,  false),
	CHARGE_EFFECT_PLASMA(										"charge_effect/plasma/model.obj",                		MCMSSkeleton.CHARGE_EFFECT_PLASMA,                      MCMSEffects.CHARGE_EFFECT_PLASMA,                       true,  false),
	CHARGE_EFFECT_DARK(											"charge_effect/dark/model.obj",                  		MCMSSkeleton.CHARGE_EFFECT_DARK,                        MCMSEffects.CHARGE_EFFECT_DARK,                         true,  false),
	CHARGE_EFFECT_LIGHT(										"charge_effect/light/model.obj",                 		MCMSSkeleton.CHARGE_EFFECT_LIGHT,                       MCMSEffects.CHARGE_EFFECT_LIGHT,                        true,  false),
	CHARGE_EFFECT_ANNIHILATOR(									"charge_effect/annihilator/model.obj",           		MCMSSkeleton.CHARGE_EFFECT_ANNIHILATOR,                 MCMSEffects.CHARGE_EFFECT_ANNIHILATOR,                  true,  false),
	CHARGE_EFFECT_PLASMA_MP3(									"charge_effect/plasma_mp3/model.obj",            		MCMSSkeleton.CHARGE_EFFECT_PLASMA_MP3,                  MCMSEffects.CHARGE_EFFECT_PLASMA_MP3,                   true,  false),
	CHARGE_EFFECT_NOVA(											"charge_effect/nova/model.obj",                  		MCMSSkeleton.CHARGE_EFFECT_NOVA,                        MCMSEffects.CHARGE_EFFECT_NOVA,                         true,  false),
	CHARGE_EFFECT_HYPER(										"charge_effect/hyper/model.obj",                 		MCMSSkeleton.CHARGE_EFFECT_HYPER,                       MCMSEffects.CHARGE_EFFECT_HYPER,                        true,  false),
	CHARGE_EFFECT_VOLT_DRIVER(									"charge_effect/volt_driver/model.obj",           		MCMSSkeleton.CHARGE_EFFECT_VOLT_DRIVER,                 MCMSEffects.CHARGE_EFFECT_VOLT_DRIVER,                  true,  false),
	CHARGE_EFFECT_JUDICATOR(									"charge_effect/judicator/model.obj",             		MCMSSkeleton.CHARGE_EFFECT_JUDICATOR,                   MCMSEffects.CHARGE_EFFECT_JUDICATOR,                    true,  false),
	CHARGE_EFFECT_MAGMAUL(										"charge_effect/magmaul/model.obj",               		MCMSSkeleton.CHARGE_EFFECT_MAGMAUL,                     MCMSEffects.CHARGE_EFFECT_MAGMAUL,                      true,  false),
	/**
	 * Each door family (Tallon IV, Aether, Elysia) has frame, door, shield, lock and hatch meshes,
	 * and all of them are render-only.
	 */
	DOOR_TALLON_IV_FRAME(										"door/tallon_iv/frame.obj",                      		MCMSSkeleton.DOOR_TALLON_IV_FRAME,                      MCMSEffects.DOOR_TALLON_IV_FRAME,                       true,  false),
	/**
	 * The block and full-block frame variants reuse the plain frame's skeleton and effects
	 * entries, so only the mesh path differs, and the loader is asked for a different mesh on the
	 * same skeleton location.
	 */
	DOOR_TALLON_IV_BLOCK_FRAME(									"door/tallon_iv/frame_block.obj",                		MCMSSkeleton.DOOR_TALLON_IV_FRAME,                      MCMSEffects.DOOR_TALLON_IV_FRAME,                       true,  false),
	DOOR_TALLON_IV_FULL_BLOCK_FRAME(							"door/tallon_iv/frame_full_block.obj",           		MCMSSkeleton.DOOR_TALLON_IV_FRAME,                      MCMSEffects.DOOR_TALLON_IV_FRAME,                       true,  false),
	DOOR_TALLON_IV_DOOR(										"door/tallon_iv/door.obj",                       		MCMSSkeleton.DOOR_TALLON_IV_DOOR,                       MCMSEffects.DOOR_TALLON_IV_DOOR,                        true,  false),
	DOOR_TALLON_IV_SHIELD(										"door/tallon_iv/shield.obj",                     		MCMSSkeleton.DOOR_TALLON_IV_SHIELD,                     MCMSEffects.DOOR_TALLON_IV_SHIELD,                      true,  false),
	/**
	 * The annihilator shield mesh reuses the ordinary shield's skeleton and effects entries in the
	 * same way as the frame variants above.
	 */
	DOOR_TALLON_IV_SHIELD_ANNIHILATOR(							"door/tallon_iv/shield_annihilator.obj",         		MCMSSkeleton.DOOR_TALLON_IV_SHIELD,                     MCMSEffects.DOOR_TALLON_IV_SHIELD,                      true,  false),
	DOOR_TALLON_IV_LOCK(										"door/tallon_iv/lock.obj",                       		MCMSSkeleton.DOOR_TALLON_IV_LOCK,                       MCMSEffects.DOOR_TALLON_IV_LOCK,                        true,  false),
	DOOR_TALLON_IV_HATCH(										"door/tallon_iv/hatch.obj",                      		MCMSSkeleton.DOOR_TALLON_IV_HATCH,                      MCMSEffects.DOOR_TALLON_IV_HATCH,                       true,  false),
	/**
	 * Aether door rows mirror the Tallon IV layout row for row, including the shared frame and
	 * shield skeletons.
	 */
	DOOR_AETHER_FRAME(											"door/aether/frame.obj",                         		MCMSSkeleton.DOOR_AETHER_FRAME,                         MCMSEffects.DOOR_AETHER_FRAME,                          true,  false),
	DOOR_AETHER_BLOCK_FRAME(									"door/aether/frame_block.obj",                   		MCMSSkeleton.DOOR_AETHER_FRAME,                         MCMSEffects.DOOR_AETHER_FRAME,                          true,  false),
	DOOR_AETHER_FULL_BLOCK_FRAME(								"door/aether/frame_full_block.obj",              		MCMSSkeleton.DOOR_AETHER_FRAME,                         MCMSEffects.DOOR_AETHER_FRAME,                          true,  false),
	DOOR_AETHER_DOOR(											"door/aether/door.obj",                          		MCMSSkeleton.DOOR_AETHER_DOOR,                          MCMSEffects.DOOR_AETHER_DOOR,                           true,  false),
	DOOR_AETHER_SHIELD(											"door/aether/shield.obj",                        		MCMSSkeleton.DOOR_AETHER_SHIELD,                        MCMSEffects.DOOR_AETHER_SHIELD,                         true,  false),
	DOOR_AETHER_SHIELD_ANNIHILATOR(								"door/aether/shield_annihilator.obj",            		MCMSSkeleton.DOOR_AETHER_SHIELD,                        MCMSEffects.DOOR_AETHER_SHIELD,                         true,  false),
	DOOR_AETHER_LOCK(											"door/aether/lock.obj",                          		MCMSSkeleton.DOOR_AETHER_LOCK,                          MCMSEffects.DOOR_AETHER_LOCK,                           true,  false),
	DOOR_AETHER_HATCH(											"door/aether/hatch.obj",                         		MCMSSkeleton.DOOR_AETHER_HATCH,                         MCMSEffects.DOOR_AETHER_HATCH,                          true,  false),
	/**
	 * Elysia door rows mirror the same layout as the other two door families.
	 */
	DOOR_ELYSIA_FRAME(											"door/elysia/frame.obj",                         		MCMSSkeleton.DOOR_ELYSIA_FRAME,                         MCMSEffects.DOOR_ELYSIA_FRAME,                          true,  false),
	DOOR_ELYSIA_BLOCK_FRAME(									"door/elysia/frame_block.obj",                   		MCMSSkeleton.DOOR_ELYSIA_FRAME,                         MCMSEffects.DOOR_ELYSIA_FRAME,                          true,  false),
	DOOR_ELYSIA_FULL_BLOCK_FRAME(								"door/elysia/frame_full_block.obj",              		MCMSSkeleton.DOOR_ELYSIA_FRAME,                         MCMSEffects.DOOR_ELYSIA_FRAME,                          true,  false),
	DOOR_ELYSIA_DOOR(											"door/elysia/door.obj",                          		MCMSSkeleton.DOOR_ELYSIA_DOOR,                          MCMSEffects.DOOR_ELYSIA_DOOR,                           true,  false),
	DOOR_ELYSIA_SHIELD(											"door/elysia/shield.obj",                        		MCMSSkeleton.DOOR_ELYSIA_SHIELD,                        MCMSEffects.DOOR_ELYSIA_SHIELD,                         true,  false),
	DOOR_ELYSIA_SHIELD_ANNIHILATOR(								"door/elysia/shield_annihilator.obj",            		MCMSSkeleton.DOOR_ELYSIA_SHIELD,                        MCMSEffects.DOOR_ELYSIA_SHIELD,                         true,  false),
	DOOR_ELYSIA_LOCK(											"door/elysia/lock.obj",                          		MCMSSkeleton.DOOR_ELYSIA_LOCK,                          MCMSEffects.DOOR_ELYSIA_LOCK,                           true,  false),
	DOOR_ELYSIA_HATCH(											"door/elysia/hatch.obj",                         		MCMSSkeleton.DOOR_ELYSIA_HATCH,                         MCMSEffects.DOOR_ELYSIA_HATCH,                          true,  false),
	/**
	 * The gunship is split into several meshes that all share the single GUNSHIP skeleton but each
	 * carries its own effects entry. None of them is render-only, so they are also loaded on the
	 * server side.
	 */
	GUNSHIP_MAIN(												"gunship/gunship_main.obj",                      		MCMSSkeleton.GUNSHIP,                                   MCMSEffects.GUNSHIP_MAIN,                               false, false),
	GUNSHIP_ENGINE(												"gunship/gunship_engine.obj",                    		MCMSSkeleton.GUNSHIP,                                   MCMSEffects.GUNSHIP_ENGINE,                             false, false),
	GUNSHIP_MISSILE_BAYS(										"gunship/gunship_missile_bays.obj",              		MCMSSkeleton.GUNSHIP,                                   MCMSEffects.GUNSHIP_MISSILE_BAYS,                       false, false),
	GUNSHIP_GRAPPLE(											"gunship/gunship_grapple.obj",                   		MCMSSkeleton.GUNSHIP,                                   MCMSEffects.GUNSHIP_GRAPPLE,                            false, false),
	/**
	 * This is the only row with isPhysicsOnly set. The constructor therefore always asks the
	 * server loader for it, even on a client, and no effects location is passed, although an
	 * effects entry is still stored in the field.
	 */
	GUNSHIP_PHYSICS(											"gunship/gunship_physics.obj",                   		MCMSSkeleton.GUNSHIP,                                   MCMSEffects.GUNSHIP_PHYSICS,                            false, true),
	/**
	 * Each suit has three rows (standing, morph ball, spider ball), each with its own skeleton and
	 * effects entry. All are render-only, so a dedicated server holds no mesh for them.
	 */
	POWERSUIT(													"suits/powersuit.obj",                           		MCMSSkeleton.POWERSUIT,                                 MCMSEffects.POWERSUIT,                                  true,  false),
	POWERSUIT_MORPHBALL(										"suits/powersuit_morphball.obj",                 		MCMSSkeleton.POWERSUIT_MORPHBALL,                       MCMSEffects.POWERSUIT_MORPHBALL,                        true,  false),
	POWERSUIT_SPIDERBALL(										"suits/powersuit_spiderball.obj",                		MCMSSkeleton.POWERSUIT_SPIDERBALL,                      MCMSEffects.POWERSUIT_SPIDERBALL,                       true,  false),
	VARIASUIT(													"suits/variasuit.obj",                           		MCMSSkeleton.VARIASUIT,                                 MCMSEffects.VARIASUIT,                                  true,  false),
	VARIASUIT_MORPHBALL(										"suits/variasuit_morphball.obj",                 		MCMSSkeleton.VARIASUIT_MORPHBALL,                       MCMSEffects.VARIASUIT_MORPHBALL,                        true,  false),
	VARIASUIT_SPIDERBALL(										"suits/variasuit_spiderball.obj",                		MCMSSkeleton.VARIASUIT_SPIDERBALL,                      MCMSEffects.VARIASUIT_SPIDERBALL,                       true,  false),
	GRAVITYSUIT(												"suits/gravitysuit.obj",                         		MCMSSkeleton.GRAVITYSUIT,                               MCMSEffects.GRAVITYSUIT,                                true,  false),
	GRAVITYSUIT_MORPHBALL(										"suits/gravitysuit_morphball.obj",               		MCMSSkeleton.GRAVITYSUIT_MORPHBALL,                     MCMSEffects.GRAVITYSUIT_MORPHBALL,                      true,  false),
	GRAVITYSUIT_SPIDERBALL(										"suits/gravitysuit_spiderball.obj",              		MCMSSkeleton.GRAVITYSUIT_SPIDERBALL,                    MCMSEffects.GRAVITYSUIT_SPIDERBALL,                     true,  false),
	PHAZONSUIT(													"suits/phazonsuit.obj",                          		MCMSSkeleton.PHAZONSUIT,                                MCMSEffects.PHAZONSUIT,                                 true,  false),
	PHAZONSUIT_MORPHBALL(										"suits/phazonsuit_morphball.obj",                		MCMSSkeleton.PHAZONSUIT_MORPHBALL,                      MCMSEffects.PHAZONSUIT_MORPHBALL,                       true,  false),
	PHAZONSUIT_SPIDERBALL(										"suits/phazonsuit_spiderball.obj",               		MCMSSkeleton.PHAZONSUIT_SPIDERBALL,                     MCMSEffects.PHAZONSUIT_SPIDERBALL,                      true,  false),
	DARKSUIT(													"suits/darksuit.obj",                            		MCMSSkeleton.DARKSUIT,                                  MCMSEffects.DARKSUIT,                                   true,  false),
	DARKSUIT_MORPHBALL(											"suits/darksuit_morphball.obj",                  		MCMSSkeleton.DARKSUIT_MORPHBALL,                        MCMSEffects.DARKSUIT_MORPHBALL,                         true,  false),
	DARKSUIT_SPIDERBALL(										"suits/darksuit_spiderball.obj",                 		MCMSSkeleton.DARKSUIT_SPIDERBALL,                       MCMSEffects.DARKSUIT_SPIDERBALL,                        true,  false),
	LIGHTSUIT(													"suits/lightsuit.obj",                           		MCMSSkeleton.LIGHTSUIT,                                 MCMSEffects.LIGHTSUIT,                                  true,  false),
	LIGHTSUIT_MORPHBALL(										"suits/lightsuit_morphball.obj",                 		MCMSSkeleton.LIGHTSUIT_MORPHBALL,                       MCMSEffects.LIGHTSUIT_MORPHBALL,                        true,  false),
	LIGHTSUIT_SPIDERBALL(										"suits/lightsuit_spiderball.obj",                		MCMSSkeleton.LIGHTSUIT_SPIDERBALL,                      MCMSEffects.LIGHTSUIT_SPIDERBALL,                       true,  false),
	PEDSUIT(													"suits/pedsuit.obj",                             		MCMSSkeleton.PEDSUIT,                                   MCMSEffects.PEDSUIT,                                    true,  false),
	PEDSUIT_MORPHBALL(											"suits/pedsuit_morphball.obj",                   		MCMSSkeleton.PEDSUIT_MORPHBALL,                         MCMSEffects.PEDSUIT_MORPHBALL,                          true,  false),
	PEDSUIT_SPIDERBALL(											"suits/pedsuit_spiderball.obj",                  		MCMSSkeleton.PEDSUIT_SPIDERBALL,                        MCMSEffects.PEDSUIT_SPIDERBALL,                         true,  false),
	HAZARDSUIT(													"suits/hazardsuit.obj",                          		MCMSSkeleton.HAZARDSUIT,                                MCMSEffects.HAZARDSUIT,                                 true,  false),
	HAZARDSUIT_MORPHBALL(										"suits/hazardsuit_morphball.obj",                		MCMSSkeleton.HAZARDSUIT_MORPHBALL,                      MCMSEffects.HAZARDSUIT_MORPHBALL,                       true,  false),
	HAZARDSUIT_SPIDERBALL(										"suits/hazardsuit_spiderball.obj",               		MCMSSkeleton.HAZARDSUIT_SPIDERBALL,                     MCMSEffects.HAZARDSUIT_SPIDERBALL,                      true,  false),
	/**
	 * Pickup rows encode the pickup kind and amount in the constant name and the mesh path, for
	 * example ENERGY_10_MP1 maps to pickups/energy/10_mp1.obj. All are render-only.
	 */
	ENERGY_10_MP1(												"pickups/energy/10_mp1.obj",                     		MCMSSkeleton.ENERGY_10_MP1,                             MCMSEffects.ENERGY_10_MP1,                              true,  false),
	ENERGY_20_MP1(												"pickups/energy/20_mp1.obj",                     		MCMSSkeleton.ENERGY_20_MP1,                             MCMSEffects.ENERGY_20_MP1,                              true,  false),
	ENERGY_100_MP1(												"pickups/energy/100_mp1.obj",                    		MCMSSkeleton.ENERGY_100_MP1,                            MCMSEffects.ENERGY_100_MP1,                             true,  false),
	ENERGY_10_MP2(												"pickups/energy/10_mp2.obj",                     		MCMSSkeleton.ENERGY_10_MP2,                             MCMSEffects.ENERGY_10_MP2,                              true,  false),
	ENERGY_30_MP2(												"pickups/energy/30_mp2.obj",                     		MCMSSkeleton.ENERGY_30_MP2,                             MCMSEffects.ENERGY_30_MP2,                              true,  false),
	ENERGY_50_MP2(												"pickups/energy/50_mp2.obj",                     		MCMSSkeleton.ENERGY_50_MP2,                             MCMSEffects.ENERGY_50_MP2,                              true,  false),
	ENERGY_100_MP2(												"pickups/energy/100_mp2.obj",                    		MCMSSkeleton.ENERGY_100_MP2,                            MCMSEffects.ENERGY_100_MP2,                             true,  false),
	ENERGY_10_MP3(												"pickups/energy/10_mp3.obj",                     		MCMSSkeleton.ENERGY_10_MP3,                             MCMSEffects.ENERGY_10_MP3,                              true,  false),
	ENERGY_25_MP3(												"pickups/energy/25_mp3.obj",                     		MCMSSkeleton.ENERGY_25_MP3,                             MCMSEffects.ENERGY_25_MP3,                              true,  false),
	ENERGY_50_MP3(												"pickups/energy/50_mp3.obj",                     		MCMSSkeleton.ENERGY_50_MP3,                             MCMSEffects.ENERGY_50_MP3,                              true,  false),
	ENERGY_100_MP3(												"pickups/energy/100_mp3.obj",                    		MCMSSkeleton.ENERGY_100_MP3,                            MCMSEffects.ENERGY_100_MP3,                             true,  false),
	/**
	 * Missile pickup meshes follow the same per-amount layout as the energy rows.
	 */
	MISSILE_3_MP1(												"pickups/missile/3_mp1.obj",                     		MCMSSkeleton.MISSILE_3_MP1,                             MCMSEffects.MISSILE_3_MP1,                              true,  false),
	MISSILE_5_MP1(												"pickups/missile/5_mp1.obj",                     		MCMSSkeleton.MISSILE_5_MP1,                             MCMSEffects.MISSILE_5_MP1,                              true,  false),
	MISSILE_10_MP1(												"pickups/missile/10_mp1.obj",                    		MCMSSkeleton.MISSILE_10_MP1,                            MCMSEffects.MISSILE_10_MP1,                             true,  false),
	MISSILE_5_MP2(												"pickups/missile/5_mp2.obj",                     		MCMSSkeleton.MISSILE_5_MP2,                             MCMSEffects.MISSILE_5_MP2,                              true,  false),
	MISSILE_10_MP2(												"pickups/missile/10_mp2.obj",                    		MCMSSkeleton.MISSILE_10_MP2,                            MCMSEffects.MISSILE_10_MP2,                             true,  false),
	MISSILE_5_MP3(												"pickups/missile/5_mp3.obj",                     		MCMSSkeleton.MISSILE_5_MP3,                             MCMSEffects.MISSILE_5_MP3,                              true,  false),
	MISSILE_10_MP3(												"pickups/missile/10_mp3.obj",                    		MCMSSkeleton.MISSILE_10_MP3,                            MCMSEffects.MISSILE_10_MP3,                             true,  false),
	MISSILE_25_MP3(												"pickups/missile/25_mp3.obj",                    		MCMSSkeleton.MISSILE_25_MP3,                            MCMSEffects.MISSILE_25_MP3,                             true,  false),
	/**
	 * Power bomb, dark ammo, light ammo and universal ammo pickups follow the same naming scheme,
	 * each with a dedicated skeleton and effects entry.
	 */
	POWERBOMB_1_MP1(											"pickups/powerbomb/1_mp1.obj",                   		MCMSSkeleton.POWERBOMB_1_MP1,                           MCMSEffects.POWERBOMB_1_MP1,                            true,  false),
	POWERBOMB_1_MP2(											"pickups/powerbomb/1_mp2.obj",                   		MCMSSkeleton.POWERBOMB_1_MP2,                           MCMSEffects.POWERBOMB_1_MP2,                            true,  false),
	DARK_AMMO_5_MP2(											"pickups/dark_ammo/5_mp2.obj",                   		MCMSSkeleton.DARK_AMMO_5_MP2,                           MCMSEffects.DARK_AMMO_5_MP2,                            true,  false),
	DARK_AMMO_10_MP2(											"pickups/dark_ammo/10_mp2.obj",                  		MCMSSkeleton.DARK_AMMO_10_MP2,                          MCMSEffects.DARK_AMMO_10_MP2,                           true,  false),
	DARK_AMMO_30_MP2(											"pickups/dark_ammo/30_mp2.obj",                  		MCMSSkeleton.DARK_AMMO_30_MP2,                          MCMSEffects.DARK_AMMO_30_MP2,                           true,  false),
	LIGHT_AMMO_5_MP2(											"pickups/light_ammo/5_mp2.obj",                  		MCMSSkeleton.LIGHT_AMMO_5_MP2,                          MCMSEffects.LIGHT_AMMO_5_MP2,                           true,  false),
	LIGHT_AMMO_10_MP2(											"pickups/light_ammo/10_mp2.obj",                 		MCMSSkeleton.LIGHT_AMMO_10_MP2,                         MCMSEffects.LIGHT_AMMO_10_MP2,                          true,  false),
	LIGHT_AMMO_30_MP2(											"pickups/light_ammo/30_mp2.obj",                 		MCMSSkeleton.LIGHT_AMMO_30_MP2,                         MCMSEffects.LIGHT_AMMO_30_MP2,                          true,  false),
	UNIVERSAL_AMMO_10_MPH(										"pickups/universal_ammo/10_mph.obj",             		MCMSSkeleton.UNIVERSAL_AMMO_10_MPH,                     MCMSEffects.UNIVERSAL_AMMO_10_MPH,                      true,  false),
	/**
	 * The semicolon ends the constant list. Any new constant must be added above it, with the same
	 * five-argument shape the constructor expects.
	 */
	UNIVERSAL_AMMO_25_MPH(										"pickups/universal_ammo/25_mph.obj",             		MCMSSkeleton.UNIVERSAL_AMMO_25_MPH,                     MCMSEffects.UNIVERSAL_AMMO_25_MPH,                      true,  false);
	
	/**
	 * Built from the namespace mc4 plus the row's relative path. For example, suits/powersuit.obj
	 * becomes mc4:suits/powersuit.obj. This exact location is what the loader receives as the mesh
	 * identifier.
	 */
	public final ResourceLocation modelLoc;
	/**
	 * Its skeletonLoc is read whenever the loader is called. Any row that reaches the loading
	 * branch must therefore supply a non-null skeleton, or class initialization fails.
	 */
	public final MCMSSkeleton skeleton;
	/**
	 * May be null for a row. The client branch checks for null before reading effectsLoc, and the
	 * server branch never reads it.
	 */
	public final MCMSEffects effects;
	/**
	 * The two flags decide which loader branch the constructor takes. No constant sets both. If
	 * one did, a client would still take the loading branch, and the physics-only test would send
	 * it to the server loader.
	 */
	public final boolean isRenderOnly, isPhysicsOnly;
	/**
	 * Fixed at construction and shared by every user of the constant. The reference itself is
	 * never replaced, so later code sees whichever handle the side test chose at class
	 * initialization.
	 */
	public final Loader.Reference<? extends ObjModel<?, ?>> model;
	
	/**
	 * Enum constructors run during class initialization, so every load request below happens the
	 * first time any code touches MCMSModel, not lazily for each constant.
	 */
	private MCMSModel(String model, MCMSSkeleton skeleton, MCMSEffects effects, boolean isRenderOnly, boolean isPhysicsOnly)
	{
		// The path is stored as given, so the loader looks up the exact string written in the
		// constant row.
		this.modelLoc = new ResourceLocation("mc4", model);
		this.skeleton = skeleton;
		this.effects = effects;
		this.isRenderOnly = isRenderOnly;
		this.isPhysicsOnly = isPhysicsOnly;
		// The first branch applies only when a render-only mesh is initialized on a side that is
		// not the client. In that case no loader call is made and the skeleton and effects entries
		// are not used.
		if (this.isRenderOnly && !FMLCommonHandler.instance().getSide().isClient())
		{
			// The reference is built around null rather than the field being left null, so code
			// reading model always gets a Reference object. Whether it holds a mesh depends on the
			// side.
			this.model = new Loader.Reference<>(null);
		}
		else
		{
			// The ternary picks the loader. Physics-only rows, and every row on the server side,
			// get a server model keyed by the skeleton and mesh locations. Otherwise the client
			// model is requested with the effects location, or null when the row has no effects
			// entry. As traced examples: GUNSHIP_PHYSICS on a client goes to the server loader
			// because isPhysicsOnly is true. POWERSUIT on a client goes to the client loader with
			// its effects location. ARM_CANNON on a server goes to the server loader.
			this.model = isPhysicsOnly || FMLCommonHandler.instance().getSide().isServer() ? Loader.INSTANCE.getServerObjModel(skeleton.skeletonLoc, this.modelLoc) : Loader.INSTANCE.getClientObjModel(skeleton.skeletonLoc, this.modelLoc, effects == null ? null : this.effects.effectsLoc);
		}
	}
}
