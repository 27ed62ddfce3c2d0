/*
 * Plays the game through the calls the phone makes and checks its state fields, its sound number
 * and the pixels it draws. start() launches the MIDlet in a 240x320 headless emulator, waits for
 * the canvas and halts its loop, so each test steps frames itself. Helpers such as play, hold,
 * walk and tap feed keys through the canvas. paint renders one frame into pixels, which pixel,
 * cells and label read, so a pixel check must follow a paint made after the change it checks.
 */
package GarsaRex;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Plays the game as MicroEmulator runs it, headless: each test starts the MIDlet, the keys go in through
 * the BaseCanvas and the test calls NewClass.run() for the frames. The canvas's own loop thread
 * is stopped first, so nothing runs beside the test.
 */
public class GameTest
{
	GarsaRexMidlet midlet;
	BaseCanvas canvas;
	NewClass game;
	/**
	 * One frame as ARGB ints, row by row, index y*240+x; its size matches the screen size passed
	 * to the emulator.
	 */
	int pixels[]=new int[240*320];

	@Before
	public void start() throws Exception
	{
		// The system class loader makes the MIDlet's classes the ones this test casts to and reads
		// package fields of; the resizable device fixes the 240x320 screen the first test asserts.
		Headless.main(new String[] {"--usesystemclassloader","--resizableDevice","240","320","GarsaRex.GarsaRexMidlet"});
		midlet=(GarsaRexMidlet)MIDletBridge.getCurrentMIDlet();
		// Waits at most 200 x 50 ms for startApp to show the canvas; if it never does, canvas is
		// null and stop() throws NullPointerException.
		for (int i = 0; i < 200 && Display.getDisplay(midlet).getCurrent()==null; i++)
		{
			Thread.sleep(50);
		}
		canvas=(BaseCanvas)Display.getDisplay(midlet).getCurrent();
		stop();
		game=canvas.m_pGame;
	}

	void stop() throws Exception
	{
		// The thread is read before hideNotify clears m_pThread; the loop then sees it is no
		// longer the current thread and ends, and join waits out any frame still running.
		Thread loop=canvas.m_pThread;
		canvas.hideNotify();
		if(loop!=null)
		{
			loop.join();
		}
	}

	int sound()
	{
		// Reads under the canvas lock that the loop holds while it runs the level's logic, so the
		// poll never reads in the middle of a tick.
		synchronized (canvas)
		{
			return midlet.sound_no;
		}
	}

	void play()
	{
		// Resets the selection to Play, so -5 in menu state 25 starts a new level; the menu
		// ignores keyReleased.
		canvas.m_pMenuClass.init();
		canvas.keyPressed(-5);
		canvas.keyReleased(-5);
		paint();
	}

	/** n logic ticks: the level steps its logic on every third frame. */
	void ticks(int n)
	{
		for (int i = 0; i < 3*n; i++)
		{
			game.run();
		}
	}

	void hold(int key,int n)
	{
		canvas.keyPressed(key);
		ticks(n);
		canvas.keyReleased(key);
	}

	/** Holds 6 until the level has scrolled to x, with the villains taken out of the way. */
	void walk(int x)
	{
		canvas.keyPressed(Canvas.KEY_NUM6);
		// Stops after 900 frames, once gameX is at or past x, or once the state leaves gameplay,
		// as at level complete.
		for (int i = 0; i < 900 && game.gameX>x && game.gamestate==NewClass.gameplay; i++)
		{
			game.villanvector.removeAllElements();
			game.run();
			paint();
		}
		canvas.keyReleased(Canvas.KEY_NUM6);
	}

	void tap(int key)
	{
		canvas.keyPressed(key);
		canvas.keyReleased(key);
	}

	void paint()
	{
		// An off-screen image is drawn instead of the display so getRGB can read it back.
		Image screen=Image.createImage(240,320);
		canvas.paint(screen.getGraphics());
		screen.getRGB(pixels,0,240,0,0,240,320);
	}

	int pixel(int x,int y)
	{
		return pixels[y*240+x];
	}

	/** The colour of a one-colour placeholder image. */
	static int colour(String name) throws Exception
	{
		int rgb[]=new int[1];
		Image.createImage(name).getRGB(rgb,0,1,0,0,1,1);
		return rgb[0];
	}

