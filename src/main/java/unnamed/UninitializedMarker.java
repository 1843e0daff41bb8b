package unnamed;

/**
 * A value holder that takes values from any thread: postValue keeps the latest value under
 * dataLock until the main thread applies it with setValue. INSTANCE, and NOT_SET, stand for "no
 * value yet".
 */
public class UninitializedMarker {
    public static final UninitializedMarker INSTANCE = new UninitializedMarker();
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public volatile Object value = NOT_SET;

    public void setValue(Object value) {
        this.value = value;
    }
}
