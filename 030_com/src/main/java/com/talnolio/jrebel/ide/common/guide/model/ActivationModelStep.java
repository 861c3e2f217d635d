/*
 * First step of the setup guide, with no prerequisite: canBeUnlocked is always true, and
 * completing it unlocks project configuration.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import java.util.Map;

import com.talnolio.jrebel.ide.common.guide.metrics.SetupGuideMessenger;

class ActivationModelStep extends GuideModelStep {
    ActivationModelStep(SetupGuideMessenger messenger) {
        // The last argument is false here and true in the steps completed through markCompleted.
        super(GuideModel.Step.ACTIVATE, "Activate", "activate", false);
    }

    @Override
    void setupListeners(StepUpdateListener listener) {
        // finished by the host through GuideModel.markDone
    }

    @Override
    StepCompletionTask onDone() {
        return StepCompletionTask.unlock(GuideModel.Step.PROJECT_CONFIGURATION);
    }

    @Override
    boolean canBeUnlocked(Map<GuideModel.Step, GuideModelStep> modelSteps) {
        return true;
    }
}
