/*
 * Groups observer methods by lifecycle event and calls them reflectively on a target. The
 * constructor inverts the method-to-event map into per-event lists. dispatchEvent invokes one such
 * list, passing as many arguments as each method's callType asks for.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
	public final HashMap observerEvents;
	public final HashMap eventObservers;

	public ObserverRegistry(HashMap observerEvents) {
		this.observerEvents = observerEvents;
		eventObservers = new HashMap();
		for (Map.Entry entry : (Set<Map.Entry>) observerEvents.entrySet()) {
			LifecycleEvent event = (LifecycleEvent) entry.getValue();
			List list = (List) eventObservers.get(event);
			if (list == null) {
				list = new ArrayList();
				eventObservers.put(event, list);
			}
			// The order inside each list follows the HashMap's iteration order, which is
			// unspecified.
			list.add((MethodReference) entry.getKey());
		}
		return;
	}

	public static void dispatchEvent(List references, LifecycleSource source, LifecycleEvent event, LifecycleObserverTarget target) {
		if (references != null) {
			// Runs from the last reference to the first. A null list dispatches nothing, and a
			// callType other than 0, 1 or 2 is skipped.
			for (int i = references.size() - 1; i >= 0; i--) {
				MethodReference reference = (MethodReference) references.get(i);
				Method method = reference.method;
				try {
					switch (reference.callType) {
						case 0:
							method.invoke(target, null);
							break;
						case 1:
							method.invoke(target, source);
							break;
						case 2:
							method.invoke(target, source, event);
					}
				} catch (InvocationTargetException invocationTargetException) {
					// The first failing method ends the loop, so references earlier in the list
					// are not called.
					ErrorUtils.rethrowWithMessage("Failed to call observer method", invocationTargetException.getCause());
					return;
				} catch (IllegalAccessException illegalAccessException) {
					ErrorUtils.rethrow(illegalAccessException);
					return;
				}
			}
		}
		return;
	}
}
