/*
 * Keeps one entry per media period or window, keyed by a random id, and tracks which entry is
 * active, so a listener learns when an entry first becomes active and when a created entry
 * finishes. Calls enter through maybeAddPending, updateActive, removeEntries and getKeyFor, all of
 * which find or create entries through findOrCreateEntry, and releaseAll drops every entry.
 * lastSequence keeps the sequence of the last deactivated entry, and maybeAddPending ignores
 * period ids whose sequence falls below the active entry's own or below lastSequence + 1. Within
 * this class, findOrCreateEntry and deactivate run only inside synchronized code, and updateActive
 * is called only from synchronized removeEntries.
 */
package unnamed;

import android.util.Base64;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class TimelineTracker {
    /**
     * Shared by all instances; supplies the 12 random bytes behind each new entry key.
     */
    public static final Random RANDOM = new Random();
    public SessionListener listener;
    /**
     * Maps each entry id to its PeriodTracker; ids come only from findOrCreateEntry.
     */
    public final HashMap entries = new HashMap();
    /**
     * Id of the active entry, or null when there is none; updateActive and maybeAddPending set it
     * and deactivate clears it.
     */
    public String activeKey;
    public final WindowInfo windowInfo = new WindowInfo();
    /**
     * Passed as the second argument to every resolve call in this class, so all of them share this
     * one object.
     */
    public final Window2 pageTracker = new Window2();
    public Timeline timeline = Timeline.EMPTY;
    /**
     * Starts at -1, so the lowest sequence accepted with no sequenced active entry is 0 at first.
     */
    public long lastSequence = -1;

    /**
     * The resolved index of the period uid in the given timeline is used as the window index. When
     * no entry matches, one is created, so asking for a key can add an entry that is not yet
     * marked created.
     */
    public final synchronized String getKeyFor(Timeline source, PeriodPosition mediaPeriodId) {
        return findOrCreateEntry(source.resolve(mediaPeriodId.uid, this.pageTracker).index, mediaPeriodId).id;
    }

    /**
     * The active entry is deactivated first so that lastSequence keeps its sequence; an active key
     * with no entry raises NullPointerException through throw null. Every entry is then removed,
     * but only created entries are reported as finished, and only when a listener is set.
     */
    public final synchronized void releaseAll(MediaEventTime eventTime) {
        if (this.activeKey != null) {
            String key = this.activeKey;
            PeriodTracker periodTracker = (PeriodTracker) this.entries.get(key);
            if (periodTracker == null) {
                throw null;
            } else {
                deactivate(periodTracker);
            }
        }
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            PeriodTracker tracker = (PeriodTracker) it.next();
            it.remove();
            if (tracker.created) {
                SessionListener sessionListener = this.listener;
                if (sessionListener != null) {
                    sessionListener.onSessionFinished(eventTime, tracker.id);
                }
            }
        }
    }

    /**
     * A listener must be set, or throw null raises NullPointerException; an empty timeline changes
     * nothing.
     */
    public final void maybeAddPending(MediaEventTime eventTime) {
        long now = Constants.convertTime(0L);
        synchronized (this) {
            if (this.listener == null) {
                throw null;
            }
            Timeline eventTimeline = eventTime.timeline;
            if (!eventTimeline.isEmpty()) {
                PeriodPosition mediaPeriodId = eventTime.periodId;
                if (mediaPeriodId != null) {
                    PeriodTracker active = (PeriodTracker) this.entries.get(this.activeKey);
                    long minSequence;
                    // Example: with nothing active and lastSequence 4, any period id with a
                    // sequence below 5 returns early.
                    if (active == null || (minSequence = active.sequence) == -1L) {
                        minSequence = this.lastSequence + 1L;
                    }
                    if (mediaPeriodId.sequence < minSequence) {
                        return;
                    }
                    PeriodTracker current = (PeriodTracker) this.entries.get(this.activeKey);
                    // An active entry still waiting for a sequence blocks period ids coming from
                    // other windows.
                    if (current != null && current.sequence == -1L && current.windowIndex != eventTime.windowIndex) {
                        return;
                    }
                }
                int windowIndex = eventTime.windowIndex;
                PeriodTracker entry = findOrCreateEntry(windowIndex, mediaPeriodId);
                // The first entry seen while nothing is active becomes the active one.
                if (this.activeKey == null) {
                    this.activeKey = entry.id;
                }
                // For a grouped position, an entry for the position built from the same uid,
                // sequence and group is also found or created and marked created.
                if (mediaPeriodId != null && mediaPeriodId.hasGroup()) {
                    Object uid = mediaPeriodId.uid;
                    long sequence = mediaPeriodId.sequence;
                    int group = mediaPeriodId.group;
                    PeriodTracker groupEntry = findOrCreateEntry(windowIndex, new PeriodPosition(uid, sequence, group));
                    if (!groupEntry.created) {
                        groupEntry.created = true;
                        Window2 page = this.pageTracker;
                        eventTimeline.resolve(uid, page);
                        page.groups.get(group);
                        Math.max(0L, now + now);
                    }
                }
                if (!entry.created) {
                    entry.created = true;
                }
                // onSessionActive fires only once for each entry, when the active entry's active
                // flag is first set.
                if (entry.id.equals(this.activeKey) && !entry.active) {
                    entry.active = true;
                    this.listener.onSessionActive(eventTime, entry.id);
                    return;
                }
            }
            return;
        }
    }

    /**
     * Entries for which shouldRetainPeriod returns true are removed; created ones are reported as
     * finished, and the active one is deactivated first. A listener must be set, or throw null
     * raises NullPointerException.
     */
    public final synchronized void removeEntries(MediaEventTime eventTime, int i) {
        if (this.listener == null) {
            throw null;
        }
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            PeriodTracker periodTracker = (PeriodTracker) it.next();
            if (periodTracker.shouldRetainPeriod(eventTime)) {
                it.remove();
                if (periodTracker.created) {
                    if (periodTracker.id.equals(this.activeKey)) {
                        deactivate(periodTracker);
                    }
                    this.listener.onSessionFinished(eventTime, periodTracker.id);
                }
            }
        }
        // Runs after the removal so the active entry is chosen again from the entries that remain.
        updateActive(eventTime);
    }

    public final PeriodTracker findOrCreateEntry(int i, PeriodPosition mediaPeriodId) {
        PeriodTracker bestMatch = null;
        long bestSequence = Long.MAX_VALUE;
        for (PeriodTracker candidate : (Collection<PeriodTracker>) this.entries.values()) {
            long candidateSequence = candidate.sequence;
            PeriodPosition candidatePosition = candidate.position;
            // An entry without a sequence adopts the incoming one once it is not behind the active entry.
            if (candidateSequence == -1 && i == candidate.windowIndex && mediaPeriodId != null) {
                TimelineTracker owner = candidate.owner;
                long incomingSequence = mediaPeriodId.sequence;
                PeriodTracker ownerActive = (PeriodTracker) owner.entries.get(owner.activeKey);
                long minSequence;
                if (ownerActive == null || (minSequence = ownerActive.sequence) == -1) {
                    minSequence = 1L + owner.lastSequence;
                }
                // Example: with the active entry at sequence 7, a same-window candidate at -1
                // adopts an incoming 7 or 9 but not 6.
                if (incomingSequence >= minSequence) {
                    candidate.sequence = incomingSequence;
                }
            }
            // A null period id matches any entry of the same window. Otherwise an entry without a
            // position matches only an ungrouped id with the same sequence, and an entry with a
            // position must agree on sequence, group and index.
            if (mediaPeriodId == null) {
                if (i != candidate.windowIndex) {
                    continue;
                }
            } else {
                long incomingSequence = mediaPeriodId.sequence;
                if (candidatePosition == null
                        ? mediaPeriodId.hasGroup() || incomingSequence != candidate.sequence
                        : incomingSequence != candidatePosition.sequence || mediaPeriodId.group != candidatePosition.group || mediaPeriodId.index != candidatePosition.index) {
                    continue;
                }
            }
            long sequence = candidate.sequence;
            // A sequence of -1 always replaces the best match and pins bestSequence at -1, so
            // later sequenced entries cannot displace it. Among sequenced entries the lowest wins,
            // and a tie goes to the later one, in map iteration order, only when both have
            // positions: sequences 5, 3, 3 keep the first 3 unless both 3s have positions.
            if (sequence != -1 && sequence >= bestSequence) {
                if (sequence == bestSequence) {
                    String description = Constants.DESCRIPTION;
                    if (bestMatch.position != null && candidatePosition != null) {
                        bestMatch = candidate;
                    }
                }
                continue;
            }
            bestMatch = candidate;
            bestSequence = sequence;
        }
        if (bestMatch != null) {
            return bestMatch;
        }
        byte[] bArr = new byte[12];
        RANDOM.nextBytes(bArr);
        // Flags 10 combine Base64.URL_SAFE and NO_WRAP, so the 12 bytes become a 16-character key
        // with no padding or line break.
        String key = Base64.encodeToString(bArr, 10);
        PeriodTracker created = new PeriodTracker(this, key, i, mediaPeriodId);
        // The new entry is stored but is neither marked created nor made active here.
        this.entries.put(key, created);
        return created;
    }

    public final void deactivate(PeriodTracker periodTracker) {
        long sequence = periodTracker.sequence;
        // Only a known sequence moves the floor: deactivating an entry at 4 sets lastSequence to
        // 4, while deactivating one still at -1 keeps the previous value.
        if (sequence != -1) {
            this.lastSequence = sequence;
        }
        this.activeKey = null;
    }

    public final void updateActive(MediaEventTime eventTime) {
        boolean empty = eventTime.timeline.isEmpty();
        String key = this.activeKey;
        PeriodTracker periodTracker;
        // On an empty timeline only the active entry is deactivated, and it must be present in
        // entries, or throw null raises NullPointerException.
        if (empty) {
            if (key != null) {
                periodTracker = (PeriodTracker) this.entries.get(key);
                if (periodTracker == null) {
                    throw null;
                } else {
                    deactivate(periodTracker);
                }
            }
            return;
        }
        // The previous active entry is read before activeKey is replaced so that it can be
        // compared below.
        periodTracker = (PeriodTracker) this.entries.get(key);
        key = findOrCreateEntry(eventTime.windowIndex, eventTime.periodId).id;
        this.activeKey = key;
        // This also needs a listener; it marks the new active entry created and fires
        // onSessionActive on its first activation.
        maybeAddPending(eventTime);
        PeriodPosition mediaPeriodId = eventTime.periodId;
        if (mediaPeriodId != null) {
            long sequence = mediaPeriodId.sequence;
            // Unless the previous active entry had the same sequence, group and index, an entry
            // for the two-argument position with the same uid and sequence is found or created.
            if (mediaPeriodId.hasGroup()) {
                if (!(periodTracker == null || periodTracker.sequence != sequence || periodTracker.position == null)) {
                    PeriodPosition previousPosition = periodTracker.position;
                    if (previousPosition.group == mediaPeriodId.group && previousPosition.index == mediaPeriodId.index) {
                        return;
                    }
                }
                findOrCreateEntry(eventTime.windowIndex, new PeriodPosition(mediaPeriodId.uid, sequence));
            }
        }
    }
}
