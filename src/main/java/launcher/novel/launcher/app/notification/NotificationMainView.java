package launcher.novel.launcher.app.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

import unnamed.BadgeIconSource;
import unnamed.ItemInfo;

/**
 * The notification shown in full in the long-press popup: its icon, title and text. A tap sends
 * the notification's intent; a sideways swipe dismisses a dismissable notification.
 */
public class NotificationMainView extends FrameLayout {

    public BadgeIconSource notificationInfo;
    public TextView titleView;
    public TextView textView;
    public View iconView;
    public final int touchSlop;
    public float downX;
    public float downRawX;
    public boolean swiping;
    /**
     * Called after a swipe dismissed the notification.
     */
    public Runnable onDismissed;

    public NotificationMainView(Context context) {
        this(context, null, 0);
    }

    public NotificationMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationMainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.title);
        textView = (TextView) findViewById(R.id.text);
        iconView = findViewById(R.id.popup_item_icon);
    }

    /**
     * Shows the notification. A notification with a title and text shows both; one with only one
     * of them shows it as the title.
     */
    public void applyNotification(BadgeIconSource info, boolean animate) {
        notificationInfo = info;
        CharSequence title = info.title;
        CharSequence text = info.text;
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
            titleView.setText(title.toString());
            textView.setText(text.toString());
            textView.setVisibility(View.VISIBLE);
        } else {
            // Only one of title and text: it goes in the title. With both empty the title is
            // blank.
            titleView.setText(TextUtils.isEmpty(title) ? (text == null ? "" : text.toString()) : title.toString());
            textView.setVisibility(View.GONE);
        }
        // The icon is tinted with the title's text colour.
        iconView.setBackground(info.getIcon(getContext(), titleView.getCurrentTextColor()));
        // The info itself handles clicks. Without an intent no listener is set.
        setOnClickListener(info.intent != null ? info : null);
        // Resets a swipe's leftover offset and fade when another notification is shown here.
        setTranslationX(0.0f);
        setAlpha(1.0f);
        // The tag marks the view as a popup item for the accessibility delegate.
        setTag(new ItemInfo());
        if (animate) {
            // When animated, the view fades in from transparent over 150 ms.
            setAlpha(0.0f);
            animate().alpha(1.0f).setDuration(150).start();
        }
    }

    public final boolean canChildBeDismissed() {
        return notificationInfo != null && notificationInfo.dismissable;
    }

    /**
     * Cancels the notification through the listener service.
     */
    public final void onChildDismissed() {
        NotificationListener listener = NotificationListener.getInstance();
        if (listener != null && notificationInfo != null) {
            // Set before cancelling so onNotificationRemoved can tell this removal came from the
            // launcher.
            listener.dismissedKey = notificationInfo.key;
            listener.cancelNotification(notificationInfo.key);
        }
        // Runs even when no listener is connected; the notification then stays posted but the
        // popup still reacts.
        if (onDismissed != null) {
            onDismissed.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A notification that cannot be dismissed never takes the gesture from the children.
        if (!canChildBeDismissed()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downRawX = ev.getRawX();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw X is used because this view's own translation moves during a swipe, which
                // would skew getX().
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop) {
                    swiping = true;
                    // Keeps the parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canChildBeDismissed()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downRawX = ev.getRawX();
                swiping = false;
                // Lets the default handling start a press so a plain tap can still click;
                // returning true keeps the rest of the gesture here.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getRawX() - downRawX;
                // Once swiping, the view follows the finger even when it comes back within the
                // slop.
                if (swiping || Math.abs(dx) > touchSlop) {
                    if (!swiping) {
                        // The press turns into a swipe: no click follows.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    swiping = true;
                    setTranslationX(dx);
                    // Alpha falls with distance; e.g. width 300 and a 150 px drag give 0.5, and a
                    // full width gives 0. Math.max(1, ...) avoids dividing by zero before layout.
                    setAlpha(1.0f - Math.min(1.0f, Math.abs(getTranslationX()) / Math.max(1, getWidth())));
                    return true;
                }
                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_UP:
            // Cancel is treated like up, so an interrupted swipe still settles.
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Past a third of the width the notification goes; otherwise it snaps back.
                    if (Math.abs(getTranslationX()) > getWidth() / 3.0f) {
                        // Slides fully off toward the side the finger moved.
                        float end = getTranslationX() > 0 ? getWidth() : -getWidth();
                        animate().translationX(end).alpha(0.0f).setDuration(150)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The view's animator is shared, so the listener is
                                        // cleared to keep later animations from dismissing again.
                                        animate().setListener(null);
                                        onChildDismissed();
                                    }
                                }).start();
                    } else {
                        animate().translationX(0.0f).alpha(1.0f).setDuration(150).start();
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}
