/*
 * Activity that reads the device's Android ID when it is created. It then runs the parent setup,
 * repaints its window background and asks IntentFactory for an action intent built from an empty
 * Bundle and the app.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.graphics.Color;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.DeviceIdProvider;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

public class LaunchActivity2
  extends ContentWxyActivity
{
  private Bundle _savedInstanceState;
  
  public LaunchActivity2()
  {
    new Bundle();
    new Bundle();
  }
  
  // Paints the window background with a fixed color.
  public void applyBackground(Bundle bundle)
  {
    // The bundle argument is not read, and Color.parseColor throws IllegalArgumentException if the
    // decoded string is not a valid color.
    getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The saved state is kept in a field so the same Bundle reaches both super.onCreate and
    // applyBackground.
    this._savedInstanceState = savedInstanceState;
    String androidId = new DeviceIdProvider().getAndroidId(AppInitializer.getApp());
    String text = StringDecoder.decode("") + androidId;
    super.onCreate(this._savedInstanceState);
    // Runs after super.onCreate, so the color is set once the parent's setup has finished.
    applyBackground(this._savedInstanceState);
    IntentFactory.INSTANCE.createActionIntent(new Bundle(), AppInitializer.getApp());
  }
}