	Manclass villain(int type,int x,int state)
	{
		Manclass vln=new Manclass(canvas,type,x,180,state);
		game.villanvector.addElement(vln);
		return vln;
	}

	int cells() throws Exception
	{
		paint();
		int n=0;
		for (int i = 0; i < 10; i++)
		{
			// Samples one pixel per life cell, stepping by li2's width; a cell is full when it
			// shows li1's colour. Life 60 gives 10 cells, 56 gives 9, 35 gives 5 and 5 gives 0,
			// one cell per whole 6.
			if(pixel(game.lifex+31+i*game.li2.getWidth()+2,game.lifey+13)==colour("/li1.png"))
			{
				n++;
			}
		}
		return n;
	}

	/** Whether the soft-key button at x shows on the screen with a label on it. */
	boolean label(int x) throws Exception
	{
		boolean text=false;
		// For label(40) the scan covers X 10..69 on row 300 and the button check reads X 7 on row
		// 310.
		for (int i = x-30; i < x+30; i++)
		{
			text|=pixel(i,300)!=colour("/btn_selction_click.png");
		}
		return text && pixel(x-33,310)==colour("/btn_selction_click.png");
	}

	@Test
	public void startShowsMenuAndPlayShowsLevel() throws Exception
	{
		assertEquals(240,canvas.width);
		assertEquals(320,canvas.height);
		assertEquals(3,canvas.mState);
		assertEquals(25,canvas.m_pMenuClass.state);
		paint();
		// MenuClass draws item 0 at width/2, height/2, so 120,160 lies on the Play button.
		assertEquals(colour("/btn_selction_click.png"),pixel(120,160));

		play();
		assertEquals(NewClass.gameplay,game.gamestate);
		assertEquals(colour("/bg.jpg"),pixel(220,100));
		assertEquals(colour("/man_forwrd.png"),pixel(100,230));
		assertEquals(colour("/bg.jpg"),pixel(160,230));
		assertEquals(colour("/hurdl1.png"),pixel(170,285));
		assertEquals(10,cells());
		assertTrue(label(40));
		assertTrue(label(200));

		// The canvas's own loop runs the level: its first tick asks for sound 7.
		canvas.showNotify();
		// The loop runs on its own thread with 50 ms sleeps, so this polls for up to 10 s; stop()
		// then keeps sound_no from changing before the assert.
		for (int i = 0; i < 200 && sound()!=7; i++)
		{
			Thread.sleep(50);
		}
		stop();
		assertEquals(7,midlet.sound_no);
	}

	@Test
	public void walkScrollsTheLevelUntilAHurdle()
	{
		play();
		game.villanvector.removeAllElements();
		hold(Canvas.KEY_NUM6,3);
		// After 3 ticks right, gameX is -6; bgx, read after a paint, is -3, half of it.
		assertEquals(-6,game.gameX);
		paint();
		assertEquals(-3,game.bgx);
		hold(Canvas.KEY_NUM4,4);
		// 4 ticks left from -6 stop at 0, so the level never scrolls right of its start.
		assertEquals(0,game.gameX);

		// The first hurdle stands in the way of the player's feet at Y 190.
		hold(Canvas.KEY_NUM6,30);
		assertTrue(game.gameX>-30);
		hold(Canvas.KEY_NUM4,30);
		assertEquals(0,game.gameX);

		// A villain in contact stops the walk too.
		villain(101,120,1);
		// A type 101 villain at X 120, Y 180 in state 1 overlaps the player, and 6 ticks leave
		// gameX at 0.
		hold(Canvas.KEY_NUM6,6);
		assertEquals(0,game.gameX);
	}

	@Test
	public void walkUpAndDownStaysInTheBand()
	{
		play();
		hold(Canvas.KEY_NUM2,30);
		// 30 ticks up stop at Y 169 and 30 down at 193, the band's two ends.
		assertEquals(169,game.manclass.Y);
		hold(Canvas.KEY_NUM8,30);
		assertEquals(193,game.manclass.Y);

		// Up at the top of the band the player passes the first hurdle; walking down over it is
		// stopped.
		game.villanvector.removeAllElements();
		hold(Canvas.KEY_NUM2,30);
		hold(Canvas.KEY_NUM6,20);
		assertTrue(game.gameX<-60);
		hold(Canvas.KEY_NUM8,30);
		assertTrue(game.manclass.Y<180);
	}

