package unnamed;

/**
 * Turns a value into another form using the given MapContext.
 */
public interface ResultMapper {

  Object transform(Object convertFrom, MapContext targetType);
}
