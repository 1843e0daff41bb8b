package unnamed;

/**
 * Builder of {@link TimingRecord}.
 */
public final class TimingRecordBuilder extends BaseBuilder {
    public TimingRecordBuilder(TimingRecord defaultInstance) {
        super(defaultInstance);
    }
}
