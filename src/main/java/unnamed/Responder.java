package unnamed;

/**
 * Told when a named numeric setting changes (a slider value).
 */
public interface Responder {
    void setParam(String name, float value);
}
