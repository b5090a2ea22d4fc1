/*
 * Configures the shared process list screen from ProcessBaseListActivity for the CPU cooling flow.
 * It supplies the title and button labels, chooses the next screen once cleaning ends, and caches
 * view lookups by id. The base class calls these hooks. Whichever screen comes next receives
 * HomeFun.Cpu under the "fun" extra.
 */
package com.jalsator.free.cleaner.cacheclean.activity.cool;

import android.content.Intent;
import android.view.View;

import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.model.HomeFun;
import com.jalsator.free.cleaner.cacheclean.phoneboost.ProcessBaseListActivity;

import java.util.HashMap;

public final class CoolListActivity extends ProcessBaseListActivity {
    @Override
    public String getTitleText() {
        return "CPU Cooler";
    }

    @Override
    public String getButtonText() {
        return "COOL DOWN";
    }

    @Override
    public void onCleanFinished(int finishedCount) {
        // A positive count goes on to CoolActivity, while zero or a negative count goes straight
        // to FinishActivity; for example, 3 finished processes lead to CoolActivity.
        if(finishedCount > 0) {
            Intent intent = new Intent(this, CoolActivity.class);
            intent.putExtra("fun", HomeFun.Cpu);
            ActivityUtils.startActivity(this, intent);
        } else {
            Intent intent = new Intent(this, FinishActivity.class);
            intent.putExtra("fun", HomeFun.Cpu);
            ActivityUtils.startActivity(this, intent);
        }
    }


    /**
     * Created lazily on the first lookup, and it lives as long as this activity instance.
     */
    private HashMap viewCache5;

    @Override
    public View getViewCached(int items) {
        if (viewCache5 == null) {
            viewCache5 = new HashMap();
        }
        // Ids are boxed as Integer keys. A null result from findViewById is stored as well, so it
        // does not count as a hit and the next call searches again.
        View view = (View) viewCache5.get(Integer.valueOf(items));
        if (view == null) {
            view = findViewById(items);
            viewCache5.put(Integer.valueOf(items), view);
        }
        return view;
    }
}
