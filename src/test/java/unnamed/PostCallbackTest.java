/*
 * Tests that running PostCallback type 13 over a Carousel inside a MotionLayout performs the
 * carousel's step after an item transition: the adapter's onNewItem is called once, with the
 * carousel's current index. The adapter reports three items and records each index it is given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deferred step of a carousel (PostCallback type 13) after an item transition. */
@RunWith(RobolectricTestRunner.class)
public class PostCallbackTest {
    @Test
    public void carouselStepAfterATransitionTellsTheAdapterItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MotionLayout motionLayout = new MotionLayout(activity);
        Carousel carousel = new Carousel(activity);
        final ArrayList<Integer> newItems = new ArrayList<>();
        carousel.setAdapter(new Carousel.Adapter() {
            @Override
            public int count() {
                return 3;
            }

            @Override
            public void populate(View view, int index) {
            }

            @Override
            public void onNewItem(int index) {
                newItems.add(index);
            }
        });
        // The carousel is placed in a MotionLayout that is set as the activity's content, so it
        // has that parent when the step runs.
        motionLayout.addView(carousel);
        activity.setContentView(motionLayout);

        new PostCallback(13, carousel).run();

        assertEquals(1, newItems.size());
        // The reported index must equal getCurrentIndex, whatever value the step leaves it at.
        assertEquals(carousel.getCurrentIndex(), (int) newItems.get(0));
    }
}
