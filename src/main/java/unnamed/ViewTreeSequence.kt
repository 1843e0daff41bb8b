package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Every view of the tree under [view], the view itself first (a pre-order walk), as one lazy
 * sequence. Each step runs only when the next view is asked for.
 */
class ViewTreeSequence(
    @JvmField val view: View
) : Sequence<View> {

    override fun iterator(): Iterator<View> = iterator {
        // The view itself is yielded before its children, so the traversal is pre-order.
        yield(view)
        // Only a ViewGroup has children to descend into. Any other view finishes after yielding
        // itself.
        if (view is ViewGroup) {
            val children = ViewTreeIterator(ChildViewIterator(4, view))
            // The children are yielded as one nested sequence.
            if (children.iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                yieldAll(children as Iterator<View>)
            }
        }
    }
}
