/*
 * Collects the dependencies for one component and builds it when create() is called. Kind 0 yields
 * a SingleComponent and any other kind yields a DeferredComponent. Callers must assign
 * schedulerService and timeoutPolicy first, because both build methods check them with
 * PrefsHelper.requireSet. dataSourceFactory and loadControl are passed through unchecked. Each
 * build makes a fresh ModeOption(1) and SignalFunction.
 */
package unnamed;

public final class ComponentBuilder2 {

    public final AppComponent config;
    public ComponentParams timeoutPolicy;
    public SchedulerService schedulerService;
    public SourceFactory dataSourceFactory;
    public LoadSettings loadControl;
    public final int kind;

    public ComponentBuilder2(AppComponent appComponent, int kind) {
        this.kind = kind;
        config = appComponent;
    }

    public SingleComponent buildSingle() {
        PrefsHelper.requireSet(SchedulerService.class, schedulerService);
        PrefsHelper.requireSet(ComponentParams.class, timeoutPolicy);
        ModeOption modeOption = new ModeOption(1);
        SignalFunction connectivityService = new SignalFunction();
        return new SingleComponent(this.config, modeOption, schedulerService, timeoutPolicy, connectivityService, dataSourceFactory, loadControl);
    }

    public DeferredComponent buildDeferred() {
        PrefsHelper.requireSet(SchedulerService.class, schedulerService);
        PrefsHelper.requireSet(ComponentParams.class, timeoutPolicy);
        ModeOption modeOption = new ModeOption(1);
        SignalFunction connectivityService = new SignalFunction();
        return new DeferredComponent(this.config, modeOption, schedulerService, timeoutPolicy, connectivityService, dataSourceFactory, loadControl);
    }

    /**
     * kind is fixed by the constructor, so every call on one builder takes the same branch: kind 0
     * calls buildSingle, while kind 1 or -5 calls buildDeferred.
     */
    public final Object create() {
        switch (kind) {
            case 0:
                return buildSingle();
            default:
                return buildDeferred();
        }
    }

}
