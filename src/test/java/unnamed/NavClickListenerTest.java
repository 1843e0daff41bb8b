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
    @Test
    public void disableRowTurnsTheTracksOffAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrackSelectionView view = new TrackSelectionView(activity);
        Tracks.Group audio = new Tracks.Group(
                new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build()), false,
                new int[]{C.FORMAT_HANDLED}, new boolean[]{true});
        final ArrayList<Boolean> told = new ArrayList<>();
        view.init(Collections.singletonList(audio), false, Collections.emptyMap(), null,
                (isDisabled, overrides) -> told.add(isDisabled));

        CheckedTextView disableRow = (CheckedTextView) view.getChildAt(0);
        new NavClickListener(4, view).onClick(disableRow);

        assertTrue(disableRow.isChecked());
        assertFalse(((CheckedTextView) view.getChildAt(2)).isChecked());
        assertTrue(view.getIsDisabled());
        assertEquals(Collections.singletonList(true), told);
    }

    @Test
    public void trackRowSelectsItsTrackAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrackSelectionView view = new TrackSelectionView(activity);
        TrackGroup group = new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build());
        Tracks.Group audio = new Tracks.Group(group, false, new int[]{C.FORMAT_HANDLED}, new boolean[]{false});
        final ArrayList<Boolean> told = new ArrayList<>();
        view.init(Collections.singletonList(audio), false, Collections.emptyMap(), null,
                (isDisabled, overrides) -> told.add(isDisabled));

        // After the disable row, a divider, the default row and the group's divider.
        CheckedTextView trackRow = (CheckedTextView) view.getChildAt(4);
        new NavClickListener(4, view).onClick(trackRow);

        assertTrue(trackRow.isChecked());
        assertFalse(((CheckedTextView) view.getChildAt(2)).isChecked());
        assertEquals(Collections.singletonList(0), view.getOverrides().get(group).trackIndices);
        assertEquals(Collections.singletonList(false), told);
    }
}
