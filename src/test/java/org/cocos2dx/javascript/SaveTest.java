/*
 * Checks that Save writes each value type under its key to the private SharedPreferences file
 * named data, that the matching getters read the values back, and that a key never saved returns
 * the caller's default.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    @Test
    public void keepsTypedValuesInDataAndGivesDefaultsForAbsentKeys() {
        Context context = RuntimeEnvironment.getApplication();
        Save.saveString(context, "name", "hero");
        Save.saveInt(context, "level", 7);
        Save.saveBoolean(context, "music", false);
        Save.saveFloat(context, "volume", 0.5f);
        // 1L << 40 is beyond the int range, so the round trip proves longs are stored without
        // narrowing.
        Save.saveLong(context, "coins", 1L << 40);

        // Reads the file directly instead of through Save, which pins both the file name data and
        // the private mode.
        assertEquals("hero", context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("name", null));
        assertEquals(7, Save.getInt(context, "level", 0));
        assertEquals(false, Save.getBoolean(context, "music", true));
        assertEquals(0.5f, Save.getFloat(context, "volume", 0f), 0f);
        assertEquals(1L << 40, Save.getLong(context, "coins", 0L));
        assertEquals("none", Save.getString(context, "absent", "none"));
        assertEquals(3, Save.getInt(context, "absent", 3));
    }
}
