/*
 * Configures the shared process list screen from ProcessBaseListActivity for the battery saving
 * flow. It supplies the title and button labels, chooses the next screen once cleaning ends, and
 * caches view lookups by id. The base class calls these hooks. Whichever screen comes next
 * receives HomeFun.Battery under the "fun" extra.
 */
package com.jalsator.free.cleaner.cacheclean.activity.power;

import android.content.Intent;
import android.view.View;

import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.model.HomeFun;
import com.jalsator.free.cleaner.cacheclean.phoneboost.ProcessBaseListActivity;

import java.util.HashMap;

public final class BatteryListActivity extends ProcessBaseListActivity {
    @Override
    public String getTitleText() {
        return "Battery Saver";
    }

    @Override
    public String getButtonText() {
        return "OPTIMIZE";
    }
    @Override
    public void onCleanFinished(int finishedCount) {
        // A positive count goes on to BatteryOptActivity, while zero or a negative count goes
        // straight to FinishActivity; for example, 0 finished processes lead to FinishActivity.
        if(finishedCount > 0) {
            Intent intent = new Intent(this, BatteryOptActivity.class);
            intent.putExtra("fun", HomeFun.Battery);
            ActivityUtils.startActivity(this, intent);
        } else {
            Intent intent = new Intent(this, FinishActivity.class);
            intent.putExtra("fun", HomeFun.Battery);
            ActivityUtils.startActivity(this, intent);
        }
    }

    /**
     * Created lazily on the first lookup, and it lives as long as this activity instance.
     */
    private HashMap viewCache6;

    @Override
    public View getViewCached(int items) {
        if (viewCache6 == null) {
            viewCache6 = new HashMap();
        }
        // Ids are boxed as Integer keys. A null result from findViewById is stored as well, so it
        // does not count as a hit and the next call searches again.
        View view = (View) viewCache6.get(Integer.valueOf(items));
        if (view == null) {
            view = findViewById(items);
            viewCache6.put(Integer.valueOf(items), view);
        }
        return view;
    }
}
