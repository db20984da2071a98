/*
 * Tests start-up and fighter choice: everything create() loads is present, keys 1-4 and a touch
 * pick the matching fighter against a random enemy 0..6, and a lost fight is replaced by a fresh
 * one.
 */
package coma.example.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import static org.mockito.Mockito.when;

import org.junit.Test;

public class StartTest extends FightRig {

	@Test
	public void opensOnTheMenuWithEverythingLoadedAndStartsAFight() throws Exception
	{
		assertSame(fg.ms,fg.getScreen());
		// Reflection reaches the package-private fields because the test shares their package. A
		// null means create() skipped that field.
		for(Field f:FightGame.class.getDeclaredFields())assertNotNull(f.getName(),f.get(fg));
		pick(1);
		assertSame(fg.kakashitest,fg.testplayer);
		frames(30);
		assertSame(gs,fg.getScreen());
		assertTrue(fg.counter<360);
	}

	@Test
	public void keysOneToFourAndATouchPickTheFighterAgainstOneOfSevenEnemies()
	{
		player[] fighters={fg.kakashitest,fg.sasukeplayer,fg.nejiplayer,fg.itachiplayer};
		for(int i=0;i<4;i++)
		{
			fg.setScreen(fg.ms);
			pick(i+1);
			assertSame(fighters[i],fg.testplayer);
			assertTrue(fg.ms.enemychooser>=0&&fg.ms.enemychooser<7);
		}
		fg.setScreen(fg.ms);
		when(input.justTouched()).thenReturn(true);
		// The third fighter is drawn at x=800*3/5-30=450 and y=240. The touch at x=460, and y
		// 480-230=250 from the bottom, lands 10 pixels inside it.
		when(input.getX()).thenReturn(800*3/5-20);
		when(input.getY()).thenReturn(480-250);
		fg.render();
		assertSame(fg.nejiplayer,fg.testplayer);
		assertSame(gs,fg.getScreen());
	}

	@Test
	public void afterALossTheNextFightStartsFresh()
	{
		pick(2);
		frames(50);
		// Setting the player's bar to -101 fells the player, and 260 frames later the menu is
		// back.
		fg.enemyhealthposx=400;
		gs.healthposx=-101;
		frames(260);
		assertSame(fg.ms,fg.getScreen());
		GameScreen lost=gs;
		enemy(0,0);
		pick(3);
		assertNotSame(lost,gs);
		// The fresh fight resets the enemy bar, puts Neji back at x=55 and the enemy near
		// CAMWIDTH-50.
		assertEquals(fg.CAMWIDTH-100,fg.enemyhealthposx);
		assertEquals(55,fg.nejiplayer.playerx);
		frames(5);
		assertSame(gs,fg.getScreen());
		assertEquals(-5,gs.healthposx);
		assertEquals(fg.CAMWIDTH-50,fg.enemyplayer.playerx,4);
	}
}
