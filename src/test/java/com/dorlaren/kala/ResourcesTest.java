package com.dorlaren.kala;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** HomeFragment's @OnClick names these ids by number. */
    @Test
    public void homeClickIdsKeepTheirNumbers() {
        assertEquals(2131296853, R.id.ivMsg);
        assertEquals(2131297535, R.id.srlActivity);
        assertEquals(2131296787, R.id.ivActivity);
    }
}
