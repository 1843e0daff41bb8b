package unnamed;

/**
 * Gives an item its rank; SortComparator puts higher ranks first.
 */
public interface PriorityRanker {
    /**
     * A higher result puts the item nearer the front.
     */
    int rank(Object item);
}
