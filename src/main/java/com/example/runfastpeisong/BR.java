/*
 * Holds two public int constants: _all is 0 and loginDeviceBean is 1.
 */
package com.example.runfastpeisong;

public class BR {
  public static final int _all = 0;

  public static final int loginDeviceBean = 1;
}
