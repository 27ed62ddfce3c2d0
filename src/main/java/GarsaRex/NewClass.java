/*
 * Runs one side-scrolling fight level. init builds the player, the hurdles and the enemies as
 * Manclass objects, keeping hurdles and enemies in two Vectors; run advances them once per tick,
 * paint draws the scene, and the key handlers change the player's state and the scroll. gameX is
 * the shared scroll offset: objects keep world X, and each draw or hit test adds gameX to get
 * screen X, while the player's X stays fixed on screen. gamestate picks play, pause,
 * congratulation or try-again. init must run before paint or run, because it creates the Vectors
 * and the player.
 */
package GarsaRex;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NewClass
{
	
	BaseCanvas m_pBase;
	Manclass manclass;
	/**
	 * Holds one of the four constants below; paint, run, keyPressed and keyReleased each switch on
	 * it.
	 */
	int  gamestate;
	public static final int gameplay =	 1;
	public static final int congratulation =2;
	public static final int tryagain=3;
	public static final int pause=4;

	Image gamebackground1;
	Image	villan1_stand_forwrd,hurdl1,hurdl2,hurdl3;
	Image lifebar,li1,li2,pouse,great_image,bullet,congrates,tryagai;
	/**
	 * gameX starts at 0 and falls as the player scrolls right by 6 per step; levelCompY is the
	 * vertical centre of the overlay images.
	 */
	int gameX,gameY,levelCompY;
	/**
	 * Width and height of the player's box in the hit tests; checkcollision uses only a 15-pixel
	 * strip at its bottom.
	 */
	int man_run_forwrdx,man_run_forwrdy;
	/**
	 * greatcounter counts enemies removed by run; from 2 upward paint shows great_image, timed by
	 * localcounter.
	 */
	int  greatcounter=0;
	int  localcounter=0;
	int updatecounter ;
	int counter ;
	/**
	 * Last key pressed, replayed by run through keyRepeated while key_press is true.
	 */
	int KEY_CODE;
	
	Vector bulletVector;
	Vector hudelvector;
	Vector villanvector;
	
	 /**
	  * Recomputed by run every third tick; while any enemy touches the player, keyRepeated blocks
	  * scrolling.
	  */
	 boolean man_to_viln;
	 /**
	  * Each flag marks one spawn in create_villan as done, so it fires once per init; obj4's
	  * branch clears obj8.
	  */
	 boolean obj1,obj2,obj3,obj4,obj5,obj6,obj7,obj8,obj9;
	 boolean key_press;
	int  velocity;
	int keyrepetedcounter;
	int lifex,lifey;
	/**
	 * Starts at 60; drawlife shows manlife/6 filled segments out of 10 and starts the dying state
	 * once it drops below 0.
	 */
	int manlife ;
	/**
	 * Ticks spent on the congratulation or try-again screen; past 80, run calls init.
	 */
	int diffrentcounter;
	Image continuebtn,pausebtn;
	int btnx,btny;
	int hit_widen,hit_shrinkh,hit_shrinkw,hit_shiftx,closein_range;
	boolean flag;
	
	public NewClass(BaseCanvas m_pBase) 
	{
		this.m_pBase=m_pBase;
	
	}
	
	/**
	 * Resets every field, so run can call it again to restart the level after a result screen.
	 */
	public void init()
	{
		lifex=10;
		lifey=7;
		greatcounter =0;
		localcounter =0;
		gamestate= gameplay;
		bulletVector=null;
		hudelvector=null;
		villanvector=null;
		bulletVector=new Vector();
		hudelvector=new Vector();
		villanvector=new Vector();
		keyrepetedcounter=0;
		man_to_viln=false;
		key_press=false;
		velocity =10;
		obj1=false;
		obj2=false;
		obj3=false;
		obj4=false;
		obj5=false;
		obj6=false;
		obj7=false;
		obj8=false;
		obj9=false;
		gameX=0;
		manlife=60;
		btnx=40; 
		btny=20;
		diffrentcounter=0;
		levelCompY=100;
		man_run_forwrdx=74;
        man_run_forwrdy=94;
        hit_widen=30; 
	    hit_shrinkh=20;
	    hit_shrinkw=15;
	    hit_shiftx=5;
	    closein_range=50;

		// Only images that are still null get loaded, so a restart reuses images that are already
		// loaded and reloads those cleared by unloadimages.
		loadImage();
		Manclass mncls;
		// Hurdles use types 103 to 105, and checkcollision treats each type differently; X is
		// world position.
		mncls =new Manclass(m_pBase, 103, 150, 260,0);
		hudelvector.addElement(mncls);
		mncls =new Manclass(m_pBase, 104, 350, 205,0);
		hudelvector.addElement(mncls);
		mncls =new Manclass(m_pBase, 105, 475, 260,0);
		hudelvector.addElement(mncls);
		Manclass vilnvtr;
		vilnvtr =new Manclass(m_pBase, 101, 250, 180,1);
		villanvector.addElement(vilnvtr);
		// Player at screen X 80; horizontal movement changes gameX, never this X.
		manclass=new Manclass(m_pBase, 100, 80, 190,0);
	}

	/**
	 * Each image sits in its own try, so a failed load leaves only that field null and the rest
	 * still load.
	 */
	public void loadImage() 
	{

		try {
			if(gamebackground1==null){
			gamebackground1= Image.createImage("/bg.jpg");
			}
		} catch (Exception e) {
		}
		try 
		{
						if(continuebtn==null){
							continuebtn= Image.createImage("/btn_selction_click.png");
					}
		} catch (Exception e) {
		}
		try 
		{
			if(pausebtn==null)
			{
				pausebtn=Image.createImage("/ btn_selction_click.png");
			}
		} 
		catch (Exception e)
		{
		}
		try 
		{
						if(tryagai==null){
							tryagai= Image.createImage("/tryagain.png");
					}
		} catch (Exception e) {
		}
		try 
		{
						if(congrates==null){
							congrates= Image.createImage("/cong.png");
					}
		} catch (Exception e) {
		}
		try 
		{
			if(lifebar==null){
				lifebar= Image.createImage("/lifebar.png");
			}
		} 
		catch (Exception e) 
		{
		}
		
		try 
		{
			if(pouse==null){
				pouse= Image.createImage("/PAUSE.png");
			}
		} 
		catch (Exception e) 
		{
		}
		try 
		{
			// li2 is loaded only together with li1, under li1's null check.
			if(li1==null){
				li1= Image.createImage("/li1.png");
				li2= Image.createImage("/li2.png");
			}
		} 
		catch (Exception e) 
		{
		}


	
		try 
		{
		if(hurdl1==null){
			hurdl1= Image.createImage("/hurdl1.png");
			}
		} 
		catch (Exception e) 
		{
		}

			try 
			{
				if(hurdl2==null){
				hurdl2= Image.createImage("/hurdl2.png");
			}
			} 
			catch (Exception e) 
			{
			}
			try 
			{
				if(hurdl3==null){
				hurdl3= Image.createImage("/hurdl3.png");
			}
			} 
			catch (Exception e) 
			{
			}
	
			try 
			{
				if(villan1_stand_forwrd==null)
				{
					villan1_stand_forwrd= Image.createImage("/villan1_run_frwd.png");
				}
			} 
			catch (Exception e)
			{
			}

			try 
			{
				if(great_image==null)
				{
					great_image= Image.createImage("/great-great.png");
				}
			} 
			catch (Exception e)
			{
			}

		}
    
	/**
	 * Draws back to front: background, hurdles, enemies, life bar, player, then the state overlay.
	 * drawlife can also switch the player to dying or the game to congratulation, so painting
	 * changes state.
	 */
	void paint(Graphics g)
	{
		drawbackground(g);
		for (int i = 0; i < hudelvector.size(); i++) 
		{
			Manclass  mancls = (Manclass) hudelvector.elementAt(i);
			mancls.paint(g);
		}

		for (int i = 0; i < villanvector.size(); i++) 
		{
			Manclass mancls = (Manclass) villanvector.elementAt(i);
			mancls.paint(g);
		}
		drawlife(g);
		manclass.paint(g);
		switch (gamestate) 
		{
		case gameplay:
			// Two buttons sit btnx in from each side and btny above the bottom, with labels drawn
			// 5 pixels higher.
			g.drawImage(continuebtn,btnx,m_pBase.height-btny,Graphics.HCENTER|Graphics.VCENTER);
			SFont.drawString(g,"Pause",btnx,(m_pBase.height-btny-5),Graphics.TOP|Graphics.HCENTER,SFont.CFONT_HEIGHT,6);
			g.drawImage(continuebtn,m_pBase.width-btnx,m_pBase.height-btny,Graphics.HCENTER|Graphics.VCENTER);
			SFont.drawString(g,"Back",m_pBase.width-btnx,(m_pBase.height-btny-5),Graphics.TOP|Graphics.HCENTER,SFont.CFONT_HEIGHT,6);
			break;

		case  congratulation:
			g.drawImage(congrates, 120, levelCompY,Graphics.HCENTER|Graphics.VCENTER);
			break;
			
		case tryagain:
			g.drawImage(tryagai, 120,levelCompY,Graphics.HCENTER|Graphics.VCENTER);
			break;
			
		case pause:
			g.drawImage(continuebtn,btnx,m_pBase.height-btny,Graphics.HCENTER|Graphics.VCENTER);
			SFont.drawString(g,"Play",btnx,(m_pBase.height-btny-5),Graphics.TOP|Graphics.HCENTER,SFont.CFONT_HEIGHT,6);
			g.drawImage(continuebtn,m_pBase.width-btnx,m_pBase.height-btny,Graphics.HCENTER|Graphics.VCENTER);
			SFont.drawString(g,"Back",m_pBase.width-btnx,(m_pBase.height-btny-5),Graphics.TOP|Graphics.HCENTER,SFont.CFONT_HEIGHT,6);
			break;

	}
		
      // localcounter rises once per paint; when it reaches 12 it is set to 1 and greatcounter to
      // 0, which ends the overlay, so the first showing lasts 12 paints. The image is drawn on
      // every paint and a second time on even counts.
      if(greatcounter>=2)
      {
    	  localcounter ++;
    	  if(localcounter%2==0){
    		  g.drawImage(great_image, 120,levelCompY,Graphics.HCENTER|Graphics.VCENTER);
    		  if(localcounter>10)
    		  {
    			  localcounter =1;
    			  greatcounter=0;
    		  }
    	  }
    	  g.drawImage(great_image, 120,levelCompY,Graphics.HCENTER|Graphics.VCENTER);
      }
	}
  int mod, bgx,no_col,col;
// The background image holds mod tiles side by side; they are repeated while scrolling at half the game speed.
private void drawbackground(Graphics g) 
{

		if(gamebackground1!=null)
		{
			mod=4;        
			bgx=gameX/2;        
			int w=gamebackground1.getWidth()/mod;
			int h=gamebackground1.getHeight();
			// Enough tiles for the screen width plus 2 for the partial tiles at both edges.
			// Example: w=60 and width 240 give 6; gameX=-130 gives bgx=-65, col=1, and the first
			// tile goes at x=-5.
			no_col   = (m_pBase.width/w) + 2 ;
			
			// The tile loop starts at col so that tiles scrolled fully off the left edge are never
			// drawn.
			int UPDATE_POSX = Math.abs(bgx);
			col   = Math.abs(bgx)/w;     
			
			for(int i=col;i< col + no_col;i++)
			{
			// The source offset (i%mod)*w cycles through the mod tiles of the strip.
			m_pBase.cropImage(g, gamebackground1,w, h, i*w-UPDATE_POSX,gameY,(i%mod)*w,0);
			}
	}
}

/**
 * Called once per tick. Spawning runs every tick, while key replay, enemy logic and player
 * animation run every third tick.
 */
void	run()
	{
		switch (gamestate) 
		{
		case gameplay:
			updatecounter ++;
			create_villan();
			if(updatecounter%3==0)
			{
				if(key_press==true)
				{
					keyRepeated(KEY_CODE);
				}
				updatecounter =0;
				man_to_viln=false;
				if(villanvector!=null)
				{
					for (int i = 0; i < villanvector.size(); i++) 
					{
						Manclass vln = (Manclass) villanvector.elementAt(i);

						// The player's box is narrowed by 24, and the enemy's width is one-eighth
						// of its sheet width minus 6; any overlap stops scrolling and advances
						// that enemy.
						if(rectcollide(manclass.X,manclass.Y,(man_run_forwrdx -24),man_run_forwrdy,vln.X+gameX,vln.Y,(villan1_stand_forwrd.getWidth()/8)-6,villan1_stand_forwrd.getHeight()))
						{
							man_to_viln=true;
							vln.updateman();
							if(vln.current_state==16)
							{
								// An enemy that reaches state 16 is removed, and i-- keeps the
								// loop on the element that moved into slot i.
								villanvector.removeElementAt(i--);
								greatcounter++;
							}
						}
						else if(vln.current_state!=5 && vln.current_state!=4)
						{
							// This wider band, closein_range either side of the player, is the range at
							// which an enemy closes in. Depending on its current state it steps 7
							// one way or 5 the other.
							if(rectcollide(manclass.X-closein_range, manclass.Y,2*closein_range+man_run_forwrdx,man_run_forwrdy, vln.X+gameX, vln.Y, (villan1_stand_forwrd.getWidth()/8)+15, villan1_stand_forwrd.getHeight()))
							{
								if(vln.current_state!=1 && vln.current_state!=7)
								{
									vln.set_state(6);
									vln.X+=7;
								}
								else 
								{
									vln.set_state(7);
									vln.X-=5;
								}
								vln.updateman();
								
							}
						}
						else
						{
							vln.updateman();
							if(vln.current_state==16)
							{
								villanvector.removeElementAt(i--);
								greatcounter++;
							}
						}
					}
				}
				manclass.updateman();
				}
			m_pBase.midlet.sound_play(7);
			break;
		case congratulation:
			// After 81 ticks here, init brings back gameplay and clears diffrentcounter.
			m_pBase.midlet.sound_play(10);
			diffrentcounter ++;
			if(diffrentcounter>80)
			{
			init();
			}
		break;
		case tryagain:
			m_pBase.midlet.sound_play(9);
			diffrentcounter ++;
			if(diffrentcounter>80)
			{
			init();
			}
		break;
		default:
			break;
		}

	}

	/**
	 * Each branch fires when gameX lies in a narrow open range and its flag is still false. Each
	 * range holds at least six integers, as many as one 6-pixel scroll step spans. Because of
	 * else-if, at most one spawn happens per call. Spawn X values are world coordinates.
	 */
	public void create_villan()
	{
		if(gameX<-1050 && gameX>-1062 && obj7==false)
		{
			Manclass vilnvtr;
			obj7=true;
			vilnvtr =new Manclass(m_pBase, 101,1285,175,1); 
			villanvector.addElement(vilnvtr);
			manclass.set_state(0);
		}
		else if(gameX<-996 && gameX>-1014 && obj6==false)
		{
			Manclass vilnvtr;
			obj6=true;
			vilnvtr =new Manclass(m_pBase, 101,1005,160,0); 
			villanvector.addElement(vilnvtr);
			vilnvtr =new Manclass(m_pBase, 102,1235,160,1); 
			villanvector.addElement(vilnvtr);
			Manclass hul;
			hul=   new Manclass(m_pBase, 104, 1250, 205,0);
			hudelvector.addElement(hul);
		}

		else if((gameX<-730 && gameX>-737 && obj5==false))
		{
			Manclass vilnvtr;
			obj5=true;
			vilnvtr =new Manclass(m_pBase, 101,1000,200,1);
			villanvector.addElement(vilnvtr);
			vilnvtr =new Manclass(m_pBase, 101,728,200,0);
			villanvector.addElement(vilnvtr);	
			Manclass hul;
			hul=   new Manclass(m_pBase, 105, 980, 250,0);
			hudelvector.addElement(hul);
		}

		else if(gameX<-700 && gameX>-707 && obj8==false)
		{
			obj8=true;
			// At this scroll point the player is put in state 6, the same state the right key
			// sets.
			manclass.set_state(6);
		}
		else if(gameX<-640 && gameX>-652  && obj4==false)
		{
			Manclass vilnvtr;
			obj4=true;
			obj8=false;
			vilnvtr =new Manclass(m_pBase, 102,620,180,0);
			villanvector.addElement(vilnvtr);
		}
		else if(gameX<-520 && gameX>-532 && obj3==false)
		{
			Manclass vilnvtr;
			obj3=true;
			vilnvtr =new Manclass(m_pBase, 101,780,185,1); 
			villanvector.addElement(vilnvtr);
			Manclass hurdl;
			hurdl=   new Manclass(m_pBase, 104, 800, 205,1);
			hudelvector.addElement(hurdl);
		}
		else if(gameX<-290 &&gameX>-302 && obj2==false)
		{
			Manclass vilnvtr;
			obj2=true;
			vilnvtr=new Manclass(m_pBase, 102, 570, 175,1); 
			villanvector.addElement(vilnvtr);
			Manclass vil;
			vil=new Manclass(m_pBase, 103, 625, 230,1);
			hudelvector.addElement(vil);
		}
		
		else if(gameX<-215&& gameX>-222&& obj1==false)
		{
			Manclass vilnvtr;
			obj1=true;
			vilnvtr=new Manclass(m_pBase, 101, 205, 180,0); 
			villanvector.addElement(vilnvtr);}
		 
		
	}
	/**
	 * Acts only during gameplay. It records the key so run can replay it, sets the player's state,
	 * then tests for a hit on every enemy.
	 */
	public void keyPressed(int keyCode)
	{
		if(gamestate==gameplay)
		{
			key_press=true;
			KEY_CODE=keyCode;
			switch (keyCode)
			{
			case Canvas.KEY_NUM9:
				
				manclass.set_state(19);
			
				break;

			case Canvas.KEY_NUM7:
				
				manclass.set_state(200);
				break;

			case -2:
			case Canvas.KEY_NUM8:
				
				
				// Down key: if the previous state is one of 1, 7, 10, 200 or 18, the player goes
				// to 11, otherwise to 9.
				switch (manclass.previous_state) 
				{
				case 1:
					manclass.set_state(11);
					break;
				case 7:
					manclass.set_state(11);
					break;
				case 10:
					manclass.set_state(11);
					break;
				case 200:
					manclass.set_state(11);
					break;
				case 18:
					manclass.set_state(11);
					break;
				default:
					manclass.set_state(9);
					break;
				}
				break;

				case -1:
				case Canvas.KEY_NUM2:
				// Up key: the same grouping with 11 in place of 10, giving 10, otherwise 8.
				switch (manclass.previous_state)
				{
				case 1:
					manclass.set_state(10);
					break;
				case 7:
					manclass.set_state(10);
					break;
				case 18:
					manclass.set_state(10);
					break;
				case 200:
					manclass.set_state(10);
					break;
				case 11:
					manclass.set_state(10);
					break;
				default:
					manclass.set_state(8);
					break;
				}

				
				 System.out.println("up yyyy"+manclass.Y);
				break;
				
				case -3:
				case Canvas.KEY_NUM4:
					manclass.set_state(7);
					
					break;
					
				case -4:
				case Canvas.KEY_NUM6:
					manclass.set_state(6);
					break;
				
				case Canvas.KEY_NUM1:
					manclass.set_state(18);
					break;
				case Canvas.KEY_NUM3:
					manclass.set_state(17);
					break;

			}
			
			// Hit test runs after the state change. The player box is shrunk by hit_shrinkw and hit_shrinkh
			// and shifted by hit_shiftx, and the enemy box is widened by hit_widen. Each hit takes 5 or 7
			// life. Only a hit on an enemy whose life is already 0 or below sets the dying state,
			// so at least one extra hit is needed.
			for (int i = 0; i < villanvector.size(); i++) 
			{
				Manclass vln = (Manclass) villanvector.elementAt(i);
				if(rectcollide(manclass.X-hit_shiftx, manclass.Y, -hit_shrinkw +man_run_forwrdx,-hit_shrinkh +man_run_forwrdy,vln.X+gameX, vln.Y,vln.w+hit_widen,vln.h))
				{
				
					switch (keyCode)
					{
					case Canvas.KEY_NUM1:
						manclass.set_state(18);
						if(vln.life >0){
						vln.life -=5;
						}
						else
						{
							vln.current_state=4;
						}
						
						break;
					case Canvas.KEY_NUM3:
						manclass.set_state(17);
						
						if(vln.life >0){
							vln.life -=5;
							}
							else
							{
								vln.current_state=5;
							}
						break;		
					case Canvas.KEY_NUM7:
						manclass.set_state(200);
						
						if(vln.life >0){
							vln.life -=7;
							}
							else
							{
								vln.current_state=4;
							}
						break;
						
					case Canvas.KEY_NUM9:
						manclass.set_state(19);
						
						manclass.currentFrameX=2;
						 if(vln.life >0){
								vln.life -=7;
								}
								else
								{
									vln.current_state=5;
								}
							
							break;
						
				}
				}
			}
		}
	}

	/**
	 * During gameplay it ends key replay; in pause it only acts on the two soft keys.
	 */
	public void keyReleased(int keyCode)
	{
		
		switch (gamestate) 
		{
		case gameplay:
			key_press=false;
			keyrepetedcounter=0;
			
		switch (keyCode) 
		{
		case -7:
			if(gamestate==gameplay)
			{
			// Drops the level images and reloads the canvas images before the menu opens with
			// state 25.
			unloadimages();
			m_pBase.loadImages();
			m_pBase.m_pMenuClass.state =25;
			m_pBase.m_pMenuClass.init();
			m_pBase.mState=BaseCanvas.menu;
			}
			break;

		case -6:
			// The -6 key toggles pause and stops the sound; the labels drawn by paint match this
			// button.
			if(gamestate==gameplay)
			{
				
			gamestate=pause;
			m_pBase.midlet.sound_stop();
			}
			else
			{
				gamestate=gameplay;
			}
			break;

		// All direction keys fall through to one switch. States 19, 17, 0, 8, 6 and 9 return to 0;
		// states 18, 10, 7, 1, 200 and 11 return to 1.
		case -2:
		case Canvas.KEY_NUM8:
			

			case -1:
			case Canvas.KEY_NUM2:

		
				case -3:
				case Canvas.KEY_NUM4:
					
				case -4:
				case Canvas.KEY_NUM6:
					
					switch (manclass.current_state)
					{
					case 19:
					case 17:
					case 0:
					case 8:
					case 6:
					case 9:
						manclass.set_state(0);
						break;
					case 18:
					case 10:
					case 7:
					case 1:
					case 200:
					case 11:
						manclass.set_state(1);
						break;
				}
				break;

		}
			break;
		case pause:
		

			switch (keyCode) 
			{
			// gamestate is pause in this case, so the else branch runs and opens the menu with
			// state 26, without unloading images.
			case -7:
					if(gamestate==gameplay)
					{
					unloadimages();
					m_pBase.loadImages();
					m_pBase.m_pMenuClass.state =25;
					m_pBase.m_pMenuClass.init();
					m_pBase.mState=BaseCanvas.menu;
					}
					else
					{
					m_pBase.loadImages();
					m_pBase.m_pMenuClass.state =26;
					m_pBase.m_pMenuClass.init();
					m_pBase.mState=BaseCanvas.menu;
					}
				break;

			case -6:
					if(gamestate==gameplay)
					{
						
					gamestate=pause;
					}
					else
					{
						gamestate=gameplay;
						
						// Resuming restarts the gameplay sound that pausing stopped.
						m_pBase.midlet.sound_play(7);
					}
				break;
			}
				break;
			}
		
	}

	/**
	 * Called from run every third tick while a key is held. The first two calls after a release do
	 * nothing, so a held key first acts on the third call.
	 */
	void keyRepeated(int keyCode)
	{
		
		
		keyrepetedcounter ++;
		if(keyrepetedcounter<3)return;
		
		switch (keyCode) 
		{
		case Canvas.KEY_NUM9:
			manclass.set_state(0);
			break;

		case Canvas.KEY_NUM7:
			manclass.set_state(1);
			break;

		case -2:
		case Canvas.KEY_NUM8:
			switch (manclass.current_state) 
			{
			case 1:
				manclass.set_state(11);
				break;
			case 7:
				manclass.set_state(11);
				break;
			case 10:
				manclass.set_state(11);
				break;
			case 11:
				manclass.set_state(11);
				break;
			case 200:
				manclass.set_state(11);
				break;
			case 18:
				manclass.set_state(11);
				break;
			default:
				manclass.set_state(9);
				break;
			}
			
			
				// Moves down 3 only when no hurdle blocks and Y is under 191, so Y tops out at
				// 193; for example, 190 becomes 193 and then stops.
				if(checkcollision(manclass.X, manclass.Y, manclass.current_state)==false)
				{
					if(manclass.Y<191)
				manclass.Y+=3;
				}
				
				break;

			case -1:
			case Canvas.KEY_NUM2:
				switch (manclass.current_state)
			{
			case 1:
				manclass.set_state(10);
				break;
			case 7:
				manclass.set_state(10);
				break;
			case 18:
				manclass.set_state(10);
				break;
			case 200:
				manclass.set_state(10);
				break;
			case 11:
				manclass.set_state(10);
				break;
			default:
				manclass.set_state(8);
				break;
			}
				
				// Moves up 3 only while Y is over 170, so Y bottoms out at 168.
				if(checkcollision(manclass.X, manclass.Y, manclass.current_state)==false )
				{
					if(manclass.Y>170)
				manclass.Y-=3;
				}
				
				 break;
				
				case -3:
				case Canvas.KEY_NUM4:
					 // Scrolling left adds 6 but is capped at 0, the start of the level; a hurdle
					 // or an enemy in contact blocks it.
					 if(checkcollision(manclass.X, manclass.Y, manclass.current_state)==false && man_to_viln==false)
					{
						 if(gameX<0)
							gameX=Math.min(gameX+6,0);
					}
					
					break;
					
				case -4:
				case Canvas.KEY_NUM6:
					System.out.println("repeated preesss");
					// Scrolling right has no cap here; drawlife ends the level once gameX passes
					// -1150.
					if(checkcollision(manclass.X, manclass.Y, manclass.current_state)==false && man_to_viln==false )
					{
						
						gameX-=6;
					
					}
				 	break;
				
				case Canvas.KEY_NUM1:
					manclass.set_state(1);
					break;
				case Canvas.KEY_NUM3:
					manclass.set_state(0);
					break;

	}
	
	}
	
	/**
	 * Axis-aligned overlap with strict comparisons, so boxes that only touch at an edge do not
	 * collide. Example: (0,0,10,10) against (10,0,5,5) is false, since 10>10 fails.
	 */
	public boolean rectcollide(int ballx,int bally,int ballw,int ballh,int targetx,int targety,int targetw,int targeth)
	{
		if(ballx+ballw>targetx && ballx<targetx+targetw && bally+ballh>targety && bally<targety+targeth)
		{
			return true;
		}
		return false;
	}

	/**
	 * Tests a foot box against every hurdle: 15 pixels tall, starting 69 below Y, 50 wide. It
	 * pushes the player or the scroll away directly, so each call changes state. It returns true
	 * if any hurdle reports side 1, 2 or 4; side 3 only pushes.
	 */
	public boolean checkcollision(int X,int Y,int current_state)
	{
		int checkcollide=0;
		int manx =X,many=Y+(man_run_forwrdy-25),manw=man_run_forwrdx-24,manh=15;

		for (int i = 0; i < hudelvector.size(); i++) 
		{
			Manclass hurdl = (Manclass) hudelvector.elementAt(i);
			switch (hurdl.type)
			{
		case 103:
			int collideside=0;
			// Type 103 uses a hurdle height 3 smaller for the overlap test but the full height for
			// the side check, and side 3 pushes down rather than up.
			if(rectcollide(manx, many, manw, manh, hurdl.X+gameX, hurdl.Y,hurdl.w,hurdl.h-3)==true)
			{
				collideside = m_pBase.getCollideSide(manx, many, manw, manh, hurdl.X+gameX,hurdl.Y ,hurdl.w,hurdl.h, 10);
			}
					
			switch (collideside)
			{
				
			case 1:
				manclass.Y-=2;
				checkcollide =1;
				break;
			case 2:
				gameX-=5;
				checkcollide =1;
				break;
				
			case 3:
				manclass.Y+=2;
				break;
				
			case 4:
				gameX+=5;
				checkcollide =1;
				break;
			}
			break;
			
		case 104:
			 collideside=0;
			if(rectcollide(manx, many, manw, manh, hurdl.X+gameX, hurdl.Y,hurdl.w,hurdl.h)==true)
			{
				collideside = m_pBase.getCollideSide(manx, many, manw, manh, hurdl.X+gameX,hurdl.Y ,hurdl.w,hurdl.h, 10);
			}
					
			switch (collideside)
			{
				
			case 1:
				manclass.Y-=2;
				checkcollide =1;
				break;
			case 2:
				gameX-=5;
				checkcollide =1;
				break;
				
			case 3:
				manclass.Y-=2;
				break;
				
			case 4:
				gameX+=5;
				checkcollide =1;
				break;
			}
			break;
			
		case 105:
			 collideside=0;
			// Type 105 widens the player's box by 17 in both checks.
			if(rectcollide(manx, many, manw+17, manh, hurdl.X+gameX, hurdl.Y,hurdl.w,hurdl.h)==true)
			{
				collideside = m_pBase.getCollideSide(manx, many, manw+17, manh, hurdl.X+gameX,hurdl.Y ,hurdl.w,hurdl.h, 10);
			}
					
			switch (collideside)
			{
				
			case 1:
				manclass.Y-=2;
				checkcollide =1;
				break;
			case 2:
				gameX-=5;
				checkcollide =1;
				break;
			case 3:
				manclass.Y-=2;
				break;
				
			case 4:
				gameX+=5;
				checkcollide =1;
				break;
							
			}
			break;
			
			}
		}
		if (checkcollide==0)
		return false;
		else
			return true;
	}

	/**
	 * Clears these images so loadImage loads them again on the next init.
	 */
	public void unloadimages()
	{
		hurdl1=null;
		hurdl2=null;
		gamebackground1=null;
		villan1_stand_forwrd=null;
		bullet=null;
		congrates=null;
		tryagai=null;
		lifebar=null;
		li1=null;
	    li2=null;
	}
	private void drawlife(Graphics g) 
	{
	g.drawImage(lifebar,lifex,lifey,0);

	// Ten empty segments start 31 pixels right of the bar, spaced by li2's width; the filled ones
	// are drawn over them.
	for ( int i = 0; i < 10; i++)
	{
		g.drawImage(li2,i*li2.getWidth()+31+lifex,lifey+11,0);
	}
	
	// Example: manlife 60 gives 10 filled segments and 35 gives 5, since integer division drops
	// the rest.
	int lfy=manlife/6;
	for ( int i = 0; i < lfy; i++)
	{
		g.drawImage(li1,i*li2.getWidth()+31+lifex,lifey+11,0);
	}
	if(manlife<0)
	{
		// States 1, 7, 10, 200, 18, 11 and 5 go through set_state(5); any other state gets
		// current_state set to 4 directly.
		switch (manclass.current_state) 
		{
		case 1:
			manclass.set_state(5);
			break;
		case 7:
			manclass.set_state(5);
			break;
			
		case 10:
			manclass.set_state(5);
			break;
		case 200:
			manclass.set_state(5);
			break;
		case 18:
			manclass.set_state(5);
			break;
		case 11:
			manclass.set_state(5);
			break;
	case 5:
			manclass.set_state(5);
			break;
		default:
			manclass.current_state =4;
			break;
			
		}
	}
	
	// Past this scroll point the player is set to state 0 and the congratulation screen starts;
	// run restarts the level after 81 ticks.
	if(gameX<-1150)
	{
		manclass.current_state=0;
		gamestate=congratulation;
	}
	
	}
}
