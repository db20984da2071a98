/*
 * Loads every image once through a name-keyed cache and builds single-frame animations and
 * fighters from those images. Sets up the shared hit boxes, platforms and touch buttons, then
 * opens the menu. create() must finish before any screen runs, because MenuScreen and GameScreen
 * read and overwrite these package-visible fields through their fg reference. The fields are the
 * only record of the fight's state.
 */
package coma.example.test;

import java.util.HashMap;
import java.util.Random;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 * The game: loads the art, sounds and fighters, holds the state that GameScreen shares through
 * fg, and opens the menu.
 */
public class FightGame extends Game {

	/**
	 * MenuScreen.start stores the running fight in this menu, and RoundTest reads the enemy
	 * chooser through it.
	 */
	MenuScreen ms;
	// testplayer and enemyplayer point at the fighters in play. The player's fighters are
	// kakashitest, sasukeplayer, nejiplayer and itachiplayer; the rest are enemies.
	player testplayer,enemyplayer,kakashitest,sasukeplayer,nejiplayer,itachiplayer,
			kakashi,itachi,sasuke,neji,lee,naruto,normalnaruto,kyubi;
	/**
	 * MenuScreen draws the fighter choice with sbb.
	 */
	SpriteBatch sb,sbb;
	/**
	 * Only cam gets a viewport in create; it is sized to CAMWIDTH by CAMHEIGHT.
	 */
	OrthographicCamera cam,cam2;
	Random rand;
	Sound hit,throwsound;
	/**
	 * The fight's view in world units; the HUD and the stage scroll range are laid out for it.
	 */
	int CAMWIDTH=480,CAMHEIGHT=320;
	/**
	 * StartTest expects the value to fall below 360 within 30 frames of a fight.
	 */
	int counter=360;
	/**
	 * MenuScreen.start sets enemyhealthposx to CAMWIDTH minus the health bar's width. The tests
	 * treat a larger value as more damage dealt to the enemy.
	 */
	int chakra,mychakra,enemyhealthposx,enemyx,enemyy,playerx,playery,stageposx,stageposy,jumpval,knifex,eknifex,randomint;
	boolean jump;
	/**
	 * stage, attackjoytex and defeye are aliases that create() points at grassland, plainattack
	 * and reye. RoundTest sees stage switch to uchihastage between rounds.
	 */
	Texture stage,grassland,uchihastage,tsukyomi,chakrabar,healthbar,redhealth,joysticktexture,attackjoytex,
			plainattack,spattacktex,jumpjoytex,knifebutton,defeye,reye,weye;
	/**
	 * knife and eknife point at one of the two direction sprites, and both sprites share one
	 * cached knife texture.
	 */
	Sprite knife,eknife,kniferight,knifeleft;
	/**
	 * Rectangles placed at x=-1000 or outside the 800x480 screen start where nothing on the stage
	 * can touch them.
	 */
	Rectangle playerblock,enemyblock,block1,block2,block3,bottomblock,joyrect,attackrect,jumprect,touchrect,
			touchrect2,throwblock,rageblock,knifeblock,eknifeblock,fireblock,fireblocks,pfireblock,pfireblocks,
			specialthrowblock;
	/**
	 * Left and right variants that load the same sheet are separate objects, so each keeps its own
	 * animation clock.
	 */
	MyAnimation kakashipose,kakrunleft,kakrunright,kakstand,kakstandleft,sharingan,byakugan,susanoo,smoke,throwstuff,
			fireshotl,itacrowl,itafire,itafires,rockleecrazy,itaseal,nejistriker,nejistrikel,leekick,chidoristartl,
			chidoristartr,chidoril,chidorir,chidstrikel,chidstriker,strikecharge,firestrikel,firestriker,
			itachithrowr,itachithrowl,lightstrikeright,lightstrikeleft,naruto1,naruto1l,naruto3,naruto3l,kyubi1,
			kyubi1l,kyubi3,kyubi3l,rocklee1,rocklee2,rocklee3,nothing;
	/**
	 * Keyed by file name. Filled only by tex(), so two loads of a name share one Texture.
	 */
	HashMap<String,Texture> textures=new HashMap<String,Texture>();

