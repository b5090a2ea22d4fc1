package com.jalsator.free.cleaner.cacheclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.jalsator.free.cleaner.cacheclean.activity.profile.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt builds keep the numbers that the first commit's code uses. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void screenOpensThroughItsNumericLayoutId() {
        assertEquals(2131427397, R.layout.activity_video);
        assertEquals(2131231155, R.id.payBtn);
        assertEquals(2131230720, R.id.ALT);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertNotNull(activity.getResources().getLayout(2131427397));
    }
}
