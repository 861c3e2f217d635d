/*
 * Defines one setup guide step: its id, display name, prefs key and current state. Clicks are
 * forwarded to the GuideModel instance. Subclasses supply the callback hook that reports state
 * changes, what completes or unlocks on DONE, and the unlock condition.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.zeroturnaround.javarebel.preferences.PreferencesSnapshot;

public abstract class GuideModelStep {
    private final GuideModel.Step step;
    private final String uiName;
    private final boolean canMarkAsComplete;
    private final String prefsName;
    /**
     * volatile because GuideModel changes it under its own lock but reads it without that lock,
     * for example in isGuideCompleted.
     */
    private volatile GuideModel.StepState state;

    GuideModelStep(GuideModel.Step step, String uiName, String prefsSuffix, boolean canMarkAsComplete) {
        // Every step starts LOCKED until GuideModel.initStepStates applies a loaded state.
        this.state = GuideModel.StepState.LOCKED;
        this.step = step;
        this.uiName = uiName;
        this.canMarkAsComplete = canMarkAsComplete;
        // For example, a suffix "reload" gives the key "ide.setup.guide.step.reload", which
        // initStepStates reads and updateAndNotify writes.
        this.prefsName = "ide.setup.guide.step." + prefsSuffix;
    }

    /**
     * Called once by GuideModel with its updateAndNotify as the listener.
     */
    abstract void setupListeners(StepUpdateListener listener);
    abstract StepCompletionTask onDone();
    abstract boolean canBeUnlocked(Map<GuideModel.Step, GuideModelStep> modelSteps);

    public void clickedOn() {
        // By default a LOCKED step cannot be opened.
        clickedOn(false);
    }

    public void clickedOn(boolean allowLocked) {
        GuideModel.getInstance().clickedOn(step, allowLocked);
    }

    public void markCompleted() {
        // Throws unless a subclass overrides it.
        throw new IllegalStateException("not implemented");
    }

    @Nullable
    public String getErrorText() {
        return null;
    }

    /**
     * Changes only the field, with no prefs write or listener call; those happen only on
     * GuideModel's update path.
     */
    public void setState(GuideModel.StepState state) {
        this.state = state;
    }

    public GuideModel.StepState getState() {
        return state;
    }

    public GuideModel.Step getStep() {
        return step;
    }

    public String getUiName() {
        return uiName;
    }

    public boolean isCanMarkAsComplete() {
        return canMarkAsComplete;
    }

    public String getPrefsName() {
        return prefsName;
    }

    /**
     * Runs during initStepStates after all initial values are collected and before any are
     * applied, so an override may edit entries of any step in the map.
     */
    public void migrateIfNeeded(Map<GuideModel.Step, GuideModelStep> modelSteps, PreferencesSnapshot snapshot, Map<GuideModelStep, GuideModel.StepState> initialStateValues) {
        // do nothing
    }

    interface StepUpdateListener {
        void updateStep(GuideModel.Step step, GuideModel.StepState stepState);
    }
}
