/*
 * Runs one round of a tap-to-strike game: a bobbing ninja swings whenever the player taps, and a
 * hidden rectangle drops onto the row of targets ("nails") that slides left on a timer.
 * createScene builds everything in a fixed order, starting with init, which must run first because
 * the pools and lists it makes are used by the later steps. A per-frame handler on the scene
 * counts play time and calls automoveNails, which shifts the row and then adds a new nail through
 * a timer. A second handler on the falling rectangle scores hits, spawns physics fragments and
 * pushes them away with launchBomb. Lives, combo, score and the pause or game-over board all live
 * in shared fields that touch handling, hit handling and removeLife read and change.
 */
package com.welnetia.scene;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.CoolDown;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.NailSprite;
import com.welnetia.tiledmap.ObjectPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements
			IOnSceneTouchListener, IOnAreaTouchListener {

	// ====================================================
	// CONSTANTS
	// ====================================================

	private static final short WALL = 0x0001;
	private static final short OBJECT = 2;
	/**
	 * WALL is 1 and OBJECT is 2, so MASK is 3: a fixture carrying either category collides with
	 * both walls and objects.
	 */
	private static final short MASK = WALL | OBJECT;
	/**
	 * The first three numbers passed to createFixtureDef are density, elasticity and friction, and
	 * the flag marks the fixture as not a sensor. The static and object definitions also set a
	 * category, a mask and a group index of 0.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10f, 0.4f, 0.3f, false, WALL, MASK, (short)0);
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2f, 0.4f, 0.3f, false, OBJECT, MASK, (short)0);
	/**
	 * These three definitions set no collision filter. The small-fragment one is 13 times denser
	 * than the big one, so the four small pieces that addExplodeObjectWood makes are heavier per
	 * area than the two big pieces.
	 */
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.4f, 0.5f, false);
	public static final FixtureDef OBJECT_BODYBIG_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.4f, 0.5f, false);
	public static final FixtureDef OBJECT_BODYSMALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(13f, 0.4f, 0.5f, false);
	/**
	 * Counts wood hits in a row and is reset to 0 by removeLife. At 10 or more, each hit scores 2
	 * and the swing turns the tail particles on.
	 */
	private int combo;
	/**
	 * Points awarded by the latest wood hit, either 1 or 2. showGoalScoreText displays it as "+n".
	 */
	private int scoreofonehit;
	
	// ====================================================
	// FIELDS
	// ====================================================
	private Boolean ismenushowed = false;

	private int mLevel = 0;
	private int mChapter = 0;
	private ParallaxBackground2d mBackground;
	/**
	 * Stepped by the scene, because createScene registers it as an update handler there. It is
	 * therefore frozen whenever showMenu sets the scene to ignore updates.
	 */
	public FixedStepPhysicsWorld mPhysicsWorld;
	private HUD hud;
	private ContactListener mContactListener;
	private Rectangle virtualRectangle;
	private Entity firstlayer, lastlayer;
	private SpriteParticleSystem tailParticleSystem ;
	private BaseParticleEmitter tailParticleemitter ;
	private Text scoretext,bestscoretext;
	private Text mGoalScoreText;
	private Sprite boardMenu,exitMenu,restartMenu,gameoverMenu;
	/**
	 * Gates how often a tap may start a swing. init sets its delay to 300.
	 */
	private CoolDown mCoolDown;
	/**
	 * The pools are static but are rebuilt by every init call, passing the current scene to each
	 * one. removeNail and addExplodeObjectWood hand each sprite back to the pool it came from.
	 */
	private static ObjectPool NAIL1_POOL, NAIL2_POOL,NAIL3_POOL, NAIL4_POOL,NAIL5_POOL,NAIL6_POOL;
	private static ObjectPool NAIL7_POOL, NAIL8_POOL,NAIL9_POOL, NAIL10_POOL;
	private static ObjectPool BODYA1_POOL, BODYA2_POOL,BODYA3_POOL, BODYA4_POOL,BODYA5_POOL,BODYA6_POOL;
	private static ObjectPool BODYD1_POOL,BODYD2_POOL, BODYF1_POOL,BODYF2_POOL, BODYG1_POOL,BODYG2_POOL;
	private static ObjectPool BODYH1_POOL,BODYH2_POOL, BODYI1_POOL,BODYI2_POOL, BODYJ1_POOL,BODYJ2_POOL;
	/**
	 * nails holds the active row. nailsBuffer holds a nail created by addNail until updateNails
	 * merges it in. nailsToRemove collects off-screen nails so they can be removed after the scan,
	 * which avoids changing nails while the for-each loop is iterating over it.
	 */
	private ArrayList<NailSprite> nails,nailsBuffer, nailsToRemove;
	/**
	 * Parallel lists of three bright and three dark life icons. removeLife uses the remaining life
	 * count as the index into both lists.
	 */
	private ArrayList<Sprite> mLifes, mLifeDarks;
	private Sprite mGroundSprite;
	private AnimatedSprite mNinja,mLight,mJuice;
	private PathModifier.Path path;
	/**
	 * An invisible rectangle on the ninja that follows path during a swing. The tail particle
	 * emitter is placed relative to it.
	 */
	private Rectangle ninjaHandRectangle;
	private Random mRandom;
	/**
	 * Set by the first hit of a swing and cleared by prepareVirtualFist once the fist has fallen.
	 * While it is set, further collisions are ignored and taps cannot start a new swing.
	 */
	private boolean ishitted;
	private boolean isgameover;
	/**
	 * Milliseconds of play since the nail row last moved. The onUpdate handler in createScene adds
	 * to it and resets it.
	 */
	private long mTime;
	private int mScore;
	private int life;
	/**
	 * The camera center as it was when the scene was created. exitGameScene puts the camera back
	 * there before handing control to the menu.
	 */
	private float camcenterX;
	private float camcenterY;
	/**
	 * Milliseconds between row moves. changeSpeed lowers it from 2000 down to 1100 as the score
	 * grows.
	 */
	private long objectmovecooldown;
	private static final String MYPREFS = "nail";
	private TMXTiledMap mTMXTiledMap;
	
	
	// =========================================================== 
	// METHODS FOR/FROM SUPERCLASS 
	// ===========================================================
	
	private void init(){
		// Resets all per-round state to its starting values: three lives, score 0, a 2000 ms move
		// interval and no combo. It also creates the lists and every object pool that the rest of
		// createScene needs.
		mRandom = new Random();
		ishitted = false;
		isgameover = false;
		mCoolDown = CoolDown.sharedCoolDown();
		mCoolDown.setCooldownDelay(300);
		life = 3;
		mScore = 0;
		objectmovecooldown = 2000;
		combo = 0;
		scoreofonehit =0;
		// Five points in the ninja's local coordinates. ninjaHit runs the hand rectangle along
		// them in 0.46 s, and the first point lies away from where the rectangle sits at rest
		// (205, 194).
		path = new PathModifier.Path(5).to(137f, 348f).to(210f, 458f)
				.to(236f, 243f).to(252f, 25f).to(205f, 194f);
		mLifes = new ArrayList<Sprite>();
		mLifeDarks= new ArrayList<Sprite>();
		nails = new ArrayList<NailSprite>();
		nailsBuffer = new ArrayList<NailSprite>();
		nailsToRemove = new ArrayList<NailSprite>();
		NAIL1_POOL = new ObjectPool(resourcesManager.mNail1Region,resourcesManager.activity,this);
		NAIL2_POOL = new ObjectPool(resourcesManager.mNail2Region,resourcesManager.activity,this);
		NAIL3_POOL = new ObjectPool(resourcesManager.mNail3Region,resourcesManager.activity,this);
		NAIL4_POOL = new ObjectPool(resourcesManager.mNail4Region,resourcesManager.activity,this);
		NAIL5_POOL = new ObjectPool(resourcesManager.mNail5Region,resourcesManager.activity,this);
		NAIL6_POOL = new ObjectPool(resourcesManager.mNail6Region,resourcesManager.activity,this);
		NAIL7_POOL = new ObjectPool(resourcesManager.mNail7Region,resourcesManager.activity,this);
		NAIL8_POOL = new ObjectPool(resourcesManager.mNail8Region,resourcesManager.activity,this);
		NAIL9_POOL = new ObjectPool(resourcesManager.mNail9Region,resourcesManager.activity,this);
		NAIL10_POOL = new ObjectPool(resourcesManager.mNail10Region,resourcesManager.activity,this);
		BODYA1_POOL = new ObjectPool(resourcesManager.mA1Region,resourcesManager.activity,this);
		BODYA2_POOL = new ObjectPool(resourcesManager.mA2Region,resourcesManager.activity,this);
		BODYA3_POOL = new ObjectPool(resourcesManager.mA3Region,resourcesManager.activity,this);
		BODYA4_POOL = new ObjectPool(resourcesManager.mA4Region,resourcesManager.activity,this);
		BODYA5_POOL = new ObjectPool(resourcesManager.mA5Region,resourcesManager.activity,this);
		BODYA6_POOL = new ObjectPool(resourcesManager.mA6Region,resourcesManager.activity,this);
		BODYD1_POOL = new ObjectPool(resourcesManager.mD1Region,resourcesManager.activity,this);
		BODYD2_POOL = new ObjectPool(resourcesManager.mD2Region,resourcesManager.activity,this);
		BODYF1_POOL = new ObjectPool(resourcesManager.mF1Region,resourcesManager.activity,this);
		BODYF2_POOL = new ObjectPool(resourcesManager.mF2Region,resourcesManager.activity,this);
		BODYG1_POOL = new ObjectPool(resourcesManager.mG1Region,resourcesManager.activity,this);
		BODYG2_POOL = new ObjectPool(resourcesManager.mG2Region,resourcesManager.activity,this);
		BODYH1_POOL = new ObjectPool(resourcesManager.mH1Region,resourcesManager.activity,this);
		BODYH2_POOL = new ObjectPool(resourcesManager.mH2Region,resourcesManager.activity,this);
		BODYI1_POOL = new ObjectPool(resourcesManager.mI1Region,resourcesManager.activity,this);
		BODYI2_POOL = new ObjectPool(resourcesManager.mI2Region,resourcesManager.activity,this);
		BODYJ1_POOL = new ObjectPool(resourcesManager.mJ1Region,resourcesManager.activity,this);
		BODYJ2_POOL = new ObjectPool(resourcesManager.mJ2Region,resourcesManager.activity,this);
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		// Physics is unregistered from both the engine and the scene, and its connectors are
		// cleared, before the world is disposed. The field is then set to null so that a second
		// call skips this block.
		if(mPhysicsWorld != null){
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}
		
				// Detaches every child and clears modifiers, handlers and touch areas so the scene
				// holds no references to sprites or callbacks after it has been disposed.
				this.detachChildren();
				this.clearEntityModifiers();
				this.clearUpdateHandlers();
				this.clearTouchAreas();
				this.dispose();
				System.gc();
	}

	@Override
	public void onBackKeyPressed() {
		// The back key does nothing after a game over. Otherwise it toggles the pause board.
		if(!isgameover)
		{
			if(ismenushowed)
			{
				hideMenu();
			}
			else
			{
				showMenu();
			}
		}
		
	}
	private void exitGameScene(){
		// Saves first, then removes every handler from the engine so that no timers from this
		// round fire after the switch. The HUD is moved off-screen because it belongs to the
		// camera, not to this scene.
		resourcesManager.activity.savePreferences();
		resourcesManager.engine.clearUpdateHandlers();
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromGameScene(engine);
		
	}
	private void createHUD() {
		// The HUD is attached to the camera, so its children stay fixed on screen and keep
		// updating even while the scene itself ignores updates.
		hud = new HUD();
		initLifes();
		mJuice= new AnimatedSprite(-1000, -1000, resourcesManager.mJuiceRegion, vbom);
		hud.attachChild(mJuice);
		bestscoretext = new Text(424, 760, resourcesManager.font, "", 25,
				vbom);
		bestscoretext.setColor(255.0f/255.0f, 235.0f/255.0f, 0.0f/255.0f);
		bestscoretext.setScale(0.75f);
		hud.attachChild(bestscoretext);
		
		scoretext = new Text(216, 740, resourcesManager.font, "", 25,
				vbom);
		scoretext.setColor(255.0f/255.0f, 235.0f/255.0f, 0.0f/255.0f);
		hud.attachChild(scoretext);
		bestscoretext.setText(""
				+ String.valueOf(GameData.getInstance().bestscore));
		boardMenu = new Sprite(0.0f,0.0f,resourcesManager.mBoardMenu, vbom);
		// Places the board's center half a board height below the bottom edge, which hides it.
		// showMenu and showMenuFailed slide it up to y 400.
		boardMenu.setPosition(boardMenu.getWidth()*0.5f, -boardMenu.getHeight()*0.5f);
		hud.attachChild(boardMenu);
		
		exitMenu = new Sprite(0.0f,0.0f,resourcesManager.mExitMenu, vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Scales up on touch-down as press feedback. The exit action runs only on
					// touch-up, after the board's slide-out has been started.
					if(pSceneTouchEvent.isActionDown())
					{
						setScale(1.1f);
					}
					if(pSceneTouchEvent.isActionUp())
					{
						setScale(1.0f);
						
						hideMenu();
						exitGameScene();
					}
				return true;
			}
			
		};
		// The buttons are children of the board, so their positions are measured in board space:
		// one quarter and three quarters of its width, at half its height. They move together with
		// the board.
		exitMenu.setPosition(boardMenu.getWidth() *0.25f, boardMenu.getHeight()*0.5f);
		hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);
		
		restartMenu = new Sprite(0.0f,0.0f,resourcesManager.mRestartMenu, vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					setScale(1.1f);
				}
				if(pSceneTouchEvent.isActionUp())
				{
					setScale(1.0f);
					
					resetGame();
				}

				return true;
			}
			
		};
		restartMenu.setPosition(boardMenu.getWidth() *0.75f, boardMenu.getHeight()*0.5f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);
		// The game-over banner sits near the top of the board. showMenu hides it and
		// showMenuFailed shows it, so the same board serves as both the pause view and the failure
		// view.
		gameoverMenu= new Sprite(boardMenu.getWidth() *0.5f, boardMenu.getHeight()*0.89f,resourcesManager.mGameoverMenu, vbom);
		boardMenu.attachChild(gameoverMenu);
		// Hands the finished HUD to the camera, which makes it visible. exitGameScene later pushes
		// it off-screen.
		resourcesManager.camera.setHUD(hud);
	}
	@Override
	public void createScene() {
		// init has to come first because the layers, nails and HUD built below use the pools,
		// lists and fields it creates.
		init();
		// firstlayer is attached before lastlayer, so it is drawn first. Anything placed in
		// lastlayer (ground, score popup, fist) is drawn above the background and the ninja in
		// firstlayer.
		firstlayer = new Entity();
		attachChild(firstlayer);
		lastlayer = new Entity();
		attachChild(lastlayer);
		// Records the camera center before anything can move the camera, so exitGameScene can
		// restore it later.
		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();
		createBackground();
		// The arguments are 60 steps per second, the given gravity vector, sleeping disabled, 8
		// velocity iterations and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,-24.516624f), false, 8, 3);
		
		mGroundSprite =new Sprite(0, 0, resourcesManager.mGroundRegion, vbom);
		mGroundSprite.setPosition(240, 205);
		mGroundSprite.setVisible(false);
		// getFirstChild and getLastChild resolve to firstlayer and lastlayer only because the
		// debug renderer is attached later, at the end of the scene's children.
		getLastChild().attachChild(mGroundSprite);
		
		mNinja = new AnimatedSprite(0, 0, resourcesManager.mNinjaRegion, vbom);
		mNinja.setPosition(190, 263+(mNinja.getHeight()*0.5f));
		getFirstChild().attachChild(mNinja);
		// Loops forever (count -1), moving the ninja down 3 px over 1 s and back up over 1 s,
		// which gives an idle bob.
		mNinja.registerEntityModifier(new LoopEntityModifier(null, -1, null,
				new SequenceEntityModifier(
						new MoveModifier(1.0f,mNinja.getX(),mNinja.getY(),mNinja.getX(),mNinja.getY() -3,EaseSineInOut.getInstance()),
						new MoveModifier(1.0f,mNinja.getX(),mNinja.getY() -3,mNinja.getX(),mNinja.getY(),EaseSineInOut.getInstance())
						)));
	
		// The light is a child of the ninja, so its position is measured in ninja space. The hit
		// handler animates it for 300 ms per frame.
		mLight= new AnimatedSprite(mNinja.getWidth()*0.5f, 127f , resourcesManager.mLightRegion, vbom);
		mLight.setCurrentTileIndex(1);
		mNinja.attachChild(mLight);
		// Starts at the first point of path, and its alpha is set to 0, so it can be tracked
		// without being seen.
		ninjaHandRectangle = new Rectangle(205, 194, 40, 40, vbom);
		mNinja.attachChild(ninjaHandRectangle);
		ninjaHandRectangle.setAlpha(0);
		// Particle spawning starts switched off. ninjaHit turns it on at a combo of 10 or more,
		// and automoveNails turns it off again.
		tailParticleSystem = TailBuild();
		getFirstChild().attachChild(tailParticleSystem);
		tailParticleemitter =(BaseParticleEmitter) tailParticleSystem.getParticleEmitter();
		
		// A single popup text reused for every hit. Its maximum length of 10 characters covers
		// strings such as "+2".
		mGoalScoreText = new Text(-1000, -1000,resourcesManager.font,"0", 10, vbom);
		mGoalScoreText.setVisible(false);
		mGoalScoreText.setColor(255.0f/255.0f, 235.0f/255.0f, 0.0f/255.0f);
		mGoalScoreText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		getLastChild().attachChild(mGoalScoreText);
		// The fist has to exist before its collision handler can scan nails. initNails places the
		// first two nails before the first move timer can fire.
		initVirtualFist();
		initNails();
		
		createHUD();
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		// Registering physics on the scene, not on the engine, means setIgnoreUpdate in showMenu
		// also pauses the fragments.
		registerUpdateHandler(mPhysicsWorld);
		if (resourcesManager.activity.DEBUG) {
			DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom);
			attachChild(debugdraw);
		}
		

		// Contacts in the world are handed to WorldContact, which is built with the activity.
		mContactListener = new WorldContact(resourcesManager.activity);
		mPhysicsWorld.setContactListener(mContactListener);
		
		// mTime counts the milliseconds played since the last nail move. The first move comes
		// objectmovecooldown (2000 ms) after the scene is built.
		mTime = 0;
		
		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The emitter follows the hand only while spawning is on, offset 162 px above the
				// hand rectangle's position.
				if (tailParticleSystem.isParticlesSpawnEnabled())
					tailParticleemitter.setCenter(ninjaHandRectangle.getX(), ninjaHandRectangle.getY()+162);
				// Only played time counts: while showMenu freezes this handler, or the engine is
				// stopped, the wait for the next move stops too.
				mTime += Math.round(pSecondsElapsed * 1000);
				// Example: at 60 frames per second each frame adds 17 ms, so after about 118
				// frames mTime passes 2000 and the row moves. The counter then restarts from 0,
				// and any leftover time is dropped.
				if (mTime >= objectmovecooldown) {
					automoveNails();
					mTime = 0;
				}
				
			}
		});
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// A swing starts only on touch-down, and only while no fist has hit yet and the game is
		// running, not over or paused. The shared cooldown limits how often taps get through.
		if(touchEvent.isActionDown() && !ishitted && !isgameover && !ismenushowed){
			// Returns false without swinging when the cooldown rejects the tap. Every other case
			// reports the touch as handled.
			if(!mCoolDown.checkValidity())
				return false;
			ninjaHit();
			launchVirtualFist();
		}
		return true;
	}
	
	private void createBackground()
	{
		// The background goes into firstlayer, so it is drawn before the ninja, which is attached
		// to the same layer afterwards.
		getFirstChild().attachChild(new Sprite(240f,400f,resourcesManager.mGameBackgroundRegion, vbom));
	}
	public void GameOver()
	{
		// Reached from removeLife when the last life is lost.
		showMenuFailed();
		resourcesManager.activity.savePreferences();
	}
	public void resetGame()
	{
		// Clears the engine's handlers before reloading, so timers from the old round, such as
		// pending addNail calls or fragment cleanups, cannot fire on the new scene.
		resourcesManager.activity.savePreferences();
		resourcesManager.engine.clearUpdateHandlers();
		SceneManager.getInstance().loadGameScene(engine);
	}
	private void showMenu()
	{
			ismenushowed = true;
			// Ignoring updates freezes the scene's handlers, including physics, the move timer and
			// the fist checks. The board is on the HUD, so its slide keeps running.
			this.setIgnoreUpdate(true);
			gameoverMenu.setVisible(false);
			boardMenu.clearEntityModifiers();
			// Drops the board from below the screen to its center in 1 s with a bounce.
			// clearEntityModifiers first cancels any slide already running.
			boardMenu.registerEntityModifier(new MoveModifier(1.0f,240, -boardMenu.getHeight()*0.5f,240 , 400f,EaseBounceOut.getInstance()));
	}
	private void showMenuFailed()
	{
		// Guard so a second game over neither restarts the board drop nor schedules a second ad.
		// A game over while the pause board is down still shows the failure board.
		if(!ismenushowed || !gameoverMenu.isVisible())
		{
			ismenushowed = true;
			this.setIgnoreUpdate(true);
			gameoverMenu.setVisible(true);
			boardMenu.clearEntityModifiers();
			boardMenu.registerEntityModifier(new MoveModifier(1.0f,240, -boardMenu.getHeight()*0.5f,240 , 400f,EaseBounceOut.getInstance()));
			
			// An interstitial is scheduled 0.5 s later, only when the round reached at least 25
			// points. The timer is on the engine, so it still fires while the scene is frozen.
			if(mScore>=25)
			{
				resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
			    {
			        public void onTimePassed(final TimerHandler pTimerHandler) 
			        {
			            // the code that you want to run after a delay
			        	resourcesManager.activity.showInterstitialAds();
			        	resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
			        }
			    }));
			}
			
		}
	}
	private void hideMenu()
	{
		
			ismenushowed = false;
			// Resumes the scene's update handlers, so the move timer and the fist checks continue
			// from where they stopped.
			this.setIgnoreUpdate(false);
			boardMenu.clearEntityModifiers();
			// Slides the board back below the screen in 1 s, easing out.
			boardMenu.registerEntityModifier(new MoveModifier(1.0f,240, 400f,240 , -0.5f*boardMenu.getHeight(),EaseStrongOut.getInstance()));
	}
	private void initNails()
	{
		for(int i=0;i<2;i++)
		{
			// Places two type-1 wood nails at x 240 and 720, each resting on the ground: ground
			// center y plus half the ground height, plus half the nail height, minus 12.
			NailSprite nailSprite = NAIL1_POOL.obtainNinjaSprite(i*480+240, mGroundSprite.getHeight() + 20);
			nailSprite.setPosition(i*480+240, mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + (nailSprite.getHeight()*0.5f)-12);
			nailSprite.type =1;
			nailSprite.iswood = true;
			// These three values are later handed to showJuice and to addExplodeObjectWood, which
			// pass them to setColor.
			nailSprite.r = 152.0f / 255;
			nailSprite.g = 17.0f / 255;
			nailSprite.b = 21.0f / 255;
			nails.add(nailSprite);
		}
		
	}
	/**
	 * Called only from addNail. It merges pending nails into the active list, then removes every
	 * nail whose x has gone below 0.
	 */
	private void updateNails()
	{
		if(nailsBuffer.size()>0)
		{
			nails.addAll(nailsBuffer);
			nailsBuffer.clear();
		}
		if(nails.size()>0)
		{
			for(NailSprite nail:nails)
			{
				if(nail!=null)
				{
					// Nails start at 720 and move 480 px per step, so a nail reaches -240 on its
					// third position and is culled here.
					if(nail.getX()<0)
					{
						nailsToRemove.add(nail);
					}
				}
			}
		}
		// Removal happens after the scan, using the separate list, so the for-each loop above
		// never sees the list change.
		if(nailsToRemove.size()>0)
		{
			for(NailSprite nail: nailsToRemove)
			{
				nails.remove(nail);
				removeNail(nail);
			}
			nailsToRemove.clear();
		}
	}
	private void removeNail(NailSprite nail)
	{
		// A nail that leaves the screen unhit costs a life only if it is wood. Nails killed by a
		// hit, and the non-wood types 2, 3 and 5, leave without a penalty.
		if(!nail.isDead())
			if(nail.iswood)
				removeLife();
		// type selects the pool the sprite came from. A type outside 1 to 10 would not be
		// recycled.
		switch(nail.type)
		{
		case 1:
			NAIL1_POOL.recyclePoolItem(nail);
			break;
		case 2:
			NAIL2_POOL.recyclePoolItem(nail);
			break;
		case 3:
			NAIL3_POOL.recyclePoolItem(nail);
			break;
		case 4:
			NAIL4_POOL.recyclePoolItem(nail);
			break;
		case 5:
			NAIL5_POOL.recyclePoolItem(nail);
			break;
		case 6:
			NAIL6_POOL.recyclePoolItem(nail);
			break;
		case 7:
			NAIL7_POOL.recyclePoolItem(nail);
			break;
		case 8:
			NAIL8_POOL.recyclePoolItem(nail);
			break;
		case 9:
			NAIL9_POOL.recyclePoolItem(nail);
			break;
		case 10:
			NAIL10_POOL.recyclePoolItem(nail);
			break;
		}
	}
	/**
	 * Picks a random nail type, sets it up, places it at x 720 and queues it. automoveNails calls
	 * this 0.4 s after a move starts, so the 0.3 s slide has already finished.
	 */
	private void addNail()
	{
		NailSprite nailSprite;
		int seed = 0;
		// nextInt(13) gives 0 to 12. Seeds 0, 1, 2 and 3 all give type 1, so type 1 comes up 4
		// times in 13, and each other type once in 13.
		seed= mRandom.nextInt(13);
		switch(seed)
		{
		case 1:
		case 2:
		case 3:
			nailSprite = NAIL1_POOL.obtainNinjaSprite(720,0);
			nailSprite.type =1;
			nailSprite.iswood = true;
			nailSprite.r = 152.0f / 255;
			nailSprite.g = 17.0f / 255;
			nailSprite.b = 21.0f / 255;
			break;
		case 4:
			nailSprite = NAIL2_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =2;
			nailSprite.iswood = false;
			break;
		case 5:
			nailSprite = NAIL3_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =3;
			nailSprite.iswood = false;
			break;
		case 6:
			nailSprite = NAIL4_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =4;
			nailSprite.iswood = true;
			nailSprite.r = 240.0f / 255;
			nailSprite.g = 86.0f / 255;
			nailSprite.b = 13.0f / 255;
			break;
		case 7:
			nailSprite = NAIL5_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =5;
			nailSprite.iswood = false;
			break;
		case 8:
			nailSprite = NAIL6_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =6;
			nailSprite.iswood = true;
			nailSprite.r = 152.0f / 255;
			nailSprite.g = 17.0f / 255;
			nailSprite.b = 21.0f / 255;
			break;
		case 9:
			nailSprite = NAIL7_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =7;
			nailSprite.iswood = true;
			nailSprite.r = 255.0f / 255;
			nailSprite.g = 233.0f / 255;
			nailSprite.b = 167.0f / 255;
			break;
		case 10:
			nailSprite = NAIL8_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =8;
			nailSprite.iswood = true;
			nailSprite.r = 229.0f / 255;
			nailSprite.g = 217.0f / 255;
			nailSprite.b = 52.0f / 255;
			break;
		case 11:
			nailSprite = NAIL9_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =9;
			nailSprite.iswood = true;
			nailSprite.r = 255.0f / 255;
			nailSprite.g = 226.0f / 255;
			nailSprite.b = 64.0f / 255;
			break;
		case 12:
			nailSprite = NAIL10_POOL.obtainNinjaSprite(720,mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + 20);
			nailSprite.type =10;
			nailSprite.iswood = true;
			nailSprite.r = 255.0f / 255;
			nailSprite.g = 226.0f / 255;
			nailSprite.b = 64.0f / 255;
			break;
		default:
			nailSprite = NAIL1_POOL.obtainNinjaSprite(720,0);
			nailSprite.type =1;
			nailSprite.iswood = true;
			nailSprite.r = 152.0f / 255;
			nailSprite.g = 17.0f / 255;
			nailSprite.b = 21.0f / 255;
			break;
		}
		// The final position overrides the one given to obtainNinjaSprite: the nail rests on the
		// ground, 18 px lower than half its height above the ground's top edge.
		nailSprite.setPosition(720, mGroundSprite.getY()+(mGroundSprite.getHeight() *0.5f) + (nailSprite.getHeight()*0.5f)-18);

		// Adding through the buffer and then calling updateNails also culls any nail that the move
		// just carried below x 0.
		nailsBuffer.add(nailSprite);
		updateNails();
	}
	/**
	 * Shifts every active nail 480 px left, then adds a new nail. This keeps about two nails on
	 * screen, at x 240 and x 720.
	 */
	private void automoveNails()
	{
		// Turns the combo tail off at every row move. A new swing turns it on again while the
		// combo stays at 10 or more.
		tailParticleSystem.setParticlesSpawnEnabled(false);
		for(int i=0;i<nails.size();i++)
		{
			// Each slide takes 0.3 s, easing out, and starts from the nail's current position.
			nails.get(i).registerEntityModifier(new MoveModifier(0.3f, nails.get(i).getX(), nails.get(i).getY(), nails.get(i).getX()-480, nails.get(i).getY(), EaseStrongOut.getInstance()));
		}
		// The timer sits on the engine and unregisters itself after one call, so addNail runs once
		// per move.
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.4f, new ITimerCallback()
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	            // the code that you want to run after a delay
	            addNail();
	            ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
	        }
	    }));
	}
	/**
	 * Three life icons at x 350, 400 and 450, each with a hidden dark copy in the same place that
	 * is shown once that life is lost.
	 */
	private void initLifes()
	{
		Sprite star1 = new Sprite(350,720, resourcesManager.mLifeRegion, vbom);
		hud.attachChild(star1);
		Sprite star2 = new Sprite(400,720, resourcesManager.mLifeRegion, vbom);
		hud.attachChild(star2);
		Sprite star3 = new Sprite(450,720, resourcesManager.mLifeRegion, vbom);
		hud.attachChild(star3);
		
		mLifes.add(star1);
		mLifes.add(star2);
		mLifes.add(star3);
		
		Sprite starglow1 = new Sprite(star1.getX(),star1.getY(), resourcesManager.mLifeDarkRegion, vbom);
		hud.attachChild(starglow1);
		starglow1.setVisible(false);
		Sprite starglow2 = new Sprite(star2.getX(),star2.getY(), resourcesManager.mLifeDarkRegion, vbom);
		hud.attachChild(starglow2);
		starglow2.setVisible(false);
		Sprite starglow3 = new Sprite(star3.getX(),star3.getY(), resourcesManager.mLifeDarkRegion, vbom);
		hud.attachChild(starglow3);
		starglow3.setVisible(false);
		
		// Indexes 0 to 2 match those in mLifes, so removeLife can swap a bright icon for its dark
		// copy.
		mLifeDarks.add(starglow1);
		mLifeDarks.add(starglow2);
		mLifeDarks.add(starglow3);
	}
	/**
	 * Takes away one life, resets the combo and shakes the camera. When no lives are left it ends
	 * the round.
	 */
	private void removeLife()
	{
		life--;
		combo = 0;
		resourcesManager.camera.shake(0.4f, 4f);
		// Example: life goes from 3 to 2, so index 2 (x 450) turns dark. Lives are lost from right
		// to left.
		if(life>=0)
		{
			mLifeDarks.get(life).setVisible(true);
			mLifes.get(life).setVisible(false);
			mLifeDarks.get(life).registerEntityModifier(
					new SequenceEntityModifier(
							new ScaleModifier(0.6f, 1, 1.5f,EaseElasticOut.getInstance()),
							new ScaleModifier(0.3f, 1.5f, 1,EaseStrongIn.getInstance())));
		}
		
		// Reaching 0 sets isgameover before GameOver runs, so touch handling and the back key stop
		// acting right away.
		if(life<=0)
		{
			isgameover = true;
			GameOver();
		}
	}
	/**
	 * Plays the swing animation once at 90 ms per frame and moves the hand rectangle along path.
	 * The actual hit test is done by the fist that launchVirtualFist drops.
	 */
	private void ninjaHit()
	{
		// Once the animation finishes, frame 0 is set again, so the ninja returns to its idle
		// pose.
		mNinja.animate(90L,false,new AnimatedSprite.IAnimationListener(){

			@Override
			public void onAnimationStarted(AnimatedSprite pSprite,
					int pInitialLoopCount) {
				if(combo >= 10)
					tailParticleSystem.setParticlesSpawnEnabled(true);
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pSprite,
					int pLoopCount, int pRemainingLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pSprite) {
				mNinja.setCurrentTileIndex(0);
			}
			
		});
		// Runs the hand rectangle along path in 0.46 s, and the tail emitter follows it.
		ninjaHandRectangle.registerEntityModifier(new PathModifier(0.46f, path));
	}
	/**
	 * Breaks a hit wood nail into six dynamic physics pieces: two big ones from the given pools at
	 * x-50 and x+50, and four small ones from pools A3 to A6, offset 20 px sideways and 36 px up
	 * or down and tinted with the given color. After 3 s each piece's body is destroyed and its
	 * sprite returned to its pool.
	 */
	private void addExplodeObjectWood(float x,float y,ObjectPool objectpool1,ObjectPool objectpool2,float r,float g,float b)
	{
		float dx = 50;
		float dy = 36;
		NailSprite face1,face2,face3,face4,face5,face6;
		Body body1,body2,body3,body4,body5,body6;
		float zombiebodylifecircle = 3;
		
		// One map object is shared as user data by all six bodies and marks them with type
		// "bodyobject".
		HashMap<String,String>  userData = new HashMap<String, String>();
		userData.put("type", "bodyobject");
		
		face1 = objectpool1.obtainNinjaSprite(x-dx, y);
		// createBoxBody sizes the body from the sprite's bounds. The connector then copies the
		// body's position and rotation back onto the sprite on every physics step.
		body1 = PhysicsFactory.createBoxBody(mPhysicsWorld, face1, BodyDef.BodyType.DynamicBody,OBJECT_BODYBIG_FIXTURE_DEF);
		body1.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face1, body1, true, true));
		// After 3 s the timer finds the sprite's connector, unregisters it, destroys the body and
		// recycles the sprite. The handler unregisters itself only inside that branch, when the
		// connector is found.
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback()
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	        	final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face1);
	            if (facePhysicsConnector != null)
	             {
	                  mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
	                  mPhysicsWorld.destroyBody(body1);
	                  objectpool1.recyclePoolItem(face1);
	                  ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
	             }
	        }
	    }));
		
		// The second big piece is built the same way, at x+50, with the second given pool.
		face2 = objectpool2.obtainNinjaSprite(x+dx, y);
		body2 = PhysicsFactory.createBoxBody(mPhysicsWorld, face2, BodyDef.BodyType.DynamicBody,OBJECT_BODYBIG_FIXTURE_DEF);
		face2.setScale(1.0f);
		body2.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face2, body2, true, true));
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback()
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	        	final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face2);
	            if (facePhysicsConnector != null)
	             {
	                  mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
	                  mPhysicsWorld.destroyBody(body2);
	                  objectpool2.recyclePoolItem(face2);
	                  ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
	             }
	        }
	    }));
		
		//small 1
		face3 = BODYA3_POOL.obtainNinjaSprite(x-20, y+dy);
		// Only the small pieces are tinted with the nail's color. The big pieces keep their own
		// texture colors.
		face3.setColor(r, g, b);
		body3 = PhysicsFactory.createBoxBody(mPhysicsWorld, face3, BodyDef.BodyType.DynamicBody,OBJECT_BODYSMALL_FIXTURE_DEF);
		body3.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face3, body3, true, true));
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback()
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	        	final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face3);
	            if (facePhysicsConnector != null)
	             {
	                  mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
	                  mPhysicsWorld.destroyBody(body3);
	                  BODYA3_POOL.recyclePoolItem(face3);
	                  ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
	             }
	        }
	    }));
		
		//small 2
		face4 = BODYA4_POOL.obtainNinjaSprite(x+20, y+dy);
		face4.setColor(r, g, b);
		body4 = PhysicsFactory.createBoxBody(mPhysicsWorld, face4, BodyDef.BodyType.DynamicBody,OBJECT_BODYSMALL_FIXTURE_DEF);
		body4.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face4, body4, true, true));
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback()
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	        	final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face4);
	            if (facePhysicsConnector != null)
	             {
	                  mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
	                  mPhysicsWorld.destroyBody(body4);
	                  BODYA4_POOL.recyclePoolItem(face4);
	                  ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
	             }
	        }
	    }));
		
		//small 3
		face5 = BODYA5_POOL.obtainNinjaSprite(x-20, y-dy);
		face5.setColor(r, g, b);
		body5 = PhysicsFactory.createBoxBody(mPhysicsWorld, face5, BodyDef.BodyType.DynamicBody,OBJECT_BODYSMALL_FIXTURE_DEF);
		body5.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face5, body5, true, true));
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback()
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	        	final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face5);
	            if (facePhysicsConnector != null)
	             {
	                  mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
	                  mPhysicsWorld.destroyBody(body5);
	                  BODYA5_POOL.recyclePoolItem(face5);
	                  ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
	             }
	        }
	    }));
		
		//small 4
		face6 = BODYA6_POOL.obtainNinjaSprite(x+20, y-dy);
		face6.setColor(r, g, b);
		body6 = PhysicsFactory.createBoxBody(mPhysicsWorld, face6, BodyDef.BodyType.DynamicBody,OBJECT_BODYSMALL_FIXTURE_DEF);
		body6.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face6, body6, true, true));
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(zombiebodylifecircle, new ITimerCallback()
	    {
	        public void onTimePassed(final TimerHandler pTimerHandler) 
	        {
	        	final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face6);
	            if (facePhysicsConnector != null)
	             {
	                  mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
	                  mPhysicsWorld.destroyBody(body6);
	                  BODYA6_POOL.recyclePoolItem(face6);
	                  ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
	             }
	        }
	    }));
	}
	/**
	 * Euclidean distance between two points. Example: from (0, 0) to (3, 4) gives 5.
	 */
	private float getDistance(Vector2 src,Vector2 des)
	{
		return (float) Math.sqrt((des.x-src.x)*(des.x-src.x)+(des.y-src.y)*(des.y-src.y));
	}
	/**
	 * Applies an impulse to every body in the world based on its distance from (x, y). Bodies
	 * closer than maxDistance get more force, falling linearly to almost nothing at maxDistance
	 * and beyond.
	 */
	public void launchBomb(float x, float y, float maxForce, float maxDistance)
	{
	final boolean doSuction = true;
	final Iterator<Body> allMyBodies = mPhysicsWorld.getBodies();
	                while (allMyBodies.hasNext()) {
	                final Body b = allMyBodies.next();
	                // touched position
	                final Vector2 b2TouchPosition = new Vector2(x / 32.0f, y / 32.0f);
	                // The point is divided by 32 so it can be compared with body positions in the
	                // units that b.getPosition() returns.
	                final Vector2 b2BodyPosition = new Vector2(b.getPosition().x, b.getPosition().y);
	                if (doSuction){
                        // Distances past maxDistance are clamped just below it. With maxDistance
                        // 60 this gives strength 0.01/60, a near-zero push instead of a negative
                        // one.
                        float distance = getDistance(b2BodyPosition, b2TouchPosition);
                        if(distance>maxDistance)
                        {
                        	distance = (float) (maxDistance -0.01);
                        }
                        // Example with maxDistance 60 and maxForce 75: a body 30 units away gets
                        // strength 0.5 and force 37.5.
                        final float strength = (maxDistance - distance) / maxDistance;
                        final float force = strength * maxForce;
                        // The angle points from the body toward (x, y). The impulse below is
                        // negated, so it pushes the body away from the point.
                        final float angle = (float) Math.atan2(b2TouchPosition.y - b2BodyPosition.y, b2TouchPosition.x- b2BodyPosition.x);
                        // Adds a random spin between -10 and 29 (nextInt(40) gives 0 to 39, minus
                        // 10), so pieces do not spin evenly.
                        b.applyAngularImpulse(mRandom.nextInt(40)-10, true);
                        // The vertical part is scaled by 1.5, so pieces are thrown more upward
                        // than sideways. The hit handler puts the point 100 px below the nail,
                        // which throws the fragments up and away.
                        b.applyLinearImpulse(new Vector2((float) Math.cos(angle) * force / -1,(float) Math.sin(angle) * force*1.5f / -1), b.getPosition(), true);
	                }else{
                        float distance = getDistance(b2BodyPosition, b2TouchPosition);
                        if(distance>maxDistance)
                        {
                        	distance = (float) (maxDistance -0.01);
                        }
                        final float strength = (maxDistance - distance) / maxDistance;
                        final float force = strength * maxForce;
                        final float angle = (float)Math.atan2(b2BodyPosition.y- b2TouchPosition.y, b2BodyPosition.x - b2TouchPosition.x);
                        b.applyLinearImpulse(new Vector2((float) Math.cos(angle) * force / -1,(float) Math.sin(angle) * force), b.getPosition(), true);
	                        }
	                }
	}
	/**
	 * The fist is an invisible 20 by 20 rectangle parked at (240, 620). Its update handler checks
	 * it against every nail on every frame and applies at most one hit per swing.
	 */
	private void initVirtualFist()
	{
		virtualRectangle = new Rectangle(240,620,20,20,vbom);
		getLastChild().attachChild(virtualRectangle);
		virtualRectangle.setVisible(false);
		// Registered on the rectangle, which is part of the scene, so collision checks stop while
		// the scene ignores updates.
		virtualRectangle.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {

				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				for(int i=0;i<nails.size();i++)
				{
					if(virtualRectangle.collidesWith(nails.get(i)))
					{
						// Dead nails are skipped, and ishitted blocks a second hit while the fist
						// is still falling through the row.
						if(!ishitted  && !nails.get(i).isDead())
						{
							// Set before anything else so that other nails touched during the same
							// drop are ignored.
							ishitted = true;
							//play sound and display animation
							mLight.animate(300L,false);
							
							// Wood nails score. Non-wood nails play the wrong sound and cost a
							// life.
							if(nails.get(i).iswood)
							{
								SFXManager.playsNinjaSound(1, 1);
								combo ++;
								// Example: the 10th wood hit in a row gives combo 10, so this hit
								// and every later one score 2 until removeLife resets the combo.
								if(combo>=10)
									scoreofonehit = 2;
								else
									scoreofonehit =1;
								mScore += scoreofonehit;
								
								scoretext.setText(""+String.valueOf(mScore));
								showGoalScoreText("+"+String.valueOf(scoreofonehit), nails.get(i).getX(), nails.get(i).getY());
								changeSpeed(mScore);
								// The best score is raised in GameData as soon as the round passes
								// it. Saving it is left to savePreferences, which runs on game
								// over, restart or exit.
								if(mScore>GameData.getInstance().bestscore)
								{
									GameData.getInstance().bestscore = mScore;
									bestscoretext.setText(""+String.valueOf(GameData.getInstance().bestscore));
								}
								// Marked dead and hidden instead of removed, so the row keeps its
								// layout. updateNails culls the nail later without a life penalty
								// because it is dead.
								nails.get(i).setDead();
								nails.get(i).setVisible(false);
								showJuice(nails.get(i).getX(),nails.get(i).getY()+40,nails.get(i).r,nails.get(i).g,nails.get(i).b);
								// Only wood types have fragment pools. Types 2, 3 and 5 never
								// reach this point because they are not wood.
								switch(nails.get(i).type)
								{
								case 1:
									addExplodeObjectWood(nails.get(i).getX(),nails.get(i).getY(),BODYA1_POOL,BODYA2_POOL,nails.get(i).r,nails.get(i).g,nails.get(i).b);
									break;
								case 4:
									addExplodeObjectWood(nails.get(i).getX(),nails.get(i).getY(),BODYD1_POOL,BODYD2_POOL,nails.get(i).r,nails.get(i).g,nails.get(i).b);
									break;
								case 6:
									addExplodeObjectWood(nails.get(i).getX(),nails.get(i).getY(),BODYF1_POOL,BODYF2_POOL,nails.get(i).r,nails.get(i).g,nails.get(i).b);
									break;
								case 7:
									addExplodeObjectWood(nails.get(i).getX(),nails.get(i).getY(),BODYG1_POOL,BODYG2_POOL,nails.get(i).r,nails.get(i).g,nails.get(i).b);
									break;
								case 8:
									addExplodeObjectWood(nails.get(i).getX(),nails.get(i).getY(),BODYH1_POOL,BODYH2_POOL,nails.get(i).r,nails.get(i).g,nails.get(i).b);
									break;
								case 9:
									addExplodeObjectWood(nails.get(i).getX(),nails.get(i).getY(),BODYI1_POOL,BODYI2_POOL,nails.get(i).r,nails.get(i).g,nails.get(i).b);
									break;
								case 10:
									addExplodeObjectWood(nails.get(i).getX(),nails.get(i).getY(),BODYJ1_POOL,BODYJ2_POOL,nails.get(i).r,nails.get(i).g,nails.get(i).b);
									break;
								}
								SFXManager.playsHitSound(1, 1);
								// Pushes every body, including the fragments just created, away
								// from a point 100 px below the nail, with force 75 and range 60.
								launchBomb(nails.get(i).getX(),nails.get(i).getY()-100,75, 60);
							}
							else
							{
								// The nail stays alive, and ishitted stays set until the fist
								// resets, so a wrong hit costs exactly one life per swing.
								SFXManager.playsWrongSound(1, 1);
								removeLife();
								
							}
						}
					}
				}
				
			}
		});
	}

	/**
	 * Runs when the fist's drop finishes. It puts the fist back at the top and allows the next hit
	 * and the next tap.
	 */
	private void prepareVirtualFist(){
		virtualRectangle.setPosition(240, 620);
		ishitted = false;
	}
	/**
	 * Drops the fist from its current position to y 260 in 0.6 s. Clearing first cancels any drop
	 * already in progress.
	 */
	private void launchVirtualFist(){
		virtualRectangle.clearEntityModifiers();
		virtualRectangle.registerEntityModifier(new MoveModifier(0.6f, virtualRectangle.getX(),virtualRectangle.getY(),virtualRectangle.getX(),260,new IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// Until this runs, ishitted may still be true, and onSceneTouchEvent ignores taps
				// while it is.
				prepareVirtualFist();
			}
			
		}));
	}
	/**
	 * Builds the combo tail: a point emitter parked off-screen at (-1000, -1000), up to 600
	 * particles, additive blending, random velocity between -20 and 20 on each axis, and a
	 * lifetime of 0.8 s.
	 */
	private SpriteParticleSystem TailBuild() {
		IParticleEmitter emitter = new PointParticleEmitter(-1000, -1000);

		float lifetime = 0.8f;
		float slifetime=0.8f;
		float width =60;
		float height=60;
		int particlenumber = 600;
		// 60 by 60 is the particle sprite size. The emitter is moved to the hand by the update
		// handler in createScene.
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, width, height,particlenumber, resourcesManager.mTailRegion,vbom);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GL10.GL_SRC_ALPHA, GL10.GL_ONE));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20, 20, -20, 20));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(slifetime,lifetime));
		// Between 0.1 s and 0.3 s of a particle's life, its alpha fades from 0.5 to 0.1.
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.1f, 0.3f, 0.5f, 0.1f));
		// Over its full 0.8 s life, each particle shrinks from scale 1 to 0.2.
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0.0f, lifetime, 1, 0.2f));
		particleSystem.setParticlesSpawnEnabled(false);
		return particleSystem;
	}
	
	/**
	 * Tints the single juice sprite with the nail's color, plays its frames once at 50 ms each,
	 * then parks it off-screen again.
	 */
	private void showJuice(float x,float y,float r,float g,float b)
	{
		mJuice.setColor(r, g, b);
		mJuice.setPosition(x, y);
		// One shared sprite is used, so a new hit before the animation ends restarts it at the new
		// position.
		mJuice.animate(50, false,new AnimatedSprite.IAnimationListener(){

			@Override
			public void onAnimationStarted(AnimatedSprite pSprite,
					int pInitialLoopCount) {
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pSprite,
					int pLoopCount, int pRemainingLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pSprite) {
				mJuice.setPosition(-1000, -1000);
			}
			
		});
	}
	
	/**
	 * Maps the score to the row-move interval in ms. Example: score 20 is at least 15 but below
	 * 30, so the row moves every 1600 ms. Scores of 120 or more give 1100 ms.
	 */
	private void changeSpeed(int score)
	{
		if(score<5)
			objectmovecooldown = 2000;
		else if(score<15)
			objectmovecooldown = 1800;
		else if(score<30)
			objectmovecooldown = 1600;
		else if(score<50)
			objectmovecooldown = 1400;
		else if(score<80)
			objectmovecooldown = 1300;
		else if(score<120)
			objectmovecooldown = 1200;
		else
			objectmovecooldown = 1100;
	}
	/**
	 * Shows text at (x, y), then over 2 s moves it 50 px up while fading it out, and hides it when
	 * done.
	 */
	public void showGoalScoreText(String pText,final float x,final float y)
	{
		mGoalScoreText.setPosition(x, y);
		mGoalScoreText.setVisible(true);
		mGoalScoreText.setText(pText);
		// Clearing the old modifiers lets a quick second hit restart the popup at the new nail.
		mGoalScoreText.clearEntityModifiers();
		mGoalScoreText.registerEntityModifier(
				new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						mGoalScoreText.setVisible(false);
						// Alpha is reset to 1 after the fade, so the next popup starts fully
						// opaque.
						mGoalScoreText.setAlpha(1);
					}

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}
					
				},
						new MoveModifier(2.0f, x, y, x, y+50,EaseStrongOut.getInstance()),
						new AlphaModifier(2, 1, 0))
						);
	}
	
	
}
