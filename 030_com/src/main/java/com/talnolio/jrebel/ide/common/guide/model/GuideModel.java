/*
 * Holds a single shared instance that tracks the state of each setup guide step and which step is
 * open. The steps live in an ordered map built for the current product. On construction, states
 * are read once from a prefs snapshot (or all set to DONE if reloads have already happened), each
 * step may migrate them, and then ACTIVATE is unlocked and a step is opened. Later changes arrive
 * through updateAndNotify, which each step receives as its callback. It changes states under the
 * instance lock, cascades completions and unlocks, then outside the lock saves every state in one
 * prefs transaction and notifies listeners.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import com.talnolio.javarebel.conf.RebelConf;
import com.talnolio.jrebel.ide.common.guide.metrics.SetupGuideMessenger;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.zeroturnaround.javarebel.preferences.PreferencesSnapshot;
import org.zeroturnaround.javarebel.preferences.PreferencesTransaction;
import org.zeroturnaround.jrebel.client.logger.Log;
import org.zeroturnaround.jrebel.client.metrics.MixPanelMetricsUtil;
import org.zeroturnaround.jrebel.client.preferences.PreferencesWrapper;
import org.zeroturnaround.jrebel.client.spi.JRebelClientAdapter;
import org.zeroturnaround.jrebel.client.spi.Product;

/**
 * Model of the setup guide steps.
 * <p>
 * Listeners are notified when the {@link StepState} of a step or the opened step changes.
 * <p>
 * States of the guide are persisted in prefs.
 */
public class GuideModel {

    private static final Log log = Log.getInstance(GuideModel.class);

    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread never sees a
     * partly built model.
     */
    private static volatile GuideModel instance = null;

    /**
     * A copy-on-write list lets listeners be added or removed while notifyListeners is iterating,
     * without taking the model's lock.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Map order is the guide order: it drives step numbering and the first-available search in
     * ensureOneIsOpen.
     */
    private final Map<Step, GuideModelStep> modelSteps;
    private final SetupGuideMessenger messenger = new SetupGuideMessenger();

    /**
     * null means no step is open, for example after returnToInstructions or after the open step is
     * clicked again.
     */
    private volatile Step openedStep;

    /**
     * Order matters here. The map must exist before initStepStates reads it, states must be loaded
     * before unlockStep(ACTIVATE) (which only changes a LOCKED step), and ensureOneIsOpen must run
     * last to see the unlocked state. None of this is saved to prefs or sent to listeners.
     */
    private GuideModel() {
        this.modelSteps = createModelStepMap();
        initStepStates();
        unlockStep(Step.ACTIVATE);
        ensureOneIsOpen();
    }

    public enum Step {
        ACTIVATE,
        PROJECT_CONFIGURATION,
        STARTUP_CONFIGURATION,
        INTELLIJ_AUTOCOMPILE,
        STATISTICS,
        RELOAD
    }

    public enum StepState {
        LOCKED("locked"),
        AVAILABLE("available"),
        DONE("done"),
        ERROR("error");

        public final String prefsName;

        StepState(String prefsName) {
            this.prefsName = prefsName;
        }

        public static StepState findByPrefName(String prefsName) {
            for (StepState step : StepState.values()) {
                if (step.prefsName.equals(prefsName)) {
                    return step;
                }
            }
            // A null or unrecognised prefs value falls back to LOCKED.
            return LOCKED;
        }
    }

    private Map<Step, GuideModelStep> createModelStepMap() {
        Map<Step, GuideModelStep> modelSteps = new LinkedHashMap<>();

        modelSteps.put(Step.ACTIVATE, new ActivationModelStep(messenger));
        modelSteps.put(Step.PROJECT_CONFIGURATION, new ProjectConfigurationModelStep(messenger));
        modelSteps.put(Step.STARTUP_CONFIGURATION, new StartupConfigurationModelStep(messenger));
        // The autocompile and statistics steps exist only for IntelliJ or Eclipse, so elsewhere
        // RELOAD is step 4 instead of 6. Methods that check containsKey skip the absent steps.
        if (isIntelliJ() || isEclipse()) {
            modelSteps.put(Step.INTELLIJ_AUTOCOMPILE, new AutoCompilationModelStep(messenger));
            modelSteps.put(Step.STATISTICS, new StatisticsModelStep(messenger));
        }
        modelSteps.put(Step.RELOAD, new ReloadModelStep(messenger));

        return Collections.unmodifiableMap(modelSteps);
    }

