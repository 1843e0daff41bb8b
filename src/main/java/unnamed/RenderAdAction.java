/*
 * A request filter with two modes chosen by kind. Mode 0 loads an ad through the first mediation
 * adapter that can be created, and any other value runs a custom render. matches tells whether the
 * mode applies to a request context, and apply builds an asynchronous pipeline of named stages for
 * it. Each mode submits its work to the executor, records a syn and an ack stage, then chains onto
 * a SettableResult that is also handed to a listener or callback.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import j$.util.Objects;

import java.util.Collections;
import java.util.List;

public final class RenderAdAction implements Filter {

    /**
     * 0 selects the mediation adapter path; any other value selects custom rendering.
     */
    public final int kind;
    /**
     * Used as an AdapterFactory in mode 0 and only null-checked in the other mode.
     */
    public final Object source;
    public final Object extra;

    public RenderAdAction(CallFactory bus, ListeningExecutor ioExecutor,
                          Object source, Object extra, int kind) {
        this.kind = kind;
        this.pipeline = bus;
        this.executor = ioExecutor;
        this.extra = extra;
        this.source = source;
    }

    public final CallFactory pipeline;
    public final ListeningExecutor executor;

    @Override
    public AsyncResult apply(RequestState chain, RequestContext ctx) {
        switch (kind) {
            case 0: {
                // 判断 正确的 Adapter
                MediationAdapter adapter = null;
                // Tries class names in order: a creation failure moves on to the next name, and
                // the first call that returns without throwing ends the loop, even if it returned
                // null.
                for (String adClassName : ctx.adapterClassNames) {
                    try {
                        String className = adClassName;
                        adapter = ((AdapterFactory) source).createAdapter(ctx.adapterData, className);
                    } catch (AdapterCreationException e) {
                        continue;
                    }
                    break;
                }

                // Reached when the list is empty or no call produced an adapter; the error carries
                // code 3.
                if (adapter == null) {
                    return FileUtils.immediateFailedFuture(new CodedError(3, "Unable to instantiate mediation adapter class."));
                }
                SettableResult future = new SettableResult();
                // The listener is built with the same future that the wait stage below chains
                // onto.
                final ConnectionHolder listener = new ConnectionHolder(this, adapter, future);
                adapter.callback.setListener(listener);

                // 检查 isTestAd
                if (ctx.testAd) {
                    // Marks the request so the AdMob adapter shows a test label, creating its
                    // extras bundle under the adapter's class name if absent; this changes the
                    // request's bundle in place.
                    Bundle bundle = ((AdConfig) chain.requestInfo.adConfig).requestParcel.zzm;
                    Bundle adMobAdapterBundle = bundle.getBundle(AdMobAdapter.class.getName());
                    if (adMobAdapterBundle == null) {
                        adMobAdapterBundle = new Bundle();
                        bundle.putBundle(AdMobAdapter.class.getName(), adMobAdapterBundle);
                    }
                    adMobAdapterBundle.putBoolean("render_test_ad_label", true);
                }

                CallFactory pipeline = this.pipeline;
                // Fails fast with a NullPointerException if no pipeline was given.
                Objects.requireNonNull(pipeline);
                BufferHolder loadTask = new BufferHolder(this, chain, ctx, adapter, 20);
                AsyncResult loaded = ((ListeningExecutorImpl) executor).submit(new TaskWrapper(4, loadTask));
                PipelineStep loadStep = new PipelineStep(pipeline, AdStage.ADAPTER_LOAD_AD_SYN, null,
                        CallFactory.EMPTY, Collections.EMPTY_LIST, loaded);
                PipelineStep ackStep = ((CallFactory) loadStep.factory).step(loadStep.build(), AdStage.ADAPTER_LOAD_AD_ACK);
                // Rebuilds the ack step with all the same fields except its future, which now
                // chains into a FutureFunction holding future on the direct scheduler.
                PipelineStep waitStep = new PipelineStep((CallFactory) ackStep.factory, ackStep.stage,
                        (String) ackStep.label, (AsyncResult) ackStep.base, (List) ackStep.extras,
                        FileUtils.transformAsync((AsyncResult) ackStep.future, new FutureFunction(1, future), Schedulers.DIRECT));
                // A final wrap stage follows, and the Lock step runs after it with the created
                // adapter.
                return ((CallFactory) waitStep.factory).step(waitStep.build(), AdStage.ADAPTER_WRAP_ADAPTER)
                        .then(new Lock(this, chain, ctx, adapter, 20, false))
                        .build();
            }

            default: {
                SettableResult future = new SettableResult();
                CallbackSlot slot = new CallbackSlot(10, (byte) 0);
                RenderTask renderTask = new RenderTask(this, future, chain, ctx, slot, 15, false);
                // The render task is stored while holding the slot's lock, so code that reads the
                // slot under the same lock sees it.
                synchronized (slot) {
                    slot.callback = renderTask;
                }
                // Relies on matches having returned true: a null customRender here would throw.
                CustomRenderConfig renderConfig = ctx.customRender;
                CustomRenderRequest renderRequest = new CustomRenderRequest(slot, renderConfig.content, renderConfig.name);
                CallFactory pipeline = this.pipeline;
                Objects.requireNonNull(pipeline);
                KindHolder renderCall = new KindHolder(this, renderRequest, 26, false);
                AsyncResult rendered = ((ListeningExecutorImpl) executor).submit(new TaskWrapper(4, renderCall));
                PipelineStep renderStep = new PipelineStep(pipeline, AdStage.CUSTOM_RENDER_SYN, null,
                        CallFactory.EMPTY, Collections.EMPTY_LIST, rendered);
                PipelineStep ackStep = ((CallFactory) renderStep.factory).step(renderStep.build(), AdStage.CUSTOM_RENDER_ACK);
                return new PipelineStep((CallFactory) ackStep.factory, ackStep.stage,
                        (String) ackStep.label, (AsyncResult) ackStep.base, (List) ackStep.extras,
                        FileUtils.transformAsync((AsyncResult) ackStep.future, new FutureFunction(1, future), Schedulers.DIRECT))
                        .build();
            }
        }
    }

    @Override
    public boolean matches(RequestState chain, RequestContext ctx) {
        switch (kind) {
            case 0:
                return !ctx.adapterClassNames.isEmpty();

            default:
                return source != null && ctx.customRender != null && ctx.customRender.name != null;
        }
    }
}
