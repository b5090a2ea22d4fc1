/*
 * Activity whose onCreate converts 175 dp to pixels, runs the parent setup, repaints the window
 * background and then calls PathUtils.transformOffset with two fixed values.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.PathUtils;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class WhileListActivity
  extends ContentWxyActivity
{
  private Bundle _savedInstanceState;
  
  public WhileListActivity()
  {
    StringDecoder.decode("");
  }
  
  // Paints the window background with a fixed color.
  protected void applyBackground(Bundle bundle)
  {
    // Color.parseColor throws IllegalArgumentException for an unrecognised color string, which
    // would make onCreate fail.
    getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Kept in a field so super.onCreate and applyBackground receive the same Bundle.
    this._savedInstanceState = savedInstanceState;
    new UnitConverter().dpToPx(175, AppInitializer.getApp());
    super.onCreate(this._savedInstanceState);
    applyBackground(this._savedInstanceState);
    PathUtils.INSTANCE.transformOffset(144.0D, 124.0D);
  }
}
