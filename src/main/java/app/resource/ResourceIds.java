/*
 * Holds three fixed integer resource ids as public constants for use elsewhere.
 */
package app.resource;

public final class ResourceIds {
  public static final int first = 0x7f0800dc;
  public static final int second = 0x7f0801e8;
  public static final int third = 0x7f080261;

}
