/*
 * Boost version of the app list screen: it supplies the button and title texts. Once the user
 * confirms, it opens BoostActivity if at least one package was selected, and the finish screen
 * otherwise.
 */
package com.jalsator.free.cleaner.cacheclean.phoneboost;

import android.content.Intent;
import android.view.View;

import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.model.HomeFun;

import java.util.HashMap;

public final class BoostListActivity extends ProcessBaseListActivity {
    private HashMap viewCache7;

    @Override
    public String getButtonText() {
        return "BOOST";
    }

    @Override
    public String getTitleText() {
        return "Phone Boost";
    }

    /**
     * Overrides the base lookup, so the base class's view calls are cached in this map instead.
     */
    @Override
    public View getViewCached(int i) {
        if (this.viewCache7 == null) {
            this.viewCache7 = new HashMap();
        }
        View view = (View) this.viewCache7.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache7.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCleanFinished(int selecedCount) {
        // A count of zero or less skips the boost step; both targets get HomeFun.Boosts under the
        // "fun" key.
        if (selecedCount <= 0) {
            Intent intent = new Intent(this, FinishActivity.class);
            intent.putExtra("fun", HomeFun.Boosts);
            ActivityUtils.startActivity(this, intent);
            return;
        }
        Intent intent2 = new Intent(this, BoostActivity.class);
        intent2.putExtra("fun", HomeFun.Boosts);
        ActivityUtils.startActivity(this, intent2);
    }
}
