/*
 * Implements one receive-or-wait step over a BufferedChannel: receiveSuspend reports whether a
 * next element exists and leaves that element in state. It claims receive cells by bumping the
 * channel's RECEIVERS counter, finds each cell's segment, and asks updateCellReceive what the cell
 * holds. When the cell has nothing yet, it creates a cancellable continuation, stores it in waiter
 * and retries the same cell with itself as the waiter; onElement then hands that cell to the
 * continuation's cancellation. The state and waiter fields carry the outcome between these steps
 * and are updated once an element, a close or a failure is reached.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiver implements Waiter {
    /**
     * Continuation parked while waiting on a cell; it is null when not suspended, and it is set
     * back to null before a close or an element is delivered through it.
     */
    public CancellableContinuationImpl waiter;
    public final BufferedChannel channel;
    /**
     * NO_RECEIVE_RESULT when nothing is held, CHANNEL_CLOSED after the channel was found closed,
     * otherwise the element taken from the last cell.
     */
    public Object state;

    public ChannelReceiver(BufferedChannel channel) {
        this.channel = channel;
        this.state = ChannelConstants.NO_RECEIVE_RESULT;
    }

    @Override
    public final void onElement(ChannelSegment segment, int entryIndex) {
        CancellableContinuationImpl c = this.waiter;
        if (c != null) {
            c.invokeOnCancellation(segment, entryIndex);
        }
    }

    public final Object receiveSuspend(Continuation frame) {
        try {
            Object s = this.state;
            Symbol noResult = ChannelConstants.NO_RECEIVE_RESULT;
            boolean hasNext = true;
            // Any other state already holds an unread element, so the method returns true at once
            // without touching the channel; a CHANNEL_CLOSED state is checked again against the
            // channel.
            if (s == noResult || s == ChannelConstants.CHANNEL_CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = BufferedChannel.RECEIVE_SEGMENT;
                BufferedChannel channelHolder = this.channel;
                ChannelSegment startSegment = (ChannelSegment) segmentUpdater.get(channelHolder);
                while (true) {
                    // Closed for receiving: if there is a close cause, it is thrown through the
                    // outer catch instead of returning false.
                    if (channelHolder.isClosed(BufferedChannel.SENDERS_AND_CLOSE_STATUS.get(channelHolder), true)) {
                        this.state = ChannelConstants.CHANNEL_CLOSED;
                        Throwable th3 = channelHolder.getCloseCause();
                        if (th3 != null) {
                            throw th3;
                        }
                        hasNext = false;
                        break;
                    }
                    // Each attempt claims a fresh cell index, and a failed cell is not retried;
                    // the next pass claims the following id. For example, with a segment size of
                    // 32, id 70 maps to segment 2, entry 6.
                    long id = BufferedChannel.RECEIVERS.getAndIncrement(channelHolder);
                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                    long segmentId = id / segmentSize;
                    int entryIndex = (int) (id % segmentSize);
                    ChannelSegment segment;
                    if (startSegment.id != segmentId) {
                        // A null segment means the target segment could not be reached; the loop
                        // claims a new id rather than retrying this one.
                        segment = channelHolder.findSegmentReceive(segmentId, startSegment);
                        if (segment == null) {
                            continue;
                        }
                    } else {
                        segment = startSegment;
                    }
                    // The first try passes no waiter, so the channel cannot park this receiver; a
                    // SUSPEND result is therefore not expected and falls through to the failure
                    // below.
                    Object result = channelHolder.updateCellReceive(segment, entryIndex, id, null);
                    Symbol suspendSymbol = ChannelConstants.SUSPEND;
                    if (result != suspendSymbol) {
                        Symbol failedSymbol = ChannelConstants.FAILED;
                        if (result == failedSymbol) {
                            // FAILED means this cell is unusable. When senders have already passed
                            // this id, earlier segments are cleaned, and the search continues from
                            // this segment.
                            if (id < channelHolder.getSendersCounter()) {
                                segment.cleanPrev();
                            }
                            startSegment = segment;
                            continue;
                        }
                        // No element yet, so the receiver suspends: the continuation is obtained
                        // for the intercepted frame and the same cell is retried with this
                        // receiver as its waiter, so anything that arrived between the two calls
                        // is still seen.
                        if (result == ChannelConstants.SUSPEND_NO_WAITER) {
                            CancellableContinuationImpl cont = ContinuationSupport.getOrCreateCancellableContinuation(
                                    IntrinsicsSupport.intercepted(frame));
                            resumed: {
                                try {
                                    this.waiter = cont;
                                    Object result3 = channelHolder.updateCellReceive(segment, entryIndex, id, this);
                                    // SUSPEND means this receiver is now stored in the cell and
                                    // the continuation stays unresumed, so getResult reports
                                    // suspension to the caller.
                                    if (result3 == suspendSymbol) {
                                        onElement(segment, entryIndex);
                                    } else {
                                        Boolean resumeValue;
                                        if (result3 == failedSymbol) {
                                            if (id < channelHolder.getSendersCounter()) {
                                                segment.cleanPrev();
                                            }
                                            // The cell broke while parking. The loop keeps
                                            // claiming new cells from the current receive segment,
                                            // now always passing this receiver as the waiter.
                                            ChannelSegment startSegment2 = (ChannelSegment) BufferedChannel.RECEIVE_SEGMENT.get(channelHolder);
                                            while (true) {
                                                if (channelHolder.isClosed(BufferedChannel.SENDERS_AND_CLOSE_STATUS.get(channelHolder), true)) {
                                                    // On close, the stored continuation is taken out of
                                                    // waiter and then resumed: with false, or with a
                                                    // ResultFailure carrying the close cause.
                                                    CancellableContinuationImpl c2 = this.waiter;
                                                    c2.getClass();
                                                    this.waiter = null;
                                                    this.state = ChannelConstants.CHANNEL_CLOSED;
                                                    Throwable th = channelHolder.getCloseCause();
                                                    if (th == null) {
                                                        c2.resumeWith(Boolean.FALSE);
                                                        break resumed;
                                                    }
                                                    c2.resumeWith(new ResultFailure(th));
                                                    break resumed;
                                                }
                                                long id2 = BufferedChannel.RECEIVERS.getAndIncrement(channelHolder);
                                                long segmentSize2 = ChannelConstants.SEGMENT_SIZE;
                                                long segmentId2 = id2 / segmentSize2;
                                                int entryIndex2 = (int) (id2 % segmentSize2);
                                                ChannelSegment segment2;
                                                if (startSegment2.id != segmentId2) {
                                                    segment2 = channelHolder.findSegmentReceive(segmentId2, startSegment2);
                                                    if (segment2 == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    segment2 = startSegment2;
                                                }
                                                Object result4 = channelHolder.updateCellReceive(segment2, entryIndex2, id2, this);
                                                // Parked in a later cell; only the cancellation link
                                                // is set up and the continuation stays unresumed.
                                                if (result4 == ChannelConstants.SUSPEND) {
                                                    onElement(segment2, entryIndex2);
                                                    break resumed;
                                                }
                                                if (result4 == ChannelConstants.FAILED) {
                                                    if (id2 < channelHolder.getSendersCounter()) {
                                                        segment2.cleanPrev();
                                                    }
                                                    startSegment2 = segment2;
                                                    continue;
                                                }
                                                // With a waiter supplied, the channel must not ask
                                                // for a suspend without one; getting that result
                                                // anyway is treated as an illegal state.
                                                if (result4 == ChannelConstants.SUSPEND_NO_WAITER) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                // An element was taken: earlier segments are
                                                // cleaned, the element becomes state, waiter is
                                                // cleared and the continuation resumes with true.
                                                segment2.cleanPrev();
                                                this.state = result4;
                                                this.waiter = null;
                                                resumeValue = Boolean.TRUE;
                                                break;
                                            }
                                        } else {
                                            segment.cleanPrev();
                                            this.state = result3;
                                            this.waiter = null;
                                            resumeValue = Boolean.TRUE;
                                        }
                                        // Resumes at once in the continuation's own resume mode,
                                        // so the getResult call below yields the value instead of
                                        // a suspension marker.
                                        cont.resumeImpl(resumeValue, cont.resumeMode, null);
                                    }
                                } catch (Throwable th2) {
                                    // If anything throws after the continuation was claimed, it is
                                    // released before the throwable propagates.
                                    cont.releaseClaimedReusableContinuation();
                                    throw th2;
                                }
                            }
                            return cont.getResult();
                        }
                        // The first try got an element directly, so it is kept in state and true
                        // is returned without suspending.
                        segment.cleanPrev();
                        this.state = result;
                        break;
                    }
                    Errors.fail("unreachable");
                    return null;
                }
            }
            return hasNext;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones such as a close cause included, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none
     * at the call site; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
