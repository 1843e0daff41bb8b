/*
 * Tests that NavClickListener built with mode 4 over a media3 TrackSelectionView acts as a tap on
 * the row passed to onClick. audioTrackView builds a view over one AAC track group and records
 * each isDisabled value its listener reports. Each test taps one row, then checks the check marks,
 * the view's disabled state or overrides, and the recorded values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckedTextView;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on a row of a track selection view (NavClickListener mode 4). */
@RunWith(RobolectricTestRunner.class)
public class NavClickListenerTest {
    /** A track selection view over one audio track; each disabled state its listener hears is added to told. */
    private static TrackSelectionView audioTrackView(TrackGroup group, ArrayList<Boolean> told) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrackSelectionView view = new TrackSelectionView(activity);
        // One track, handled and marked selected, in a group that does not support adaptive
        // selection.
        Tracks.Group audio = new Tracks.Group(group, false, new int[]{C.FORMAT_HANDLED}, new boolean[]{true});
        // The view starts enabled, with no overrides and no format comparator; its listener only
        // appends the reported isDisabled value to told.
        view.init(Collections.singletonList(audio), false, Collections.emptyMap(), null,
                (isDisabled, overrides) -> told.add(isDisabled));
        return view;
    }

    /** An AAC audio track group. */
    private static TrackGroup audioGroup() {
        return new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build());
    }

    @Test
    public void disableRowTurnsTheTracksOffAndTellsTheListener() {
        final ArrayList<Boolean> told = new ArrayList<>();
        TrackSelectionView view = audioTrackView(audioGroup(), told);

        // Child 0 is the disable row and child 2 the default row.
        CheckedTextView disableRow = (CheckedTextView) view.getChildAt(0);
        new NavClickListener(4, view).onClick(disableRow);

        assertTrue(disableRow.isChecked());
        // Checking the disable row clears the default row's check.
        assertFalse(((CheckedTextView) view.getChildAt(2)).isChecked());
        // The listener is told exactly once, with true.
        assertTrue(view.getIsDisabled());
        assertEquals(Collections.singletonList(true), told);
    }

    @Test
    public void trackRowSelectsItsTrackAndTellsTheListener() {
        TrackGroup group = audioGroup();
        final ArrayList<Boolean> told = new ArrayList<>();
        TrackSelectionView view = audioTrackView(group, told);

        // After the disable row, a divider, the default row and the group's divider.
        CheckedTextView trackRow = (CheckedTextView) view.getChildAt(4);
        new NavClickListener(4, view).onClick(trackRow);

        assertTrue(trackRow.isChecked());
        assertFalse(((CheckedTextView) view.getChildAt(2)).isChecked());
        // The override maps the group to track index 0, its only track.
        assertEquals(Collections.singletonList(0), view.getOverrides().get(group).trackIndices);
        // Selecting a track reports false, as the view stays enabled.
        assertEquals(Collections.singletonList(false), told);
    }
}
