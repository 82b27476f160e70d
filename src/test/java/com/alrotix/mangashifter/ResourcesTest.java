/*
 * Walks each nested class of the generated R, such as string or style, and loads every id in it
 * through the matching Resources call, so an id whose resource can't be opened fails the test.
 * Styles are applied to a new theme and one attribute from STYLE_SETS is compared; a resource type
 * with no case fails outright.
 */
package com.alrotix.mangashifter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** For each style: an attribute that it sets, and the resource that it sets it to. */
    private static final Map<Integer, int[]> STYLE_SETS = Map.of(
            R.style.AppTheme, new int[] {android.R.attr.colorPrimary, R.color.colorPrimary},
            R.style.Theme_App_SplashScreen,
            new int[] {android.R.attr.windowBackground, R.color.splashscreen_background});

    @Test
    public void everyIdInROpensItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // R fields are static ints, so they are read with a null receiver.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                switch (type.getSimpleName()) {
                    case "string": res.getString(id); break;
                    case "color": res.getColor(id, null); break;
                    case "integer": res.getInteger(id); break;
                    case "drawable": case "mipmap": assertNotNull(name, res.getDrawable(id, null)); break;
                    case "raw": res.openRawResource(id).close(); break;
                    case "style":
                        // A style with no entry in STYLE_SETS yields null here and the indexing
                        // below throws, so each new style needs an entry.
                        int[] sets = STYLE_SETS.get(id);
                        Resources.Theme theme = res.newTheme();
                        theme.applyStyle(id, true);
                        TypedArray value = theme.obtainStyledAttributes(new int[] {sets[0]});
                        // getResourceId gives the referenced id, e.g. R.color.colorPrimary for
                        // AppTheme, or 0 when the attribute is unset.
                        assertEquals(name, sets[1], value.getResourceId(0, 0));
                        value.recycle();
                        break;
                    default: fail("no check for " + name);
                }
            }
        }
    }
}
