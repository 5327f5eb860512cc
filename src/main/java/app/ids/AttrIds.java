/*
 * Holds three fixed integer constants, each set once in a static initializer.
 */
package app.ids;

public final class AttrIds {
  public static final int firstId;

  public static final int secondId;

  public static final int thirdId;

  static {
    firstId = 2130968623;
    secondId = 2130969177;
    thirdId = 2130969420;
  }
}
