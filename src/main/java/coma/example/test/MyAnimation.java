package coma.example.test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A looping animation whose frames are cut side by side from one sheet.
 */
public class MyAnimation {
	Animation<TextureRegion> animation;
	/**
	 * The frame last drawn; the first frame until anidraw runs.
	 */
	TextureRegion currentframe;
	float statetime=0;

	MyAnimation(Texture sheet,int frames)
	{
		animation=new Animation<TextureRegion>(0.1f,TextureRegion.split(sheet,sheet.getWidth()/frames,sheet.getHeight())[0]);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		currentframe=animation.getKeyFrame(0);
	}

	void anidraw(SpriteBatch sb,int x,int y)
	{
		statetime+=Gdx.graphics.getDeltaTime();
		currentframe=animation.getKeyFrame(statetime);
		sb.draw(currentframe,x,y);
	}
}
