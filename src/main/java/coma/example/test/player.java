/*
 * Keeps one fighter's position, facing flags and current animation. Each action method points
 * playerdef at the animation for the current facing, and draw renders whatever playerdef holds.
 * Horizontal moves shift playerx, and jump shifts playery by 3 per call.
 */
package coma.example.test;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class player {
	int defjumpval = 110;
	int jumpval = 0;
	int damagecount = 0;
	int defdamagecount = 50;

	boolean jump = false;
	boolean fall = false;

	boolean attack = false;
	int speedvar = 0;
	int defensevar = 0;
	int attackvar = 0;
	boolean left, right, stand;

	FightGame g;
	public int playerx, playery;
	MyAnimation pdefleft, pdefright, pjumpleft, pjumpright, pattackleft,
			pattackright, pmoveleft, pmoveright, playerdef, playerthrowright,
			playerthrowleft, playerdamager, playerdamagel, playerfallright,
			playerfallleft;

	/**
	 * The def animation is the one shown until a move, and playery starts at 55.
	 */
	public player(FightGame g, MyAnimation def, MyAnimation defleft, MyAnimation defright,
			MyAnimation runleft, MyAnimation runright, MyAnimation jumpright, MyAnimation jumpleft,
			MyAnimation attackleft, MyAnimation attackright, MyAnimation throwright, MyAnimation throwleft,
			MyAnimation damageright, MyAnimation damageleft, MyAnimation fallright, MyAnimation fallleft) {
		this.g = g;
		pdefleft = defleft;
		pdefright = defright;
		pjumpleft = jumpleft;
		pjumpright = jumpright;
		pattackleft = attackleft;
		pattackright = attackright;
		pmoveleft = runleft;
		pmoveright = runright;
		playerdef = def;
		playerthrowright = throwright;
		playerthrowleft = throwleft;
		playerdamager = damageright;
		playerdamagel = damageleft;
		playerfallright = fallright;
		playerfallleft = fallleft;
		playery = 55;
	}

	void moveright() {
		// With speedvar 0 each call moves 2 pixels; with speedvar 3 it moves 5.
		playerx = playerx + speedvar + 2;
		playerdef = pmoveright;
		right = true;
		left = false;
	}

	void moveleft() {
		playerx -= speedvar + 2;
		playerdef = pmoveleft;
		right = false;
		left = true;
	}

	/**
	 * Before any move neither flag is set, so attack stays false and the animation is unchanged.
	 */
	void playerattack() {
		if (left) {
			playerdef = pattackleft;
			attack = true;
		} else if (right) {
			playerdef = pattackright;
			attack = true;
		} else {
			attack = false;
		}
	}

	void damaged() {
		if (left) {
			playerdef = playerdamagel;
		} else if (right) {
			playerdef = playerdamager;
		}

	}

	void standstill() {
		// If neither flag is set, playerdef keeps its last animation.
		if (left) {
			playerdef = pdefleft;
		}
		if (right) {
			playerdef = pdefright;
		}

	}

	void jumptransit() {
		if (right) {
			playerdef = pjumpright;
		} else if (left) {
			playerdef = pjumpleft;
		}

	}

	// rises during the first half of the jump and sinks during the second half
	void jump() {
		if (jump) {
			// Half of 110 is 55, so jumpval 0–54 rises, 56 and up sinks, and exactly 55 leaves
			// playery unchanged.
			if (jumpval < defjumpval / 2) {
				playery += 3;
			} else if (jumpval > defjumpval / 2) {
				playery -= 3;
			}
		} else {
			jumpval = 0;
		}

	}

	/**
	 * Draws at the given coordinates, not at playerx and playery.
	 */
	void draw(SpriteBatch sb, int x, int y) {
		playerdef.anidraw(sb, x, y);
	}

}
