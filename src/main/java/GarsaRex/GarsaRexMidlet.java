package GarsaRex;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the BaseCanvas and plays the game's sounds. Sound n is the resource
 * /soundn.wav; it loops until another sound or sound_stop replaces it.
 */
public class GarsaRexMidlet extends MIDlet
{
	BaseCanvas m_pCanvas;
	Player m_pPlayer;
	// The sound asked for last, -1 for none, so a sound asked for again on every tick is not
	// restarted.
	int sound_no=-1;

	protected void startApp()
	{
		if(m_pCanvas==null)
		{
			m_pCanvas=new BaseCanvas(this);
		}
		Display.getDisplay(this).setCurrent(m_pCanvas);
	}

	protected void pauseApp()
	{
		// sound_stop resets sound_no to -1, so the next sound_play starts the sound again.
		sound_stop();
	}

	protected void destroyApp(boolean unconditional)
	{
		sound_stop();
	}

	public void sound_play(int no)
	{
		if(sound_no==no)
		{
			return;
		}
		sound_stop();
		// sound_no is set before the player is made, so a sound whose player fails is not tried
		// again on every tick.
		sound_no=no;
		// A phone with no audio device refuses the player; the game goes on without sound.
		try
		{
			m_pPlayer=Manager.createPlayer(getClass().getResourceAsStream("/sound"+no+".wav"),"audio/x-wav");
			// A loop count of -1 repeats without end.
			m_pPlayer.setLoopCount(-1);
			m_pPlayer.start();
		}
		catch (Exception e)
		{
		}
	}

	public void sound_stop()
	{
		sound_no=-1;
		if(m_pPlayer!=null)
		{
			// Closing the player frees it. stop alone would not.
			m_pPlayer.close();
			m_pPlayer=null;
		}
	}
}
