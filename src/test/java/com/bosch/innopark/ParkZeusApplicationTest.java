package com.bosch.innopark;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParkZeusApplicationTest {
    @Test
    public void startsTheAppsApplicationWithItsContext() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ParkZeusApplication);
        assertSame(app, ParkZeusApplication.getAppContext());
    }
}
