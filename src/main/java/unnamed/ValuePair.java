package unnamed;

public final class ValuePair {
    public final PrimaryValue first;
    public final PagerTabHolder second;

    public ValuePair(PrimaryValue primaryValue, PagerTabHolder pagerTabHolder) {
        this.first = primaryValue;
        this.second = pagerTabHolder;
    }
}
