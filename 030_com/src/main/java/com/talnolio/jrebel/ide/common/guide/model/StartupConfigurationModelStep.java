/*
 * Third guide step: markCompleted sends DONE through the listener stored by setupListeners. It
 * needs project configuration DONE before it can be unlocked, and finishing it unlocks both
 * autocompilation and reload.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import java.util.Map;

import com.talnolio.jrebel.ide.common.guide.metrics.SetupGuideMessenger;

class StartupConfigurationModelStep extends GuideModelStep {
    private StepUpdateListener listener;

    StartupConfigurationModelStep(SetupGuideMessenger messenger) {
        super(GuideModel.Step.STARTUP_CONFIGURATION, "Startup configuration", "startup.configuration", true);
    }

    @Override
    void setupListeners(StepUpdateListener listener) {
        // Must be set before markCompleted, which otherwise throws NullPointerException.
        this.listener = listener;
    }

    /** The user marks this step as done by hand. */
    @Override
    public void markCompleted() {
        listener.updateStep(getStep(), GuideModel.StepState.DONE);
    }

    @Override
    StepCompletionTask onDone() {
        // Reload and autocompilation both test this step in canBeUnlocked, so the two open
        // together.
        return StepCompletionTask.unlock(GuideModel.Step.INTELLIJ_AUTOCOMPILE, GuideModel.Step.RELOAD);
    }

    @Override
    boolean canBeUnlocked(Map<GuideModel.Step, GuideModelStep> modelSteps) {
        return modelSteps.get(GuideModel.Step.PROJECT_CONFIGURATION).getState() == GuideModel.StepState.DONE;
    }
}
