/*
 * Ids that data binding uses for variables; 0, named _all, stands for every variable.
 */
package com.priridex.mednews;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewmodel = 2;

  public static final int vm = 3;
}
