/*
 * Extractor that chooses a delegate by type and forwards each call to it. Type 1 uses a
 * RawImageExtractor built with 35152 and "image/png", type 2 a SequenceExtractor, and any other
 * type a RawImageExtractor built with 16973 and "image/bmp". Each forwarding method switches on
 * the same type to cast the delegate to its concrete class. getSniffedFormats does not consult the
 * delegate.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ImageExtractor implements Extractor {
    public final int type;
    public final Extractor delegate;

    public ImageExtractor(int type) {
        this.type = type;
        // Both fields are final, so the type chosen here stays paired with the delegate that every
        // later cast expects.
        switch (type) {
            case 1:
                this.delegate = new RawImageExtractor(35152, 2, "image/png");
                return;
            case 2:
                this.delegate = new SequenceExtractor();
                return;
            default:
                this.delegate = new RawImageExtractor(16973, 2, "image/bmp");
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        // Every type but 2 reaches the RawImageExtractor made in the constructor; type 2
        // holds a SequenceExtractor.
        int type = this.type;
        Extractor extractor = this.delegate;
        switch (type) {
            default:
                return ((RawImageExtractor) extractor).sniff(extractorInput);
            case 1:
                return ((RawImageExtractor) extractor).sniff(extractorInput);
            case 2:
                return ((SequenceExtractor) extractor).sniff(extractorInput);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        int type = this.type;
        Extractor extractor = this.delegate;
        switch (type) {
            default:
                ((RawImageExtractor) extractor).seek(position, timeUs);
                return;
            case 1:
                ((RawImageExtractor) extractor).seek(position, timeUs);
                return;
            case 2:
                ((SequenceExtractor) extractor).seek(position, timeUs);
                return;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        int type = this.type;
        Extractor extractor = this.delegate;
        switch (type) {
            default:
                ((RawImageExtractor) extractor).init(extractorOutput);
                return;
            case 1:
                ((RawImageExtractor) extractor).init(extractorOutput);
                return;
            case 2:
                ((SequenceExtractor) extractor).b = extractorOutput;
                return;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        int type = this.type;
        Extractor extractor = this.delegate;
        switch (type) {
            default:
                return ((RawImageExtractor) extractor).read(extractorInput, positionHolder);
            case 1:
                return ((RawImageExtractor) extractor).read(extractorInput, positionHolder);
            case 2:
                return ((SequenceExtractor) extractor).read(extractorInput, positionHolder);
        }
    }

    @Override
    public final List getSniffedFormats() {
        switch (this.type) {
            case 0: {
                SourceHelper helper = Source.l;
                return u55.o;
            }
            case 1: {
                SourceHelper helper = Source.l;
                return u55.o;
            }
            default: {
                SourceHelper helper = Source.l;
                return u55.o;
            }
        }
    }
}
