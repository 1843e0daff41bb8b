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

/** A tap on the "none" row of a track selection view (NavClickListener mode 4). */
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
}
