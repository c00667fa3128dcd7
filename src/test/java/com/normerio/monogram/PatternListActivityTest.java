/*
 * Robolectric tests of the pattern gallery. Each test builds a fresh PatternListActivity and
 * checks its grid against AppState.patterns, its banner, and the editor that a tap on a cell
 * opens.
 */
package com.normerio.monogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class PatternListActivityTest {
    private final PatternListActivity activity = Robolectric.setupActivity(PatternListActivity.class);

    @Test
    public void galleryShowsEveryPatternAndTheBanner() {
        GridView grid = activity.findViewById(R.id.grid_view);
        // A grid creates views only for the cells it lays out, so this count equals the number of
        // patterns only while every cell fits on the screen.
        assertEquals(AppState.patterns.length, grid.getChildCount());
        assertTrue(activity.findViewById(R.id.ad_view) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void tapOnAPatternOpensTheEditor() {
        GridView grid = activity.findViewById(R.id.grid_view);
        // Any cell would do, since every cell starts the same activity.
        grid.getChildAt(2).performClick();
        assertEquals(EditorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
