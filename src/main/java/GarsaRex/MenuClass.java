package GarsaRex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The menu: Play and Exit. In state 25 Play starts a new level; in state 26, reached from the
 * pause, it returns to the paused level as it was.
 */
public class MenuClass
{
	BaseCanvas m_pBase;
	int state;
	int selected;
	String items[]={"Play","Exit"};

	public MenuClass(BaseCanvas m_pBase)
	{
		this.m_pBase=m_pBase;
	}

	public void init()
	{
		selected=0;
	}

	void paint(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0,0,m_pBase.width,m_pBase.height);
		for (int i = 0; i < items.length; i++)
		{
			// Items are 50 px apart, the first at the middle of the screen.
			int y=m_pBase.height/2+i*50;
			g.drawImage(m_pBase.menubtn,m_pBase.width/2,y,Graphics.HCENTER|Graphics.VCENTER);
			if(i==selected)
			{
				g.setColor(0xffff00);
				// The frame sits 3 px outside the button on each side.
				g.drawRect(m_pBase.width/2-m_pBase.menubtn.getWidth()/2-3,y-m_pBase.menubtn.getHeight()/2-3,m_pBase.menubtn.getWidth()+5,m_pBase.menubtn.getHeight()+5);
			}
			SFont.drawString(g,items[i],m_pBase.width/2,y-5,Graphics.TOP|Graphics.HCENTER,SFont.CFONT_HEIGHT,6);
		}
	}

	void keyPressed(int keyCode)
	{
		switch (keyCode)
		{
		case -1:
		case Canvas.KEY_NUM2:
		case -2:
		case Canvas.KEY_NUM8:
			// With two items, up and down both just toggle the selection: (0+1)%2 is 1, and
			// (1+1)%2 is 0.
			selected=(selected+1)%items.length;
			break;
		case -5:
		case Canvas.KEY_NUM5:
			if(selected==1)
			{
				m_pBase.midlet.notifyDestroyed();
			}
			else
			{
				// State 26 skips init, so the paused level comes back unchanged.
				if(state==25)
				{
					m_pBase.m_pGame.init();
				}
				m_pBase.mState=BaseCanvas.game;
			}
			break;
		}
	}
}
