/*
 * Second guide step: it can be unlocked once activation is DONE, and finishing it unlocks startup
 * configuration. It keeps no listener of its own.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import java.util.Map;

import com.talnolio.jrebel.ide.common.guide.metrics.SetupGuideMessenger;

class ProjectConfigurationModelStep extends GuideModelStep {
    ProjectConfigurationModelStep(SetupGuideMessenger messenger) {
        super(GuideModel.Step.PROJECT_CONFIGURATION, "Project configuration", "project.configuration", false);
    }

    @Override
    void setupListeners(StepUpdateListener listener) {
        // finished by the host through GuideModel.markDone
    }

    @Override
    StepCompletionTask onDone() {
        return StepCompletionTask.unlock(GuideModel.Step.STARTUP_CONFIGURATION);
    }

    @Override
    boolean canBeUnlocked(Map<GuideModel.Step, GuideModelStep> modelSteps) {
        // Throws NullPointerException if the map has no ACTIVATE entry.
        return modelSteps.get(GuideModel.Step.ACTIVATE).getState() == GuideModel.StepState.DONE;
    }
}
