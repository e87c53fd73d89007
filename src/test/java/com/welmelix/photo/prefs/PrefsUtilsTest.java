package com.welmelix.photo.prefs;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.welmelix.photo.common.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilsTest {

    @Test
    public void keepsValuesInTheApplicationsDefaultPreferences() {
        PrefsUtils prefs = PrefsUtils.getInstance();
        assertEquals("ar", prefs.getLanguage());
        assertEquals(7, prefs.getDownloadAd());
        prefs.setLanguage("en");
        prefs.setDownloadAd(3);
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getString("lang", null));
        assertEquals(3, prefs.getDownloadAd());
    }
}
