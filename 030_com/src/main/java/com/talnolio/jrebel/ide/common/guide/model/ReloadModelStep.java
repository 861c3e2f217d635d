/*
 * Step that opens once startup configuration is DONE. Finishing it marks activation, project
 * configuration, startup configuration, autocompilation and statistics done as well, so one reload
 * settles the whole guide.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import java.util.Map;

import com.talnolio.jrebel.ide.common.guide.metrics.SetupGuideMessenger;

class ReloadModelStep extends GuideModelStep {
    ReloadModelStep(SetupGuideMessenger messenger) {
        super(GuideModel.Step.RELOAD, "Reload", "reload", false);
    }

    @Override
    void setupListeners(StepUpdateListener listener) {
        // finished by the host through GuideModel.markDone
    }

    @Override
    StepCompletionTask onDone() {
        // This list is the steps to complete; with no further arguments the unlock list is empty.
        return new StepCompletionTask(java.util.List.of(GuideModel.Step.ACTIVATE, GuideModel.Step.PROJECT_CONFIGURATION,
                GuideModel.Step.STARTUP_CONFIGURATION, GuideModel.Step.INTELLIJ_AUTOCOMPILE, GuideModel.Step.STATISTICS));
    }

    @Override
    boolean canBeUnlocked(Map<GuideModel.Step, GuideModelStep> modelSteps) {
        return modelSteps.get(GuideModel.Step.STARTUP_CONFIGURATION).getState() == GuideModel.StepState.DONE;
    }
}
