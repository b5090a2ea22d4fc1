package com.jalsator.free.cleaner.cacheclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.main.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt builds keep the numbers pinned in public.xml, which R$id.java and the library R copies use. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void screenOpensThroughItsNumericLayoutIdAndFindsItsViewsByTheirFirstIds() {
        assertEquals(2131427388, R.layout.activity_policy);
        assertEquals(2131231155, R.id.payBtn);
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // goBtn, policyBtn and selectBtn as R$id.java numbers them
        TextView go = activity.findViewById(2131230981);
        TextView policy = activity.findViewById(2131231166);
        assertTrue(go.getText().length() > 0);
        assertTrue(policy.getText().length() > 0);
        activity.findViewById(2131231236).performClick();
        assertTrue(go.isSelected());
    }
}
