/*
 * Holds two untyped slots, primary and secondary, whose contents are fixed by the constructor used
 * and by kind. On top of them it implements many small interfaces. Each method casts the slots to
 * the types it needs, so calling a method on a holder built for another use fails with
 * ClassCastException. Uses include a grouped linked map of pooled values (kind 22), a keyed lock
 * table, gradient colour and stop arrays (kind 21), an emoji text helper, a name=value parameter
 * list (kind 27), and adapters that forward callbacks to the held objects. Apart from the int
 * constructor, only toString and dispatch branch on kind.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.UserHandle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Window;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

import com.bumptech.glide.util.MultiClassKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.da.config.activity.AppRecommendActivity;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderPagedView;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.appcompat.R;

public final class TaggedHolder implements
	AsyncSource,
	SpanMatcher,
	Dispatcher,
	AppBinder,
	ResultProvider2,
	TextMatchCallback,
	OnAlarmListener,
	Resolver,
	Listener {
	
	/**
	 * Fixed at construction; toString and dispatch pick their branch from it.
	 */
	public final int kind;
	public Object primary;
	public Object secondary;
	
	public TaggedHolder(int type) {
		
		kind = type;
		// Kind 22 starts an empty grouped map: a sentinel head node plus a key-to-node index. Kind
		// 26 starts a reference and a decode-path map, and kind 29 leaves both slots null. Any
		// other kind starts a HashMap of lock entries plus a WallpaperHelper2 that receives
		// released entries.
		switch (type) {
			case 22:
				this.primary = new LinkedNode(null);
				this.secondary = new HashMap<>();
				return;
			case 26:
				this.primary = new AtomicReference<>();
				this.secondary = new ArrayMap<>(0);
				return;
			case 29:
				this.primary = null;
				this.secondary = null;
				return;
			default:
				this.primary = new HashMap<>();
				this.secondary = new WallpaperHelper2(9);
				return;
		}
		
	}
	
	public TaggedHolder(Object ignored, Object first, View view, int type) {
		
		kind = type;
		this.primary = first;
		this.secondary = view;
		
	}
	
	/**
	 * Sets only kind; both slots stay null.
	 */
	public TaggedHolder(int type, boolean flag) {
		
		kind = type;
		
	}
	
	public TaggedHolder(Object second, Object first, int type, boolean flag) {
		
		kind = type;
		this.secondary = second;
		this.primary = first;
		
	}
	
	/**
	 * Copies parallel lists of colours and stop positions into arrays. positions must be at least
	 * as long as colours, or get throws. A null element fails when it is unboxed.
	 */
	public TaggedHolder(ArrayList colors, ArrayList positions) {
		
		kind = 21;
		int size = colors.size();
		this.primary = new int[size];
		this.secondary = new float[size];
		for (int i = 0; i < size; i++) {
			((int[]) this.primary)[i] = (Integer) colors.get(i);
			((float[]) this.secondary)[i] = (Float) positions.get(i);
		}
		
	}
	
	public TaggedHolder(TextAlignment start, TextAlignment end) {
		
		kind = 11;
		// Equal values are allowed. A start past the end throws through throwInvalidRange, so the
		// throw null is never reached.
		if (start.value <= end.value) {
			this.primary = start;
			this.secondary = end;
		} else {
			DrawableUtils.throwInvalidRange();
			throw null;
		}
		
	}
	
	/**
	 * Only secondary is set; primary starts null.
	 */
	public TaggedHolder(BufferSource source) {
		
		kind = 28;
		this.secondary = source;
		
	}
	
	public TaggedHolder(boolean flag) {
		
		kind = 29;
		
	}
	
	public TaggedHolder(Object first, int type, Object second) {
		
		kind = type;
		this.primary = first;
		this.secondary = second;
		
	}
	
	public TaggedHolder(int startColor, int endColor) {

		kind = 21;
		// Two stops at 0 and 1; the three-colour form adds a centre stop at 0.5.
		this.primary = new int[] { startColor, endColor };
		this.secondary = new float[] { 0f, 1f };
		
	}
	
	public TaggedHolder(int startColor, int centerColor, int endColor) {

		kind = 21;
		this.primary = new int[] { startColor, centerColor, endColor };
		this.secondary = new float[] { 0f, 0.5f, 1f };
		
	}
	
	public TaggedHolder(Animation animation) {
		
		kind = 19;
		this.primary = animation;
		this.secondary = null;
		
	}
	
	public TaggedHolder(TextView textView) {
		
		kind = 5;
		this.primary = textView;
		this.secondary = new EmojiTextViewHelper(textView);
		
	}
	
	public TaggedHolder(Animator animator) {
		
		kind = 19;
		this.primary = null;
		// The animator is wrapped in a new AnimatorSet held in secondary, and primary stays null,
		// unlike in the Animation form.
		AnimatorSet set = new AnimatorSet();
		this.secondary = set;
		set.play(animator);
		
	}
	
	public TaggedHolder(Context context) {
		
		kind = 0;
		this.primary = new AppSetIdClient(context);
		Track model;
		// lazily created process-wide instance
		synchronized (Track.class) {
			if (Track.defaultInstance == null) {
				// The application context is stored because the shared instance lives beyond this
				// holder.
				Track.defaultInstance = new Track(context.getApplicationContext(), 0);
			}
			model = Track.defaultInstance;
		}
		this.secondary = model;
		
	}
	
	public TaggedHolder(Object owner) {

		// Kind 27 collects the name=value strings added by addParam; toString prints them after
		// the owner's simple class name.
		kind = 27;
		this.secondary = owner;
		this.primary = new ArrayList<>();
		
	}
	
	public final InputFilter[] filterInputs(InputFilter[] inputs) {
		return ((EmojiTextViewHelper) secondary).getFilters(inputs);
	}
	
	public final void applyStyledAttributes(AttributeSet attrs, int defStyleAttr) {
		
		TextView textView = (TextView) primary;
		TypedArray array = textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
		boolean enabled;
		try {
			// emojiCompatEnabled defaults to enabled when absent; the array is recycled even if
			// reading throws.
			int index = R.styleable.AppCompatTextView_emojiCompatEnabled;
			enabled = array.hasValue(index) ? array.getBoolean(index, true) : true;
		} finally {
			array.recycle();
		}
		EmojiTextViewHelper helper = (EmojiTextViewHelper) secondary;
		helper.setEnabled(enabled);
		
	}
	
	public final void setEnabledState(boolean enabled) {
		((EmojiTextViewHelper) secondary).setEnabled(enabled);
	}
	
	@Override
	public boolean matchesAt(CharSequence text, int start, int end, CodepointTable table) {
		
		// When cachedHash has the bit with value 4 set, the match is accepted without adding a
		// span.
		if ((table.cachedHash & 4) > 0) {
			return true;
		}
		// The holder is created on the first match. Spannable input is used as is; other text is
		// copied into a SpannableString. Later matches then add spans to the same holder, which
		// getResult returns.
		if ((SpannableHolder) primary == null) {
			Spannable spannable;
			if (text instanceof Spannable) {
				spannable = (Spannable) text;
			} else {
				spannable = new SpannableString(text);
			}
			primary = new SpannableHolder(spannable);
		}
		// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span
		// is not covered.
		CodepointSpan span = new CodepointSpan(table);
		((SpannableHolder) primary).setSpan(span, start, end, 33);
		return true;
		
	}
	
	@Override
	public final void dispatch(String str) {
		switch (kind) {
			// Kind 6 resolves the ad file from the activity's ad URL and posts a DeferredTask
			// carrying it to the UI thread. Other kinds post the first theme colour to the clock
			// view, so the array must have at least one element.
			case 6:
				Context applicationContext = (Context) primary;
				AppRecommendActivity appInfo2 = (AppRecommendActivity) secondary;
				File file = AdFileUtils.getFile(applicationContext, appInfo2.adData.url);
				appInfo2.runOnUiThread(new DeferredTask(this, file, 9, false));
				break;
			default:
				ThemeColor[] themeColorArr = (ThemeColor[]) primary;
				ThemeColor themeColor = themeColorArr[0];
				((LiuDigtalClock) secondary).post(new DispatchRunnable(this, 9, themeColor));
		}
	}
	
	public boolean prepareMenu(androidx.appcompat.view.ActionMode runner, Menu menu) {
		
		// secondary is appcompat's AppCompatDelegateImpl, whose members are package-private.
		ViewGroup decorParent = (ViewGroup) delegateMember(secondary, "mSubDecor");
		ViewCompat.requestApplyInsets(decorParent);
		// primary is the wrapped callback (SupportActionModeWrapper.CallbackWrapper), which wraps the
		// mode and the menu for the framework callback.
		androidx.appcompat.view.ActionMode.Callback callback = (androidx.appcompat.view.ActionMode.Callback) primary;
		// The result is whatever the wrapped callback reports for the prepared menu.
		return callback.onPrepareActionMode(runner, menu);
		
	}
	
	public void onFontLoaded(FontResult result) {
		
		MainThreadExecutor executor = (MainThreadExecutor) secondary;
		CallbackAdapter3 callback = (CallbackAdapter3) primary;
		// Status 0 hands the typeface on in a DeferredTask; any other status goes to
		// ScrollToPositionTask instead. Both paths run through the executor, not on the calling
		// thread.
		int status = result.status;
		if (status == 0) {
			Typeface typeface = result.typeface;
			executor.execute(new DeferredTask(callback, 11, typeface));
		} else {
			executor.execute(new ScrollToPositionTask(status, 0, callback));
		}
		
	}
	
	public void finishActionMode(androidx.appcompat.view.ActionMode runner) {
		
		((androidx.appcompat.view.ActionMode.Callback) primary).onDestroyActionMode(runner);
		// The pending popup-show runnable is removed from the decor view so the popup does not
		// appear after the mode ends.
		Object host = secondary;
		if (delegateMember(host, "mActionModePopup") != null) {
			((Window) delegateMember(host, "mWindow")).getDecorView().removeCallbacks((Runnable) delegateMember(host, "mShowActionModePopup"));
		}
		View target = (View) delegateMember(host, "mActionModeView");
		if (target != null) {
			// Any running fade is cancelled before the new fade to alpha 0 is stored in mFadeAnim.
			// Its end goes to an AnimationListener of kind 2 that is bound to this holder.
			ViewPropertyAnimatorCompat previous = (ViewPropertyAnimatorCompat) delegateMember(host, "mFadeAnim");
			if (previous != null) {
				previous.cancel();
			}
			ViewPropertyAnimatorCompat fadeOut = ViewCompat.animate(target);
			fadeOut.alpha(0f);
			setDelegateMember(host, "mFadeAnim", fadeOut);
			fadeOut.setListener(new AnimationListener(2, this));
		}
		// mActionMode is cleared first, so the inset request and the back callback update both see
		// no active mode.
		setDelegateMember(host, "mActionMode", null);
		ViewGroup decorParent = (ViewGroup) delegateMember(host, "mSubDecor");
		ViewCompat.requestApplyInsets(decorParent);
		LibraryMembers.call(LibraryMembers.type("androidx.appcompat.app.AppCompatDelegateImpl"), host, "updateBackInvokedCallbackState", new Class[0]);
		
	}
	
	/**
	 * Reads a member of appcompat's AppCompatDelegateImpl (package-private) by its name.
	 */
	public static Object delegateMember(Object delegate, String name) {
		return LibraryMembers.get(LibraryMembers.type("androidx.appcompat.app.AppCompatDelegateImpl"), delegate, name);
	}
	
	/**
	 * Sets a member of appcompat's AppCompatDelegateImpl (package-private) by its name.
	 */
	public static void setDelegateMember(Object delegate, String name, Object value) {
		LibraryMembers.set(LibraryMembers.type("androidx.appcompat.app.AppCompatDelegateImpl"), delegate, name, value);
	}
	
	@Override
	public int resolve(RequestInfo options) {
		// Every request resolves to 2, whatever options it carries.
		return 2;
	}
	
	/**
	 * Returns the last value stored for key, or null when there is none, and moves the key's node
	 * to just before the head. A new key gets an empty node indexed in secondary. For a known key
	 * the passed key is redundant, so it is released.
	 */
	public Object takeValue(Poolable key) {
		
		HashMap map = (HashMap) secondary;
		LinkedNode node = (LinkedNode) map.get(key);
		if (node == null) {
			node = new LinkedNode(key);
			map.put(key, node);
		} else {
			key.release();
		}
		// unlink the node and re-insert it just before the head
		LinkedNode next = node.next;
		next.prev = node.prev;
		node.prev.next = next;
		LinkedNode head = (LinkedNode) primary;
		node.next = head;
		node.prev = head.prev;
		node.prev.next = node;
		node.next.prev = node;
		ArrayList values = node.values;
		int size;
		if (values != null) {
			size = values.size();
		} else {
			size = 0;
		}
		if (size > 0) {
			// Values come off the end of the list, so the newest putValue for a key is taken
			// first.
			return node.values.remove(size - 1);
		}
		return null;
		
	}
	
	@Override
	public Object get() {
		
		// Each call builds a new TrackHolder from fresh provider results.
		Context context = (Context) ((Provider) primary).get();
		Object model = ((Provider) secondary).get();
		return new TrackHolder(context, (BadgeModel) model);
		
	}
	
	@Override
	public void bindScrollView(NestedScrollView view) {
		
		MessageViewHolder.bind(view, (View) primary, (View) secondary);
		
	}
	
	@Override
	public void bindApps(LauncherCallbacks info) {
		
		((Launcher) info).bindAppsForUser((ArrayList) primary, (UserHandle) secondary);
		
	}
	
	@Override
	public String toString() {

		int i = 0;
		switch (kind) {
			case 22:
				{
					// Prints entries as {key:count}, starting at the node before the head and
					// moving backward. For example, keys a with 3 values and b with none give
					// "GroupedLinkedMap( {a:3}, {b:0} )".
					StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
					LinkedNode head = (LinkedNode) primary;
					LinkedNode node = head.prev;
					boolean hasEntries = false;
					while (!node.equals(head)) {
						builder.append('{');
						builder.append(node.key);
						builder.append(':');
						ArrayList values = node.values;
						builder.append(values != null ? values.size() : 0);
						builder.append("}, ");
						node = node.prev;
						hasEntries = true;
					}
					if (hasEntries) {
						// Removes the trailing comma and space after the last entry.
						builder.delete(builder.length() - 2, builder.length());
					}
					return builder.append(" )").toString();
				}
			case 27:
				{
					StringBuilder builder = new StringBuilder(100);
					// For example, an owner of class Foo with params x=1 and y=2 prints as
					// Foo{x=1, y=2}.
					builder.append(secondary.getClass().getSimpleName());
					builder.append('{');
					ArrayList params = (ArrayList) primary;
					int size = params.size();
					for (; i < size; i++) {
						builder.append((String) params.get(i));
						if (i < size - 1) {
							builder.append(", ");
						}
					}
					return builder.append('}').toString();
				}
			case 28:
				{
					ArrayBuffer buffer = (ArrayBuffer) primary;
					String text = "[ ";
					if (buffer != null) {
						// When a buffer is present, data[0] through data[8] are printed, followed
						// by the buffer itself.
						for (; i < 9; i++) {
							text = ProtoUtil.builderOf(text).append(((ArrayBuffer) primary).data[i]).append(" ").toString();
						}
					}
					return ProtoUtil.builderOf(text).append("] ").append((ArrayBuffer) primary).toString();
				}
			default:
				return super.toString();
		}
	}
	
	public void onSetupFinished(lg result) {
		
		Runnable task = (Runnable) primary;
		BillingManager manager = (BillingManager) secondary;
		Context activity = (Activity) manager.activity;
		int responseCode = result.b;
		AppUtils.logDebug(responseCode, "Setup finished. Response code: ", "BillingManager");
		// Only response code 0 marks the manager ready and runs the pending task.
		if (responseCode == 0) {
			manager.ready = true;
			task.run();
		}
		// A PurchaseFlowRunnable with a live activity also sends a broadcast to the launcher
		// package, whatever the response code. The action is the activity's class name followed by
		// the fail-intent suffix.
		if ((task instanceof PurchaseFlowRunnable) && activity != null) {
			Intent intent = new Intent(activity.getClass().getName().concat("launcher.novel.launcher.app.v2.SEND_PURCHASE_FAIL_INTENT"));
			intent.setPackage("launcher.novel.launcher.app.v2");
			activity.sendBroadcast(intent);
		}
		
	}
	
	@Override
	public Object getResult() {
		return (SpannableHolder) primary;
	}
	
	public void putDecodePath(Class dataClass, Class resourceClass, Class transcodeClass, List paths) {

		// Each put happens under the map's own monitor, keyed by the three classes together.
		synchronized ((ArrayMap) secondary) {
			((ArrayMap) secondary).put(new MultiClassKey(dataClass, resourceClass, transcodeClass), paths);
		}
		
	}
	
	/**
	 * Appends value to the key's list. A new key's node is linked right after the head, the end
	 * that evictLeastRecent scans first. For a known key the node stays in place and the passed
	 * key is released.
	 */
	public void putValue(Poolable key, Object value) {
		
		HashMap map = (HashMap) secondary;
		LinkedNode node = (LinkedNode) map.get(key);
		if (node == null) {
			node = new LinkedNode(key);
			node.next = node;
			LinkedNode head = (LinkedNode) primary;
			node.next = head.next;
			node.prev = head;
			head.next = node;
			node.next.prev = node;
			map.put(key, node);
		} else {
			key.release();
		}
		if (node.values == null) {
			node.values = new ArrayList<>();
		}
		node.values.add(value);
		
	}
	
	/**
	 * Drops one interest in the named lock and then unlocks it. The entry must exist and must be
	 * held. For example, interestedThreads 2 becomes 1 and the entry stays; 1 becomes 0 and the
	 * entry leaves the map and is offered to the helper in secondary.
	 */
	public void releaseLock(String str) {
		
		LockEntry entry;
		synchronized (this) {
			Object found = ((HashMap) primary).get(str);
			Preconditions.checkNotNull(found, "Argument must not be null");
			entry = (LockEntry) found;
			int held = entry.interestedThreads;
			if (held < 1) {
				throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str
						+ ", interestedThreads: " + entry.interestedThreads);
			}
			if ((entry.interestedThreads = held - 1) == 0) {
				LockEntry removed = (LockEntry) ((HashMap) primary).remove(str);
				// The entry removed from the map must equal the one that was just decremented.
				if (!removed.equals(entry)) {
					throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry
							+ ", but actually removed: " + removed + ", safeKey: " + str);
				}
				((WallpaperHelper2) secondary).offer(removed);
			}
		}
		entry.lock.unlock();
		
	}
	
	public void addParam(Object value, String name) {
		
		// Stores the parameter as name=value, with value turned into text by String.valueOf.
		String param = ProtoUtil.concat(name, "=", String.valueOf(value));
		((ArrayList) this.primary).add(param);
		
	}
	
	@Override
	public void onAlarm() {
		
		// For paged content, scrolls one page in the pending direction: 0 scrolls left, 1 scrolls
		// right, and any other value returns before anything is reset. After that it clears
		// pendingTarget and re-arms the drag reset alarm with 900 and a KindHolder carrying the
		// drop info.
		Folder folder = (Folder) this.secondary;
		FolderCellHost content = folder.contentPager;
		if (content instanceof FolderPagedView) {
			int direction = folder.pendingTarget;
			if (direction == 0) {
				((FolderPagedView) content).scrollLeft();
				folder.pendingScrollDirection = -1;
			} else {
				if (direction != 1) {
					return;
				}
				((FolderPagedView) content).scrollRight();
				folder.pendingScrollDirection = -1;
			}
		}
		folder.pendingTarget = -1;
		AlarmTimer alarm = folder.dragResetAlarm;
		alarm.listener = new KindHolder(folder, 6, (DropInfo) this.primary);
		alarm.setAlarm(900L);
		
	}
	
	/**
	 * Walks forward from the node after the head and returns the first value it can take from the
	 * end of a node's list. Each empty node it passes is unlinked, dropped from the index, and has
	 * its key released. When the walk gets back to the head, it returns null.
	 */
	public Object evictLeastRecent() {
	
		LinkedNode head = (LinkedNode) this.primary;
		LinkedNode node = head.next;
		while (true) {
			boolean reachedHead = node.equals(head);
			Object key = node.key;
			Object value = null;
			if (reachedHead) {
				return null;
			}
			ArrayList values = node.values;
			int size;
			if (values != null) {
				size = values.size();
			} else {
				size = 0;
			}
			if (size > 0) {
				value = node.values.remove(size - 1);
			}
			if (value != null) {
				return value;
			}
			LinkedNode next = node.next;
			next.prev = node.prev;
			node.prev.next = next;
			((HashMap) this.secondary).remove(key);
			((Poolable) key).release();
			// The unlinked node's next pointer is still intact, so the walk continues from it.
			node = node.next;
		}
	}
	
	@Override
	public final Object resolve(ResultMapper collector, SuspendContinuation continuation) {
		// Wraps collector with secondary in a MultiTaskHandler and delegates to the resolver in
		// primary. A suspended marker is passed through; any other outcome becomes Unit.
		Object createFailure = ((Resolver) primary).resolve(new MultiTaskHandler(collector, 7, secondary), continuation);
		if (createFailure == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return createFailure;
		}
		return Unit.INSTANCE;
	}
	
	@Override
	public Task fetchAsync() {

		// Asks the client in primary for app set id info and continues on the main thread with a
		// FetchTask of kind 20 bound to this holder.
		Task source = ((AppSetIdClient) this.primary).requestAppSetIdInfo();
		FetchTask task = new FetchTask(20, this);
		Executor executor = TaskExecutors.MAIN_THREAD;
		// The continuation runs once the source completes; its task becomes the result.
		return source.continueWithTask(executor, task);
		
	}
	
	@Override
	public boolean writeToFile(Object data, File file, RequestInfo options) {
		ResourceSize resource = (ResourceSize) data;
		BitmapFileWriter writer = (BitmapFileWriter) secondary;
		// The resource must hold a BitmapDrawable. Its bitmap is paired with the pool in primary,
		// and the writer in secondary writes it to the file.
		Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
		BitmapRecycler pool = (BitmapRecycler) primary;
		return writer.writeToFile(new BitmapSource(pool, bitmap), file, options);
	}
	
}
