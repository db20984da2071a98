/*
 * Tests the player's controls through mocked keys and touches: walking and stage scroll, jumping
 * and platforms, attacks, knife throws, the four specials and rage. Each test picks a fighter,
 * parks the enemy AI in idle mode 4 and counts frames. In FightRig's touch helper, y is given up
 * from the bottom, and the screen's attack button spans 620..684 by 20..84.
 */
package coma.example.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;

public class PlayerTest extends FightRig {

	@Test
	public void arrowsAndJoystickMoveThePlayerAndScrollTheStagePastTheMiddle()
	{
		pick(1);
		enemy(0,4);
		frames(2);
		int x=fg.testplayer.playerx;
		key(Keys.RIGHT,true);
		frames(10);
		// Ten frames for 20 pixels means the player walks 2 pixels a frame.
		assertEquals(x+20,fg.testplayer.playerx);
		frames(400);
		// Past the middle the stage scrolls instead, stopping at -320, and the player stops at
		// CAMWIDTH-60 = 420.
		assertEquals(-320,fg.stageposx);
		assertEquals(fg.CAMWIDTH-60,fg.testplayer.playerx);
		key(Keys.RIGHT,false);
		key(Keys.LEFT,true);
		frames(600);
		assertEquals(0,fg.stageposx);
		assertEquals(0,fg.testplayer.playerx);
		key(Keys.LEFT,false);
		// Touching (62,40) lands inside the joystick square 55..119 and should move the player
		// right from x=0. Touching (50,40), just left of that square, should move them back left.
		touch(62,40);
		frames(10);
		x=fg.testplayer.playerx;
		assertTrue(x>10);
		touch(null,null);
		fg.render();
		touch(50,40);
		frames(5);
		assertTrue(fg.testplayer.playerx<x);
	}

	@Test
	public void spaceJumpsGravityLandsOnFloorOrPlatformAndSpaceIsRefusedWhileFalling()
	{
		pick(1);
		enemy(0,4);
		key(Keys.RIGHT,true);
		frames(2);
		key(Keys.RIGHT,false);
		int floor=fg.testplayer.playery;
		key(Keys.SPACE,true);
		frames(5);
		assertSame(fg.testplayer.pjumpright,fg.testplayer.playerdef);
		// up to the floor clamp at 60, then 3 px a frame
		assertEquals(floor+27,fg.testplayer.playery);
		key(Keys.SPACE,false);
		frames(10);
		assertEquals(floor,fg.testplayer.playery);
		key(Keys.SPACE,true);
		frames(50);
		key(Keys.SPACE,false);
		fg.render();
		// After 50 frames of holding SPACE the jump turns into a fall. A fresh SPACE press during
		// the fall must not lift the player.
		assertTrue(fg.testplayer.fall);
		int y=fg.testplayer.playery;
		key(Keys.SPACE,true);
		fg.render();
		assertTrue(fg.testplayer.playery<y);
		key(Keys.SPACE,false);
		frames(20);
		// standing on the lowest platform, at most one gravity step below its top
		assertTrue(fg.testplayer.playery>=(int)fg.block1.y-14);
	}

	@Test
	public void xAndTheAttackButtonHitInContactEarnChakraAndStunTheEnemy()
	{
		pick(1);
		enemy(0,4);
		walkToEnemy();
		key(Keys.X,true);
		frames(40);
		key(Keys.X,false);
		assertTrue(fg.enemyhealthposx>fg.CAMWIDTH-100);
		int health=fg.enemyhealthposx,chakra=fg.mychakra;
		walkToEnemy();
		// The point (625,25) lies inside attackrect.
		touch(625,25);
		frames(40);
		assertTrue(fg.enemyhealthposx>health);
		// Each landed hit here must earn at least 4 chakra in total.
		assertTrue(fg.mychakra>=chakra+4);
		assertSame(fg.enemyplayer.playerfallleft,fg.enemyplayer.playerdef);
		assertFalse(gs.allow);
		// the attack button under a second finger knocks the enemy back
		startGame();
		pick(1);
		enemy(0,4);
		walkToEnemy();
		touch(400,300);
		// Pointer 0 rests at (400,300) while pointer 1 presses the attack button, so the button
		// must be read from the second pointer too.
		when(input.isTouched(1)).thenReturn(true);
		when(input.getX(1)).thenReturn(625);
		when(input.getY(1)).thenReturn(480-25);
		int x=fg.enemyplayer.playerx;
		frames(2);
		assertTrue(fg.enemyplayer.playerx>x+30);
	}

