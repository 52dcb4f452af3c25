package com.prisavan.module_interaction;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for this module. It keeps a numbered constant for each layout and an
 * int-to-int lookup table of the size those numbers need.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout constants run consecutively from 250 to 300 with no gaps or repeats, one number per
   * layout. A new layout should take the next unused value rather than reuse one, because two
   * layouts sharing a number could not be told apart.
   */
  private static final int LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTS = 250;

  private static final int LAYOUT_VIEWGPSWORKOUTTYPEOPTIONSSPORTSDARK = 251;

  private static final int LAYOUT_VIEWGPSWORKOUTSDETIALWORKOUTITEM = 252;

  private static final int LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTS = 253;

  private static final int LAYOUT_VIEWGPSWORKOUTSTYPEMYSPORTSNEW = 254;

  private static final int LAYOUT_VIEWHOMECARDPERCENT = 255;

  private static final int LAYOUT_VIEWHOMEMENSTRUAL = 256;

  private static final int LAYOUT_VIEWMAINGUIDEWORKOUTSD = 257;

  private static final int LAYOUT_VIEWMENSTRUALPAGERMONTHCONTAINER = 258;

  private static final int LAYOUT_VIEWMUSICLISTITEM = 259;

  private static final int LAYOUT_VIEWMUSICSELECTITEM = 260;

  private static final int LAYOUT_VIEWPAIFAQITEM = 261;

  private static final int LAYOUT_VIEWPAIPERCENT = 262;

  private static final int LAYOUT_VIEWPERMISSIONSETTINGHELPITEM = 263;

  private static final int LAYOUT_VIEWPERMISSIONSETTINGMENUVIEW = 264;

  private static final int LAYOUT_VIEWPICTURESELECTITEM = 265;

  private static final int LAYOUT_VIEWPROGRESSANDTEXT = 266;

  private static final int LAYOUT_VIEWPROGRESSANDTEXTSTRESS = 267;

  private static final int LAYOUT_VIEWSERVERMAINTENANCE = 268;

  private static final int LAYOUT_VIEWSLEEPDAYITEM = 269;

  private static final int LAYOUT_VIEWSLEEPFAQITEM = 270;

  private static final int LAYOUT_VIEWSLEEPPROBLEMSITEM = 271;

  private static final int LAYOUT_VIEWSUMMARYACTIVETIME = 272;

  private static final int LAYOUT_VIEWSUMMARYBLOODPRESSURE = 273;

  private static final int LAYOUT_VIEWSUMMARYCALORIES = 274;

  private static final int LAYOUT_VIEWSUMMARYDISTANCE = 275;

  private static final int LAYOUT_VIEWSUMMARYHEARTRATE = 276;

  private static final int LAYOUT_VIEWSUMMARYSLEEP = 277;

  private static final int LAYOUT_VIEWSUMMARYSLEEPITEM = 278;

  private static final int LAYOUT_VIEWSUMMARYSPO2 = 279;

  private static final int LAYOUT_VIEWSUMMARYSTEP = 280;

  private static final int LAYOUT_VIEWSUMMARYSTRESS = 281;

  private static final int LAYOUT_VIEWSUMMARYTOPBP = 282;

  private static final int LAYOUT_VIEWSUMMARYTOPHEARTRATE = 283;

  private static final int LAYOUT_VIEWSUMMARYTOPNO = 284;

  private static final int LAYOUT_VIEWSUMMARYTOPSPO2 = 285;

  private static final int LAYOUT_VIEWSUMMARYTOPSTRESS = 286;

  private static final int LAYOUT_VIEWUPGRADEDIALOG = 287;

  private static final int LAYOUT_VIEWUPGRADEOTADIALOG = 288;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMALARM = 289;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMREMINDER = 290;

  private static final int LAYOUT_VIEWWATCHLISTCONTAINERITEMWORLDCLOCK = 291;

  private static final int LAYOUT_VIEWWATCHFACEPAGERCCENTER = 292;

  private static final int LAYOUT_VIEWWATCHFACEPAGERCCENTERONLINE = 293;

  private static final int LAYOUT_VIEWWATCHFACEPAGERONLINE = 294;

  private static final int LAYOUT_VIEWWEEKCHOOSE = 295;

  private static final int LAYOUT_VIEWWIDGETWATCHBRIGHTNESS = 296;

  private static final int LAYOUT_VIEWWIDGETWATCHCLOCK = 297;

  private static final int LAYOUT_VIEWWIDGETWATCHDISPLAYTIMEOUT = 298;

  private static final int LAYOUT_VIEWWORKOUTSDOINGFOOT = 299;

  private static final int LAYOUT_WIDGETDEVICEMENU = 300;

  /**
   * The 300 is only a starting capacity that matches the highest constant above. SparseIntArray
   * grows when more entries are added, so a layout numbered past 300 still fits without changing
   * this figure.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(300);

}
