/*
 * Immutable set of the values a component is built with: a context, configuration store, arguments
 * Bundle, owner, repository, dispatcher and integer id, each taken from a ComponentParamsBuilder
 * in the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ComponentParams {
    public final ComponentOwner owner;
    public final AdConfig store;
    public final int id;
    public final Context context;
    public final Navigator dispatcher;
    public final Bundle arguments;
    public final ComponentRepository repository;

    public ComponentParams(ComponentParamsBuilder builder) {
        this.context = (Context) builder.context;
        this.store = (AdConfig) builder.store;
        this.arguments = (Bundle) builder.arguments;
        this.owner = (ComponentOwner) builder.owner;
        this.repository = (ComponentRepository) builder.repository;
        this.dispatcher = (Navigator) builder.dispatcher;
        this.id = builder.id;
    }

    /**
     * Puts every field back into a fresh builder, so a caller can change a few values and build
     * new params; the same object references are assigned, so the Bundle and the other objects are
     * shared rather than duplicated.
     */
    public final ComponentParamsBuilder toBuilder() {
        ComponentParamsBuilder builder = new ComponentParamsBuilder();
        builder.context = this.context;
        builder.store = this.store;
        builder.arguments = this.arguments;
        builder.owner = this.owner;
        builder.id = this.id;
        builder.repository = this.repository;
        builder.dispatcher = this.dispatcher;
        return builder;
    }
}
