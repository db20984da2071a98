package coma.example.test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest extends FightRig {

	@Test
	public void opensOnTheMenuWithEverythingLoadedAndStartsAFight() throws Exception
	{
		assertSame(fg.ms,fg.getScreen());
		for(Field f:FightGame.class.getDeclaredFields())assertNotNull(f.getName(),f.get(fg));
		pick(1);
		assertSame(fg.kakashitest,fg.testplayer);
		frames(30);
		assertSame(gs,fg.getScreen());
		assertTrue(fg.counter<360);
	}
}
