package unnamed;

import com.welrovan.theme.store.view.ThemeFeedView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reloads the theme feed's list from the theme config file; kind 0 runs when
 * the feed starts, kind 1 when it resumes. It runs in the feed's scope.
 */
public final class ThemeLoadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ThemeFeedView feedView;
    public final Continuation completion;
    public final int kind;

    public ThemeLoadTask(ThemeFeedView feedView, Continuation completion, int kind) {
        this.feedView = feedView;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ThemeFeedView.loadThemeData(feedView);
        return Unit.INSTANCE;
    }
}