	@Test
	public void attacksHitAndKnockVillainsDown() throws Exception
	{
		play();
		game.villanvector.removeAllElements();
		tap(Canvas.KEY_NUM1);
		assertEquals(18,game.manclass.current_state);
		// Key 1 gives state 18 and key 9 state 19; 6 ticks later the player is back in state 1 and
		// state 0.
		ticks(6);
		assertEquals(1,game.manclass.current_state);
		tap(Canvas.KEY_NUM9);
		assertEquals(19,game.manclass.current_state);
		ticks(6);
		assertEquals(0,game.manclass.current_state);

		Manclass vln=villain(101,120,1);
		paint();
		tap(Canvas.KEY_NUM3);
		// Key 3 leaves life 55 and key 7 then 48; key 1 is tapped at most 20 times until the
		// villain falls into state 4, and 6 ticks later it is removed.
		assertEquals(55,vln.life);
		tap(Canvas.KEY_NUM7);
		assertEquals(48,vln.life);
		for (int i = 0; i < 20 && vln.current_state!=4; i++)
		{
			tap(Canvas.KEY_NUM1);
		}
		assertEquals(4,vln.current_state);
		ticks(6);
		assertFalse(game.villanvector.contains(vln));

		vln=villain(102,120,1);
		paint();
		// At life 0, key 9 gives state 5; once both villains are removed greatcounter is 2 and the
		// great-great image shows.
		vln.life=0;
		tap(Canvas.KEY_NUM9);
		assertEquals(5,vln.current_state);
		ticks(6);
		assertEquals(0,game.villanvector.size());
		assertEquals(2,game.greatcounter);
		paint();
		assertEquals(colour("/great-great.png"),pixel(120,game.levelCompY));
	}

	@Test
	public void villainsCloseInAndPunch() throws Exception
	{
		play();
		game.villanvector.removeAllElements();
		hold(Canvas.KEY_NUM2,30);
		canvas.keyPressed(Canvas.KEY_NUM6);
		// Up at the top of the band, walks right for at most 300 frames until the first villain
		// spawns, a type 101 at X 205.
		for (int i = 0; i < 300 && game.villanvector.size()==0; i++)
		{
			game.run();
		}
		canvas.keyReleased(Canvas.KEY_NUM6);
		Manclass vln=(Manclass)game.villanvector.elementAt(0);
		assertEquals(101,vln.type);
		assertEquals(205,vln.X);

		ticks(4);
		assertTrue(vln.X>205);
		for (int i = 0; i < 30 && !game.man_to_viln; i++)
		{
			ticks(1);
		}
		int x=vln.X;
		ticks(5);
		// 5 ticks after contact the villain is punching in state 17 and life is still 60; 3 ticks
		// on it is 56, the villain has not moved and the bar shows 9 cells.
		assertEquals(17,vln.current_state);
		assertEquals(60,game.manlife);
		ticks(3);
		assertEquals(56,game.manlife);
		assertEquals(x,vln.X);
		assertEquals(9,cells());
	}

	@Test
	public void deathShowsTryAgainThenANewLevel() throws Exception
	{
		play();
		game.gameX=-60;
		game.manlife=-1;
		paint();
		assertEquals(4,game.manclass.current_state);
		ticks(3);
		assertEquals(NewClass.tryagain,game.gamestate);
		game.run();
		assertEquals(9,midlet.sound_no);
		paint();
		assertEquals(colour("/tryagain.png"),pixel(120,game.levelCompY));
		// After the first run in tryagain, 79 more runs keep the state and the next one starts a
		// new level with life 60 and gameX 0.
		for (int i = 0; i < 79; i++)
		{
			game.run();
		}
		assertEquals(NewClass.tryagain,game.gamestate);
		game.run();
		assertEquals(NewClass.gameplay,game.gamestate);
		assertEquals(60,game.manlife);
		assertEquals(0,game.gameX);
	}

