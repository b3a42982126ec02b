/*
 * Declares integer constants zero through three under four field names.
 */
package com.garredex.tv;

public class BR {
  public static final int _all = 0;

  public static final int comment = 1;

  public static final int data = 2;

  public static final int notice = 3;
}
