/*
 * Plays whole games through GameHarness and checks GameScene's rules by reading and writing its
 * private fields by name: scoring and combos, debris physics, lives, sliding objects, the pause
 * and game-over board, restart, exit and the tap cooldown. Every test starts from play(), which
 * passes the splash and taps Play, and then advances time on the main Looper. The wait times match
 * GameScene's timings, so changing a delay or speed there means changing the idle times here.
 */
package com.chefninjahit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.tiledmap.NailSprite;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameTest extends GameHarness
{
	private static HUD hud()
	{
		return ResourcesManager.getInstance().camera.getHUD();
	}

	/**
	 * Star i of three is lit (mLifes) or dark (mLifeDarks).
	 */
	private static boolean lit(GameScene game, int i)
	{
		ArrayList<Entity> lifes = field(game, "mLifes");
		ArrayList<Entity> darks = field(game, "mLifeDarks");
		// The lit and dark stars must be exact opposites, so a test fails if one layer changes
		// without the other.
		assertEquals(!lifes.get(i).isVisible(), darks.get(i).isVisible());
		return lifes.get(i).isVisible();
	}

	/**
	 * Every new object is of the type that nextInt(13) gives for the value.
	 */
	private static void nextObjects(GameScene game, int value)
	{
		set(game, "mRandom", new Random()
		{
			@Override
			public int nextInt(int bound)
			{
				// Every bound gets the same answer, so any other nextInt call that GameScene makes
				// on mRandom also sees this value.
				return value;
			}
		});
	}

	private static ArrayList<NailSprite> nails(GameScene game)
	{
		return field(game, "nails");
	}

	@Test
	public void woodHitScoresAndBreaksTheObject()
	{
		GameScene game = play();
		NailSprite wood = nails(game).get(0);
		Sound hit = field(SFXManager.class, "sHitSound");
		int hits = hit.getPlayCount();
		strike();
		assertEquals(1, (int) field(game, "mScore"));
		assertEquals("1", ((Text) field(game, "scoretext")).getText());
		Text goal = field(game, "mGoalScoreText");
		assertEquals("+1", goal.getText());
		assertTrue(goal.isVisible());
		assertEquals("1", ((Text) field(game, "bestscoretext")).getText());
		assertEquals(1, GameData.getInstance().bestscore);
		assertTrue(wood.isDead());
		assertFalse(wood.isVisible());
		assertEquals(hits + 1, hit.getPlayCount());
		// The juice effect is placed at the x of the struck object, and the "+1" label is hidden
		// again within two seconds.
		assertEquals(wood.getX(), ((Entity) field(game, "mJuice")).getX(), 0);
		idle(2000);
		assertFalse(goal.isVisible());
	}

	private static int bodies(FixedStepPhysicsWorld world)
	{
		int count = 0;
		// The iterator's next is called in the update slot, so each body is counted once without
		// being read.
		for (Iterator<Body> bodies = world.getBodies(); bodies.hasNext(); bodies.next())
		{
			count++;
		}
		return count;
	}

	@Test
	public void woodBreaksIntoDebrisThatFliesApartFallsAndIsCleared()
	{
		GameScene game = play();
		FixedStepPhysicsWorld world = game.mPhysicsWorld;
		tap(240, 300);
		idle(500);
		// Half a second after one strike, the world holds exactly six bodies, all debris, each
		// linked to an entity by a PhysicsConnector.
		assertEquals(6, bodies(world));
		ArrayList<PhysicsConnector> debris = new ArrayList<PhysicsConnector>(world.getPhysicsConnectorManager());
		assertEquals(6, debris.size());
		for (PhysicsConnector piece : debris)
		{
			// Every piece starts with upward velocity (y > 0). After 1.5 s more, every piece is
			// moving down, so gravity has turned them around.
			assertTrue(piece.getBody().getLinearVelocity().y > 0);
		}
		Entity left = (Entity) debris.get(0).getEntity();
		Entity right = (Entity) debris.get(1).getEntity();
		float gap = right.getX() - left.getX();
		idle(300);
		// Pieces 0 and 1 move more than 50 pixels further apart in 300 ms, so the debris spreads
		// sideways.
		assertTrue(right.getX() - left.getX() > gap + 50);
		idle(1500);
		for (PhysicsConnector piece : debris)
		{
			assertTrue(piece.getBody().getLinearVelocity().y < 0);
		}
		idle(1300);
		// 3.6 s after the strike (500 + 300 + 1500 + 1300 ms), every body and connector has been
		// removed, and each debris entity is hidden and ignores updates.
		assertEquals(0, bodies(world));
		assertTrue(world.getPhysicsConnectorManager().isEmpty());
		for (PhysicsConnector piece : debris)
		{
			assertFalse(((Entity) piece.getEntity()).isVisible());
			assertTrue(((Entity) piece.getEntity()).isIgnoreUpdate());
		}
	}

	@Test
	public void fromTheTenthWoodHitInARowAHitScoresTwo()
	{
		GameScene game = play();
		set(game, "combo", 9);
		strike();
		assertEquals(2, (int) field(game, "mScore"));
		assertEquals("+2", ((Text) field(game, "mGoalScoreText")).getText());
	}

	@Test
	public void hittingOtherThanWoodCostsALifeAndShakesTheCamera()
	{
		GameScene game = play();
		// From here on, every new object gets the type that 4 gives. The two objects made at the
		// start stay wood, which is why the first two strikes push combo to 2.
		nextObjects(game, 4);
		strike();
		idle(1900);
		strike();
		idle(1400);
		NailSprite metal = nails(game).get(0);
		assertFalse(metal.iswood);
		assertEquals(240, metal.getX(), 0);
		assertEquals(2, (int) field(game, "combo"));
		tap(240, 300);
		idle(550);
		assertEquals(2, (int) field(game, "mScore"));
		assertEquals(0, (int) field(game, "combo"));
		assertFalse(lit(game, 2));
		assertTrue(lit(game, 1));
		float x = ResourcesManager.getInstance().camera.getCenterX();
		float y = ResourcesManager.getInstance().camera.getCenterY();
		// The camera's rest centre is 240,400, half of 480 by 800. Either coordinate being off
		// shows a shake is running, and after 500 ms it is back at the rest centre.
		assertTrue(x != 240 || y != 400);
		idle(500);
		assertEquals(240, ResourcesManager.getInstance().camera.getCenterX(), 0);
		assertEquals(400, ResourcesManager.getInstance().camera.getCenterY(), 0);
	}

	@Test
	public void objectsSlideAndAWoodObjectLeavingUnhitCostsALife()
	{
		GameScene game = play();
		NailSprite second = nails(game).get(1);
		idle(1950);
		// At 1950 ms the second object still waits at x 720 (240 + 480, one screen width to the
		// right). By 2500 ms it has slid to 240, the unhit first object has left and taken the
		// third star, and a new object waits at 720.
		assertEquals(720, second.getX(), 0);
		idle(550);
		assertEquals(240, second.getX(), 0);
		assertEquals(2, nails(game).size());
		assertSame(second, nails(game).get(0));
		assertEquals(720, nails(game).get(1).getX(), 0);
		assertTrue(nails(game).get(1).isVisible());
		assertFalse(lit(game, 2));
		assertTrue(lit(game, 0));
	}

	@Test
	public void objectsSlideSoonerAsTheScoreGrows()
	{
		GameScene game = play();
		NailSprite second = nails(game).get(1);
		set(game, "mScore", 4);
		strike();
		idle(1230);
		assertTrue(second.getX() < 720);
	}

	@Test
	public void aStruckObjectLeavesFreelyAndComesBackWhole()
	{
		GameScene game = play();
		// The pool hands the struck first object out again as the new waiting object, and its
		// reset has cleared the struck mark and made it visible.
		nextObjects(game, 0);
		NailSprite first = nails(game).get(0);
		strike();
		idle(1900);
		strike();
		idle(1400);
		assertTrue(lit(game, 2));
		assertSame(first, nails(game).get(1));
		assertFalse(first.isDead());
		assertTrue(first.isVisible());
		assertEquals(720, first.getX(), 0);
	}

	@Test
	public void atNoLivesTheBoardDropsAndAnAdFollows()
	{
		GameScene game = play();
		set(game, "life", 1);
		set(game, "mScore", 25);
		// With one life left, the unhit first object ends the game by about 2.45 s and the scene
		// stops updating. The ad is counted only a second later, once the board has dropped to y
		// 400.
		int ads = InterstitialAd.getShownCount();
		idle(2450);
		assertTrue((boolean) field(game, "isgameover"));
		assertTrue(game.isIgnoreUpdate());
		assertEquals(ads, InterstitialAd.getShownCount());
		idle(1100);
		assertEquals(ads + 1, InterstitialAd.getShownCount());
		Entity board = field(game, "boardMenu");
		assertEquals(400, board.getY(), 0);
		assertTrue(((Entity) field(game, "gameoverMenu")).isVisible());
		// After the game is over, back does not raise the board again; it stays at 400.
		back();
		idle(1100);
		assertEquals(400, board.getY(), 0);
	}

	@Test
	public void theLastLifeLostWhilePausedShowsTheFailureBoard()
	{
		GameScene game = play();
		set(game, "life", 1);
		idle(2100);
		// Pausing at 2.1 s, just before the last life is lost, still ends the game within 1.4 s
		// and shows the failure menu on the board.
		back();
		idle(1400);
		assertTrue((boolean) field(game, "isgameover"));
		assertTrue(((Entity) field(game, "gameoverMenu")).isVisible());
		assertEquals(400, ((Entity) field(game, "boardMenu")).getY(), 0);
	}

	@Test
	public void backKeyPausesAndResumes()
	{
		GameScene game = play();
		NailSprite second = nails(game).get(1);
		Entity board = field(game, "boardMenu");
		// Back drops the board to y 400 within 1.1 s and freezes the scene, so the second object
		// stays at 720 for 2 s. A tap while paused scores nothing. A second back moves the board's
		// centre to minus half its height, just below the screen, and the object slides in within
		// 1.3 s.
		back();
		idle(1100);
		assertEquals(400, board.getY(), 0);
		assertFalse(((Entity) field(game, "gameoverMenu")).isVisible());
		assertTrue(game.isIgnoreUpdate());
		idle(2000);
		assertEquals(720, second.getX(), 0);
		tap(240, 300);
		back();
		idle(1100);
		assertEquals(0, (int) field(game, "mScore"));
		assertEquals(-board.getHeight() * 0.5f, board.getY(), 0);
		assertEquals(720, second.getX(), 0);
		idle(1300);
		assertEquals(240, second.getX(), 0);
	}

	@Test
	public void restartGivesAFreshGame()
	{
		GameScene game = play();
		strike();
		idle(1900);
		back();
		idle(1100);
		// A tap at 350,400 on the paused board restarts: the old scene is disposed and the new one
		// has a score of 0, three lit stars and a first object at 240.
		tap(350, 400);
		GameScene fresh = (GameScene) scene();
		assertNotSame(game, fresh);
		assertTrue(game.isDisposed());
		assertEquals(0, (int) field(fresh, "mScore"));
		assertTrue(lit(fresh, 0) && lit(fresh, 1) && lit(fresh, 2));
		assertEquals(240, nails(fresh).get(0).getX(), 0);
		assertFalse(fresh.isIgnoreUpdate());
	}

	@Test
	public void exitGoesBackToTheMenuAndTheBestScoreHolds()
	{
		GameScene game = play();
		strike();
		back();
		idle(1100);
		// A tap at 130,400 on the board exits to the menu and moves the HUD to x -1000, off
		// screen. Zeroing the best score in memory and reading the preferences again shows that 1
		// was saved, and the next game shows 1 as the best score.
		tap(130, 400);
		assertTrue(scene() instanceof MainMenuScene);
		assertTrue(game.isDisposed());
		assertEquals(-1000, hud().getX(), 0);
		GameData.getInstance().bestscore = 0;
		GameData.getInstance().init(RuntimeEnvironment.getApplication());
		assertEquals(1, GameData.getInstance().bestscore);
		tap(240, 450);
		assertEquals("1", ((Text) field(scene(), "bestscoretext")).getText());
	}

	@Test
	public void aSecondTapWithin300msDoesNothing()
	{
		GameScene game = play();
		// virtualRectangle is the fist. The second tap comes 100 ms after the first, inside the
		// 300 ms window, so it is ignored: the fist ends at y 620 and only one point is scored.
		Entity fist = field(game, "virtualRectangle");
		tap(240, 300);
		idle(100);
		tap(240, 300);
		idle(520);
		assertEquals(620, fist.getY(), 0);
		assertEquals(1, (int) field(game, "mScore"));
	}
}