	@Test
	public void levelCompleteShowsCongratulationsThenANewLevel() throws Exception
	{
		play();
		// Each hurdle leaves a way past: up at the top of the band for the first ones, down at
		// the bottom for the hurdle at 625, up again for the last.
		hold(Canvas.KEY_NUM2,30);
		walk(-460);
		hold(Canvas.KEY_NUM8,30);
		walk(-700);
		hold(Canvas.KEY_NUM2,30);
		walk(-1160);
		assertEquals(NewClass.congratulation,game.gamestate);
		assertTrue(game.gameX<-1150);
		game.run();
		assertEquals(10,midlet.sound_no);
		paint();
		assertEquals(colour("/cong.png"),pixel(120,game.levelCompY));
		// 80 runs after the one that asks for sound 10, the new level is running from gameX 0.
		for (int i = 0; i < 80; i++)
		{
			game.run();
		}
		assertEquals(NewClass.gameplay,game.gamestate);
		assertEquals(0,game.gameX);
	}

	@Test
	public void pauseStopsTheLevelAndItsSound()
	{
		play();
		game.run();
		assertEquals(7,midlet.sound_no);
		// Key -6 pauses and stops the sound; while paused, 5 ticks of key 6 leave gameX at 0, and
		// a second -6 resumes with sound 7.
		tap(-6);
		assertEquals(NewClass.pause,game.gamestate);
		assertEquals(-1,midlet.sound_no);
		game.villanvector.removeAllElements();
		hold(Canvas.KEY_NUM6,5);
		assertEquals(0,game.gameX);
		tap(-6);
		assertEquals(NewClass.gameplay,game.gamestate);
		assertEquals(7,midlet.sound_no);
	}

	@Test
	public void backGoesToTheMenuAndPlayStartsOrResumes()
	{
		play();
		game.villanvector.removeAllElements();
		hold(Canvas.KEY_NUM6,4);
		tap(-7);
		assertEquals(3,canvas.mState);
		assertEquals(25,canvas.m_pMenuClass.state);
		assertNull(game.gamebackground1);
		// Keys 8 and 2 each add one to the selection modulo 2, so Play is selected again; key 5
		// starts a new level and reloads gamebackground1.
		tap(Canvas.KEY_NUM8);
		tap(Canvas.KEY_NUM2);
		tap(Canvas.KEY_NUM5);
		assertEquals(BaseCanvas.game,canvas.mState);
		assertEquals(0,game.gameX);
		assertNotNull(game.gamebackground1);

		game.villanvector.removeAllElements();
		hold(Canvas.KEY_NUM6,4);
		tap(-6);
		tap(-7);
		assertEquals(3,canvas.mState);
		assertEquals(26,canvas.m_pMenuClass.state);
		// -2 selects Exit and -1 wraps back to Play; in state 26 key 5 skips init, so the pause
		// and gameX -12 remain.
		tap(-2);
		assertEquals(1,canvas.m_pMenuClass.selected);
		tap(-1);
		tap(-5);
		assertEquals(BaseCanvas.game,canvas.mState);
		assertEquals(NewClass.pause,game.gamestate);
		assertEquals(-12,game.gameX);
	}

