/*
 * A suspend lambda whose body is chosen by kind; only kind 5 has a body, and any other kind fails
 * when run. Kind 5 launches one collector coroutine per state flow of the icon studio activity and
 * then returns at once, so its own completion does not wait for them. Each collector, a Collect,
 * feeds every emitted value to a ResultMapper's transform. The collectors are launched in the
 * activity's scope rather than under this coroutine, so they live until that scope is cancelled.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A coroutine body; kind picks it. Kind 5: the icon studio's observers: each of its states is
 * collected in a child coroutine of its own for as long as the activity's scope lives (the style,
 * the style's changes, the app list, the chosen app and the option pages).
 */
public final class MainActivityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** What the body works on; for kind 5 the icon studio's activity. */
    public final Object target;
    public final int kind;

    /**
     * Arity 2: the lambda takes a receiver scope and a continuation.
     */
    public MainActivityJob(Object target, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance with the same target and kind, bound to its own
        // continuation.
        return new MainActivityJob(this.target, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MainActivityJob job = (MainActivityJob) create(scope, (Continuation) completion);
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        // A failed start result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 5: {
                MainActivity activity = (MainActivity) this.target;
                CoroutineScope scope = activity.scope;
                // configFlow gets two collectors, and each one sees every value on its own.
                collect(scope, activity.configFlow, new WallpaperHelper2(15, activity));
                collect(scope, activity.configFlow, new ConfigChangeCollector(12, activity));
                collect(scope, activity.packsFlow, new PacksCollector(15, activity));
                collect(scope, activity.loadedState, new IconPreviewFragmentStub(17, activity));
                collect(scope, activity.fragmentsState, new FragmentsCollector(activity));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("MainActivityJob kind " + this.kind);
        }
    }

    /** Starts a child coroutine that hands every value of the state to the mapper. */
    private static void collect(CoroutineScope scope, StateFlow flow, ResultMapper mapper) {
        // The returned Job is not kept, so only cancelling the scope stops the collector.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Collect(flow, mapper, null));
    }

    /** The child coroutine: collects a state until the scope is cancelled. */
    private static final class Collect extends SuspendLambda implements Function2<Object, Object, Object> {
        private final StateFlow flow;
        private final ResultMapper mapper;
        /**
         * 0 before the collect call, 1 once the body has entered collect.
         */
        private int label;

        Collect(StateFlow flow, ResultMapper mapper, Continuation completion) {
            super(2, completion);
            this.flow = flow;
            this.mapper = mapper;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            return new Collect(this.flow, this.mapper, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((Collect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                final ResultMapper mapper = this.mapper;
                // A StateFlow's collect does not return normally, so this call suspends until the
                // scope is cancelled. Each value waits for transform to finish before the next one
                // is taken.
                Object outcome = this.flow.collect(new FlowCollector() {
                    @Override
                    public Object emit(Object value, Continuation continuation) {
                        return mapper.transform(value, continuation);
                    }
                }, this);
                // On suspension the marker is passed up, and the coroutine is later resumed with
                // label 1.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            // Reached on resumption after collect has ended; a cancellation or error carried in
            // result is rethrown here.
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
    }
}
