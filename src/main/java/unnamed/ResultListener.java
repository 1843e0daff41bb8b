package unnamed;

public interface ResultListener {
    void onResult(gf3 result);
}
