/*
 * An immutable context node that pairs one element with the rest of a chain; the innermost rest is
 * a single element rather than another node. Lookup, removal and folding walk from this node
 * inward. plus folds another context into this one with IntKeyHolder(1), and toString folds with
 * IntKeyHolder(0). equals compares chain lengths and then looks up each element by key in the
 * other chain, so element order does not matter. hashCode sums the parts, which is
 * order-independent too.
 */
package unnamed;

import java.io.Serializable;

public final class ms implements ExecContext, Serializable {
    /**
     * Either another node or, at the end of the chain, a lone element; equals and get rely on this
     * shape.
     */
    public final ExecContext rest;
    public final ContextElement element;
    public ms(ContextElement element, ExecContext rest) {
        this.rest = rest;
        this.element = element;
    }
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ms) {
                final ms combinedContext = (ms)o;
                // Both counts start at 2, for this node's element plus a final rest that is not a
                // node. For ms(a, ms(b, c)) the loop adds 1 for the inner node, giving 3.
                int size = 2;
                int otherSize = 2;
                ms combinedContext2 = combinedContext;
                while (true) {
                    final ExecContext rest = combinedContext2.rest;
                    if (rest instanceof ms) {
                        combinedContext2 = (ms)rest;
                    }
                    else {
                        combinedContext2 = null;
                    }
                    if (combinedContext2 == null) {
                        break;
                    }
                    ++otherSize;
                }
                ms combinedContext3 = this;
                while (true) {
                    final ExecContext rest2 = combinedContext3.rest;
                    if (rest2 instanceof ms) {
                        combinedContext3 = (ms)rest2;
                    }
                    else {
                        combinedContext3 = null;
                    }
                    if (combinedContext3 == null) {
                        break;
                    }
                    ++size;
                }
                if (otherSize != size) {
                    return false;
                }
                // every element of this chain must be found in the other one
                ms combinedContext4 = this;
                boolean b2;
                while (true) {
                    final ContextElement element = combinedContext4.element;
                    // Each element must equal what the other chain returns for its key, the final
                    // lone rest included.
                    if (!LiveEffectUtils.equalsNullable(combinedContext.get(element.getKey()), element)) {
                        b2 = false;
                        break;
                    }
                    final ExecContext rest3 = combinedContext4.rest;
                    if (!(rest3 instanceof ms)) {
                        final ContextElement last = (ContextElement)rest3;
                        b2 = LiveEffectUtils.equalsNullable(combinedContext.get(last.getKey()), last);
                        break;
                    }
                    combinedContext4 = (ms)rest3;
                }
                if (b2) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return this.rest.hashCode() + this.element.hashCode();
    }
    
    @Override
    public final ExecContext minusKey(final ContextKey key) {
        // If this node's element matches the key, the node is dropped and the rest is returned
        // unchanged.
        if (this.element.get(key) != null) {
            return this.rest;
        }
        final ExecContext minusKey = this.rest.minusKey(key);
        // When the rest comes back unchanged, this same node is returned and nothing is copied.
        if (minusKey == this.rest) {
            return this;
        }
        // If the removal leaves the rest empty, the lone element stands in for a one-element node.
        if (minusKey == EmptyExecContext.INSTANCE) {
            return this.element;
        }
        return new ms(this.element, minusKey);
    }
    
    @Override
    public final String toString() {
        return "[" + (String)this.fold("", new IntKeyHolder(0)) + "]";
    }
    
    @Override
    public final Object fold(final Object o, final xj0 operation) {
        // The rest is folded before this element, so the outermost element is applied last.
        return operation.apply(this.rest.fold(o, operation), this.element);
    }
    
    @Override
    public final ExecContext plus(final ExecContext executionContext) {
        // Adding the empty context returns this node as is.
        if (executionContext == EmptyExecContext.INSTANCE) {
            return this;
        }
        return (ExecContext) executionContext.fold(this, new IntKeyHolder(1));
    }
    
    @Override
    public final ContextElement get(ContextKey key) {
        ms combinedContext = this;
        while (true) {
            // The outermost match wins; the loop walks nodes without recursion and hands the final
            // lone rest its own get.
            final ContextElement found = combinedContext.element.get(key);
            if (found != null) {
                return found;
            }
            final ExecContext rest = combinedContext.rest;
            if (!(rest instanceof ms)) {
                return rest.get(key);
            }
            combinedContext = (ms)rest;
        }
    }
}
