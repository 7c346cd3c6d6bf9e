/*
 * Tests how the ad base activity ties its banner and the shared ad state to the lifecycle, using a
 * screen whose banner is swapped for a recording stub, and a second screen class so that finishing
 * one screen can be told from finishing the other.
 */
package com.quanotra.basemodule.activities;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdmobBannerAd;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdsActivityTest {

    public static class Second extends AdsTestActivity {
    }

    @Test
    public void bannerPausesWithTheScreenAndResumesWithIt() {
        List<String> calls = new ArrayList<>();
        ActivityController<AdsTestActivity> controller =
                Robolectric.buildActivity(AdsTestActivity.class).setup();
        // The stub records calls instead of driving a real banner, so the order of pause and
        // resume can be checked.
        controller.get().bannerAd = new AdmobBannerAd(controller.get()) {
            @Override
            public void pauseBanner() {
                calls.add("pause");
            }

            @Override
            public void resumeBanner() {
                calls.add("resume");
            }
        };
        controller.pause().resume();
        assertEquals(Arrays.asList("pause", "resume"), calls);
    }

    @Test
    public void finishingTheActiveScreenReleasesItsAds() {
        AdsTestActivity first = Robolectric.buildActivity(AdsTestActivity.class).setup().get();
        Second second = Robolectric.buildActivity(Second.class).setup().get();
        // adStateMain is static; finishing the first screen leaves it at 3, and only finishing the
        // screen started last resets it to -1.
        StartAppAdsActivity.adStateMain = 3;

        first.finish();
        assertEquals(3, StartAppAdsActivity.adStateMain);
        second.finish();
        assertEquals(-1, StartAppAdsActivity.adStateMain);
    }
}
