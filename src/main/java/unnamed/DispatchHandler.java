/*
 * Handler.Callback whose behaviour is chosen by the type fixed at construction, with target
 * holding the object each branch acts on. Type 0 drives a MessageDispatcher, 1 a Launcher, 2 a
 * NotificationListener, 3 a SyncTarget, 4 an InputMethodManager and 5 a ListenerRegistry. Any
 * other type works on a ConnectionManager's service connections. Each branch casts target without
 * checking, so the caller must pair every type with a target of the matching class. Returning
 * false passes the message on to the Handler's own handleMessage.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.common.FlagSet;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.notification.NotificationListener;

public final class DispatchHandler implements Handler.Callback {
    public final int type;
    public Object target;

    /**
     * Type 1 with a null target, so every message is accepted but does nothing until target is
     * set.
     */
    public DispatchHandler() {
        type = 1;
    }

    public DispatchHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i;
        switch (this.type) {
            case 0:
                MessageDispatcher messageDispatcher = (MessageDispatcher) this.target;
                // what 1 processes the queued task and consumes the message; what 2 clears the
                // task from the listener but still returns false.
                if (message.what == 1) {
                    messageDispatcher.process((QueuedTask) message.obj);
                    return true;
                } else if (message.what == 2) {
                    QueuedTask queuedTask = (QueuedTask) message.obj;
                    messageDispatcher.listener.clear(queuedTask);
                }
                return false;
            case 1:
                Launcher launcher = (Launcher) this.target;
                if (launcher != null) {
                    i = message.what;
                    // Only what 2 acts; other codes, and any message while launcher is null, still
                    // return true.
                    if (i == 2) {
                        ListeningController listeningController = launcher.listeningController;
                        if (listeningController != null) {
                            listeningController.startListening();
                        }
                    }
                }
                return true;
            case 2:
                NotificationListener notificationListener = (NotificationListener) this.target;
                Handler handler = notificationListener.resultHandler;
                int i2 = message.what;
                // Codes 1 and 2 are relayed unchanged to the result handler, keeping the same what
                // and obj.
                if (i2 == 1) {
                    handler.obtainMessage(i2, message.obj).sendToTarget();
                } else if (i2 == 2) {
                    handler.obtainMessage(i2, message.obj).sendToTarget();
                } else if (i2 == 3) {
                    ArrayList arrayList;
                    // Code 3 replies with the filtered active notifications, or with an empty list
                    // when not connected or when the system refuses access.
                    if (NotificationListener.connected) {
                        try {
                            arrayList = NotificationListener.filterNotifications(notificationListener, notificationListener.getActiveNotifications());
                        } catch (SecurityException unused) {
                            Log.e("NotificationListener", "SecurityException: failed to fetch notifications");
                            arrayList = new ArrayList();
                        }
                    } else {
                        arrayList = new ArrayList();
                    }
                    handler.obtainMessage(message.what, arrayList).sendToTarget();
                }
                return true;
            case 3:
                return handleSyncMessage(message);
            case 4:
                // Only what 1 hides the soft keyboard, taking obj as the window token and passing
                // no flags.
                if (message.what != 1) {
                    return false;
                }
                ((InputMethodManager) this.target).hideSoftInputFromWindow((IBinder) message.obj, 0);
                return true;
            case 5:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                // CopyOnWriteArraySet iterates a snapshot, so listeners added during dispatch are
                // not seen in this pass.
                for (ValueHolder4 valueHolder4 : (CopyOnWriteArraySet<ValueHolder4>) listenerRegistry.listeners) {
                    ResultDispatcher resultDispatcher = listenerRegistry.dispatcher;
                    // A listener that is enabled and not pending has its flags built, its builder
                    // replaced and its enabled flag cleared before dispatch, so a later pass does
                    // not send those flags again.
                    if (!valueHolder4.pending && valueHolder4.enabled) {
                        FlagSet result = valueHolder4.cache.build();
                        valueHolder4.cache = new FlagSet.Builder();
                        valueHolder4.enabled = false;
                        resultDispatcher.dispatch(valueHolder4.value, result);
                    }
                    // Stops the pass early once another message 1 is queued on the registry's
                    // handler wrapper.
                    if (listenerRegistry.handlerWrapper.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            default:
                i = message.what;
                // what 0 releases an idle connection and what 1 handles a callback timeout; any
                // other code returns false.
                if (i != 0) {
                    if (i != 1) {
                        return false;
                    }
                    // Both branches hold the connections lock, so lookups and state changes do not
                    // interleave with other holders of that lock.
                    synchronized (((ConnectionManager) this.target).connections) {
                        ServiceKey key = (ServiceKey) message.obj;
                        ServiceConnectionState serviceConnectionState = (ServiceConnectionState) ((ConnectionManager) this.target).connections.get(key);
                        // The timeout acts only while the connection is still in state 3; a
                        // missing entry or any other state ignores it.
                        if (!(serviceConnectionState == null || serviceConnectionState.state != 3)) {
                            Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + key, new Exception());
                            ComponentName componentName = serviceConnectionState.componentName;
                            if (componentName == null) {
                                componentName = null;
                            }
                            // Falls back to a component named unknown in the key's package, so
                            // onServiceDisconnected gets a non-null name.
                            if (componentName == null) {
                                String str = key.packageName;
                                Coroutines.checkNotNull(str);
                                componentName = new ComponentName(str, "unknown");
                            }
                            serviceConnectionState.onServiceDisconnected(componentName);
                        }
                    }
                } else {
                    synchronized (((ConnectionManager) this.target).connections) {
                        ServiceKey key2 = (ServiceKey) message.obj;
                        ServiceConnectionState serviceConnectionState2 = (ServiceConnectionState) ((ConnectionManager) this.target).connections.get(key2);
                        // A connection is released only when no clients remain; otherwise the
                        // message does nothing.
                        if (serviceConnectionState2 != null && serviceConnectionState2.clients.isEmpty()) {
                            if (serviceConnectionState2.bound) {
                                ServiceKey componentKey = serviceConnectionState2.key;
                                // Cancels the pending timeout for this key before unbinding, so no
                                // timeout fires for a released connection.
                                serviceConnectionState2.manager.handler.removeMessages(1, componentKey);
                                ConnectionManager connectionManager = serviceConnectionState2.manager;
                                connectionManager.tracker.unbindService(connectionManager.context, serviceConnectionState2);
                                serviceConnectionState2.bound = false;
                                serviceConnectionState2.state = 2;
                            }
                            ((ConnectionManager) this.target).connections.remove(key2);
                        }
                    }
                }
                return true;
        }
    }

    private final boolean handleSyncMessage(Message message) {
        // Only what 0 is handled, and a non-null obj fails the check before the lock is taken.
        if (message.what != 0) {
            return false;
        }
        SyncTarget syncTarget = (SyncTarget) this.target;
        if (message.obj != null) {
            Assertions.throwCheckFailed();
            return false;
        }
        synchronized (syncTarget.lock) {
            throw null;
        }
    }

    public DispatchHandler(Context context) {
        this.type = 4;
        this.target = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
