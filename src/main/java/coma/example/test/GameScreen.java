/*
 * Runs one frame of a one-on-one fight on a libGDX Screen. Each frame it picks the enemy fighter
 * from the menu choice, steers that enemy with a random mode redrawn every 50 frames, reads touch
 * and keyboard input, moves both fighters and the stage, resolves hits, specials and projectiles,
 * and then draws the scene and the on-screen buttons. Nearly all state lives on the shared
 * FightGame object fg, plus many frame counters on this class that render advances and combat
 * compares against thresholds to sequence each move. The order of the helper calls in render
 * matters: stage scroll, touch reading, joystick, combat, jump input, jump motion, then gravity
 * and landing. Health is stored as bar x positions: the player's bar slides left and the enemy's
 * slides right, and a fighter dies when its bar leaves the screen.
 */
package coma.example.test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

/**
 * The flags and counters below persist across frames and are shared by render and its helpers.
 * None of the lifecycle methods here reset them, so only the explicit resets inside render and
 * combat bring them back to their starting values.
 */
public class GameScreen implements Screen {
	
	/**
	 * Shared game object that holds the fighters, hit rectangles, textures, cameras, batches,
	 * chakra values and the frame counter; most of this class works by reading and changing its
	 * fields.
	 */
	FightGame fg;
	/**
	 * Last horizontal direction the player chose through moveright or moveleft. It picks the
	 * standing pose, the knife sprite and the push direction of the player's specials.
	 */
	boolean left,right;
	/**
	 * Frames since a smoke puff started. It rises only while smokebool is set, the puff is drawn
	 * once it is above 4, and the puff ends once it passes 15.
	 */
	int smokeval=0;
	/**
	 * espattackval counts frames of enemyspecialattack and drops to 0 whenever that flag is off.
	 * esecattackval counts frames of enemyspecialfirst, but nothing zeroes it when the flag
	 * clears; only the explicit resets in combat do.
	 */
	int espattackval=0,esecattackval=0;
	/**
	 * Frames since the player's special began. combat sets it back to 0 on every frame that S is
	 * held or the attack button sits far right, so the special's phases only advance after
	 * release.
	 */
	int spattackval=0;
	/**
	 * Enemy mode from 0 to 4, redrawn every 50 frames. Modes 0 and 2 jump, 1 and 3 walk, 0 to 2
	 * strike on contact, 0 and 1 throw knives, 1 starts special throws, and 2 allows the smoke
	 * teleport.
	 */
	int randomvar=0;
	/**
	 * X of the player's red health strip. Damage subtracts from it, and the player counts as dead
	 * once healthposx plus the bar width drops below 0.
	 */
	int healthposx=-5;
	/**
	 * Player stun timer. It rises by 2 per frame while the player's damagecount is above 20,
	 * blocks walking and jumping while it is non-zero, and combat clears it once it passes 40.
	 */
	int damagetime=0;
	/**
	 * Player eye overlay, set during the first 150 frames of ragemode for the kakashitest,
	 * sasukeplayer and nejiplayer fighters.
	 */
	boolean mysecondary=false;
	/**
	 * Enemy special projectile in flight to the right or to the left. While either is set,
	 * specialthrowblock is moved each frame near the end of render.
	 */
	boolean specialthrowr=false,specialthrowl=false;
	/**
	 * Rage state, counted by rageval. The rage button sets it when mychakra is above 50, and an
	 * enemy naruto special sets it too.
	 */
	boolean ragemode=false;
	/**
	 * Lock flag for moves that hold the player. While set, moveright and moveleft skip the
	 * fighter's own move, jumps are refused, and combat keeps allow false.
	 */
	boolean ultimate=false;
	/**
	 * Recomputed each frame from the health bar positions. edval and pdval count the frames spent
	 * dead and trigger the round change or the return to the menu once they pass 250.
	 */
	boolean edead=false,pdead=false;
	/**
	 * Copies enemyspecialfirst each combat pass. It turns on the enemy eye overlay and speedvar 1
	 * for the eye-using fighters.
	 */
	boolean secondary=false;
	/**
	 * True while a smoke puff is playing; it also blocks a new smoke teleport until smokeval
	 * passes 15.
	 */
	boolean smokebool=false;
	/**
	 * The enemy's two main special moves. combat clears enemyspecialfirst whenever
	 * enemyspecialattack is set, so at most one stays active after a combat pass.
	 */
	boolean enemyspecialattack=false,enemyspecialfirst=false;
	boolean specialattack=false;
	/**
	 * Gate for the enemy's walk in render. It is false during the stun window, pins, enemy death
	 * and ultimate.
	 */
	boolean allow=true;
	/**
	 * Enemy jump wish. It is set from randomvar and cleared when the enemy is no longer below the
	 * player or touches a platform or the floor.
	 */
	boolean jumpmode=false;
	/**
	 * Enemy walk wish. It is set from randomvar or the height check, and cleared when the enemy
	 * stops within 10 px of the player.
	 */
	boolean movemode=false;
	boolean fallfromblock=false;
	/**
	 * Player knife flight direction. combat clears both once the knife leaves the 0 to 600 x
	 * range.
	 */
	boolean throwright=false,throwleft=false;
	/**
	 * Frames since the knife was thrown. The knife sits at knifex plus or minus throwval*15, so
	 * after 10 frames it is 150 px from where it started.
	 */
	int throwval;
	/**
	 * Frames of the enemy's special throw. The projectile's step is specialthrowval*charconstant,
	 * so the step grows every frame.
	 */
	int specialthrowval;
	/**
	 * Frames of the enemy knife flight, used like throwval at 15 px per frame.
	 */
	int ethrowval;
	boolean ethrowleft=false,ethrowright=false;
	/**
	 * Enemy projectile special for the sasuke and itachi fighters. While set, the enemy is pinned
	 * in a throw pose, and enemyssval counts its frames up to a limit of 50.
	 */
	boolean enemyspecialsecond;
	/**
	 * Set when itachi's special projectile hits. It holds the player in a damage pose and keeps
	 * ultimate set until paralysetime passes 150.
	 */
	boolean paralyse;
	/**
	 * Speed factor for the special projectile. It is 15 for sasuke and 2 for itachi at frame
	 * start, becomes 4 when itachi's projectile leaves the screen, and 15 after a hit.
	 */
	int charconstant;
	/**
	 * Smoke draw position. The initial x of -1000 keeps the puff off screen until a teleport
	 * places it.
	 */
	int smokex=-1000,smokey=0;
	int rageval=0;
	int edval=0,pdval=0;
	int paralysetime=0;
	int enemyssval=0;
	/**
	 * enemydamagetime drives the enemy stun window described below. enemydamagecount counts
	 * contact frames and stun frames and limits how often the knife can restart the stun.
	 */
	int enemydamagetime=0,enemydamagecount=0;
	/**
	 * The player's lightning dash moves RAIKIRI_SPEED*10, 30 px per frame, and the enemy's dash
	 * moves RAIKIRI_SPEED*3, 9 px. Both chidori runs move CHIDORI_SPEED, 3 px.
	 */
	int CHIDORI_SPEED=3; int RAIKIRI_SPEED=3;
	
	/**
	 * Only stores the shared game reference; all assets and fighters are taken from fg.
	 */
	GameScreen(final FightGame f)
	{
		fg=f;
	}
	