	@Override
	public void create()
	{
		sb=new SpriteBatch();
		sbb=new SpriteBatch();
		cam=new OrthographicCamera();
		// With y pointing up, the world view spans 480x320, and the HUD and platform coordinates
		// below use that view.
		cam.setToOrtho(false,CAMWIDTH,CAMHEIGHT);
		cam2=new OrthographicCamera();
		rand=new Random();
		hit=Gdx.audio.newSound(Gdx.files.internal("hit.wav"));
		throwsound=Gdx.audio.newSound(Gdx.files.internal("throwsound.wav"));

		grassland=tex("grassland.png");
		uchihastage=tex("uchihastage.png");
		stage=grassland;
		tsukyomi=tex("tsukyomi.png");
		chakrabar=tex("chakrabar.png");
		healthbar=tex("healthbar.png");
		redhealth=tex("redhealth.png");
		joysticktexture=tex("joystick.png");
		plainattack=tex("plainattack.png");
		spattacktex=tex("spattack.png");
		attackjoytex=plainattack;
		jumpjoytex=tex("jump.png");
		knifebutton=tex("knifebutton.png");
		reye=tex("reye.png");
		weye=tex("weye.png");
		defeye=reye;

		kniferight=new Sprite(tex("knife.png"));
		knifeleft=new Sprite(tex("knife.png"));
		// Only the horizontal axis flips, so knifeleft is knife.png mirrored and pointing left.
		knifeleft.flip(true,false);
		// The player starts on the left at x=55 facing right, and the enemy starts at CAMWIDTH-50
		// facing left.
		knife=kniferight;
		eknife=knifeleft;

		// Both fighter boxes are 60x80 and stand at y=15, inside the 50-pixel-tall bottomblock
		// floor.
		playerblock=new Rectangle(55,15,60,80);
		enemyblock=new Rectangle(CAMWIDTH-50,15,60,80);
		// The platforms are one pixel tall, so only their top line counts, and each is set higher
		// than the one before.
		block1=new Rectangle(0,160,450,1);
		block2=new Rectangle(420,270,390,1);
		block3=new Rectangle(270,400,390,1);
		bottomblock=new Rectangle(0,0,1200,50);
		joyrect=new Rectangle(55,20,64,64);
		// The buttons use screen pixels. On an 800-wide screen, attackrect covers x 620..684 and y
		// 20..84.
		attackrect=new Rectangle(Gdx.graphics.getWidth()-180,20,64,64);
		jumprect=new Rectangle(Gdx.graphics.getWidth()-100,20,64,64);
		// Both touch rectangles start outside the 800x480 screen, so no button overlaps them at
		// start.
		touchrect=new Rectangle(2000,0,10,10);
		touchrect2=new Rectangle(-100,-100,10,10);
		throwblock=new Rectangle();
		rageblock=new Rectangle();
		knifeblock=new Rectangle();
		eknifeblock=new Rectangle();
		fireblock=new Rectangle(-1000,0,60,60);
		fireblocks=new Rectangle(-1000,0,30,30);
		pfireblock=new Rectangle(-1000,0,60,60);
		pfireblocks=new Rectangle(-1000,0,30,30);
		specialthrowblock=new Rectangle(-1000,0,40,20);

		sharingan=anim("sharingan.png");
		byakugan=anim("byakugan.png");
		susanoo=anim("susanoo.png");
		smoke=anim("smoke.png");
		fireshotl=anim("fireshot.png");
		itacrowl=anim("crow.png");
		throwstuff=fireshotl;
		itafire=anim("itafire.png");
		itafires=anim("itafires.png");
		rockleecrazy=anim("rockleecrazy.png");
		itaseal=anim("itaseal.png");
		nejistriker=anim("nejistrike.png");
		nejistrikel=anim("nejistrike.png");
		leekick=anim("leekick.png");
		chidoristartl=anim("chidoristart.png");
		chidoristartr=anim("chidoristart.png");
		chidoril=anim("chidori.png");
		chidorir=anim("chidori.png");
		chidstrikel=anim("chidstrike.png");
		chidstriker=anim("chidstrike.png");
		strikecharge=anim("strikecharge.png");
		firestrikel=anim("firestrike.png");
		firestriker=anim("firestrike.png");
		lightstrikeright=anim("lightstrike.png");
		lightstrikeleft=anim("lightstrike.png");
		naruto1=anim("naruto1.png");
		naruto1l=anim("naruto1.png");
		naruto3=anim("naruto3.png");
		naruto3l=anim("naruto3.png");
		kyubi1=anim("kyubi1.png");
		kyubi1l=anim("kyubi1.png");
		kyubi3=anim("kyubi3.png");
		kyubi3l=anim("kyubi3.png");
		rocklee1=anim("rocklee1.png");
		rocklee2=anim("rocklee2.png");
		rocklee3=anim("rocklee3.png");
		nothing=anim("nothing.png");

		kakashitest=fighter("kakashi.png");
		sasukeplayer=fighter("sasuke.png");
		nejiplayer=fighter("neji.png");
		itachiplayer=fighter("itachi.png");
		kakashi=fighter("kakashi.png");
		itachi=fighter("itachi.png");
		sasuke=fighter("sasuke.png");
		neji=fighter("neji.png");
		lee=fighter("lee.png");
		normalnaruto=fighter("naruto.png");
		kyubi=fighter("kyubi.png");
		// naruto starts as the normal form, and kyubi is built as a separate fighter from its own
		// sheet.
		naruto=normalnaruto;
		// GameScreen points kakashipose at these four to tell whether Kakashi runs or stands.
		kakrunleft=kakashitest.pmoveleft;
		kakrunright=kakashitest.pmoveright;
		kakstand=kakashitest.pdefright;
		kakstandleft=kakashitest.pdefleft;
		kakashipose=kakstand;
		// The enemy Itachi's throw animations are taken.
		itachithrowr=itachi.playerthrowright;
		itachithrowl=itachi.playerthrowleft;
		// Kakashi against Neji is only the default. MenuScreen.start replaces testplayer with the
		// picked fighter.
		testplayer=kakashitest;
		enemyplayer=neji;

		// The menu is set last because its render reads the four player fighters built above.
		ms=new MenuScreen(this);
		setScreen(ms);
	}

	/**
	 * The first call for a name loads and stores the file. Later calls return the stored object,
	 * e.g. both "knife.png" loads return one Texture.
	 */
	Texture tex(String name)
	{
		if(!textures.containsKey(name))textures.put(name,new Texture(Gdx.files.internal(name)));
		return textures.get(name);
	}

	/**
	 * The frame count 1 makes MyAnimation cut one region as wide as the whole sheet, so every
	 * animation built here is a single still frame.
	 */
	MyAnimation anim(String name)
	{
		return new MyAnimation(tex(name),1);
	}

	/**
	 * A fighter whose poses are all cut from one sheet, each pose its own animation.
	 */
	player fighter(String sheet)
	{
		// Each pose is a new MyAnimation over the same cached texture, so every pose keeps its own
		// state time.
		MyAnimation[] a=new MyAnimation[14];
		for(int i=0;i<a.length;i++)a[i]=anim(sheet);
		return new player(this,a[1],a[0],a[1],a[2],a[3],a[4],a[5],a[6],a[7],a[8],a[9],a[10],a[11],a[12],a[13]);
	}
}
