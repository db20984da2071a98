package coma.example.test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

/**
 * The menu: shows the player's four fighters. Key 1-4, or a click or touch on a fighter, picks it
 * and shows the fight.
 */
public class MenuScreen implements Screen {

	FightGame fg;
	GameScreen fight;
	/**
	 * Which enemy GameScreen puts up, 0..6.
	 */
	int enemychooser;
	/**
	 * False at the first start and after a loss: the next pick starts a fresh fight.
	 */
	boolean newgame=false;
	BitmapFont font;

	MenuScreen(final FightGame f)
	{
		fg=f;
		font=new BitmapFont();
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		player[] fighters={fg.kakashitest,fg.sasukeplayer,fg.nejiplayer,fg.itachiplayer};
		String[] names={"Kakashi","Sasuke","Neji","Itachi"};
		player chosen=null;
		fg.sbb.begin();
		for(int i=0;i<fighters.length;i++)
		{
			int x=Gdx.graphics.getWidth()*(i+1)/5-30,y=Gdx.graphics.getHeight()/2;
			fighters[i].pdefright.anidraw(fg.sbb,x,y);
			font.draw(fg.sbb,(i+1)+" "+names[i],x,y-10);
			Rectangle spot=new Rectangle(x,y,fighters[i].pdefright.currentframe.getRegionWidth(),fighters[i].pdefright.currentframe.getRegionHeight());
			if(Gdx.input.isKeyPressed(Keys.NUM_1+i)||(Gdx.input.justTouched()&&spot.contains(Gdx.input.getX(),Gdx.graphics.getHeight()-Gdx.input.getY())))
				chosen=fighters[i];
		}
		fg.sbb.end();
		if(chosen!=null)start(chosen);
	}

	/**
	 * A fresh fight gets a new GameScreen, full health for the enemy and both fighters at their
	 * start spots.
	 */
	void start(player p)
	{
		fg.testplayer=p;
		if(!newgame)
		{
			fight=new GameScreen(fg);
			fg.enemyhealthposx=fg.CAMWIDTH-fg.healthbar.getWidth();
			p.playerx=55;
			p.playery=15;
			for(player e:new player[]{fg.neji,fg.itachi,fg.sasuke,fg.lee,fg.kakashi,fg.normalnaruto,fg.kyubi})
			{
				e.playerx=fg.CAMWIDTH-50;
				e.playery=15;
			}
			newgame=true;
		}
		enemychooser=fight.randfn(7);
		fg.setScreen(fight);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
}
