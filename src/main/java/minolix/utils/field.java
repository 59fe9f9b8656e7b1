/*
 * Holds a screen position, a max limit and a string value, all set by the constructor.
 */
package minolix.utils;

public class field
{
  public int x = 0;
  public int y = 0;
  public int max = 10;
  public String value;

  public field(int x, int y, int max, String value)
  {
    this.x = x;
    this.y = y;
    this.max = max;
    this.value = value;
  }
}
