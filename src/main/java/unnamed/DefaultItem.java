package unnamed;

/** item type with no members of its own */
public final class DefaultItem extends BaseItem {}
