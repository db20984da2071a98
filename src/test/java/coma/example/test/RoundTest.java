/*
 * Tests the end of a round: a felled enemy is replaced after about 250 frames on the other stage,
 * with both health bars and chakra reset. A felled player returns to the menu with Kakashi as the
 * default fighter.
 */
package coma.example.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RoundTest extends FightRig {

	@Test
	public void aFelledEnemyIsReplacedOnTheOtherStage250FramesLater()
	{
		pick(1);
		enemy(0,4);
		frames(10);
		// Health and chakra are set to non-start values so their reset can be seen; the enemy bar
		// just past CAMWIDTH fells the enemy.
		gs.healthposx=-30;
		fg.mychakra=40;
		fg.enemyhealthposx=fg.CAMWIDTH+1;
		fg.render();
		assertTrue(gs.edead);
		assertSame(fg.neji.playerfallleft,fg.neji.playerdef);
		// After 245 frames the stage is still grassland; by 255 it has switched.
		frames(245);
		assertSame(fg.grassland,fg.stage);
		frames(10);
		assertSame(fg.uchihastage,fg.stage);
		assertEquals(fg.CAMWIDTH-100,fg.enemyhealthposx);
		assertEquals(0,gs.healthposx);
		assertEquals(0,fg.mychakra);
		// The fixed random mode 4 picks chooser 4, and the next frame puts up Kakashi.
		assertEquals(4,fg.ms.enemychooser);
		fg.render();
		assertSame(fg.kakashi,fg.enemyplayer);
	}

	@Test
	public void aFelledPlayerGoesBackToTheMenuAsKakashi250FramesLater()
	{
		pick(3);
		enemy(0,4);
		frames(10);
		gs.healthposx=-101;
		fg.render();
		assertTrue(gs.pdead);
		assertSame(fg.nejiplayer.playerfallleft,fg.nejiplayer.playerdef);
		frames(245);
		assertSame(gs,fg.getScreen());
		frames(10);
		assertSame(fg.ms,fg.getScreen());
		assertSame(fg.kakashitest,fg.testplayer);
	}
}
