/*
 * Guide step that keeps the StepUpdateListener the model hands it and reports itself DONE through
 * it from markCompleted. It opens only once startup configuration is DONE, and finishing it
 * unlocks statistics.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import java.util.Map;

import com.talnolio.jrebel.ide.common.guide.metrics.SetupGuideMessenger;

class AutoCompilationModelStep extends GuideModelStep {
    private StepUpdateListener listener;

    AutoCompilationModelStep(SetupGuideMessenger messenger) {
        super(GuideModel.Step.INTELLIJ_AUTOCOMPILE, "Automatic compilation", "autocompile", true);
    }

    @Override
    void setupListeners(StepUpdateListener listener) {
        // Kept for markCompleted; calling that before setupListeners throws NullPointerException.
        this.listener = listener;
    }

    /** The user marks this step as done by hand. */
    @Override
    public void markCompleted() {
        listener.updateStep(getStep(), GuideModel.StepState.DONE);
    }

    @Override
    StepCompletionTask onDone() {
        return StepCompletionTask.unlock(GuideModel.Step.STATISTICS);
    }

    @Override
    boolean canBeUnlocked(Map<GuideModel.Step, GuideModelStep> modelSteps) {
        return modelSteps.get(GuideModel.Step.STARTUP_CONFIGURATION).getState() == GuideModel.StepState.DONE;
    }
}
