/*
 * Sets a default locale that writes decimals with a comma. Checks that the split number and unit,
 * the TextView pair and the plain formatted size still come out with a dot.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.base.helper.StatusBarUtil;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * The junk and large-file screens show a size as a number and a unit, split from the formatted
 * text; a device language with a decimal comma must not break the split.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SizeFormatterTest {
    /**
     * Captured when the test instance is built, before the test changes the locale, and restored
     * after so later tests keep it.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void sizeSplitsIntoNumberAndUnitInAnyLocale() {
        Locale.setDefault(Locale.GERMANY);
        Application app = RuntimeEnvironment.getApplication();
        // 1536 bytes is 1.5 × 1024, so KB; 512 is under 1024 and stays in bytes.
        assertArrayEquals(new String[]{"1.5", "KB"}, SizeFormatter.INSTANCE.splitSizeParts(app, 1536L));
        assertArrayEquals(new String[]{"512", "B"}, SizeFormatter.INSTANCE.splitSizeParts(app, 512L));

        TextView size = new TextView(app);
        TextView unit = new TextView(app);
        // 3L keeps the arithmetic in long, since 3 × 1024³ is past int range; halved it is 1.5 GB.
        StatusBarUtil.INSTANCE.setSizeAndUnit(3L * 1024 * 1024 * 1024 / 2, size, unit);
        assertEquals("1.5", size.getText().toString());
        assertEquals("GB", unit.getText().toString());
        // 1048575 bytes is 1023.999 KB, which rounds at one decimal to 1024 and so shows as the
        // next unit.
        assertEquals("1.0MB", FileSizeUtils.formatSize(1024L * 1024 - 1));
    }
}
