package coma.example.test;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in an 800x480 window at 60 frames a second.
 */
public class DesktopLauncher {

	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config=new Lwjgl3ApplicationConfiguration();
		config.setTitle("Fight Game");
		config.setWindowedMode(800,480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new FightGame(),config);
	}
}