	@Override
	public void render(float delta) {

		// The whole scene is redrawn every frame, so the colour and depth buffers are cleared
		// first.
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		 
		// This runs before enemyplayer is reassigned below, so charconstant follows the previous
		// frame's enemy. For any other enemy it keeps its old value.
		if(fg.enemyplayer==fg.sasuke)charconstant=15;
		else if(fg.enemyplayer==fg.itachi)charconstant=2;
		
		// Runs every frame, so enemyplayer is derived again from fg.ms.enemychooser each time. A
		// value outside 0 to 6 leaves the previous fighter in place.
		if(fg.ms.enemychooser==0)fg.enemyplayer=fg.neji;
		else if(fg.ms.enemychooser==1)fg.enemyplayer=fg.itachi;
		else if(fg.ms.enemychooser==2)fg.enemyplayer=fg.sasuke;
		else if (fg.ms.enemychooser==3) fg.enemyplayer=fg.lee;
		else if(fg.ms.enemychooser==4)fg.enemyplayer=fg.kakashi;
		else if(fg.ms.enemychooser==5) fg.enemyplayer=fg.naruto;
		else if (fg.ms.enemychooser==6)fg.enemyplayer=fg.kyubi;
		
		// This runs before the enemy walk below. combat() may later set speedvar
		// to 0 or 1, so the value 2 holds for this frame's walk.
		if(fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi)fg.enemyplayer.speedvar=2;
		
		//enemy always faces the player
		if(fg.testplayer.playerx<fg.enemyplayer.playerx)
		{
			fg.enemyplayer.left=true;
			fg.enemyplayer.right=false;
		}
		else if(fg.testplayer.playerx>fg.enemyplayer.playerx)
		{
			fg.enemyplayer.right=true;
			fg.enemyplayer.left=false;
		}
		
		// fg.counter counts down, so a new mode in 0 to 4 is drawn on each multiple of 50. Between
		// draws the same value keeps steering the enemy; for example, 2 means jump and, in combat,
		// smoke teleport.
		if(fg.counter%50==0)randomvar=randfn(5);
		// These lines only ever set the wishes. They are cleared elsewhere, when the enemy reaches
		// the player or lands.
		if(randomvar==2||randomvar==0)jumpmode=true;
        if(randomvar==3||randomvar==1)movemode=true;
		// && binds tighter than ||, so mode 3 always sets fallfromblock. Mode 4 sets it only when
		// the player is lower and movemode is off.
		if(randomvar==3||(randomvar==4 && fg.testplayer.playery<fg.enemyplayer.playery)&&!movemode)fallfromblock=true;
		else fallfromblock=false;
		
		// If the player stands less than one player-block height above the enemy, the enemy walks
		// even when the mode did not ask for it.
		if(fg.testplayer.playery>fg.enemyplayer.playery&&fg.testplayer.playery<fg.enemyplayer.playery+fg.playerblock.height)movemode=true;

		// The enemy closes in until it is within 10 px of the player, using fg.enemyx from the
		// previous frame. Fighters in a special hold their pose instead of walking, and sasuke
		// with espattackval above 1 does nothing here because combat moves it.
		if(fg.enemyx>fg.testplayer.playerx+10&&allow&&movemode&&damagetime==0&&!edead)
		{
			if((fg.enemyplayer==fg.itachi)&&enemyspecialattack)fg.enemyplayer.playerdef=fg.itaseal;
			else if(fg.enemyplayer==fg.sasuke&&espattackval>1);
			else if(fg.enemyplayer==fg.neji&&espattackval<500&&espattackval>1)fg.enemyplayer.playerdef=fg.nejistriker;
			else if(fg.enemyplayer==fg.lee&&esecattackval<20&&esecattackval>5)fg.enemyplayer.playerdef=fg.leekick;	
			else fg.enemyplayer.moveleft();
		}
		else if(fg.enemyx<fg.testplayer.playerx-10&&allow&&movemode&&damagetime==0&&!edead) 
		{
			// Mirror of the branch above for an enemy on the player's left. The lee kick window
			// here is 2 to 99 frames instead of 6 to 19.
			if((fg.enemyplayer==fg.itachi)&&enemyspecialattack)fg.enemyplayer.playerdef=fg.itaseal;
			else if(fg.enemyplayer==fg.sasuke&&espattackval>1);
			else if(fg.enemyplayer==fg.neji&&espattackval<500&&espattackval>1)fg.enemyplayer.playerdef=fg.nejistriker;
			else if(fg.enemyplayer==fg.lee&&esecattackval<100&&esecattackval>1)fg.enemyplayer.playerdef=fg.leekick;
			else fg.enemyplayer.moveright();
		}
		else if(fg.enemyx>fg.testplayer.playery||fg.enemyx<fg.testplayer.playery+100)
		{
			// Any other case drops movemode and stands the enemy still, so walking resumes only
			// when randomvar or the height check sets movemode again.
			movemode=false;
			fg.enemyplayer.standstill();
		}
		
		// Enemy melee on contact in modes 0 to 2 while the player is not stunned. The hit sound
		// plays every 10th frame, the player is shoved 5 px unless attacking, and enemy chakra
		// gains 1 up to 100.
		if(fg.playerblock.overlaps(fg.enemyblock)&&(randomvar==0||randomvar==1||randomvar==2)&&damagetime==0)
		{
			if(fg.counter%10==0)fg.hit.play();
			fg.enemyplayer.playerattack();
			if(!fg.testplayer.attack)
			{
			if(fg.enemyplayer.right)fg.testplayer.playerx+=5;
			else if(fg.enemyplayer.left)fg.testplayer.playerx-=5;
			}
			if(fg.chakra<100)fg.chakra++;
		}
		
		// The enemy jumps toward a higher player unless a special is running. The neji special
		// instead snaps the enemy to the player's height every 100 frames.
		if(fg.enemyplayer.playery<fg.testplayer.playery&&jumpmode)
		{
			if((fg.enemyplayer==fg.itachi)&&enemyspecialattack);
			else if((fg.enemyplayer==fg.sasuke)&&enemyspecialattack);
			else if(fg.enemyplayer==fg.neji&&enemyspecialattack)
			{
				if(espattackval%100==0)fg.enemyplayer.playery=fg.testplayer.playery;
			}
			else if((fg.enemyplayer==fg.lee)&&enemyspecialfirst);
			else
			{
				fg.enemyplayer.jump();
				if(!fg.enemyblock.overlaps(fg.block1)||!fg.enemyblock.overlaps(fg.block2)||!fg.enemyblock.overlaps(fg.block3))fg.enemyplayer.jumptransit();
			fg.enemyplayer.jump=true;
			fg.enemyplayer.fall=false;
			movemode=false;
			}
		}
		else
		{
			// When the enemy is not below the player, or jumpmode is off, the jump ends and fall
			// is set; jumpcollision then lowers the enemy 12 px per frame until it lands.
			fg.enemyplayer.jump=false;
			jumpmode=false;
			fg.enemyplayer.fall=true;
		}
		
		// Touching block1, block2 or the floor ends the jump wish.
		if(fg.enemyblock.overlaps(fg.block1)||fg.enemyblock.overlaps(fg.bottomblock)||fg.enemyblock.overlaps(fg.block2))jumpmode=false;
		// Copies both fighters' positions into the shared fields used for drawing and for next
		// frame's walk test.
		fg.enemyx=fg.enemyplayer.playerx;
		fg.enemyy=fg.enemyplayer.playery;
		
		fg.playerx=fg.testplayer.playerx;
		fg.playery=fg.testplayer.playery;
	
		fg.playerblock.x=fg.playerx;
		fg.playerblock.y=fg.playery;
		
		// The smoke puff ends after 16 counted frames.
		if(smokeval>15){smokeval=0;smokebool=false;}
		
		// The counter wraps from below 0 back to 360. That wrap frame skips the input-driven
		// walking and every counter advance below.
		if(fg.counter<0)fg.counter=360;
		else
		{
			if(smokebool)smokeval++;
			// Once the player has taken more than 20 contact frames, the stun grows by 2 per
			// frame; combat clears it after it passes 40, for example 2, 4, ... 42, which is 21
			// frames. Out of contact the damage count resets instead.
			if(fg.testplayer.damagecount>20)
				{
				damagetime+=2;
				}
				else if(!fg.playerblock.overlaps(fg.enemyblock))
					fg.testplayer.damagecount=0;
			 
			// The joystick rests at x 55, so above 55 means right and below 54 means left. The
			// right edge check keeps the player's current frame inside CAMWIDTH.
			if(((fg.joyrect.x>55)||Gdx.input.isKeyPressed(Keys.RIGHT))
					&&fg.testplayer.playerx<fg.CAMWIDTH-fg.testplayer.playerdef.currentframe.getRegionWidth()&&damagetime==0)
			{
				moveright();
			}
			else if(((fg.joyrect.x<54)||Gdx.input.isKeyPressed(Keys.LEFT))&&fg.testplayer.playerx>-1&&damagetime==0)
			{
				moveleft();
			}
			else
			{
				standstill();
			}
			
			// Decremented after input so that all the modulo checks in combat use this frame's
			// value.
			fg.counter--;

			// Some counters reset when their flag is off (paralyse, enemy attack, rage, enemy
			// second special). spattackval, esecattackval, edval and pdval keep climbing and rely
			// on explicit resets.
			if(specialattack)spattackval++;
			 
			if(paralyse)paralysetime++;
			else paralysetime=0;
			
			if(enemyspecialattack)espattackval++;
			else espattackval=0;
			 
			if(ragemode)rageval++;
			else rageval=0;
			
			if(enemyspecialsecond)enemyssval++;
			else enemyssval=0;
			
			if(pdead)pdval++;
			if(edead)edval++;
			
			if(enemyspecialfirst)esecattackval++;
            
			fg.testplayer.jumpval++;fg.jumpval++;
			fg.enemyplayer.jumpval++;
			throwval++;ethrowval++;specialthrowval++;
			
			// Zoom is only checked on frames that advance the counters.
			screenzoom();
		}
		
		// The enemy hit box takes the position captured above, before the helpers move the enemy
		// again; moves made by the helpers reach the box on the next frame.
		fg.enemyblock.x=fg.enemyx;fg.enemyblock.y=fg.enemyy;
		
		// Touch must be read before playermovement and combat, because both test touchrect
		// overlaps. Gravity in jumpcollision runs last so it sees this frame's jump state.
		stagemove();
		firsttouchinput();
		secondtouchinput();
		playermovement();
		combat();
		jumpcontrols();
		jumping();
	
		jumpcollision();
		
		//platform positions of the current stage
		if(fg.stage==fg.uchihastage)
		{
			// Platforms are placed relative to stageposx and stageposy so they scroll with the
			// background. This happens after jumpcollision, so landing tests use last frame's
			// platform positions.
			fg.block1.x=fg.stageposx;
			fg.block1.y=fg.stageposy+200;
			fg.block2.x=fg.stageposx;
			fg.block2.y=fg.stageposy+480;
			fg.block2.height=1;
			fg.block2.width=430;
			fg.block3.x=fg.stageposx+600;
			fg.block3.y=fg.stageposy+480;
			fg.block3.height=1;
			fg.block3.width=330;
		}
		
		else if(fg.stage==fg.grassland)
		{
			fg.block1.x=fg.stageposx;
			fg.block1.y=fg.stageposy+160;
			fg.block1.height=- 1;
			fg.block1.width=450;
			
			// A non-jumping player touching block1 is snapped onto its top at block1.y plus its
			// height. With stageposy 0 the top is 160 + (-1), so y becomes 159.
			if(fg.playerblock.overlaps(fg.block1))
			 {
			 	if(!fg.testplayer.jump)
			 	fg.testplayer.playery=(int)fg.block1.y+(int)fg.block1.getHeight();
			 }
			
			// Same snap for the enemy. Setting jump false keeps it from rising off the ledge on
			// the next frame.
			if(fg.enemyblock.overlaps(fg.block1))
			 {
			 	if(!fg.enemyplayer.jump)
			 	{
			 	fg.enemyplayer.playery=(int)fg.block1.y+(int)fg.block1.getHeight();
			 	fg.enemyplayer.jump=false;
			 	}
			 }
			 // The enemy is lifted onto the floor strip whenever it sinks into it.
			 if(fg.enemyblock.overlaps(fg.bottomblock))fg.enemyplayer.playery=(int)fg.bottomblock.y+(int)fg.bottomblock.getHeight();
		
			fg.block2.x=fg.stageposx+420;
			fg.block2.y=fg.stageposy+270;
			fg.block2.height=1;
			fg.block2.width=390;
			
			
			if(fg.playerblock.overlaps(fg.block2))
			  {
			  	  if(!fg.testplayer.jump)
			  	  fg.testplayer.playery=(int)fg.block2.y+(int)fg.block2.getHeight();
			  }
			if(fg.enemyblock.overlaps(fg.block2))
			  {
			  	  if(!fg.enemyplayer.jump)
			  	  {
			  	  fg.enemyplayer.playery=(int)fg.block2.y+(int)fg.block2.getHeight();
			  	  fg.enemyplayer.jump=false;
			  	  }
			  }
			
		    fg.block3.x=fg.stageposx+270;
			fg.block3.y=fg.stageposy+400;
			fg.block3.height=1;
			fg.block3.width=390;		
			
			
			if(fg.playerblock.overlaps(fg.block3))
			{
				if(!fg.testplayer.jump)
				fg.testplayer.playery=(int)fg.block3.y+(int)fg.block3.getHeight();
			}
				if(fg.enemyblock.overlaps(fg.block3))
				{
					if(!fg.enemyplayer.jump)
					{
					 fg.enemyplayer.playery=(int)fg.block3.y+(int)fg.block3.getHeight();
					 fg.enemyplayer.fall=false;
					}
				}	
			 
		}
		
		//reset the on-screen controls when nothing is touched
		if(!Gdx.input.isTouched())
		{
			// The touch rectangles are parked off screen at -100 and 2000 so no button overlap
			// fires until the next touch. The joystick recentres at (55, 20), the neutral point of
			// the 55/54 thresholds.
			fg.touchrect2.x=-100;
			fg.touchrect2.y=-100;
			fg.joyrect.x=55;
			fg.joyrect.y=20;
			
			// Buttons are anchored to the current screen width, so they follow the window size.
			fg.attackrect.x=Gdx.graphics.getWidth()-180;
			fg.attackrect.y=20;
			fg.jumprect.x=Gdx.graphics.getWidth()-100;
			fg.jumprect.y=20;
			

			fg.jump=false;
			fg.testplayer.jump=false;
			
			fg.touchrect.x=2000;
			fg.touchrect.y=0;
		}
			// Lifting the second finger puts the attack and jump buttons back and cancels the
			// jump, even if the first finger is still down.
			if(!Gdx.input.isTouched(1))
			{
				fg.attackrect.x=Gdx.graphics.getWidth()-180;
				fg.attackrect.y=20;
				
				fg.touchrect2.x=-100;
				fg.touchrect2.y=-100;
				fg.jumprect.x=Gdx.graphics.getWidth()-100;
				fg.jumprect.y=20;
				fg.jump=false;
				fg.testplayer.jump=false;
			}
			
			// Stun window: while enemydamagetime is 6..99 the enemy cannot walk and its specials
			// are cancelled. It shows its fall pose and is pushed 2 px per frame until 60. From
			// 100 it is freed and both counts clear.
			if(enemydamagetime>5&&enemydamagetime<100)
			{
				allow=false;
				enemyspecialattack=false;
				fg.enemyplayer.jump=false;
				enemyspecialfirst=false;
				enemyspecialsecond=false;
				enemyspecialattack=false;
				fg.enemyplayer.playerdef=fg.enemyplayer.playerfallleft;
				// Stun frames also raise enemydamagecount. The knife adds 10 to enemydamagetime
				// only while that count is under 30, so one knife hit from 0 lands at 10 and opens
				// this window; at 100 the branch below frees the enemy.
				enemydamagetime++;
				enemydamagecount++;
				if(enemydamagetime<60)
				if(fg.testplayer.right)fg.enemyplayer.playerx+=2;
				else if(fg.testplayer.left)fg.enemyplayer.playerx-=2;
			}
			else if(enemydamagetime>=100){allow=true;enemydamagecount=0;enemydamagetime=0;}

			// The first finger on the attack button drags the button along the touch x and plays
			// the player attack.
			if(Gdx.input.isTouched(0)&&fg.touchrect.overlaps(fg.attackrect))
			{
				
				fg.attackrect.x=fg.touchrect.x;
				fg.attackrect.y=20;
				
				fg.testplayer.playerattack();
				
				// Each contact frame raises enemydamagecount. Past 20 it feeds enemydamagetime, so
				// about 26 straight contact frames reach the stun threshold of 6; otherwise
				// enemydamagetime stays 0.
				if(fg.enemyblock.overlaps(fg.playerblock))
				{
					if(fg.counter%10==0)fg.hit.play();
					enemydamagecount++;
					if(enemydamagecount>20)enemydamagetime++;
					else enemydamagetime=0;
					if(fg.testplayer.right)
					{
						fg.enemyplayer.playerdef=fg.enemyplayer.playerdamagel;
						// Every 50th frame the enemy is knocked 35 px if it stays inside the
						// screen, and it jitters 5 px back and forth on alternate frames.
						if(fg.counter%50==0&&fg.enemyplayer.playerx+fg.enemyblock.getWidth()<fg.CAMWIDTH-10)
							fg.enemyplayer.playerx+=35;
						if(fg.counter%2==0)
							fg.enemyplayer.playerx+=5;
						else
							fg.enemyplayer.playerx-=5;
					}
					else if(fg.testplayer.left)
					{
						if(fg.counter%50==0&&fg.enemyplayer.playerx>3)
							fg.enemyplayer.playerx-=35;
						fg.enemyplayer.playerdef=fg.enemyplayer.playerdamager;
						if(fg.counter%2==0)
							fg.enemyplayer.playerx-=5;
						else
							fg.enemyplayer.playerx+=5;
					}
				}
				
				// Landing hits earns the player 1 chakra every 10th frame, up to 100.
				if(fg.mychakra<100&&fg.enemyblock.overlaps(fg.playerblock))if(fg.counter%10==0) fg.mychakra++;
			}
			
			// Second-finger attack: the same push and chakra gain, but without the stun count, and
			// the 35 px knock happens on every even frame.
			if(Gdx.input.isTouched(1)&&fg.touchrect2.overlaps(fg.attackrect))
			{
				
				fg.attackrect.x=fg.touchrect2.x;
				fg.attackrect.y=20;
				
				fg.testplayer.playerattack();
				
				if(fg.enemyblock.overlaps(fg.playerblock))
				{
					if(fg.testplayer.right)
					{
						fg.enemyplayer.playerdef=fg.enemyplayer.playerdamagel;
						if(fg.counter%2==0)fg.enemyplayer.playerx+=35;
						if(fg.counter%2==0)
							fg.enemyplayer.playerx+=5;
						else
							fg.enemyplayer.playerx-=5;
					}
					else if(fg.testplayer.left)
					{
						if(fg.counter%2==0)fg.enemyplayer.playerx-=35;
						fg.enemyplayer.playerdef=fg.enemyplayer.playerdamager;
						if(fg.counter%2==0)
							fg.enemyplayer.playerx-=5;
						else
							fg.enemyplayer.playerx+=5;
					}
				}
				if(fg.mychakra<100&&fg.enemyblock.overlaps(fg.playerblock))if(fg.counter%10==0) fg.mychakra++;

			}
			
			// With no first finger down, touchrect is parked far right and the jump button resets.
			if(!Gdx.input.isTouched(0))
			{
				fg.touchrect.x=2000;
				fg.touchrect.y=0;
				
				fg.jumprect.x=Gdx.graphics.getWidth()-100;
				fg.jumprect.y=20;
				fg.jump=false;
				fg.testplayer.jump=false;
			}
			
			// The hit boxes are resynced after the input pushes above, and the knife boxes follow
			// their sprites for the overlap tests in the next combat pass.
			fg.playerblock.x=fg.testplayer.playerx;
			fg.playerblock.y=fg.testplayer.playery;
			fg.knifeblock.x=fg.knife.getX();
			fg.knifeblock.y=fg.knife.getY();
			fg.eknifeblock.x=fg.eknife.getX();
			fg.eknifeblock.y=fg.eknife.getY();
			
			
			fg.cam.translate(100,0);
	       
			fg.cam.update();
			// setToOrtho sizes the view to CAMWIDTH by CAMHEIGHT, which screenzoom can shrink, and
			// recentres the camera on that view before the batch takes its matrix.
			fg.cam.setToOrtho(false, fg.CAMWIDTH,fg.CAMHEIGHT);
			
			fg.sb.setProjectionMatrix(fg.cam.combined);
			
			fg.cam2.setToOrtho(false, 320, 240);
			
			
			// The lock is released once either fighter has been dead for more than 2 frames.
			if(edval>2||pdval>2)ultimate=false;
			
			// A felled enemy cancels its projectile special and any special throw in flight.
			if(fg.enemyplayer.playerdef==fg.enemyplayer.playerfallleft||fg.enemyplayer.playerdef==fg.enemyplayer.playerfallright)
			{
				
				enemyspecialsecond=false;
				specialthrowl=false;specialthrowr=false;
				
			}
			
			//enemy defeated: next round with another enemy and stage
			if(edval > 250 )
			{
				// Both bars are refilled: the player's strip at 0 and the enemy's at CAMWIDTH
				// minus the bar width, so the enemy again needs a full bar width of hits to pass
				// CAMWIDTH. Both chakra values are zeroed.
				healthposx=0;
				fg.enemyhealthposx=fg.CAMWIDTH-fg.healthbar.getWidth();
				fg.chakra=0;
				fg.mychakra=0;
				
	 			// randfn(7) yields 0 to 6, covering every branch of the enemy mapping at the top
	 			// of render.
	 			fg.ms.enemychooser=randfn(7);
				
	 			// The stage alternates between the two backgrounds each round.
	 			if(fg.stage==fg.grassland)fg.stage=fg.uchihastage;
	 			else if(fg.stage==fg.uchihastage)fg.stage=fg.grassland;
	 			
				ultimate=false;
				
				if(fg.enemyplayer==fg.neji)
				{
					fg.enemyplayer=fg.sasuke;
				}	
				else if(fg.enemyplayer==fg.sasuke)
				{
					fg.enemyplayer=fg.kakashi;
				}
				else if(fg.enemyplayer==fg.kakashi)
				{
					fg.enemyplayer=fg.itachi;
				}
				edval=0;
				
				allow=true;
				edead=false;
				
				// Both fighters return to their start positions, with the player at the left and
				// the enemy 50 px from the right edge.
				fg.testplayer.playerx=55;
				fg.testplayer.playery=15;
				fg.enemyplayer.playerx=fg.CAMWIDTH-50;
				fg.enemyplayer.playery=15;
			}
			// The attack button texture changes above 50 chakra, the same level that allows the
			// special and the rage button.
			if(fg.mychakra>50) fg.attackjoytex=fg.spattacktex;
			else fg.attackjoytex=fg.plainattack;
			//player defeated: back to the menu
			if(pdval>250)
			{
				ultimate=false;
				// The screen switches to the menu, but the rest of this frame still runs. The
				// player is set back to the kakashitest fighter and the stun and damage counts are
				// cleared.
				fg.setScreen(fg.ms);
				fg.chakra=0;
				fg.mychakra=0;
				paralyse=false;
				fg.testplayer=fg.kakashitest;
				damagetime=0;
				fg.testplayer.damagecount=0;
				fg.enemyplayer.damagecount=0;
				fg.ms.newgame=false;
			}

			// Player death check. With a bar 200 px wide, the player falls once healthposx drops
			// below -200.
			if(healthposx+fg.healthbar.getWidth()<0)
			{
				pdead=true;
				fg.testplayer.playerdef=fg.testplayer.playerfallleft;
			}
			else pdead=false;

			// The enemy dies once its strip passes the right edge. Setting allow false stops its
			// walk.
			if(fg.enemyhealthposx>fg.CAMWIDTH)
			{
				edead=true;
				allow=false;
				fg.enemyplayer.playerdef=fg.enemyplayer.playerfallleft;
			}
			else edead=false;
			
			
			// For the first 5 frames of enemyssval the projectile is placed relative to the enemy;
			// after that it advances from its own x by the growing step. With charconstant 15 and
			// specialthrowval 6, that step is 90 px. With no throw, it sits on the enemy and
			// enemyspecialsecond is cleared.
			if(specialthrowl)
			{	if(enemyssval<5)	
					fg.specialthrowblock.setX(fg.enemyplayer.playerx-specialthrowval*charconstant);
				else
					fg.specialthrowblock.setX(fg.specialthrowblock.x-specialthrowval*charconstant);
				fg.specialthrowblock.setY(fg.enemyplayer.playery+20);
			}
			else if(specialthrowr)
			{	if(enemyssval<5)	
					fg.specialthrowblock.setX(fg.enemyplayer.playerx+specialthrowval*charconstant);
				else
					fg.specialthrowblock.setX(fg.specialthrowblock.x+specialthrowval*charconstant);
				fg.specialthrowblock.setY(fg.enemyplayer.playery+20);
			}
			else {fg.specialthrowblock.setX(fg.enemyplayer.playerx);fg.specialthrowblock.setY(fg.enemyplayer.playery);enemyspecialsecond=false;}
			
			// Drawing runs back to front: stage, eye overlays and the paralysis effect, the
			// player, the susanoo behind the enemy, the enemy, bars, smoke, knives, projectiles,
			// fires and the lee overlay.
			fg.sb.begin();
			
			fg.sb.draw(fg.stage,fg.stageposx,fg.stageposy);
			
			// Eye overlays are drawn before the fighters so they appear behind them.
			if(secondary&&(fg.enemyplayer==fg.itachi||fg.enemyplayer==fg.sasuke||fg.enemyplayer==fg.kakashi))fg.sharingan.anidraw(fg.sb,fg.enemyx, fg.enemyy);
			if(mysecondary&&(fg.testplayer==fg.itachiplayer||fg.testplayer==fg.sasukeplayer||fg.testplayer==fg.kakashitest))fg.sharingan.anidraw(fg.sb,fg.testplayer.playerx,fg.testplayer.playery);
			if(secondary&&fg.enemyplayer==fg.neji)fg.byakugan.anidraw(fg.sb, fg.enemyx, fg.enemyy);
			if(mysecondary&&fg.testplayer==fg.nejiplayer)fg.byakugan.anidraw(fg.sb, fg.testplayer.playerx,fg.testplayer.playery);
			
			// The paralysis image is centred on the player, shifted 13 px.
			if(paralyse) fg.sb.draw(fg.tsukyomi,fg.testplayer.playerx-fg.tsukyomi.getWidth()/2+13,fg.testplayer.playery);
			 
			fg.testplayer.draw(fg.sb,fg.playerx,fg.playery);
			if(fg.enemyplayer.playerdef==fg.itaseal)fg.susanoo.anidraw(fg.sb,fg.enemyx-100,fg.enemyy);
			fg.enemyplayer.draw(fg.sb,fg.enemyx,fg.enemyy);
			
			// The enemy chakra strip moves left as chakra grows, so 100 chakra puts it at x 320.
			// The player's strip moves right by mychakra.
			fg.sb.draw(fg.chakrabar,-fg.chakra+420,292);
			 
			fg.sb.draw(fg.healthbar,fg.CAMWIDTH-fg.healthbar.getWidth()+5,277);
			
			fg.sb.draw(fg.chakrabar,fg.mychakra-fg.chakrabar.getWidth()+20,292);
			fg.sb.draw(fg.healthbar,-5,277);
			// The healthbar frames stay fixed; only the redhealth strips at y 315 move, following
			// healthposx and enemyhealthposx.
			fg.sb.draw(fg.redhealth,healthposx-5,315);
			fg.sb.draw(fg.healthbar,-5,300);
			
			// The smoke appears only after 4 frames of the puff.
			if(smokeval>4)fg.smoke.anidraw(fg.sb,smokex,smokey);
			fg.sb.draw(fg.redhealth,fg.enemyhealthposx+10,315);
			fg.sb.draw(fg.healthbar,fg.CAMWIDTH-fg.healthbar.getWidth()+5,300);
			
			
			if(throwright||throwleft)fg.knife.draw(fg.sb);
			if(ethrowleft||ethrowright)fg.eknife.draw(fg.sb);
			      
			// Projectile art for the two throwing enemies; any other enemy keeps the previous
			// sprite.
			if(fg.enemyplayer==fg.sasuke)fg.throwstuff=fg.fireshotl;//if enemy is sasuke
			else if(fg.enemyplayer==fg.itachi)fg.throwstuff=fg.itacrowl;//if enemy is itachi
		    
			if(((fg.enemyplayer==fg.itachi)||(fg.enemyplayer==fg.sasuke))&&(specialthrowr||specialthrowl)&&
					(fg.enemyplayer.playerdef!=fg.enemyplayer.playerfallleft||fg.enemyplayer.playerdef!=fg.enemyplayer.playerfallright))
				fg.throwstuff.anidraw(fg.sb,(int)fg.specialthrowblock.getX(),(int)fg.specialthrowblock.getY());
			
			// The fire animations are drawn every frame. Inactive fires are parked at x -1000, off
			// screen.
			fg.itafire.anidraw(fg.sb,(int)fg.fireblock.x,(int)fg.fireblock.y);
			fg.itafires.anidraw(fg.sb,(int)fg.fireblocks.x,(int)fg.fireblocks.y);
			fg.itafire.anidraw(fg.sb,(int)fg.pfireblock.x,(int)fg.pfireblock.y);
			fg.itafires.anidraw(fg.sb,(int)fg.pfireblocks.x,(int)fg.pfireblocks.y);
			
			// While the lee lock is on, its animation is drawn on the player instead of on the
			// enemy.
			if(ultimate&&fg.enemyplayer==fg.lee)fg.rockleecrazy.anidraw(fg.sb, fg.testplayer.playerx-100, fg.testplayer.playery-100);
			

			fg.sb.end();
		
		//on-screen controls
		fg.sbb.begin();
		fg.sbb.draw(fg.joysticktexture,fg.joyrect.x-fg.joyrect.width/2,fg.joyrect.y-fg.joyrect.height/2);
		fg.sbb.draw(fg.attackjoytex,fg.attackrect.x-fg.attackrect.width/2,fg.attackrect.y-fg.attackrect.height/2);
		fg.sbb.draw(fg.jumpjoytex,fg.jumprect.x-fg.jumprect.width/2,fg.jumprect.y-fg.jumprect.height/2);
		// The throw and rage buttons are rebuilt from the screen size each frame. The rage button
		// sits one texture height plus 80 px below the throw button.
		fg.throwblock.x=Gdx.graphics.getWidth()-fg.spattacktex.getWidth();
		fg.throwblock.y=Gdx.graphics.getHeight()/2;
		fg.throwblock.height=fg.spattacktex.getHeight();
		fg.throwblock.width=fg.spattacktex.getWidth();
		
		
		fg.rageblock.height=fg.spattacktex.getHeight();
		fg.rageblock.width=fg.spattacktex.getWidth();
		fg.rageblock.x=Gdx.graphics.getWidth()-fg.spattacktex.getWidth();
		fg.rageblock.y=Gdx.graphics.getHeight()/2-fg.spattacktex.getHeight()-80;
		
		fg.sbb.draw(fg.knifebutton, fg.throwblock.x,fg.throwblock.y);
		// The rage button is shown only while mychakra is above 50, matching the activation test
		// in combat.
		if(fg.mychakra>50)fg.sbb.draw(fg.defeye, fg.rageblock.x,fg.rageblock.y);
    	 
		fg.sbb.end();

		//enemy special moves drain the enemy's chakra
		if(fg.chakra>0)
		{
			// Each listed enemy special pose drains 1 enemy chakra per frame. The chakra > 0 guard
			// stops the drain at zero.
			if((fg.enemyplayer.playerdef==fg.chidoristartl)||(fg.enemyplayer.playerdef==fg.chidoristartr))fg.chakra--;
			// The neji strike drains only during frames 1 to 49 of its special, and only on every
			// 3rd frame.
			if(((fg.enemyplayer.playerdef==fg.nejistrikel)||(fg.enemyplayer.playerdef==fg.nejistriker))&&espattackval>0&&espattackval<50)
				if(fg.counter%3==0)
				fg.chakra--;
			if(fg.enemyplayer.playerdef==fg.strikecharge)fg.chakra--;
			if(fg.enemyplayer.playerdef==fg.firestrikel||fg.enemyplayer.playerdef==fg.firestriker)fg.chakra--;	
			if(fg.enemyplayer.playerdef==fg.itachithrowr||fg.enemyplayer.playerdef==fg.itachithrowl)fg.chakra--;
			// The seal drains every 3rd frame, so 300 frames of seal cost 100 chakra.
			if(fg.enemyplayer.playerdef==fg.itaseal)
				if(fg.counter%3==0)
				fg.chakra--;
		
			
		}
	}

