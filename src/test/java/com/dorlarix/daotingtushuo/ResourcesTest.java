/*
 * Robolectric tests that check the app's strings, integer, drawables and XML config resolve to
 * fixed expected values, and that both BuildConfig classes report a release build. One shared
 * helper takes resource ids and asserts against the running application context, so both resource
 * tests check the same expectations.
 */
package com.dorlarix.daotingtushuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.XmlResourceParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Each id may come from either R class; all three string ids must resolve to the same name.
     */
    private void assertResources(int appName, int launcherName, int activityName, int version, int icon, int screen, int config) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("DaoTingTuShuo", context.getString(appName));
        assertEquals("DaoTingTuShuo", context.getString(launcherName));
        assertEquals("DaoTingTuShuo", context.getString(activityName));
        assertEquals(4452000, context.getResources().getInteger(version));
        assertNotNull(context.getDrawable(icon));
        assertNotNull(context.getDrawable(screen));
        XmlResourceParser parser = context.getResources().getXml(config);
        // The parser starts before any tag, where getName is null, so it advances to the first
        // start tag before reading the root element's name and attributes.
        while (parser.getName() == null) {
            parser.next();
        }
        assertEquals("config", parser.getName());
        assertEquals("DaoTingTuShuo", parser.getAttributeValue(null, "name"));
        assertEquals("DaoTingTuShuo", context.getApplicationInfo().loadLabel(context.getPackageManager()));
        // This comparison passes only if the given drawable id equals the manifest's application
        // icon id, so both R classes must carry the same value for it.
        assertEquals(icon, context.getApplicationInfo().icon);
    }

    @Test
    public void appReadsItsResources() throws Exception {
        assertResources(R.string.app_name, R.string.launcher_name, R.string.activity_name,
                R.integer.google_play_services_version, R.drawable.icon, R.drawable.screen, R.xml.config);
    }

    @Test
    public void secondPackageReachesTheSameResources() throws Exception {
        assertResources(com.MelteTra.DaoTingTuShuo.R.string.app_name, com.MelteTra.DaoTingTuShuo.R.string.launcher_name,
                com.MelteTra.DaoTingTuShuo.R.string.activity_name, com.MelteTra.DaoTingTuShuo.R.integer.google_play_services_version,
                com.MelteTra.DaoTingTuShuo.R.drawable.icon, com.MelteTra.DaoTingTuShuo.R.drawable.screen, com.MelteTra.DaoTingTuShuo.R.xml.config);
    }

    @Test
    public void buildIsRelease() {
        // Fails whenever either BuildConfig comes from a debug variant.
        assertFalse(BuildConfig.DEBUG);
        assertFalse(com.MelteTra.DaoTingTuShuo.BuildConfig.DEBUG);
    }
}
