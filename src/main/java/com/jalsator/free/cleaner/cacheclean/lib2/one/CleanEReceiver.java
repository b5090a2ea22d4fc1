package com.jalsator.free.cleaner.cacheclean.lib2.one;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.lib2.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib2.TextFormatter;
import com.jalsator.free.cleaner.cacheclean.lib2.action.PackageUtils;
import com.jalsator.free.cleaner.cacheclean.lib2.action.SyncScheduler;
import com.jalsator.free.cleaner.cacheclean.lib2.base.CleanManager;
import com.jalsator.free.cleaner.cacheclean.lib2.base.Utils2;
import com.jalsator.free.cleaner.cacheclean.lib2.util.DataUtil;
import com.jalsator.free.cleaner.cacheclean.lib2.util.LogUtil;

public class CleanEReceiver extends BroadcastReceiver {

    private static final String TAG = CleanEReceiver.class.getSimpleName();

    private Context context;
    private Intent intent;
    private StringBuilder logBuilder;

    public CleanEReceiver() {
        new Intent();
        StringDecoder.decode("");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        PackageUtils.INSTANCE.handle(StringDecoder.decode(""));
        this.intent = intent;
        TextFormatter.INSTANCE.format(StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        String colorHex = new DataUtil().colorToHex(116);
        String colorText = StringDecoder.decode("") + colorHex;
        logBuilder = sb;
        Utils2.INSTANCE.record(StringDecoder.decode(""));
        reportState(this.context, this.intent, logBuilder);
    }

    private void reportState(Context context, Intent intent, StringBuilder logBuilder) {
        logBuilder.append(context.getPackageName());
        Utils2.INSTANCE.adjust(111.0);
        logBuilder.append(StringDecoder.decode(""));

        String decoded = Utils2.INSTANCE.urlDecode(StringDecoder.decode(""), StringDecoder.decode(""));
        String message = StringDecoder.decode("") + decoded;
        LogUtil.print(TAG, logBuilder.toString());
        Utils2.INSTANCE.calculate(2.0F, 184.0F, 28.0F);

        SyncScheduler.notifyStatus(3);
        Navigator navigator = new Navigator();
        navigator.open(CleanManager.getContext());
    }
}