	@Test
	public void aTheAttackButtonDraggedUpAndTheKnifeButtonThrowAKnifeThatHits()
	{
		pick(1);
		enemy(0,4);
		key(Keys.RIGHT,true);
		fg.render();
		key(Keys.RIGHT,false);
		key(Keys.A,true);
		fg.render();
		key(Keys.A,false);
		float x=fg.knife.getX();
		fg.render();
		// The thrown knife advances 15 pixels a frame.
		assertEquals(x+15,fg.knife.getX(),0);
		frames(20);
		assertTrue(gs.enemydamagetime>5);
		frames(30);
		assertFalse(gs.throwright);
		// (625,60) is inside attackrect, and the other point is the knife button's spot.
		for(int[] button:new int[][]{{625,60},{740,250}})
		{
			touch(button[0],button[1]);
			fg.render();
			touch(null,null);
			assertTrue(gs.throwright);
			frames(60);
			assertFalse(gs.throwright);
		}
	}

	/** Holds S for a frame with 60 chakra, then runs the special for the given frames. */
	void special(int fighter,int frames)
	{
		pick(fighter);
		enemy(0,4);
		key(Keys.RIGHT,true);
		fg.render();
		key(Keys.RIGHT,false);
		// 60 chakra is enough for a special; the fifty-chakra test shows 50 is not.
		fg.mychakra=60;
		key(Keys.S,true);
		fg.render();
		key(Keys.S,false);
		frames(frames);
	}

	@Test
	public void kakashiStrikesThenChargesThenDashes()
	{
		special(1,4);
		assertSame(fg.lightstrikeright,fg.testplayer.playerdef);
		frames(20);
		assertSame(fg.strikecharge,fg.testplayer.playerdef);
		int x=fg.testplayer.playerx;
		frames(50);
		assertSame(fg.lightstrikeright,fg.testplayer.playerdef);
		assertTrue(fg.testplayer.playerx>x+100);
		frames(80);
		assertTrue(fg.enemyhealthposx>fg.CAMWIDTH-100);
		assertFalse(gs.specialattack);
	}

	@Test
	public void sasukeChargesChidoriRunsAndStrikes()
	{
		special(2,20);
		assertSame(fg.chidoristartr,fg.testplayer.playerdef);
		assertTrue(fg.mychakra<45);
		int x=fg.testplayer.playerx;
		frames(40);
		assertSame(fg.chidorir,fg.testplayer.playerdef);
		assertTrue(fg.testplayer.playerx>x);
		frames(100);
		assertTrue(fg.enemyhealthposx>fg.CAMWIDTH-100);
	}

	@Test
	public void nejiStrikesAndDrainsTheEnemysChakraInContact()
	{
		// Neji's special is started far away, and the walk to contact happens afterwards.
		special(3,0);
		walkToEnemy();
		fg.chakra=50;
		frames(20);
		assertSame(fg.nejistriker,fg.testplayer.playerdef);
		assertTrue(fg.chakra<40);
		assertTrue(fg.enemyhealthposx>fg.CAMWIDTH-100);
	}

	@Test
	public void itachiSealsAndDropsFireWhereTheEnemyIs()
	{
		special(4,20);
		assertSame(fg.itaseal,fg.testplayer.playerdef);
		assertEquals(fg.enemyplayer.playerx,fg.pfireblocks.x,0);
		frames(80);
		assertEquals(fg.pfireblocks.x,fg.pfireblock.x,0);
	}

	@Test
	public void neitherSpecialNorRageAtFiftyChakra()
	{
		pick(1);
		fg.render();
		fg.mychakra=50;
		key(Keys.S,true);
		// (740,100) is the rage touch point used by the next test.
		touch(740,100);
		frames(2);
		assertFalse(gs.specialattack);
		assertFalse(gs.ragemode);
	}

	@Test
	public void rageCostsFortyChakraRaisesSpeedAndDefenceAndEnds()
	{
		pick(1);
		enemy(0,4);
		frames(2);
		fg.mychakra=60;
		touch(740,100);
		fg.render();
		touch(null,null);
		frames(3);
		// Rage cost 40 of the 60 chakra.
		assertEquals(20,fg.mychakra);
		assertEquals(2,fg.testplayer.defensevar);
		int x=fg.testplayer.playerx;
		key(Keys.RIGHT,true);
		frames(5);
		key(Keys.RIGHT,false);
		// 20 pixels in 5 frames is 4 a frame, double the normal walk.
		assertEquals(x+20,fg.testplayer.playerx);
		enemy(0,1);
		frames(300);
		// Three hundred frames of enemy approach cost only 5 health in rage.
		assertEquals(-5,gs.healthposx);
		frames(600);
		assertFalse(gs.ragemode);
		assertEquals(0,fg.testplayer.speedvar);
	}
}
