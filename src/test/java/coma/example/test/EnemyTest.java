/*
 * Tests the seven enemy AIs by fixing the random mode and the enemy's chakra, stepping whole
 * frames and asserting on the enemy's pose, the player's health bar and positions. enemy() fixes
 * both the chooser and every random draw. special() runs exactly one frame in mode 0, then freezes
 * the AI in mode 4 so that frame's choice plays out undisturbed.
 */
package coma.example.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;

public class EnemyTest extends FightRig {

	/** Gives enemy 0..6 the chakra and one frame of AI mode 0 (specials), then mode 4 (idle). */
	void special(int chooser,int chakra,boolean firstOn)
	{
		// The player is always Kakashi here, so only the enemy varies.
		pick(1);
		enemy(chooser,0);
		gs.enemyspecialfirst=firstOn;
		fg.chakra=chakra;
		fg.render();
		enemy(chooser,4);
	}

	@Test
	public void walksToThePlayerAndItsContactHitsLowerHealth()
	{
		pick(1);
		enemy(0,1);
		frames(300);
		// Contact damage shows as the player's health bar sliding left, i.e. healthposx turning
		// negative.
		assertTrue(fg.enemyplayer.playerx<fg.testplayer.playerx+70);
		assertTrue(gs.healthposx<-10);
	}

	@Test
	public void eachEnemysSpecialsStartAtItsChakraThresholds()
	{
		// chooser, first special above, main special from
		int[][] thresholds={{0,60,80},{1,60,97},{2,60,80},{3,40,55},{4,60,80},{5,60,70},{6,60,50}};
		for(int[] t:thresholds)
		{
			String enemy="enemy "+t[0];
			// @Before runs once per test method, so each case restarts the game by hand to avoid
			// inheriting the last one's state.
			startGame();
			special(t[0],t[1],false);
			assertFalse(enemy,gs.enemyspecialfirst);
			startGame();
			special(t[0],t[1]+1,false);
			assertTrue(enemy,gs.enemyspecialfirst);
			startGame();
			special(t[0],t[2]-1,true);
			assertFalse(enemy,gs.enemyspecialattack);
			startGame();
			special(t[0],t[2],true);
			assertTrue(enemy,gs.enemyspecialattack);
		}
	}

	@Test
	public void itachiSealsAndDropsFireOnThePlayer()
	{
		special(1,97,false);
		assertSame(fg.itaseal,fg.enemyplayer.playerdef);
		frames(30);
		// The fire box is expected to land 30 pixels left of the player's x and, 25 frames later,
		// the small box and the large one coincide there.
		assertEquals(fg.testplayer.playerx-30,fg.fireblocks.x,0);
		frames(25);
		assertEquals(fg.fireblocks.x,fg.fireblock.x,0);
		assertTrue(gs.healthposx<-20);
	}

	@Test
	public void itachisThrowParalysesThePlayerFor150Frames()
	{
		pick(1);
		enemy(1,1);
		fg.chakra=60;
		// Two frames of approach with 60 chakra start Itachi's throw before the AI is parked in
		// mode 4.
		frames(2);
		enemy(1,4);
		frames(25);
		assertTrue(gs.paralyse);
		int x=fg.testplayer.playerx;
		key(Keys.RIGHT,true);
		frames(10);
		// While paralysed, holding RIGHT must not move the player.
		assertEquals(x,fg.testplayer.playerx);
		key(Keys.RIGHT,false);
		frames(140);
		// 25+10+140 frames after the throw, the paralysis is over.
		assertFalse(gs.paralyse);
	}

	@Test
	public void sasukeRunsWithChidoriAndShootsFire()
	{
		special(2,80,false);
		frames(20);
		assertSame(fg.chidoristartl,fg.enemyplayer.playerdef);
		int x=fg.enemyplayer.playerx;
		frames(40);
		assertSame(fg.chidoril,fg.enemyplayer.playerdef);
		assertTrue(fg.enemyplayer.playerx<x-20);
		frames(140);
		assertTrue(gs.healthposx<-20);
		// The second half checks that at 60 chakra in approach mode Sasuke shoots fire from where
		// he stands.
		startGame();
		pick(1);
		enemy(2,1);
		fg.chakra=60;
		frames(2);
		assertSame(fg.firestrikel,fg.enemyplayer.playerdef);
		x=fg.enemyplayer.playerx;
		enemy(2,4);
		frames(8);
		assertTrue(gs.healthposx<-5);
		assertEquals(x,fg.enemyplayer.playerx);
	}

	@Test
	public void nejiStrikesAndReappearsInSmoke()
	{
		special(0,80,true);
		enemy(0,3);
		frames(20);
		assertSame(fg.nejistriker,fg.enemyplayer.playerdef);
		frames(80);
		assertTrue(gs.smokebool);
		// Neji reappears exactly 200 pixels to the player's right.
		assertEquals(fg.testplayer.playerx+200,fg.enemyplayer.playerx);
	}

	@Test
	public void leeKicksAndHisUltimateCatchesThePlayer()
	{
		special(3,41,false);
		frames(20);
		assertSame(fg.leekick,fg.enemyplayer.playerdef);
		frames(20);
		assertTrue(gs.healthposx<-5);
		startGame();
		special(3,55,true);
		frames(20);
		assertSame(fg.rocklee1,fg.enemyplayer.playerdef);
		frames(200);
		assertTrue(gs.ultimate);
		assertSame(fg.nothing,fg.enemyplayer.playerdef);
	}

	@Test
	public void kakashiChargesThenDashesIntoThePlayer()
	{
		special(4,80,false);
		frames(20);
		assertSame(fg.strikecharge,fg.enemyplayer.playerdef);
		frames(40);
		assertSame(fg.lightstrikeleft,fg.enemyplayer.playerdef);
		frames(40);
		assertTrue(gs.healthposx<-20);
	}

	@Test
	public void narutoAndKyubiGrabThePlayer()
	{
		for(int chooser=5;chooser<7;chooser++)
		{
			startGame();
			special(chooser,61,false);
			frames(20);
			assertSame(chooser==5?fg.naruto1l:fg.kyubi1l,fg.enemyplayer.playerdef);
			frames(180);
			// The grab holds the player 20 pixels right of the enemy and spends all of the enemy's
			// chakra.
			assertEquals(fg.enemyplayer.playerx+20,fg.testplayer.playerx);
			assertEquals(0,fg.chakra);
			assertTrue(gs.healthposx<-20);
		}
	}
}