    public static GuideModel getInstance() {
        if (instance == null) {
            synchronized (GuideModel.class) {
                if (instance == null) {
                    // After reset(), the next call builds a fresh model that rereads prefs.
                    instance = new GuideModel();
                }
            }
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public Map<Step, GuideModelStep> getGuideModelSteps() {
        return modelSteps;
    }

    public SetupGuideMessenger getMessenger() {
        return messenger;
    }

    public StepState getStepState(Step step) {
        return modelSteps.get(step).getState();
    }

    /**
     * Counts positions in map order. With all six steps, STARTUP_CONFIGURATION gives 3. A step
     * missing from a four-step map gives 5, one past the end.
     */
    public int getStepNumber(Step step) {
        int number = 1;
        for (Step s : modelSteps.keySet()) {
            if (s == step) {
                return number;
            }
            number++;
        }
        return number;
    }

    public boolean isAfterInstallation() {
        StepState stepState = getStepState(Step.ACTIVATE);
        // True until activation has reached DONE or ERROR.
        return stepState == StepState.LOCKED || stepState == StepState.AVAILABLE;
    }

    public boolean isOpened(Step step) {
        return openedStep == step;
    }

    /**
     * Stricter than isGuideCompleted: ERROR counts as unfinished here, but counts as finished
     * there.
     */
    private boolean isAllStepsDone() {
        for (Step s : modelSteps.keySet()) {
            StepState state = getStepState(s);
            if (state != StepState.DONE) {
                return false;
            }
        }
        return true;
    }

    public boolean isGuideCompleted() {
        for (Step s : modelSteps.keySet()) {
            StepState state = getStepState(s);
            if (state != StepState.DONE && state != StepState.ERROR) {
                return false;
            }
        }
        return true;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void returnToInstructions() {
        synchronized (this) {
            openedStep = null;
        }
        // Listeners are called outside the lock and never with a success-panel request for a
        // navigation change.
        notifyListeners(false);
    }

    /**
     * Reached through GuideModelStep.clickedOn. Clicking the open step closes it, and a LOCKED
     * step is ignored unless allowLocked is set.
     */
    void clickedOn(Step step, boolean allowLocked) {
        synchronized (this) {
            StepState currentState = getStepState(step);
            if (!allowLocked && currentState == StepState.LOCKED) {
                return;
            }
            if (isOpened(step)) {
                openedStep = null;
            } else {
                openedStep = step;
            }
        }
        notifyListeners(false);
    }

    public void markDone(Step step) {
        updateAndNotify(step, StepState.DONE);
    }

    // Step update is synchronized, but prefs store and notification of listeners is not
    private void updateAndNotify(Step step, StepState stepState) {
        // Steps that are absent for this product are dropped before anything is saved or notified.
        if (!modelSteps.containsKey(step)) {
            return;
        }
        PreferencesTransaction transaction = new PreferencesTransaction();
        boolean requestSuccessPanel;
        synchronized (this) {
            // Captured before the update so the success panel is requested only on the change into
            // all-DONE, not again when an already finished guide gets another markDone.
            boolean allFinishedBefore = isAllStepsDone();
            updateStateImpl(step, stepState);
            log.info("Updated the state of step {} to {}", step, stepState);

            // update the transaction
            for (GuideModelStep guideModelStep : modelSteps.values()) {
                // Every step's state is written, not only the changed one, because the cascade in
                // updateStateImpl may have completed or unlocked others.
                transaction.put(guideModelStep.getPrefsName(), guideModelStep.getState().prefsName);
            }
            // Completing the open step closes it, so the first AVAILABLE or ERROR step is opened
            // in its place.
            ensureOneIsOpen();
            requestSuccessPanel = !allFinishedBefore && isAllStepsDone();
        }

        // Saving and notifying happen outside the lock, so listener code runs without holding the
        // model.
        PreferencesWrapper.getInstance().getPrefs().run(transaction);
        notifyListeners(requestSuccessPanel);
    }

    /*
     * Update state of the step, unlock if needed, recursively mark steps done, close the opened step if needed
     */
    private void updateStateImpl(Step step, StepState stepState) {
        if (!modelSteps.containsKey(step)) {
            return;
        }
        // The new state is set before onDone runs, so cascaded canBeUnlocked checks see this step
        // as already DONE.
        modelSteps.get(step).setState(stepState);
        if (stepState == StepState.DONE) {
            StepCompletionTask stepCompletionTask = modelSteps.get(step).onDone();
            for (Step s : stepCompletionTask.getStepsToComplete()) {
                // Each step listed for completion goes through this same method, so its own onDone
                // completions and unlocks cascade in turn.
                updateStateImpl(s, StepState.DONE);
            }
            for (Step s : stepCompletionTask.getStepsToUnlock()) {
                unlockStep(s);
            }
            if (isOpened(step)) {
                // close opened step if open
                openedStep = null;
            }
        }
    }

    // should only be called from the blocks with synchronized access
    private void unlockStep(Step s) {
        if (!modelSteps.containsKey(s)) {
            return;
        }
        // Only a LOCKED step changes. canBeUnlocked gets the whole map so it can check other
        // steps' states, and moving to AVAILABLE triggers no onDone.
        if (getStepState(s) == StepState.LOCKED && modelSteps.get(s).canBeUnlocked(modelSteps)) {
            updateStateImpl(s, StepState.AVAILABLE);
        }
    }

    private void ensureOneIsOpen() {
        // loop over all steps until we find one that can be opened
        if (openedStep == null) {
            for (Step step : modelSteps.keySet()) {
                StepState state = getStepState(step);
                // The first step in map order that is AVAILABLE or ERROR wins. If there is none,
                // the value stays null.
                if (state == StepState.AVAILABLE || state == StepState.ERROR) {
                    this.openedStep = step;
                    return;
                }
            }
        }
    }

    private void notifyListeners(boolean requestSuccessPanel) {
        for (Listener listener : listeners) {
            listener.dataUpdated(requestSuccessPanel);
        }
    }

    /*
     * If any reloads have happened, every step is considered done. Otherwise, states are read from prefs.
     */
    private void initStepStates() {
        // A single snapshot means every step and every migration reads the same prefs values.
        PreferencesSnapshot snapshot = PreferencesWrapper.getInstance().getPrefs().snapshot();

        boolean hasAnyReloads = !MixPanelMetricsUtil.doesNotHaveAnyReloads();
        if (!hasAnyReloads) {
            log.info("No reloads found, initializing setup guide normally");
        }

        // Values are collected first so that a migration can rewrite another step's entry before
        // any state is applied.
        Map<GuideModelStep, StepState> initialStateValues = new HashMap<>();

        // collect initial state values...
        for (GuideModelStep stepModel : modelSteps.values()) {
            if (hasAnyReloads) {
                initialStateValues.put(stepModel, StepState.DONE);
            } else {
                StepState foundStepState = StepState.findByPrefName(snapshot.get(stepModel.getPrefsName()));
                initialStateValues.put(stepModel, foundStepState);
            }
        }

        // ... let migrations modify the values...
        for (GuideModelStep stepModel : modelSteps.values()) {
            stepModel.migrateIfNeeded(modelSteps, snapshot, initialStateValues);
        }

        // ... only then set the state to the step (and potentially log it)
        for (GuideModelStep stepModel : modelSteps.values()) {
            StepState state = initialStateValues.get(stepModel);
            // setState sets the state directly, with no prefs write or listener call. Only
            // non-DONE states are logged.
            stepModel.setState(state);
            logStepState(stepModel, state);
        }

        for (GuideModelStep stepModel : modelSteps.values()) {
            // Callbacks are registered only after the initial states are in place. After that,
            // each step reports changes through updateAndNotify, which matches
            // StepUpdateListener.updateStep.
            stepModel.setupListeners(this::updateAndNotify);
        }
    }

    private void logStepState(GuideModelStep stepModel, StepState foundStepState) {
        if (!StepState.DONE.equals(foundStepState)) {
            log.info("The initial state is {} for guide model step {}", foundStepState, stepModel.getStep());
        }
    }

    public interface Listener {
        /**
         * @param requestSuccessPanel true if we need to request success panel display
         */
        void dataUpdated(boolean requestSuccessPanel);
    }

    public static boolean disabledInConfiguration() {
        // Reads rebel.setup-guide.hide from the JRebel configuration and defaults to showing the
        // guide.
        return RebelConf.getBooleanOrDefault("rebel.setup-guide.hide", false);
    }

    private static boolean isIntelliJ() {
        JRebelClientAdapter instance = JRebelClientAdapter.getInstance();
        // Compares the product reported by the client settings; isEclipse does the same for
        // Eclipse.
        return Product.INTELLIJ.equals(instance.getClientSettings().getProduct());
    }

    private static boolean isEclipse() {
        JRebelClientAdapter instance = JRebelClientAdapter.getInstance();
        return Product.ECLIPSE.equals(instance.getClientSettings().getProduct());
    }

}
