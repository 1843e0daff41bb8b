package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback, as Kotlin's lambdas of one parameter are (the merged callback classes
 * implement it).
 */
public interface OneArgFunction extends Function1<Object, Object> {
}
