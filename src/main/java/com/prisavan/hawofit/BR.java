/*
 * Integer ids for the variables used in this module's data-binding layouts, with _all at 0 and the
 * names in alphabetical order from 1 to 34. DataBinderMapperImpl.InnerBrLookup holds the same
 * pairs in reverse, from number to name, so a changed value here must be changed there too.
 */
package com.prisavan.hawofit;

public class BR {
  public static final int _all = 0;

  public static final int checkedWorkoutType = 1;

  public static final int cleanButtonClickListener = 2;

  public static final int cornerRadius = 3;

  public static final int currentValue = 4;

  public static final int date = 5;

  public static final int days = 6;

  public static final int device = 7;

  public static final int deviceBinding = 8;

  public static final int deviceName = 9;

  public static final int devicePaired = 10;

  public static final int devices = 11;

  public static final int dialogTitle = 12;

  public static final int hasMap = 13;

  public static final int item = 14;

  public static final int language = 15;

  public static final int level = 16;

  public static final int listener = 17;

  public static final int name = 18;

  public static final int onChangeValueCommand = 19;

  public static final int onClickListener = 20;

  public static final int onDayClickCommand = 21;

  public static final int onMinusLevelClickListener = 22;

  public static final int onPlusLevelClickListener = 23;

  public static final int pai = 24;

  public static final int presenter = 25;

  public static final int selected = 26;

  public static final int telephoneSwitch = 27;

  public static final int telephoneSwitchChangeListener = 28;

  public static final int textValue = 29;

  public static final int time = 30;

  public static final int upgradeContent = 31;

  public static final int value = 32;

  public static final int vm = 33;

  /**
   * Highest id is 34, which is why InnerBrLookup is sized 35 to hold 0 through 34.
   */
  public static final int workoutType = 34;
}