	@Test
	public void exitEndsTheMidlet()
	{
		// -2 selects Exit and -5 calls notifyDestroyed, after which the emulator no longer holds
		// this MIDlet.
		tap(-2);
		tap(-5);
		assertNotSame(midlet,MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void soundIsAskedForOnEveryTickAndNotRestarted()
	{
		play();
		midlet.sound_play(9);
		game.run();
		// The first tick asks for sound 7, which replaces 9; later ticks ask for 7 again, and
		// sound_play returns early, so the player object stays the same.
		assertEquals(7,midlet.sound_no);
		Object player=midlet.m_pPlayer;
		ticks(2);
		assertSame(player,midlet.m_pPlayer);
	}

	@Test
	public void resetTakesVelocityAndAngle()
	{
		Manclass m=new Manclass(canvas,100,0,0,0);
		// Speed 10 at 60 degrees gives vX 5 and vY 8.66, cos and sin of 60 times 10; a negative
		// speed is expected to leave vX and vY as they were.
		m.reset(100,3,4,10,60);
		assertEquals(5.0,m.vX,0.01);
		assertEquals(8.66,m.vY,0.01);
		assertEquals(3.0,m.launch_VEC.x,0);
		m.reset(100,0,0,-1,0);
		assertEquals(5.0,m.vX,0.01);
		assertEquals(8.66,m.vY,0.01);
	}

	@Test
	public void rectanglesThatOnlyTouchDoNotCollide()
	{
		play();
		// Rectangles that only share an edge do not collide; one pixel of overlap does.
		assertFalse(game.rectcollide(0,0,10,10,10,0,10,10));
		assertFalse(game.rectcollide(0,0,10,10,0,-10,10,10));
		assertTrue(game.rectcollide(0,0,10,10,9,0,10,10));
		assertTrue(game.rectcollide(0,0,10,10,0,-9,10,10));
	}

	@Test
	public void collideSideIsTheSideOfLeastOverlap()
	{
		// Here the top overlap is 10-8=2, less than the right 10, the bottom 18 and the left 10,
		// so side 1 is returned.
		assertEquals(1,canvas.getCollideSide(0,0,10,10,0,8,10,10,10));
		assertEquals(2,canvas.getCollideSide(0,0,10,10,-8,0,10,10,10));
		assertEquals(3,canvas.getCollideSide(0,0,10,10,0,-8,10,10,10));
		assertEquals(4,canvas.getCollideSide(0,0,10,10,8,0,10,10,10));
		// Overlap 6 over depth 5 gives 0; overlap 5, equal to depth, still gives side 1.
		assertEquals(0,canvas.getCollideSide(0,0,10,10,0,4,10,10,5));
		assertEquals(1,canvas.getCollideSide(0,0,10,10,0,5,10,10,5));
	}

	/** Checks one hurdle of type at x,y against the player at Y 190: {blocked, gameX, Y}. */
	int[] push(int type,int x,int y)
	{
		game.hudelvector.removeAllElements();
		game.hudelvector.addElement(new Manclass(canvas,type,x,y,0));
		paint();
		game.gameX=0;
		game.manclass.Y=190;
		boolean blocked=game.checkcollision(game.manclass.X,190,0);
		return new int[] {blocked?1:0,game.gameX,game.manclass.Y};
	}

	@Test
	public void hurdlesPushThePlayerOut()
	{
		play();
		// The feet strip is X 80..130 (80..147 for type 105) and Y 259..274.
		int types[]={103,104,105},left[]={127,127,144},right[]={33,23,43};
		for (int i = 0; i < types.length; i++)
		{
			// A hurdle at the left of the feet strip pushes gameX by +5, one at its right by -5,
			// and one below moves Y up 2 to 188; at Y 234 and 200 nothing blocks.
			assertArrayEquals(new int[] {1,5,190},push(types[i],left[i],260));
			assertArrayEquals(new int[] {1,-5,190},push(types[i],right[i],260));
			assertArrayEquals(new int[] {1,0,188},push(types[i],90,272));
			assertEquals(0,push(types[i],90,234)[0]);
			assertEquals(0,push(types[i],90,200)[0]);
		}
		// A type 103 hurdle at Y 234 does not block but still moves Y from 190 to 192.
		assertEquals(192,push(103,90,234)[2]);
	}

	@Test
	public void aVillainWithNoLifeLeftFallsAtTheNextHit()
	{
		play();
		game.villanvector.removeAllElements();
		Manclass vln=villain(101,120,1);
		paint();
		vln.life=3;
		tap(Canvas.KEY_NUM1);
		// A hit at life 3 leaves -2 and the villain standing; the next hit knocks it down.
		assertEquals(-2,vln.life);
		assertEquals(1,vln.current_state);
		tap(Canvas.KEY_NUM1);
		assertEquals(4,vln.current_state);
	}

	@Test
	public void eachSpawnFiresOnceAsTheLevelScrolls()
	{
		play();
		// Two calls per 6-pixel step add 10 villains and 7 hurdles over the level.
		for (game.gameX = 0; game.gameX > -1100; game.gameX-=6)
		{
			game.create_villan();
			game.create_villan();
		}
		assertEquals(10,game.villanvector.size());
		assertEquals(7,game.hudelvector.size());
	}

	@Test
	public void theLifeBarShowsOneCellForEachSixLife() throws Exception
	{
		play();
		game.manlife=35;
		assertEquals(5,cells());
		game.manlife=5;
		assertEquals(0,cells());
	}
}
