package GarsaRex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen Canvas the MIDlet shows. mState 3 is the menu and 4 the level; paint and the
 * keys go to the one shown. While the canvas is shown its thread runs the level's logic once a
 * frame and repaints. Held keys are repeated by NewClass.run(), so keyRepeated is not passed on.
 */
public class BaseCanvas extends Canvas implements Runnable
{
	public static final int menu=3;
	public static final int game=4;

	GarsaRexMidlet midlet;
	NewClass m_pGame;
	MenuClass m_pMenuClass;
	int mState;
	int width,height;
	Image menubtn;
	Thread m_pThread;

	public BaseCanvas(GarsaRexMidlet midlet)
	{
		this.midlet=midlet;
		// Full-screen mode is set before getWidth and getHeight are read, so width and height are
		// the whole screen.
		setFullScreenMode(true);
		width=getWidth();
		height=getHeight();
		m_pGame=new NewClass(this);
		m_pMenuClass=new MenuClass(this);
		// MenuClass.paint reads menubtn's size, so the image is loaded before the menu is first
		// shown.
		loadImages();
		m_pMenuClass.state=25;
		m_pMenuClass.init();
		mState=menu;
	}

	/** Loads what the menu draws. */
	public void loadImages()
	{
		try
		{
			if(menubtn==null)
			{
				menubtn=Image.createImage("/btn_selction_click.png");
			}
		}
		catch (Exception e)
		{
		}
	}

	protected void showNotify()
	{
		if(m_pThread==null)
		{
			m_pThread=new Thread(this);
			m_pThread.start();
		}
	}

	protected void hideNotify()
	{
		// Clearing the field ends run's loop at its next check, and lets the next showNotify start
		// a fresh thread.
		m_pThread=null;
	}

	/** The game loop; the logic holds the canvas's lock, as the keys and paint do. */
	public void run()
	{
		while(m_pThread==Thread.currentThread())
		{
			synchronized (this)
			{
				if(mState==game)
				{
					m_pGame.run();
				}
			}
			repaint();
			// This runs outside the synchronized block because paint takes the same lock; holding
			// it here would block the wait.
			serviceRepaints();
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	protected synchronized void paint(Graphics g)
	{
		if(mState==menu)
		{
			m_pMenuClass.paint(g);
		}
		else
		{
			m_pGame.paint(g);
		}
	}

	protected synchronized void keyPressed(int keyCode)
	{
		if(mState==menu)
		{
			m_pMenuClass.keyPressed(keyCode);
		}
		else
		{
			m_pGame.keyPressed(keyCode);
		}
	}

	protected synchronized void keyReleased(int keyCode)
	{
		if(mState==game)
		{
			m_pGame.keyReleased(keyCode);
		}
	}

	/**
	 * Draws the w x h part of img that starts at srcX,srcY at x,y. The clip keeps the rest of img
	 * out, so a part past the edge of img draws nothing.
	 */
	public void cropImage(Graphics g,Image img,int w,int h,int x,int y,int srcX,int srcY)
	{
		g.setClip(x,y,w,h);
		g.drawImage(img,x-srcX,y-srcY,Graphics.TOP|Graphics.LEFT);
		// The clip is reset to the whole screen, not to whatever clip the caller had.
		g.setClip(0,0,width,height);
	}

	/**
	 * The side of the second rectangle that the first one touches: 1 top, 2 right, 3 bottom,
	 * 4 left, the one of least overlap; 0 where even that overlap is deeper than depth.
	 */
	public int getCollideSide(int x,int y,int w,int h,int tx,int ty,int tw,int th,int depth)
	{
		// getCollideSide(0,0,10,10,0,8,10,10,10): top overlap 0+10-8=2, right 2, bottom 18, left
		// 10, so side 1. The strict < tests give a tie to the earlier side.
		int side=1,overlap=y+h-ty;
		if(tx+tw-x<overlap)
		{
			side=2;
			overlap=tx+tw-x;
		}
		if(ty+th-y<overlap)
		{
			side=3;
			overlap=ty+th-y;
		}
		if(x+w-tx<overlap)
		{
			side=4;
			overlap=x+w-tx;
		}
		// An overlap equal to depth still counts: overlap 5 with depth 5 gives a side, and 6 gives
		// 0.
		if(overlap>depth)
		{
			return 0;
		}
		return side;
	}
}
