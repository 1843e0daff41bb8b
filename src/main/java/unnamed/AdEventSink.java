package unnamed;

import java.util.Set;

public final class AdEventSink extends xe implements ns3 {
    public AdEventSink(Set set) {
        super(set);
    }

    @Override
    public final synchronized void c(String first, String second) {
        e1(new na2(first, second, 2));
    }
}
