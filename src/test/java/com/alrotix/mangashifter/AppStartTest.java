/*
 * Checks under Robolectric that the app built from its manifest carries the label "mangashifter"
 * and AppTheme, and that this theme resolves colorPrimary to the app's own colorPrimary color.
 */
package com.alrotix.mangashifter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsFromItsManifestWithLabelAndTheme() {
        Application app = RuntimeEnvironment.getApplication();

        assertEquals("mangashifter", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
        Resources.Theme theme = app.getResources().newTheme();
        // The application info holds only a style id, so a fresh theme has that style applied with
        // force set before colorPrimary is read back, using 0 if unset.
        theme.applyStyle(app.getApplicationInfo().theme, true);
        TypedArray colors = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        assertEquals(app.getColor(R.color.colorPrimary), colors.getColor(0, 0));
        colors.recycle();
    }
}
