package coma.example.test;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.Random;

import org.junit.Before;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

/**
 * Creates FightGame as DesktopLauncher does, on the headless backend with a mocked GL, input and
 * an 800x480 screen, and drives it frame by frame.
 */
public abstract class FightRig {
	static HeadlessApplication app;
	FightGame fg;
	GameScreen gs;
	Input input=mock(Input.class);

	@Before
	public void startGame()
	{
		if(app==null)app=new HeadlessApplication(new ApplicationAdapter(){});
		GL20 gl=mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok=a->{a.<IntBuffer>getArgument(2).put(0,1);return null;};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(),eq(GL20.GL_COMPILE_STATUS),any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(),eq(GL20.GL_LINK_STATUS),any());
		Gdx.gl=Gdx.gl20=gl;
		Gdx.input=input;
		Gdx.graphics=mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(800);
		when(Gdx.graphics.getHeight()).thenReturn(480);
		fg=new FightGame();
		fg.create();
	}

	/** Presses 1-4 on the menu for one frame and keeps the fight that it shows. */
	void pick(int fighter)
	{
		key(Keys.NUM_1+fighter-1,true);
		fg.render();
		key(Keys.NUM_1+fighter-1,false);
		gs=(GameScreen)fg.getScreen();
	}

	/** Puts up enemy 0..6 and keeps the AI in one mode 0..4. */
	void enemy(int chooser,int mode)
	{
		fg.ms.enemychooser=chooser;
		fg.rand=new Random(){public int nextInt(int bound){return mode;}};
		gs.randomvar=mode;
	}

	void key(int key,boolean down)
	{
		when(input.isKeyPressed(key)).thenReturn(down);
	}

	/** Holds pointer 0 at x,y in drawing pixels (y up), or lets go with null. */
	void touch(Integer x,Integer y)
	{
		when(input.isTouched()).thenReturn(x!=null);
		when(input.isTouched(0)).thenReturn(x!=null);
		if(x!=null)
		{
			when(input.getX(0)).thenReturn(x);
			when(input.getY(0)).thenReturn(480-y);
		}
	}

	/** Holds RIGHT until the player touches the enemy. */
	void walkToEnemy()
	{
		key(Keys.RIGHT,true);
		for(int i=0;i<400;i++)
		{
			fg.render();
			if(fg.playerblock.overlaps(fg.enemyblock))break;
		}
		key(Keys.RIGHT,false);
	}

	void frames(int n)
	{
		for(int i=0;i<n;i++)fg.render();
	}
}
