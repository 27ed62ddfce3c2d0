package GarsaRex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's labels in the system font, letter by letter with a gap between the letters.
 */
public class SFont
{
	static Font font=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_SMALL);
	public static final int CFONT_HEIGHT=font.getHeight();

	/**
	 * The text is placed by the anchor as Graphics.drawString places it; height is the line
	 * height the caller lays it out with, gap the pixels between two letters.
	 */
	public static void drawString(Graphics g,String str,int x,int y,int anchor,int height,int gap)
	{
		g.setFont(font);
		g.setColor(0xffffff);
		// A gap goes between letters, one fewer than the letters. For "Play" with gap 6, 18 px are
		// added.
		int w=font.stringWidth(str)+(str.length()-1)*gap;
		if((anchor&Graphics.HCENTER)!=0)
		{
			x-=w/2;
		}
		else if((anchor&Graphics.RIGHT)!=0)
		{
			x-=w;
		}
		for (int i = 0; i < str.length(); i++)
		{
			// Each letter is drawn left-anchored, because HCENTER and RIGHT are already folded
			// into x. Only the vertical part of the anchor is kept.
			g.drawChar(str.charAt(i),x,y,Graphics.LEFT|(anchor&(Graphics.TOP|Graphics.BASELINE|Graphics.BOTTOM)));
			x+=font.charWidth(str.charAt(i))+gap;
		}
	}
}
