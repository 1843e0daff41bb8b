/*
 * Base resource set storing an item list, a name and optional key, value and option sets; getters
 * return the stored references themselves, so callers share them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of {@link ResourceSetInterface}.
 */
public abstract class ResourceSetBase extends ResourceBase2 implements ResourceSetInterface, ResourceNamed {

  public List items = new ArrayList<>();
  /**
   * Key, option and value sets stay null until their setters run.
   */
  public HashSet keys = null;
  public String name = null;
  public HashSet options = null;
  public HashSet values = null;

  @Override
  public final List getItems() {
    return this.items;
  }

  @Override
  public final Set getExtras() {
    // Reports no extras for every instance.
    return null;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final void setKeys(HashSet keys) {
    this.keys = keys;
  }

  /**
   * Appends without a duplicate check; not final, so subclasses may override it.
   */
  @Override
  public void addItem(ResourceItem item) throws ResourceException {
    this.items.add(item);
  }

  @Override
  public final Set getKeys() {
    return this.keys;
  }

  @Override
  public final void setValues(HashSet values) {
    this.values = values;
  }

  @Override
  public final void setName(String s) {
    this.name = s;
  }

  @Override
  public final void setOptions(HashSet options) {
    this.options = options;
  }

  @Override
  public final void ignoreSet(HashSet set) {
    // no-op
  }

  @Override
  public final Set getOptions() {
    return this.options;
  }

  @Override
  public final Set getValues() {
    return this.values;
  }
}
