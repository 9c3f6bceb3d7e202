/*
 * Holds the textures, tiled regions and font that scenes draw with, in one instance created when
 * the class loads and reached through getInstance. prepareManager must run first to supply the
 * engine, activity, camera, buffer manager and context, because every loader reads activity for
 * its texture and font managers. The menu and game loaders each point the shared region factory at
 * an asset folder, create regions on buildable atlases, then pack each atlas and upload it. The
 * splash loader places its one image at a fixed spot instead. Scenes read the public region fields
 * directly; the game and menu unload methods release textures but leave those fields set, while
 * the splash unload also clears splash_region.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Color;

import com.chefninjahit.activity.GameActivity;
import com.chefninjahit.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{
	/**
	 * Portrait view size in pixels, 480 wide by 800 high, static so it can be read without an
	 * instance.
	 */
	public final static int CAMERA_WIDTH = 480;
	public final static int CAMERA_HEIGHT = 800;
	
	//---------------------------------------------
	// Texture Regions (PNGS)
	//---------------------------------------------
	public ITextureRegion mLogoRegion;
	/**
	 * Menu regions stay null until loadMenuGraphics runs; splash_region is set only by
	 * loadSplashScreen and cleared again by unloadSplashScreen.
	 */
	public ITextureRegion mPlayButtonRegion;
	public ITextureRegion mShareButtonRegion;
	public ITextureRegion mExitButtonRegion;
	public ITextureRegion splash_region;
	public ITextureRegion menu_background_region;
	/**
	 * Two frames side by side (2 columns, 1 row) cut from menu_sound.png; the tile index picks the
	 * frame.
	 */
	public ITiledTextureRegion soundMenuRegion;
	/**
	 * Game regions from here down stay null until loadGameResources has run, and each later call
	 * reassigns them.
	 */
	public ITextureRegion mGameBackgroundRegion;
	public ITextureRegion mGroundRegion;
	
	public ITextureRegion mBoardMenu;
	public ITextureRegion mExitMenu;
	public ITextureRegion mRestartMenu;

	public ITextureRegion mLifeRegion;
	public ITextureRegion mLifeDarkRegion;
	public ITextureRegion mGameoverMenu;
	
	
	/**
	 * juice.png is cut into 4 columns by 2 rows, giving eight frames; light.png into 2 by 1,
	 * giving two.
	 */
	public ITiledTextureRegion mJuiceRegion;
	public ITiledTextureRegion mLightRegion;

	
	
	public ITextureRegion mTailRegion;
	
	public ITextureRegion mNail1Region;
	public ITextureRegion mNail2Region;
	public ITextureRegion mNail3Region;
	public ITextureRegion mNail4Region;
	public ITextureRegion mNail5Region;
	public ITextureRegion mNail6Region;
	public ITextureRegion mNail7Region;
	public ITextureRegion mNail8Region;
	public ITextureRegion mNail9Region;
	public ITextureRegion mNail10Region;
	
	public ITextureRegion mA1Region;
	public ITextureRegion mA2Region;
	public ITextureRegion mA3Region;
	public ITextureRegion mA4Region;
	public ITextureRegion mA5Region;
	public ITextureRegion mA6Region;
	public ITextureRegion mD1Region;
	public ITextureRegion mD2Region;
	public ITextureRegion mF1Region;
	public ITextureRegion mF2Region;
	public ITextureRegion mG1Region;
	public ITextureRegion mG2Region;
	public ITextureRegion mH1Region;
	public ITextureRegion mH2Region;
	public ITextureRegion mI1Region;
	public ITextureRegion mI2Region;
	public ITextureRegion mJ1Region;
	public ITextureRegion mJ2Region;
	
	
 
	/**
	 * ninja.png is cut into a 2 by 2 grid; tile index is row times 2 plus column, so the
	 * bottom-right frame is 3.
	 */
	public ITiledTextureRegion mNinjaRegion;
	/**
	 * The four game atlases are built and loaded together in loadNewGameGraphics and released
	 * together in unloadGameTextures.
	 */
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
	public BuildableBitmapTextureAtlas GuyTextureAtlas;
	/**
	 * Holds logo, buttons and sound toggle; unloadMenuTextures and loadMenuTextures leave it
	 * untouched, so it stays uploaded across those calls.
	 */
	private BuildableBitmapTextureAtlas menuOtherAtlas;
	/**
	 * A plain atlas, not a buildable one: its single region is given explicit coordinates, so no
	 * packing step is needed.
	 */
	private BitmapTextureAtlas splashTextureAtlas;
	private BuildableBitmapTextureAtlas menuTextureAtlas;

	/**
	 * Created during class initialization, before prepareManager can run, so every context field
	 * starts null.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;
	public Context context;
	/**
	 * Set only by loadMenuFonts, so it is null until the menu resources load.
	 */
	public Font font;

	//---------------------------------------------
	// Loading methods
	//---------------------------------------------

	public void loadMenuResources()
	{
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	/**
	 * Builds the four game atlases. unloadGameTextures expects this to have run first.
	 */
	public void loadGameResources()
	{
		loadNewGameGraphics();
		loadGameFonts();
	}

	/**
	 * Regions are created on both atlases before packing; a region's position is only valid once
	 * build succeeds. Asset names resolve against the base path set just before, so "play.png"
	 * means gfx/menu/play.png.
	 */
	private void loadMenuGraphics()
	{
		// The base path is static on the factory and shared by every loader here, so it must be
		// set again before any createFromAsset call, or the folder left by the previous loader
		// would be used.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// 512 by 1024 pixels for the background alone; build throws if its sources cannot be
		// packed into that size.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");		
		try
		{
			// Black-pawn packing with no border or spacing and 1 pixel of padding around each
			// source, against bilinear filtering blending in neighbouring images. If this first
			// build throws, every later step is skipped and neither atlas is loaded.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuTextureAtlas.load();
			this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuOtherAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			// The failure is only logged and the method returns normally, leaving regions that
			// point into an atlas never uploaded.
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {}

	private void loadMenuFonts()
	{
		FontFactory.setAssetBasePath("font/");
		// Glyphs are drawn into this 1024 by 1024 texture; it is separate from the region atlases
		// and uses FontFactory's own base path.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 48 with antialiasing, white fill and a 2-pixel black outline; the two colours are
		// Android ARGB ints.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 48, true, Color.WHITE, 2, Color.BLACK);
		// Uploads the glyph texture so text can be drawn as soon as loadMenuResources returns.
		font.load();
		
	}

	/**
	 * Fills four atlases in turn from gfx/main/: background and ground; tail, object and
	 * letter-numbered images; menu board, buttons, life icons, juice, light and game-over; and the
	 * ninja sheet. All packing and uploading happens only after every region exists.
	 */
	private void loadNewGameGraphics()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity,"back.png");
		mGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity,"ground.png");

		// Twenty-nine images share this 1024 by 1024 atlas: tail, ten object images and eighteen
		// letter-numbered ones; build throws if they do not all fit.
		EnemyTextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTailRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"tail.png");
		mNail1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object1.png");
		mNail2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object2.png");
		mNail3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object3.png");
		mNail4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object4.png");
		mNail5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object5.png");
		mNail6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object6.png");
		mNail7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object7.png");
		mNail8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object8.png");
		mNail9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object9.png");	
		mNail10Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"object10.png");
		
		mA1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"a1.png");
		mA2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"a2.png");
		mA3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"a3.png");
		mA4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"a4.png");
		mA5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"a5.png");
		mA6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"a6.png");
		
		mD1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"d1.png");
		mD2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"d2.png");

		mF1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"f1.png");
		mF2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"f2.png");

		mG1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"g1.png");
		mG2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"g2.png");
		mH1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"h1.png");
		mH2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"h2.png");
		mI1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"i1.png");
		mI2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"i2.png");
		mJ1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"j1.png");
		mJ2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity,"j2.png");

		
		
		GameMenuTextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,"menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,"menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,"menu_reset.png");

		mLifeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,"life.png");
		mLifeDarkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,"lifedark.png");
		// With 4 columns by 2 rows, a 512 by 256 image would give eight frames of 128 by 128
		// pixels each.
		mJuiceRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtlas, activity,"juice.png",4,2);
		mLightRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtlas, activity,"light.png",2,1);
		mGameoverMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,"gameover.png");

		GuyTextureAtlas=new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mNinjaRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtlas, activity,"ninja.png", 2, 2);
		try
		{
			// The background atlas packs with no padding, unlike the other three, which pad each
			// source by 1 pixel. All four builds run before any load, so one build failure skips
			// every load below and no game atlas is uploaded.
			this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GuyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));

			// load must follow build, because packing is what fixes each region's coordinates
			// within its atlas.
			this.GameBackgroundTextureAtlas.load();
			this.EnemyTextureAtlas.load();
			this.GameMenuTextureAtlas.load();
			this.GuyTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}

	private void loadGameFonts() {}

	/**
	 * Uses gfx/ as the base path and places splash.png at (0,0) in a 256 by 256 atlas with plain
	 * bilinear filtering and no premultiplied alpha; the image must fit that size.
	 */
	public void loadSplashScreen()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	/**
	 * Must follow loadSplashScreen, since splashTextureAtlas is null before it; afterwards
	 * splash_region no longer refers to a region of the released texture.
	 */
	public void unloadSplashScreen()
	{
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * The region fields keep their objects after this; calling loadGameResources again creates
	 * fresh atlases and regions and reassigns every field. System.gc only asks the VM to collect
	 * garbage and gives no guarantee that it runs.
	 */
	public void unloadGameTextures()
	{
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		GameMenuTextureAtlas.unload();
		GuyTextureAtlas.unload();
		System.gc();
	}

	/**
	 * Releases only the background atlas from loadMenuGraphics and pairs with loadMenuTextures.
	 */
	public void unloadMenuTextures()
	{
		menuTextureAtlas.unload();
	}

	/**
	 * Uploads the already built background atlas again without repacking; loadMenuGraphics must
	 * have run first.
	 */
	public void loadMenuTextures()
	{
		menuTextureAtlas.load();
	}

	/**
	 * Fills the singleton's context fields and must run before any loader here. It must also run
	 * before SFXManager is first used, because that constructor reads engine, activity and
	 * context. A later call replaces them for later use only.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context cxt, VertexBufferObjectManager vbom)
	{
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = cxt;
	}

	//---------------------------------------------
	// Getters & Setters
	//---------------------------------------------

	public static ResourcesManager getInstance()
	{
		// Always the same instance, created when the class is first loaded.
		return INSTANCE;
	}
}
