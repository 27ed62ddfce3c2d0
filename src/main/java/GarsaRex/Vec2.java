package GarsaRex;

/**
 * A 2D vector; Manclass.reset keeps its launch position in one.
 */
public class Vec2
{
	/**
	 * The fields are read and written directly.
	 */
	float x,y;

	public Vec2(float x,float y)
	{
		this.x=x;
		this.y=y;
	}
}
