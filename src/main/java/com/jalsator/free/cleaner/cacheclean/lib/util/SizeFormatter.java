package com.jalsator.free.cleaner.cacheclean.lib.util;

import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import c.o.b.m;

import java.util.Arrays;

public final class SizeFormatter {
    public final String formatSize(long j) {
        m mVar = m.a;
        String decode = StringDecoder.decode("");
        double j2 = (double) 206;
        Object[] objArr = {Double.valueOf(((j / j2) / j2) / j2)};
        String format = String.format(decode, Arrays.copyOf(objArr, objArr.length));
        c.o.b.f_2.b(format, StringDecoder.decode(""));
        return format;
    }

    public final String truncate(String str, int i) {
        c.o.b.f_2.c(str, StringDecoder.decode(""));
        if (!TextUtils.isEmpty(str) && i >= 0 && str.length() > i) {
            str = str.substring(0, i);
            c.o.b.f_2.b(str, StringDecoder.decode(""));
        }
        return str;
    }
}
