/*
 * Persists the VIP flag and the pay dialog show count in a private SharedPreferences file named
 * peyment.xml. init must be called before any other method, because every read and write goes
 * through the prefs field it sets; BillingManager does this in beginInit. Writes use apply, so
 * they are saved to disk asynchronously while later reads see the new value at once.
 */
package com.jalsator.free.cleaner.cacheclean.pay.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsator.free.cleaner.cacheclean.pay.Stats;
import com.jalsator.free.cleaner.cacheclean.pay.callback.Analytics;

public final class VipStore {

  private static boolean vip;
  private static int payDialogShowTimes;

  private static Context context;
  private static SharedPreferences prefs;

  public static final VipStore instance = new VipStore();

  private VipStore() { }

  public void init(Context context) {
    VipStore.context = context;
    initPrefs(context);
  }

  public void setVip(boolean status) {
      prefs.edit().putBoolean("key_vip", status).apply();
  }

  /*
  * 获取当前支付弹框的弹出次数
  * */
  public int getShowTimes() {
    return getPayDialogShowTimes();
  }

  /*
  * 设置支付弹框弹出次数
  * */
  public void setPayDialogShowTimes(int times) {
    prefs.edit().putInt("key_pay_dialog_show_times", times).apply();
  }

  public int getPayDialogShowTimes() {
    // Returns 0 until a count has been stored.
    return prefs.getInt("key_pay_dialog_show_times", 0);
  }

  public boolean isVip() {
    Stats.INSTANCE.record("phqdkilzfkehkpfwc");
    // Returns false until a purchase stores the flag.
    return prefs.getBoolean("key_vip", false);
  }

  /*
  * 获取是否已经支付成功
  * */
  public boolean checkVip() {
      Analytics.INSTANCE.record(102L, 148.0f);
      return isVip();
  }

  private void initPrefs(Context context) {
    SharedPreferences sp = context.getSharedPreferences("peyment.xml", Context.MODE_PRIVATE);
    prefs = sp;
  }

  public void restoreVip(boolean value) {
    // Writes the value as given, so passing false clears the flag.
    setVip(value);
  }

  public void restoreDialogShowTimes(int value) {
    setPayDialogShowTimes(value);
  }
}