	/**
	 * Once the player is past x 200 and the screen is touched, the view shrinks by 8 in height and
	 * 9.5 in width per frame. It stops at the first step that leaves the height at 460 or less or
	 * the width at 640 or less.
	 */
	void screenzoom()
	{
		if(fg.playerx>200)
			if(Gdx.input.isTouched()) 
			{
				if(fg.CAMHEIGHT>460&&fg.CAMWIDTH>640)
				{
					fg.CAMHEIGHT-=8;
					fg.CAMWIDTH-=9.5f;
				}
			}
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
	
	/**
	 * Moves the shared x by 7 and records the facing and run pose. The fighter's own move is
	 * skipped while dead or locked, so a held player still turns.
	 */
	void moveright()
	{
		fg.playerx+=7;
		fg.kakashipose=fg.kakrunright;
		right=true;
		left=false;	
		if(!pdead&&!ultimate)
		fg.testplayer.moveright();
	}
	
	/**
	 * Mirror of moveright for leftward movement.
	 */
	void moveleft()
	{
		fg.playerx-=7;
		fg.kakashipose=fg.kakrunleft;
		right=false;
		left=true;
		if(!pdead&&!ultimate)
		fg.testplayer.moveleft();
	}
	
	/**
	 * The standing pose keeps the last facing; if neither direction has been set yet, the pose is
	 * left alone.
	 */
	void standstill()
	{
		if(left)fg.kakashipose=fg.kakstandleft;
		if(right)fg.kakashipose=fg.kakstand;
		fg.testplayer.standstill();
		
	}
	
	
	
	/**
	 * Keeps the player at or above y 60 and the enemy on top of the floor strip, then scrolls the
	 * stage and vertical view when the player moves past set lines.
	 */
	void stagemove()
	{
		if(fg.testplayer.playery<60)fg.testplayer.playery=60;
		if(fg.enemyplayer.playery<fg.bottomblock.y+fg.bottomblock.height)
				fg.enemyplayer.playery=(int)fg.bottomblock.y+(int)fg.bottomblock.height;
		//scroll the stage when the player moves past the middle
		if(fg.testplayer.playerx>fg.CAMWIDTH/2&&(spattackval>2||fg.joyrect.overlaps(fg.touchrect)||Gdx.input.isKeyPressed(Keys.RIGHT)))
		{
				// Scrolling moves the stage, enemy and fires 4 px but the player only 2, so the
				// player still drifts toward the edge. From stageposx 0 it stops after 80 steps at
				// -320.
				if(fg.stageposx>-320)
				{fg.stageposx-=4;
				fg.playerx-=4;
				fg.testplayer.playerx-=2;
				fg.enemyplayer.playerx-=4;
				fg.fireblocks.x-=4;fg.fireblock.x-=4;
				fg.pfireblocks.x-=4;fg.pfireblock.x-=4;
				}
		}
		else if (fg.testplayer.playerx<fg.CAMWIDTH/2&&(spattackval>2||fg.joyrect.overlaps(fg.touchrect)||Gdx.input.isKeyPressed(Keys.LEFT)))
		{
			// Scrolling back to the left stops once stageposx reaches 0.
			if(fg.stageposx<0)
			{
				fg.stageposx+=4;
				fg.playerx+=4;
				fg.testplayer.playerx+=2;
				fg.enemyplayer.playerx+=4;
				fg.fireblocks.x+=4;fg.fireblock.x+=4;
				fg.pfireblocks.x+=4;fg.pfireblock.x+=4;
			}
		}
		
		//upper limit
		if((fg.testplayer.playery>fg.CAMWIDTH/3+60)&&fg.stageposy>-200)
		{
			// The trigger line is a third of CAMWIDTH plus 60; with CAMWIDTH 640 that is about
			// 273. The view rises 4 px per frame until stageposy reaches -200.
			fg.stageposy-=4;
			fg.testplayer.playery-=4;
			fg.enemyplayer.playery-=4;
			fg.fireblocks.y-=4;fg.fireblock.y-=4;
			fg.pfireblocks.y-=4;fg.pfireblock.y-=4;
		}
		//lower limit
		else if((fg.testplayer.playery<fg.CAMWIDTH/3+60)&&fg.stageposy<0&&!fg.playerblock.overlaps(fg.block3)&&!fg.playerblock.overlaps(fg.block2))
		{
			// The view returns at 8 px per frame until stageposy is back at 0, but not while the
			// player stands on block2 or block3, so upper ledges hold the view.
			fg.stageposy+=8;
			fg.testplayer.playery+=8;
			fg.enemyplayer.playery+=8;
			fg.fireblocks.y+=8;fg.fireblock.y+=8;
			fg.pfireblocks.y+=8;fg.pfireblock.y+=8;
		}
	}
	/**
	 * Touch y in libGDX grows downward, so it is flipped against the screen height to match the
	 * y-up button rectangles. The rectangle is only updated while that finger is down.
	 */
	void firsttouchinput(){
		if(Gdx.input.isTouched(0))
				{
					fg.touchrect.x=Gdx.input.getX(0);
					fg.touchrect.y=Gdx.graphics.getHeight()-Gdx.input.getY(0);
				}
	}
	
	/**
	 * Same reading for the second finger, into touchrect2.
	 */
	void secondtouchinput()
	{
		if(Gdx.input.isTouched(1))
		{
			fg.touchrect2.x=Gdx.input.getX(1);
			fg.touchrect2.y=Gdx.graphics.getHeight()-Gdx.input.getY(1);
		}
		}	
		
		/**
		 * The joystick knob follows a finger only inside the box 0 < x < 100, 0 < y < 120. The
		 * player is then clamped inside the screen width.
		 */
		void playermovement()		
		{
			if(!pdead&&!edead){
			if(fg.touchrect.overlaps(fg.joyrect))
			{
				if(fg.touchrect.x<100&&fg.touchrect.y<120&&fg.touchrect.x>0&&fg.touchrect.y>0)
				{
					fg.joyrect.x=fg.touchrect.x;
					fg.joyrect.y=fg.touchrect.y;
				}
			}

			
			if(fg.touchrect2.overlaps(fg.joyrect))
			{
				if(fg.touchrect2.x<100&&fg.touchrect2.y<120&&fg.touchrect2.x>0&&fg.touchrect2.y>0)
				{
					fg.joyrect.x=fg.touchrect2.x;
					fg.joyrect.y=fg.touchrect2.y;
				}
			}
			
			if(fg.testplayer.playerx>fg.CAMWIDTH-fg.playerblock.getWidth())fg.testplayer.playerx=fg.CAMWIDTH-(int)fg.playerblock.getWidth();
			if(fg.testplayer.playerx<0)fg.testplayer.playerx=0;
			}
		}
		
		/**
		 * Resolves one frame of fighting. Modes drawn from randomvar start specials, the counters
		 * advanced by render pick each special's phase, and later threshold checks end them. The
		 * order matters: the allow reset near the middle comes before the pins that set it false
		 * again. Everything except the smoke teleport at the end runs only while both fighters are
		 * alive.
		 */
		void combat(){
			if(!pdead&&!edead){
				
				// The eye overlay and the speed boost follow the first enemy special.
				if(enemyspecialfirst)secondary=true;
				else {secondary=false;}
				
				
				if(secondary&&(fg.enemyplayer==fg.itachi||fg.enemyplayer==fg.sasuke||fg.enemyplayer==fg.kakashi))//enemy is secondary
					fg.enemyplayer.speedvar=1;
				else fg.enemyplayer.speedvar=0;
				
				
				// While the neji special and eyes are active, its contact attacks drain 1 player
				// chakra per frame and shove the player 5 px.
				if(secondary&&fg.enemyplayer==fg.neji&&(fg.playerblock.overlaps(fg.enemyblock)&&(fg.enemyplayer.playerdef==fg.enemyplayer.pattackleft||fg.enemyplayer.playerdef==fg.enemyplayer.pattackright||fg.enemyplayer.playerdef==fg.nejistriker)))
				{
				if(fg.mychakra>1)fg.mychakra--;
				if(fg.enemyplayer.right)fg.testplayer.playerx+=5;
				else if(fg.enemyplayer.left)fg.testplayer.playerx-=5;
				}
				
				// enemyspecialfirst is capped at 1500 frames whatever the fighter.
				if(esecattackval>1500)
				{
					enemyspecialfirst=false;
					esecattackval=0;
				}
				
				// Mode 1 with over 5 chakra sets enemyspecialsecond when chakra meets the
				// fighter's threshold; sasuke needs 50, for example. Every branch zeroes
				// enemyssval, so its 50-frame limit counts from the last such frame.
				if(randomvar==1&&fg.chakra>5)
				{
					if(fg.enemyplayer==fg.kakashi&&fg.chakra<80&&!enemyspecialsecond)
					{enemyspecialsecond=false;enemyssval=0;}
					else if(fg.enemyplayer==fg.itachi&&fg.chakra<55&&!enemyspecialsecond)
					{enemyspecialsecond=false;enemyssval=0;}
					else if(fg.enemyplayer==fg.neji&&fg.chakra<80&&!enemyspecialsecond)
					{enemyspecialsecond=false;enemyssval=0;}
					else if(fg.enemyplayer==fg.sasuke&&fg.chakra<50&&!enemyspecialsecond)
					{enemyspecialsecond=false;enemyssval=0;}
					 else if(fg.enemyplayer==fg.lee&&fg.chakra<55&&!enemyspecialsecond)
					 {enemyspecialsecond=false;enemyssval=0;}
					 else if(fg.enemyplayer==fg.naruto&&fg.chakra<70&&!enemyspecialsecond&&fg.naruto!=fg.kyubi)
					 {enemyspecialsecond=false;enemyssval=0;}
					 else if((fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi)&&fg.chakra<50&&!enemyspecialsecond)
					 {enemyspecialsecond=false;enemyssval=0;}
					else {enemyspecialsecond=true;enemyssval=0;}
				}
	 
				 // Mode 0 starts the first special at 60 chakra, or 40 for lee. Lee, neji and the
				 // naruto forms pay 40 chakra for it.
				 if(randomvar==0&&fg.chakra>4)
				 {
					 if(fg.chakra>60&&(!enemyspecialfirst)&&(fg.enemyplayer==fg.itachi||fg.enemyplayer==fg.sasuke||fg.enemyplayer==fg.kakashi))
					 {enemyspecialfirst=true;esecattackval=0;}
					 if(fg.chakra>40&&(!enemyspecialfirst)&&fg.enemyplayer==fg.lee)
					 {enemyspecialfirst=true;esecattackval=0;fg.enemyplayer.jump=false;fg.chakra-=40;}
					 if(fg.chakra>60&&(!enemyspecialfirst)&&fg.enemyplayer==fg.neji)
					 {enemyspecialfirst=true;esecattackval=0;fg.chakra-=40;}
					 if(fg.chakra>60&&(!enemyspecialfirst)&&(fg.enemyplayer==fg.naruto||fg.enemyplayer==fg.kyubi||
							 fg.naruto==fg.kyubi||fg.naruto==fg.normalnaruto))
					 {enemyspecialfirst=true;esecattackval=0;fg.chakra-=40;}
					 
					// The main special needs the listed chakra, for example 97 for itachi. Every
					// branch zeroes espattackval, so its phases only advance on frames after the
					// mode leaves 0.
					if(fg.enemyplayer==fg.kakashi&&fg.chakra<80&&!enemyspecialattack)
					{enemyspecialattack=false;espattackval=0;}
					else if(fg.enemyplayer==fg.itachi&&fg.chakra<97&&!enemyspecialattack)
					{enemyspecialattack=false;espattackval=0;}
					else if(fg.enemyplayer==fg.neji&&fg.chakra<80&&!enemyspecialattack)
					{enemyspecialattack=false;espattackval=0;}
					 else if(fg.enemyplayer==fg.sasuke&&fg.chakra<80&&!enemyspecialattack)
					{enemyspecialattack=false;espattackval=0;}
					 else if(fg.enemyplayer==fg.lee&&fg.chakra<55&&!enemyspecialattack)
					 {enemyspecialattack=false;espattackval=0;}
					 else if(fg.enemyplayer==fg.naruto&&fg.chakra<70&&!enemyspecialattack&&fg.naruto!=fg.kyubi)
					 {enemyspecialattack=false;espattackval=0;}
					 else if((fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi)&&fg.chakra<50&&!enemyspecialattack)
					 {enemyspecialattack=false;espattackval=0;}
					else 
					{enemyspecialattack=true;espattackval=0;}
				 }
				 
				 // Below 10 chakra the enemy's main special is cancelled.
				 if(fg.chakra<10)
				 {	 enemyspecialattack=false;espattackval=0;
				 }
				
				// The player's special ends when mychakra falls below 3.
				if(fg.mychakra<3)
				{specialattack=false;spattackval=0;}
				
				// Every 20th frame both sides regain 1 chakra, the enemy up to its bar width minus
				// 25 and the player up to 100.
				if((fg.counter%20==0)&&fg.chakra<fg.chakrabar.getWidth()-25)fg.chakra++;
				if((fg.counter%20==0)&&fg.mychakra<100)fg.mychakra++;
				
				// Enemy attacks on contact drag the stage 8 px toward the enemy's facing, within 0
				// and -300.
				if(fg.stageposx<0)
				if( fg.enemyplayer.left&&fg.enemyblock.overlaps(fg.playerblock)&&(fg.enemyplayer.playerdef==fg.enemyplayer.pattackleft||fg.enemyplayer.playerdef==fg.enemyplayer.pattackright))
					fg.stageposx+=8;
				if(fg.stageposx>-300)
				if( fg.enemyplayer.right&&fg.enemyblock.overlaps(fg.playerblock)&&(fg.enemyplayer.playerdef==fg.enemyplayer.pattackleft||fg.enemyplayer.playerdef==fg.enemyplayer.pattackright))
					fg.stageposx-=8;
				// A stunned player without a special is knocked away from its facing, 3 px per
				// frame, toward the screen middle or the left edge.
				if(damagetime>0&&!specialattack)
				{
				specialattack=false;
				if(left){fg.testplayer.playerdef=fg.testplayer.playerfallright;if(fg.testplayer.playerx<fg.CAMWIDTH/2)
					fg.testplayer.playerx+=3;}
				else if(right){fg.testplayer.playerdef=fg.testplayer.playerfallleft;if(fg.testplayer.playerx>0)
					fg.testplayer.playerx-=3;}
				}
				// The stun and damage count clear together once the timer passes 40.
				if(damagetime>40){damagetime=0;fg.testplayer.damagecount=0;}
				
				// The enemy's damage count rises while the player's attack pose touches it, up to
				// 40.
				if(fg.testplayer.damagecount<40&&fg.enemyblock.overlaps(fg.playerblock)&&(fg.testplayer.playerdef==fg.testplayer.pattackleft||fg.testplayer.playerdef==fg.testplayer.pattackright))
				{fg.enemyplayer.damagecount++;}
				
				//enemy hits the player
				if(fg.testplayer.damagecount<60&&fg.enemyblock.overlaps(fg.playerblock)&&(fg.enemyplayer.playerdef==fg.enemyplayer.pattackleft||fg.enemyplayer.playerdef==fg.enemyplayer.pattackright)&&!specialattack)
				{
				{
					if(fg.enemyplayer.right)
						{
							if(fg.counter%20==0)	
								fg.testplayer.playery+=10;
							fg.testplayer.playerdef=fg.testplayer.playerdamager;
						}
						else if(fg.enemyplayer.left)
							{
							fg.testplayer.playerdef=fg.testplayer.playerdamagel;
							if(fg.counter%20==0)
								fg.testplayer.playery+=10;
							}
						// Each contact frame raises the player's damage count, which starts the
						// stun in render once it passes 20.
						fg.testplayer.damagecount++;
						// Health loss happens only with defensevar 0: 1 px every 5th frame, or 2
						// during the neji special. So 100 contact frames cost 20 px, and the rage
						// value 2 avoids this loss.
						if(fg.testplayer.defensevar==0)
						{
							if(fg.counter%5==0)
								{
								if(fg.enemyplayer==fg.neji&&enemyspecialattack)healthposx-=2;
								else healthposx-=1;
								}
							else if(fg.testplayer.defensevar==1&&fg.counter%10==0)
							{
								if(fg.enemyplayer==fg.neji&&enemyspecialattack)healthposx-=2;
								else healthposx-=1;
							}
						}
				}
				}
				// Both damage counts wrap to 0 at the player's defdamagecount limit.
				if(fg.testplayer.damagecount>=fg.testplayer.defdamagecount)fg.testplayer.damagecount=0;
				if(fg.enemyplayer.damagecount>=fg.testplayer.defdamagecount)fg.enemyplayer.damagecount=0;
				
				 
				// Holding X in contact pushes the enemy 4 px. The enemy's health strip moves only
				// on the left-facing path, 1 px every 5th frame.
				if(fg.enemyblock.overlaps(fg.playerblock)&&Gdx.input.isKeyPressed(Keys.X))
				{
					if(fg.testplayer.right)
						{
							fg.enemyplayer.playerx+=4;
							if(fg.enemyplayer.playerdef!=fg.enemyplayer.pattackright)fg.enemyplayer.playerdef=fg.enemyplayer.playerdamager;
							if(fg.counter%300==0)
								fg.enemyplayer.playery+=10;
							
						}
						else if(fg.testplayer.left)
							{
							fg.enemyplayer.playerx-=4;
							if(fg.enemyplayer.playerdef!=fg.enemyplayer.pattackleft)fg.enemyplayer.playerdef=fg.enemyplayer.playerdamagel;
							if(fg.counter%300==0)
								fg.enemyplayer.playery+=10;
							if(fg.counter%5==0)
								fg.enemyhealthposx++;
							}
				}
				// Here the attack button follows both touch coordinates, while render puts its y
				// back to 20. A raised y above 50 triggers the knife throw below.
				if(fg.touchrect.overlaps(fg.attackrect)||(Gdx.input.isKeyPressed(Keys.X)&&damagetime==0))
				{
					fg.attackrect.x=fg.touchrect.x;
					fg.attackrect.y=fg.touchrect.y;
					
					fg.testplayer.playerattack();
				}
				if(fg.touchrect2.overlaps(fg.attackrect)||(Gdx.input.isKeyPressed(Keys.X)&&damagetime==0))
				{
					
					fg.attackrect.x=fg.touchrect2.x;
					fg.attackrect.y=fg.touchrect2.y;
					
					fg.testplayer.playerattack();
					}
				
				// S, or dragging the attack button into the rightmost 175 px, starts the special
				// when mychakra is above 50. The counter restarts on every held frame.
				if(Gdx.input.isKeyPressed(Keys.S)||fg.attackrect.x>Gdx.graphics.getWidth()-175)
					{if(fg.mychakra>50)specialattack=true;spattackval=0;
					}
				
					// The player's special pose depends on the fighter. The first branch applies
					// when the current pose is the kakashi pose.
					if(specialattack&&spattackval<100&&spattackval>1&&fg.testplayer.playerdef==fg.kakashipose)
					{
						if(right)fg.testplayer.playerdef=fg.lightstrikeright;
						else if(left)fg.testplayer.playerdef=fg.lightstrikeleft;
					}
					
					else if(specialattack&&spattackval<200&&spattackval>1&&fg.testplayer==fg.sasukeplayer)
					{
						// The sasuke special charges for 49 frames at 1 chakra each, then runs,
						// and switches to the strike pose on contact.
						if(right)
						{
							if(spattackval<50)
							{
								if(fg.mychakra>0)fg.mychakra--;								
								fg.testplayer.playerdef=fg.chidoristartr;
							}
							else fg.testplayer.playerdef=fg.chidorir;
							
							if(fg.playerblock.overlaps(fg.enemyblock))fg.testplayer.playerdef=fg.chidstriker;
						}
						else if(left)
						{
							if(spattackval<50)
							{
								if(fg.mychakra>0)fg.mychakra--;								
								fg.testplayer.playerdef=fg.chidoristartl;
							}
							else fg.testplayer.playerdef=fg.chidoril;
						
							if(fg.playerblock.overlaps(fg.enemyblock))fg.testplayer.playerdef=fg.chidstrikel;
						}
					}
					
					else if(specialattack&&spattackval<200&&spattackval>1&&fg.testplayer==fg.nejiplayer)
					{
						// The neji special drains 1 chakra per frame while charging. On contact it
						// moves the enemy's health strip every 5th frame facing right and every
						// 2nd frame facing left, and drains enemy chakra.
						if(right)
						{
							if(spattackval<50)
							{
								if(fg.mychakra>0)fg.mychakra--;								
								fg.testplayer.playerdef=fg.nejistriker;
							}
							else fg.testplayer.playerdef=fg.nejistriker;
							
							if(fg.playerblock.overlaps(fg.enemyblock)) 
							{
								if(fg.counter%5==0)fg.enemyhealthposx++;
								fg.chakra--;
							}
						}
						else if(left)
						{
							if(spattackval<50)
							{
								if(fg.mychakra>0)fg.mychakra--;								
								fg.testplayer.playerdef=fg.nejistriker;
							}
							else fg.testplayer.playerdef=fg.nejistriker;
						
							if(fg.playerblock.overlaps(fg.enemyblock)&&fg.counter%2==0)
							{
								fg.enemyhealthposx++;
							fg.chakra--;}
						}
					}
					
					else if(specialattack&&spattackval<500&&spattackval>1&&fg.testplayer==fg.itachiplayer)
					{
						// The itachi special takes the seal pose after 1 frame facing right or 5
						// frames facing left.
						if(right)
						{
							if(spattackval>1)
								fg.testplayer.playerdef=fg.itaseal; 	
						}
							
						else if(left)
						{
							if(spattackval>5)
								fg.testplayer.playerdef=fg.itaseal;
						}
					}
					

				// allow is reset here each pass, so only the stun, death and lock checks decide
				// the enemy's walk.
				if(ultimate)allow=false;
				else allow=true;
				
				// The itachi player's fire follows the enemy for frames 6 to 59, and the big fire
				// lands on it at exactly frame 100; otherwise both fires are parked at x -1000.
				if(spattackval>5&&fg.testplayer==fg.itachiplayer&&specialattack)
				{
					if(spattackval<60)
					{
					fg.pfireblocks.x=fg.enemyplayer.playerx;
					fg.pfireblocks.y=fg.enemyplayer.playery-4;
					}
					else if(spattackval==100)
					{
					fg.pfireblock.x=fg.pfireblocks.x;
					fg.pfireblock.y=fg.pfireblocks.y-4;
					}
				}
				else{
					fg.pfireblocks.x=-1000;
					fg.pfireblocks.y=fg.enemyplayer.playery;
					fg.pfireblock.x=-1000;
					fg.pfireblock.y=fg.enemyplayer.playery;	
				}

				// ragemode is shared: the player's rage and the enemy naruto special both set it,
				// and while it holds fg.naruto points at the kyubi fighter.
				if(ragemode)fg.naruto=fg.kyubi;
				if(!ragemode)mysecondary=false;
				
				// The eye overlay lasts the first 150 rage frames for three player fighters.
				if(ragemode&&(fg.testplayer==fg.kakashitest||fg.testplayer==fg.sasukeplayer||fg.testplayer==fg.nejiplayer)&&rageval<150)
					mysecondary=true;
                  
                // Swapping forms copies the enemy's position so the new form appears in the same
                // place.
                if(enemyspecialattack&&(fg.enemyplayer==fg.naruto||fg.enemyplayer==fg.normalnaruto))
                {ragemode=true;fg.naruto.playerx=fg.enemyplayer.playerx;fg.naruto.playery=fg.enemyplayer.playery;}
                else {
                	fg.naruto=fg.normalnaruto;fg.naruto.playerx=fg.enemyplayer.playerx;fg.naruto.playery=fg.enemyplayer.playery;
                	}
				
                
            	// Kakashi enemy special: frames 1 to 49 charge, then until 449 it strikes in its
            	// facing, with jumping disabled.
            	if(enemyspecialattack&&espattackval<450&&espattackval>1&&fg.enemyplayer==fg.kakashi)
				{
					fg.enemyplayer.jump=false;
					if(espattackval>0&&espattackval<50)
					{fg.enemyplayer.playerdef=fg.strikecharge;}
					else 
					{
						if(fg.enemyplayer.right)
							fg.enemyplayer.playerdef=fg.lightstrikeright;
						else if(fg.enemyplayer.left)
							fg.enemyplayer.playerdef=fg.lightstrikeleft;
					}
					
				}
				else if(enemyspecialfirst&&esecattackval<200&&esecattackval>1&&fg.enemyplayer==fg.lee)
				{
					// The lee kick runs for frames 2 to 199 of its first special.
					if(fg.enemyplayer.right)fg.enemyplayer.playerdef=fg.leekick;
					else if(fg.enemyplayer.left)fg.enemyplayer.playerdef=fg.leekick;
				}
				else if(enemyspecialfirst&&esecattackval<350&&esecattackval>1&&
						(fg.enemyplayer==fg.naruto||fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi))
				{
					// The naruto and kyubi first special runs up to frame 349 with jumping off.
					fg.enemyplayer.jump=false;
					// Until frame 120 the enemy holds pose 1 and cannot walk. At exactly 100 it
					// teleports 100 px beside the player, on the left in modes 0 and 1.
					if(esecattackval<120)
					{
						if(fg.enemyplayer==fg.naruto&&fg.naruto==fg.normalnaruto)
						{
							if(fg.enemyplayer.right)
							{fg.enemyplayer.playerdef=fg.naruto1;fg.naruto.playerdef=fg.naruto1;}
							else
							{fg.enemyplayer.playerdef=fg.naruto1l;fg.naruto.playerdef=fg.naruto1l;}
						}
						
						else if(fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi)
						{
							if(fg.enemyplayer.right)
							{fg.enemyplayer.playerdef=fg.kyubi1;fg.naruto.playerdef=fg.kyubi1;}
							else
							{fg.enemyplayer.playerdef=fg.kyubi1l;fg.naruto.playerdef=fg.kyubi1;}
						}
						allow=false;
						fg.enemyplayer.jump=false;
					}
					//teleport next to the player
					if(esecattackval==100)
					{
						if(randomvar==1||randomvar==0)
							fg.enemyplayer.playerx=fg.testplayer.playerx-100;
						else
							fg.enemyplayer.playerx=fg.testplayer.playerx+100;
						
						fg.enemyplayer.playery=fg.testplayer.playery;allow=false;
						fg.enemyplayer.jump=false;
					}
					if(esecattackval>120){
						if(fg.enemyplayer==fg.naruto&&fg.naruto==fg.normalnaruto)
						{
							if(fg.enemyplayer.right)fg.enemyplayer.playerdef=fg.naruto3;
							else fg.enemyplayer.playerdef=fg.naruto3l;
						}
						else if(fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi)
						{
							if(fg.enemyplayer.right)fg.enemyplayer.playerdef=fg.kyubi3;
							else fg.enemyplayer.playerdef=fg.kyubi3l;
						}
					}
					
					// In contact during frames 151 to 349 the enemy grabs the player 20 px ahead
					// and sets the lock. The player loses 2 px every 5th frame with defensevar 0,
					// and enemy chakra drops to 0.
					if(fg.enemyblock.overlaps(fg.playerblock)&&(esecattackval)>150&&(esecattackval)<350)
					{	if(fg.enemyplayer==fg.naruto&&fg.naruto==fg.normalnaruto)	
							fg.enemyplayer.playerdef=fg.naruto3;
						else if(fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi)
							fg.enemyplayer.playerdef=fg.kyubi3;
						fg.enemyplayer.jump=false;
						fg.testplayer.playerx=fg.enemyplayer.playerx+20;
						fg.testplayer.playery=fg.enemyplayer.playery;
						fg.testplayer.jump=false;
						if(fg.enemyblock.overlaps(fg.playerblock))ultimate=true;
						else ultimate=false;
						jumpmode=false;
						if(fg.testplayer.defensevar==0)
						{
							if(fg.counter%5==0)
								healthposx-=2;
							else if(fg.testplayer.defensevar==1&&fg.counter%7==0)
							{
								healthposx-=2;
							}
						}
						fg.chakra=0;
					}
					if(!fg.enemyblock.overlaps(fg.playerblock))ultimate=false;
				}
				 
				else if(enemyspecialattack&&espattackval<200&&fg.enemyplayer==fg.itachi)
				{
					
					// The itachi seal lasts up to frame 199 of the main special.
					if(fg.enemyplayer.right)fg.enemyplayer.playerdef=fg.itaseal;
					else if(fg.enemyplayer.left)fg.enemyplayer.playerdef=fg.itaseal;
				}
				else if(enemyspecialattack&&espattackval<250&&espattackval>1&&fg.enemyplayer==fg.sasuke)
				{
					// On contact sasuke strikes and drags the player. Otherwise it charges before
					// frame 50 and runs after it, and at exactly 50 it keeps its previous pose.
					if(fg.enemyplayer.right)
					{
						if(fg.enemyblock.overlaps(fg.playerblock))
						{
							if(fg.testplayer.playerx<400&&!specialattack)
								fg.testplayer.playerx+=3;
							fg.enemyplayer.playery=fg.testplayer.playery;
							fg.enemyplayer.playerdef=fg.chidstriker;
						}
						
					else if(espattackval<50)
							{fg.enemyplayer.playerdef=fg.chidoristartr;}
					else if(espattackval>50)
							{fg.enemyplayer.playerdef=fg.chidorir;}
						
					else if(fg.enemyblock.overlaps(fg.playerblock))
						{
							fg.enemyplayer.playerdef=fg.chidstriker;
						}
					}
					else if(fg.enemyplayer.left)
					{
						if(fg.enemyblock.overlaps(fg.playerblock))
						{
							
							if(fg.testplayer.playerx>10&&!specialattack)
								fg.testplayer.playerx-=10;
							fg.enemyplayer.playerdef=fg.chidstrikel;
						}
						
					else if(espattackval<50)
						{fg.enemyplayer.playerdef=fg.chidoristartl;}
					else if(espattackval>50)
							{fg.enemyplayer.playerdef=fg.chidoril;}
						
					}
					
				}
				//lee
				else if(enemyspecialattack&&espattackval<650&&espattackval>1&&fg.enemyplayer==fg.lee)
				{
					// At frame 150 lee teleports 95 px right of the player, or left if the player
					// is near the right edge. It then poses through frame 129 and walks 2 px per
					// frame toward the player until 249.
					if (espattackval==150)
					{if(fg.testplayer.playerx<fg.CAMWIDTH-70)
						fg.enemyplayer.playerx=fg.testplayer.playerx+95;
					else if(fg.testplayer.playerx>0)
						fg.enemyplayer.playerx=fg.testplayer.playerx-95;
					fg.enemyplayer.playery=fg.testplayer.playery;
					}
					if(espattackval>2&&espattackval<100)
						fg.enemyplayer.playerdef=fg.rocklee1;
					else if(espattackval>100&&espattackval<130)
						fg.enemyplayer.playerdef=fg.rocklee2;
					else if(espattackval>130&&espattackval<250)
					{if(fg.testplayer.playerx<fg.enemyplayer.playerx)fg.enemyplayer.playerx-=2;
					else if(fg.testplayer.playerx>fg.enemyplayer.playerx)fg.enemyplayer.playerx+=2;
						fg.enemyplayer.playerdef=fg.rocklee3;}
					// Contact sets the lock, costs the player 1 px per frame and sets the enemy's
					// strip to 25 px short of its death line.
					if(fg.enemyblock.overlaps(fg.playerblock))
					{
						fg.enemyplayer.playerdef=fg.rockleecrazy;
						ultimate=true;
						fg.testplayer.playerdef=fg.testplayer.playerdamagel;
						
						fg.enemyhealthposx=fg.CAMWIDTH-25;
						healthposx--;
					}
					// While locked the enemy shows the nothing pose, because the lock animation is
					// drawn on the player.
					if(ultimate) fg.enemyplayer.playerdef=fg.nothing;
				}
			
				else if(enemyspecialattack&&espattackval<500&&espattackval>1&&fg.enemyplayer==fg.neji)
				{					
					// The neji special keeps the strike pose and sticks to the player's position
					// on contact.
					if(fg.enemyplayer.right)
					{	
						fg.enemyplayer.playerdef=fg.nejistriker;
						if(fg.enemyblock.overlaps(fg.playerblock))
						{
							fg.enemyplayer.playerdef=fg.nejistriker;
							fg.enemyplayer.playery=fg.testplayer.playery;
							fg.enemyplayer.playerx=fg.testplayer.playerx;
							
						}
					}
					else if (fg.enemyplayer.left)
					{	
							fg.enemyplayer.playerdef=fg.nejistriker;
							if(fg.enemyblock.overlaps(fg.playerblock))
							{
								fg.enemyplayer.playerdef=fg.nejistriker;
								fg.enemyplayer.playerx=fg.testplayer.playerx;
								fg.enemyplayer.playery=fg.testplayer.playery;
								
							}
							
					}
				}
				// The kakashi player charges until frame 70, then dashes 30 px per frame until the
				// special ends after frame 150; playermovement clamps it to the screen next frame.
				if(spattackval>10)
				{
					if(fg.testplayer==fg.kakashitest)
					{
						if(fg.testplayer.right)
						{
							if(spattackval<70)
							fg.testplayer.playerdef=fg.strikecharge;
							else 
							{
								fg.testplayer.playerdef=fg.lightstrikeright;
								fg.testplayer.playerx+=RAIKIRI_SPEED*10;
								
							} 
						}
						else if(fg.testplayer.left)
						{		
							if(spattackval<70)
							fg.testplayer.playerdef=fg.strikecharge;
							else
							{
							fg.testplayer.playerdef=fg.lightstrikeleft;
							fg.testplayer.playerx-=RAIKIRI_SPEED*10;
							}
						}
					}
				}
				
				// The sasuke player runs 3 px per frame after frame 50, stopping 80 px from the
				// right edge.
				if(spattackval>1&&fg.testplayer==fg.sasukeplayer)
				{
					if(right)
					{if(spattackval>50&&fg.testplayer.playerx<fg.CAMWIDTH-80)fg.testplayer.playerx+=CHIDORI_SPEED;}
					else if(left)
					{if(spattackval>50&&fg.testplayer.playerx>0)fg.testplayer.playerx-=CHIDORI_SPEED;}
				}
				
				// The hit box widens to 120 px during pose 3 so the grab can reach.
				if(fg.enemyplayer.playerdef==fg.kyubi3||fg.enemyplayer.playerdef==fg.naruto3)
					fg.enemyblock.width=120;
				else
					fg.enemyblock.width=60;
				
				// The lightning special knocks a non-special enemy 30 px per frame; against
				// itachi's or kakashi's special the player is pushed back instead. The enemy's
				// strip moves every 2nd frame.
				if(fg.enemyblock.overlaps(fg.playerblock)&&specialattack&&fg.testplayer==fg.kakashitest)
				{
					if(left)
					{if(fg.enemyplayer.playerx<fg.CAMWIDTH-80&&fg.enemyplayer.playerx>0)
						{	
							if(!enemyspecialattack)
								fg.enemyplayer.playerx-=RAIKIRI_SPEED*10;
							else if(fg.enemyplayer==fg.itachi)
								fg.testplayer.playerx+=RAIKIRI_SPEED*10;
							else if(fg.enemyplayer==fg.kakashi&&enemyspecialattack)
								fg.testplayer.playerx+=RAIKIRI_SPEED*10;
						}
							if(!enemyspecialattack)
								fg.enemyplayer.playerdef=fg.enemyplayer.playerdamagel;
					}
					
					else if(right){
						if(fg.enemyplayer.playerx<fg.CAMWIDTH-100)
							{
							if(!enemyspecialattack)fg.enemyplayer.playerx+=RAIKIRI_SPEED*10;
							else if(fg.enemyplayer==fg.itachi)
								fg.testplayer.playerx-=RAIKIRI_SPEED*10;
							else if(fg.enemyplayer==fg.kakashi&&enemyspecialattack)
								fg.testplayer.playerx-=RAIKIRI_SPEED*10;
							}
							if(!enemyspecialattack)fg.enemyplayer.playerdef=fg.enemyplayer.playerdamager;
						}
						if(fg.counter%2==0)
							fg.enemyhealthposx++;
						}
					
					//player's normal attack hits the enemy
					if(fg.enemyblock.overlaps(fg.playerblock)&&(fg.testplayer.playerdef==fg.testplayer.pattackleft
							||fg.testplayer.playerdef==fg.testplayer.pattackright))
					{
						// Normal attacks move the enemy's strip 1 px every 5th frame, and the neji
						// eyes also drain enemy chakra.
						if(fg.counter%5==0)
							fg.enemyhealthposx++;
					if(fg.testplayer==fg.nejiplayer&&mysecondary)if(fg.counter%3==0)fg.chakra--;
					}
					
					// The chidori contact works like the lightning branch, at 15 px.
					if(fg.enemyblock.overlaps(fg.playerblock)&&specialattack&&fg.testplayer==fg.sasukeplayer)
					{
						if(left)
						{if(fg.enemyplayer.playerx<fg.CAMWIDTH-80&&fg.enemyplayer.playerx>0)
							{	
								if(!enemyspecialattack)
									fg.enemyplayer.playerx-=15;
								else if(fg.enemyplayer==fg.itachi)
									fg.testplayer.playerx+=15;
								else if(fg.enemyplayer==fg.kakashi&&enemyspecialattack)
									fg.testplayer.playerx+=15;
							}
								if(!enemyspecialattack)fg.enemyplayer.playerdef=fg.enemyplayer.playerdamagel;
						}
						
						else if(right){
							if(fg.enemyplayer.playerx<fg.CAMWIDTH-80)
								{
								if(!enemyspecialattack)fg.enemyplayer.playerx+=15;
								else if(fg.enemyplayer==fg.itachi)
								fg.testplayer.playerx-=15;
								else if(fg.enemyplayer==fg.kakashi&&enemyspecialattack)
									fg.testplayer.playerx-=15;
								}
								if(!enemyspecialattack)fg.enemyplayer.playerdef=fg.enemyplayer.playerdamager;
							}
							if(fg.counter%2==0)
								fg.enemyhealthposx++;
							}
						
					// The kakashi enemy special pushes the player 4 px per frame, and after frame
					// 50 costs 1 health per frame.
					if(fg.enemyblock.overlaps(fg.playerblock)&&enemyspecialattack&&fg.enemyplayer.playerx>0&&fg.enemyplayer.playery<400+27&&fg.enemyplayer==fg.kakashi)
						{
							if(fg.enemyplayer.left&&fg.testplayer.playerx>0)	
							{
								fg.testplayer.playerx-=4;
								if(fg.stageposx>8)fg.stageposx-=8;
								if(!specialattack)fg.testplayer.playerdef=fg.testplayer.playerdamagel;
							}
							else if(fg.enemyplayer.right&&fg.testplayer.playerx<fg.CAMWIDTH-100)
							{
								
								if(fg.enemyplayer.right)fg.testplayer.playerx+=4;
								if(!specialattack)fg.testplayer.playerdef=fg.testplayer.playerdamager;
							}
							if(espattackval>50)healthposx--;
						}
						
						// The lee first special on contact costs the player 1 health per frame and
						// pushes 4 px.
						if(fg.enemyblock.overlaps(fg.playerblock)&&enemyspecialfirst&&fg.enemyplayer.playerx>0&&fg.enemyplayer.playery<400+27&&fg.enemyplayer==fg.lee)
						{
							if(fg.enemyplayer.left&&fg.testplayer.playerx>0)	
							{
								fg.testplayer.playerx-=4;
								if(fg.stageposx>8)fg.stageposx-=8;
								if(!specialattack)fg.testplayer.playerdef=fg.testplayer.playerdamagel;
							}
							else if(fg.enemyplayer.right&&fg.testplayer.playerx<fg.CAMWIDTH-100)
							{
								
								if(fg.enemyplayer.right)fg.testplayer.playerx+=4;
								if(!specialattack)fg.testplayer.playerdef=fg.testplayer.playerdamager;
							}
							healthposx--;
						}
					
						// The rage button art depends on the player fighter.
						if(fg.testplayer==fg.nejiplayer)
							fg.defeye=fg.weye;
						else 
							fg.defeye=fg.reye;
						
						
						// Sasuke's special on contact costs 1 health per frame.
						if(fg.enemyblock.overlaps(fg.playerblock)&&enemyspecialattack&&fg.enemyplayer.playerx>0&&fg.enemyplayer.playery<400+27&&fg.enemyplayer==fg.sasuke)
						{
							if(fg.enemyplayer.left)	
							{
								if(!specialattack)fg.testplayer.playerdef=fg.testplayer.playerdamagel;
							}
							else if(fg.enemyplayer.right)
							{
								if(!specialattack)fg.testplayer.playerdef=fg.testplayer.playerdamager;
							}
							healthposx--;
						}
						// Player specials end after 150 frames for kakashi and 200 for the others,
						// so itachi's 500-frame window is cut at 200.
						if(spattackval>150&&fg.testplayer==fg.kakashitest) 
						{
							specialattack=false;spattackval=0;
						}		
						if(spattackval>200&&fg.testplayer==fg.sasukeplayer) 
						{
							specialattack=false;spattackval=0;
						}	
						if(spattackval>200&&fg.testplayer==fg.itachiplayer) 
						{
							specialattack=false;spattackval=0;
						}
						if(spattackval>200&&fg.testplayer==fg.nejiplayer) 
						{
							specialattack=false;spattackval=0;
						}
						
				// After frame 50 the kakashi enemy dashes 9 px per frame toward its facing while
				// not touching the player.
				if((espattackval>50)&&fg.enemyplayer==fg.kakashi){
					if(fg.enemyplayer.right)
					{
					if(!fg.playerblock.overlaps(fg.enemyblock)&&fg.enemyplayer.playerx<fg.CAMWIDTH-100)
						fg.enemyplayer.playerx+=RAIKIRI_SPEED*3;
					}
					else if(fg.enemyplayer.left)
					{if(!fg.playerblock.overlaps(fg.enemyblock)&&fg.enemyplayer.playerx>0)
						fg.enemyplayer.playerx-=RAIKIRI_SPEED*3;}
				}
				//lee
				if((esecattackval>2)&&fg.enemyplayer==fg.lee){
					if(fg.enemyplayer.right)
					{
					if(!fg.playerblock.overlaps(fg.enemyblock)&&fg.enemyplayer.playerx<fg.CAMWIDTH-100)
						fg.enemyplayer.playerx+=RAIKIRI_SPEED*3;
					}
					else if(fg.enemyplayer.left)
					{if(!fg.playerblock.overlaps(fg.enemyblock)&&fg.enemyplayer.playerx>0)
						fg.enemyplayer.playerx-=RAIKIRI_SPEED*3;}
				}
				// The enemy is pulled 5 px back when that dash has carried it past either edge.
				if((espattackval>50)&&fg.enemyplayer==fg.kakashi){
					if(fg.enemyplayer.right)
					{
					if(!fg.playerblock.overlaps(fg.enemyblock)&&fg.enemyplayer.playerx>fg.CAMWIDTH-100)
						fg.enemyplayer.playerx-=5;
					}
					else if(fg.enemyplayer.left)
					{if(!fg.playerblock.overlaps(fg.enemyblock)&&fg.enemyplayer.playerx<0)
						fg.enemyplayer.playerx+=5;}
				}
				// Mode 1 with over 50 chakra launches a special throw in the enemy's facing.
				if((randomvar==1)&&fg.chakra>50&&!enemyspecialattack&&(fg.enemyplayer.playerdef!=fg.enemyplayer.playerfallleft||fg.enemyplayer.playerdef!=fg.enemyplayer.playerfallright))
				{
					enemyspecialattack=false;
					if(fg.enemyplayer.right&&!specialthrowr)
						specialthrowr=true;
					else if(fg.enemyplayer.left&&!specialthrowl)
						specialthrowl=true;
				}
				// The projectile special ends after 50 frames for both throwers.
				if(fg.enemyplayer==fg.sasuke&&enemyssval>50){enemyspecialsecond=false;enemyssval=0;}
				if(fg.enemyplayer==fg.itachi&&enemyssval>50){enemyspecialsecond=false;enemyssval=0;}
				// Sasuke's fire strike and Itachi's throw pin the enemy: allow is false and it
				// cannot jump. allow was reset above, so earlier pins this frame stay.
				if(enemyspecialsecond&&fg.enemyplayer==fg.sasuke)
				{	if(fg.enemyplayer.left)fg.enemyplayer.playerdef=fg.firestrikel;
				else if(fg.enemyplayer.right)fg.enemyplayer.playerdef=fg.firestriker;
				// The sasuke fire strike also cancels the main special.
				allow=false;fg.enemyplayer.jump=false;enemyspecialattack=false;}
				if(enemyspecialsecond&&fg.enemyplayer==fg.itachi&&!enemyspecialattack)
				{	if(fg.enemyplayer.left)fg.enemyplayer.playerdef=fg.enemyplayer.playerthrowright;
				else if(fg.enemyplayer.right)fg.enemyplayer.playerdef=fg.enemyplayer.playerthrowleft;
				allow=false;fg.enemyplayer.jump=false;enemyspecialattack=false;}
				// The main specials of sasuke and kakashi end after 250 frames.
				if(fg.enemyplayer==fg.sasuke&&espattackval>250) 
					{enemyspecialattack=false;espattackval=0;}
				if(fg.enemyplayer==fg.kakashi&&espattackval>250)
					{enemyspecialattack=false;espattackval=0;}
				
				// Naruto's first special ends after 350 frames; otherwise its main special ends
				// after 1250, releasing the lock.
				if(fg.enemyplayer==fg.naruto)
				{
				if(esecattackval > 350)
				{
					enemyspecialfirst=false;esecattackval=0;
				}
				else if(fg.enemyplayer==fg.naruto&&espattackval>1250)
					{enemyspecialattack=false;espattackval=0;ultimate=false;}
				}
				
				if(fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi)
				{
				if(esecattackval > 350)
				{
					enemyspecialfirst=false;esecattackval=0;
				}
				else if((fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi)&&espattackval>1250)
					{enemyspecialattack=false;espattackval=0;ultimate=false;}
				}
				
				//lee
				if(fg.enemyplayer==fg.lee)
				{
				if(esecattackval > 40)
				{
					enemyspecialfirst=false;esecattackval=0;ultimate=false;
				}
				else if(fg.enemyplayer==fg.lee&&espattackval>650)
					{enemyspecialattack=false;espattackval=0;ultimate=false;}
				}
				
				// The lock is dropped whenever these fighters' main special counter is 0.
				if(espattackval==0&&fg.enemyplayer==fg.lee)ultimate=false;
				if(espattackval==0&&fg.enemyplayer==fg.naruto)ultimate=false;
				if(espattackval==0&&(fg.enemyplayer==fg.kyubi||fg.naruto==fg.kyubi))ultimate=false;
				
				// Lee's first special is held off while chakra is under 80.
				if(fg.enemyplayer==fg.lee&&fg.chakra<80&&!enemyspecialfirst)
				{enemyspecialfirst=false;esecattackval=0;}
				
				if(fg.enemyplayer==fg.neji&&espattackval>500) 
					{enemyspecialattack=false;espattackval=0;}
				
			    // The main special cancels the first one, so they never stay active together.
			    if(enemyspecialattack)
					enemyspecialfirst=false;
			    
			    
			    if(fg.enemyplayer==fg.lee&&espattackval>2)enemyspecialfirst=false;
				
				
				if(fg.enemyplayer==fg.itachi&&espattackval>250)
					{enemyspecialattack=false;espattackval=0;}
				
				// The sasuke enemy runs 3 px per frame after frame 50.
				if(espattackval>50&&fg.enemyplayer==fg.sasuke)
				{if(fg.enemyplayer.right){
					if(espattackval>50)
					fg.enemyplayer.playerx+=CHIDORI_SPEED;
				}
				else if(fg.enemyplayer.left&&espattackval>50)
				{
					fg.enemyplayer.playerx-=CHIDORI_SPEED;
				}
				}	
				
				// The neji enemy glides 3 px per frame and every 100 frames reappears 150 px right
				// of the player at its height.
				if(espattackval<500&&espattackval>1&&fg.enemyplayer==fg.neji)
				{if(fg.enemyplayer.right)fg.enemyplayer.playerx+=3;
				else if(fg.enemyplayer.left)fg.enemyplayer.playerx-=3;
				if(espattackval%100==0)
				{fg.enemyplayer.playery=fg.testplayer.playery;fg.enemyplayer.playerx=fg.testplayer.playerx+150;}
			}
				
				
			
				// The small fire follows the player for frames 2 to 34, then stays put. At exactly
				// 50 the big fire lands where it stood, so the player has about 15 frames to move.
				// Otherwise both fires are parked.
				if(espattackval>1&&fg.enemyplayer==fg.itachi){
					if(espattackval<35)
					{
					fg.fireblocks.x=fg.testplayer.playerx-30;
					fg.fireblocks.y=fg.testplayer.playery-20;
					}
					else if(espattackval==50)
					{
					fg.fireblock.x=fg.fireblocks.x;
					fg.fireblock.y=fg.fireblocks.y;
					}
				}
				else 
					{
					fg.fireblock.x=-1000;
					fg.fireblocks.x=-1000;
					}
				// Each frame inside the big fire costs 3 health.
				if(fg.fireblock.overlaps(fg.playerblock))
				{
				  healthposx-=3;
				  fg.testplayer.playerdef=fg.testplayer.playerdamagel;
				}
				
				// A, the raised attack button or a touch on the throw button starts the knife in
				// the player's facing.
				if(Gdx.input.isKeyPressed(Keys.A)||fg.attackrect.y>50||fg.touchrect.overlaps(fg.throwblock)||
						fg.touchrect2.overlaps(fg.throwblock))
				{
					//throw...
						if(fg.testplayer.right){throwright=true;
							fg.testplayer.playerdef=fg.testplayer.playerthrowright;}
					else if(fg.testplayer.left){fg.testplayer.playerdef=fg.testplayer.playerthrowleft;
					throwleft=true;}
					fg.knife.setX(fg.testplayer.playerx);
				}

				// Modes 0 and 1 start the enemy knife in its facing.
				if(randomvar==0||randomvar==1)
						
				{
					if(fg.enemyplayer.right&&!ethrowright)ethrowright=true;
					else if(fg.enemyplayer.left&&!ethrowleft)ethrowleft=true;
					fg.eknife.setX(fg.enemyplayer.playerx);
				}
				
				// The knife stops outside x 0 to 600, and enemy projectiles outside 0 to 440.
				// Itachi's projectile speed then drops to 4.
				if(fg.knife.getX()>600||fg.knife.getX()<0) 
				{
					throwright=false;throwleft=false;
					}
				
				if(fg.eknife.getX()>440||fg.eknife.getX()<0)
					{
					ethrowleft=false;ethrowright=false;
					}
				
				if(fg.specialthrowblock.getX()>440||fg.specialthrowblock.getX()<0)
					{
					specialthrowr=false;specialthrowl=false;
					if(fg.enemyplayer==fg.itachi)
					charconstant=4;
					}
				
				if (right)fg.knife=fg.kniferight;
				else if(left)fg.knife=fg.knifeleft;
				
				if (fg.enemyplayer.right)fg.eknife=fg.kniferight;
				else if(fg.enemyplayer.left)fg.eknife=fg.knifeleft;
				
				// knifex is captured while the knife is idle, so a throw starts at the player.
				// throwval is 1 on the first flight frame, so the knife is 15k px out on frame k;
				// from x 100 it passes 600 on frame 34.
				if(throwright)
					fg.knife.setX(fg.knifex+throwval*15);
				if(throwleft)
					fg.knife.setX(fg.knifex-throwval*15);
				
				if(ethrowleft)
					fg.eknife.setX(fg.eknifex-ethrowval*15);
				if(ethrowright)
					fg.eknife.setX(fg.eknifex+ethrowval*15);
				
				//park idle projectiles off screen
				if(!throwleft&&!throwright)
					{fg.knife.setY(fg.testplayer.playery+20);
					fg.knife.setX(-1000);throwval=0;
					 fg.knifex=fg.testplayer.playerx;
					}
				if(!ethrowright&&!ethrowleft)
					{fg.eknife.setY(fg.enemyplayer.playery+20);
					fg.eknife.setX(-1000);ethrowval=0;
					fg.eknifex=fg.enemyplayer.playerx;}
				
				
				if(!specialthrowr&&!specialthrowl)
					{fg.specialthrowblock.setY(fg.enemyplayer.playery+20);
					fg.specialthrowblock.setX(-1000);
					specialthrowval=0;
					}
				fg.knifeblock.height=10;
				fg.knifeblock.width=60;
				
				fg.eknifeblock.height=10;
				fg.eknifeblock.width=60;
				
				// Paralysis ends after 150 frames; render resets paralysetime whenever paralyse is
				// false.
				if(paralysetime>150){ultimate=false;paralyse=false;}
				if(paralyse)ultimate=true;
				
				if(paralyse)fg.testplayer.playerdef=fg.testplayer.playerdamager;
				
				// Touching the rage button with more than 50 chakra starts rage.
				if(fg.mychakra>50&&(fg.rageblock.overlaps(fg.touchrect)||fg.rageblock.overlaps(fg.touchrect2)))ragemode=true;
				
				// Rage lasts 900 frames and costs 40 chakra once, on its third frame.
				if(rageval>900)
				{
					ragemode=false;rageval=0;
				}
				
				if(ragemode&&rageval==3)
					fg.mychakra-=40;
				
				// Rage gives the sasuke and kakashi players speedvar 2 and defensevar 2; every
				// other case resets both to 0.
				if(ragemode){if(fg.testplayer==fg.sasukeplayer||fg.testplayer==fg.kakashitest){
				fg.testplayer.speedvar=2;
				fg.testplayer.defensevar=2;
				}}
                else {fg.testplayer.speedvar=0;fg.testplayer.defensevar=0;}
				
                // A special projectile hit pushes the player away. Sasuke's costs 1 health per
                // frame and shoves 3 px. Itachi's resets its speed to 15 and paralyses the player
                // until paralysetime reaches 150.
                if(fg.specialthrowblock.overlaps(fg.playerblock))
                {	
                	if(fg.enemyplayer==fg.sasuke)healthposx--;
                	if(fg.enemyplayer==fg.itachi)charconstant=15;
                	{	
                		if(fg.enemyplayer==fg.itachi&&paralysetime<150)
                		{
                			ultimate=true;paralyse=true;
                		}
                	}
                	
                	if(fg.enemyplayer.right){
                		fg.testplayer.playerdef=fg.testplayer.playerdamagel;
                		if(fg.testplayer.playerx>0&&fg.enemyplayer==fg.sasuke)
                			fg.testplayer.playerx-=3;
                	}
                	else if(fg.enemyplayer.left){
                		fg.testplayer.playerdef=fg.testplayer.playerdamager;
                		if(fg.testplayer.playerx<fg.CAMWIDTH&&fg.enemyplayer==fg.sasuke)
                			fg.testplayer.playerx+=3;
                		}
                }
                
				// The enemy knife pushes the player 3 px against the player's own facing, with a
				// sound every 10th frame.
				if(fg.eknifeblock.overlaps(fg.playerblock))
				{
					if(fg.counter%10==0)
					fg.throwsound.play();
					if(right){
						fg.testplayer.playerdef=fg.testplayer.playerdamagel;
						if(fg.testplayer.playerx>0)fg.testplayer.playerx-=3;}
					else if(left){
						fg.testplayer.playerdef=fg.testplayer.playerdamager;
						if(fg.testplayer.playerx<fg.CAMWIDTH)fg.testplayer.playerx+=3;}
				}
				
				// Every 100 frames of the neji special the enemy jumps 200 px to one side of the
				// player in a smoke puff.
				if(enemyspecialattack&&fg.enemyplayer==fg.neji&&espattackval%100==0&&espattackval>1)
				{
					
					if(randomvar!=0&&randomvar!=1&&randomvar!=2)
						fg.enemyplayer.playerx=fg.testplayer.playerx+200;
					else 
						fg.enemyplayer.playerx=fg.testplayer.playerx-200;
					smokex=fg.enemyplayer.playerx;smokebool=true;smokey=fg.enemyplayer.playery;
				}
				
				smokey=fg.enemyplayer.playery;
				
				//player's knife hits the enemy
				if(fg.knifeblock.overlaps(fg.enemyblock))
				{
					// In modes other than 0 and 1 the knife opens the enemy stun window (+10 per
					// frame) until enemydamagecount reaches 30. In modes 0 and 1 the enemy dodges
					// instead, 300 px away or 300 px above, in smoke.
					if(right)
					{
							if(randomvar!=0&&randomvar!=1){
							if(enemydamagecount<30) enemydamagetime+=10;
							else 
								{enemydamagetime=0;enemydamagecount=0;}
							
							fg.enemyplayer.playerx+=4;
							}
							else 
							{
								
								if(fg.testplayer.playerx > fg.stageposx+110)
									fg.enemyplayer.playerx=fg.testplayer.playerx-300;
								else{
									
									fg.enemyplayer.jump=true;fg.enemyplayer.fall=false;
									
									fg.enemyplayer.playery=fg.testplayer.playery+300;
									fg.enemyplayer.playerx=fg.testplayer.playerx;
								}
								smokex=fg.enemyplayer.playerx;
								smokebool=true;
								smokey=fg.enemyplayer.playery;
							}
					}
					else if(left){
						if(randomvar!=0&&randomvar!=1){
						fg.enemyplayer.playerx-=4;
						if(enemydamagecount<30) enemydamagetime+=10;
						else 
						{enemydamagetime=0;enemydamagecount=0;}
						}
						else 
						{
							if(fg.testplayer.playerx < fg.stageposx+340)
							fg.enemyplayer.playerx=fg.testplayer.playerx+100;
							else
							{
								fg.enemyplayer.fall=false;fg.enemyplayer.jump=true;
								
								fg.enemyplayer.playery=fg.testplayer.playery+300;
								fg.enemyplayer.playerx=fg.testplayer.playerx;
							}
							smokex=fg.enemyplayer.playerx;
							smokebool=true;
							smokey=fg.enemyplayer.playery;
						}
					}
					fg.enemyplayer.playerdef=fg.enemyplayer.playerdamager;
				}
				
		}
				
				//enemy vanishes in smoke and reappears next to the player
				if(randomvar==2&&fg.chakra>50&&fg.enemyplayer.playerx!=fg.testplayer.playerx&&!enemyspecialattack&&!smokebool&&!specialattack&&!enemyspecialfirst)
				{
					// This runs even when a fighter is dead. Forcing randomvar to 1 limits it to
					// once per draw, and it costs 3 chakra to appear 90 px behind the player's
					// facing.
					smokex=fg.enemyplayer.playerx;
					smokebool=true;randomvar=1;

					fg.chakra-=3;
					
					fg.enemyplayer.jump=true;fg.enemyplayer.fall=true;
					smokey=fg.enemyplayer.playery;
					
					{if(fg.testplayer.right)
						fg.enemyplayer.playerx=fg.testplayer.playerx-90;
					else
						fg.enemyplayer.playerx=fg.testplayer.playerx+90;
					}
						fg.enemyplayer.playery=fg.testplayer.playery;
				}

	}
	
	/**
	 * A touch on the jump button starts a jump with no checks, while SPACE and the second finger
	 * require no fall, special, stun or lock. A fall in progress continues through jumptransit.
	 */
	void jumpcontrols()
	{
		
		if(fg.touchrect.overlaps(fg.jumprect)||(Gdx.input.isKeyPressed(Keys.SPACE)&&!fg.testplayer.fall&&!specialattack&&damagetime==0&&!ultimate))
		{
			fg.testplayer.jump=true;
			fg.testplayer.jumptransit();
		}
		else fg.testplayer.jump=false;
		
		if(fg.touchrect2.overlaps(fg.jumprect)&&!fg.testplayer.fall&&!specialattack&&!ultimate&&damagetime==0)
		{
			fg.testplayer.jump=true;
			fg.testplayer.jumptransit();
		}
		else if(ultimate)fg.testplayer.jump=false;
		
		if(!fg.testplayer.jump&&fg.testplayer.fall)
			{
				fg.testplayer.jumptransit();
			}
	}
	
	/**
	 * Gravity: when not jumping and above y 55, the player drops 12 px per frame, and the drop is
	 * undone on a platform. The floor strip is rebuilt at the stage origin, 1200 by 50.
	 */
	void jumpcollision()
	{
		if(!fg.testplayer.jump&&fg.testplayer.playery>55)
		{
			fg.testplayer.jumpval=0;
			fg.testplayer.playery-=12;
			fg.testplayer.fall=true;
			
			//landed on a platform
			if(fg.playerblock.overlaps(fg.block1)||fg.playerblock.overlaps(fg.block2)||
					fg.playerblock.overlaps(fg.block3))
			    {
				fg.testplayer.playery+=12;
				fg.testplayer.fall=false;
			    }
		}
		if(fg.testplayer.playery<56)fg.testplayer.fall=false;
		fg.bottomblock.y=fg.stageposy;
		fg.bottomblock.x=fg.stageposx;
		fg.bottomblock.width=1200;
		fg.bottomblock.height=50;
		
		// The enemy falls the same way but also lands on the floor strip.
		if(!fg.enemyplayer.jump)
		{
			fg.enemyplayer.jumpval=0;
			fg.enemyplayer.playery-=12;
			fg.enemyplayer.fall=true;
			
			if(fg.enemyblock.overlaps(fg.block1)||fg.enemyblock.overlaps(fg.block2)||
					fg.enemyblock.overlaps(fg.block3)||fg.enemyblock.overlaps(fg.bottomblock))
			    {
				fg.enemyplayer.playery+=12;
				fg.enemyplayer.fall=false;
			    }
		}
		if(fg.enemyplayer.playery<fg.bottomblock.y+fg.bottomblock.height)
				fg.enemyplayer.fall=false;
	}
	
	/**
	 * Advances the player's jump through the fighter's own jump method.
	 */
	void jumping()
	{
		fg.testplayer.jump();
	}

	  /**
	   * Returns fg.rand.nextInt(range) and also stores it on fg.randomint. Callers pass 5 and 7
	   * and test the results against 0 to 4 and 0 to 6.
	   */
	  int randfn(int range)
        {
        	fg.randomint=fg.rand.nextInt(range);
			return fg.randomint;
		
        }
	
}
