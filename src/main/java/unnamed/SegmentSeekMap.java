/*
 * Answers time queries with a pair of points in one of three modes chosen at construction. Mode 0
 * looks the time up in a sample-number table held by c73 metadata. Mode 1 returns one fixed i73
 * pair. Any other mode asks every z73 in a w73 and keeps the lowest answer. zzh is false only in
 * mode 1, and zza reads the metadata in mode 0 and the stored field otherwise.
 */
package unnamed;

public class SegmentSeekMap implements j73 {
    public final Object delegate;
    // Duration for modes 1 and 2; in mode 0 it is added to every seek position.
    public final long durationUs;
    public final int mode;

    public SegmentSeekMap(Object obj, long j, int i) {
        this.mode = i;
        this.delegate = obj;
        this.durationUs = j;
    }

    @Override
    public final i73 b(long timeUs) {
        k73 secondPoint;
        switch (this.mode) {
            case 0:
                c73 metadata = (c73) this.delegate;
                xx1 seekTable = metadata.k;
                dm1.Q(seekTable);
                long[] sampleNumbers = (long[]) seekTable.l;
                long[] offsets = (long[]) seekTable.m;
                // Reading the field makes sure the helper class is initialized.
                String initMarker = ku4.a;
                // Turns the time into a sample number at rate e, clamps it to 0..j-1 and finds it
                // in the table; for example, rate 44100 and 500000 us give sample 22050. An index
                // of -1 is read as sample 0 at offset 0.
                int index = ku4.k(sampleNumbers, Math.max(0L, Math.min((metadata.e * timeUs) / 1000000, metadata.j - 1)), false);
                long offset = 0;
                long sampleNumber = index == -1 ? 0L : sampleNumbers[index];
                if (index != -1) {
                    offset = offsets[index];
                }
                int sampleRate = metadata.e;
                long seekTimeUs = (sampleNumber * 1000000) / sampleRate;
                k73 firstPoint = new k73(seekTimeUs, offset + this.durationUs);
                // Adds a later second point only when the found entry's time differs from the
                // request and a next entry exists; otherwise both points are the same.
                if (seekTimeUs != timeUs && index != sampleNumbers.length - 1) {
                    long nextSampleNumber = sampleNumbers[index + 1];
                    long nextOffset = offsets[index + 1];
                    secondPoint = new k73((nextSampleNumber * 1000000) / sampleRate, this.durationUs + nextOffset);
                } else {
                    secondPoint = firstPoint;
                }
                return new i73(firstPoint, secondPoint);
            case 1:
                return (i73) this.delegate;
            default:
                w73 source = (w73) this.delegate;
                i73 best = source.i[0].a(timeUs);
                int i = 1;
                while (true) {
                    z73[] seekers = source.i;
                    if (i < seekers.length) {
                        i73 candidate = seekers[i].a(timeUs);
                        // Compares the b field of each candidate's first point and keeps the
                        // smallest; on a tie the earlier seeker wins.
                        if (candidate.a.b < best.a.b) {
                            best = candidate;
                        }
                        i++;
                    } else {
                        return best;
                    }
                }
        }
    }

    @Override
    public final boolean zzh() {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final long zza() {
        switch (this.mode) {
            case 0:
                return ((c73) this.delegate).a();
            case 1:
                return this.durationUs;
            default:
                return this.durationUs;
        }
    }

    public SegmentSeekMap(long j, long j2) {
        this.mode = 1;
        this.durationUs = j;
        // A zero j2 uses the shared constant k73.c; otherwise a single point at time 0 with
        // position j2 serves as both ends.
        k73 startPoint = j2 == 0 ? k73.c : new k73(0L, j2);
        this.delegate = new i73(startPoint, startPoint);
    }
}
