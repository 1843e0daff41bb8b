/*
 * Posts one analytics-style event to the game reached through owner.listener.host.game each time
 * it runs, with mode choosing the event id and payload object sent. The constructor taking (int,
 * long, notifier) always fixes mode at 1 and the one taking (notifier, String, long, long) always
 * fixes it at 0. Only the (notifier, Object, int) constructor lets the caller pick the mode, and
 * any value other than 0 to 3, including negatives, takes the default case.
 */
package unnamed;

public final class AnalyticsRunnable implements Runnable {
    public final HandlerNotifier owner;
    // Selects which event is reported when run.
    public final int mode;

    /**
     * The int and time arguments are not kept, so every instance built here reports the mode 1
     * event.
     */
    public AnalyticsRunnable(int i, long time, HandlerNotifier notifier) {
        mode = 1;
        owner = notifier;
    }

    public AnalyticsRunnable(HandlerNotifier handlerNotifier, Object obj, int i) {
        mode = i;
        owner = handlerNotifier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = mode;
        HandlerNotifier notifier = owner;
        switch (i) {
            case 0:
                String str = Constants.TAG;
                Game game = notifier.listener.host.game;
                game.sendEvent(game.getCurrentPeriodEventInfo(), 1016, new BroadcastSource(24));
                return;
            case 1:
                String str2 = Constants.TAG;
                Game game2 = notifier.listener.host.game;
                // Unlike the other modes, this builds event info from the media period queue's
                // current period, cast to PeriodPosition, instead of calling
                // getCurrentPeriodEventInfo.
                game2.sendEvent(game2.generateEventInfoForPeriod((PeriodPosition) game2.mediaPeriodQueue.currentPeriod), 1021, new BroadcastSource(21));
                return;
            case 2:
                String str3 = Constants.TAG;
                Game game3 = notifier.listener.host.game;
                game3.sendEvent(game3.getCurrentPeriodEventInfo(), 1030, new ListenerEvent(17));
                return;
            case 3:
                String str4 = Constants.TAG;
                Game game4 = notifier.listener.host.game;
                game4.sendEvent(game4.getCurrentPeriodEventInfo(), 1015, new Message2(24));
                return;
            default:
                String str5 = Constants.TAG;
                Game game5 = notifier.listener.host.game;
                game5.sendEvent(game5.getCurrentPeriodEventInfo(), 1019, new Message2(20));
                return;
        }
    }

    public AnalyticsRunnable(HandlerNotifier notifier, String str, long time, long elapsed) {
        mode = 0;
        owner = notifier;
    }
}
