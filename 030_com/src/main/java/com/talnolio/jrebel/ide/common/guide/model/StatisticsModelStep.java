/*
 * Last step on the autocompilation branch: it can be unlocked once autocompilation is DONE, and
 * markCompleted sends DONE through the listener stored by setupListeners.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import java.util.Map;

import com.talnolio.jrebel.ide.common.guide.metrics.SetupGuideMessenger;

class StatisticsModelStep extends GuideModelStep {
    private StepUpdateListener listener;

    StatisticsModelStep(SetupGuideMessenger messenger) {
        super(GuideModel.Step.STATISTICS, "Statistics", "statistics", true);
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
        // Nothing follows it: unlock with no arguments leaves both lists empty.
        return StepCompletionTask.unlock();
    }

    @Override
    boolean canBeUnlocked(Map<GuideModel.Step, GuideModelStep> modelSteps) {
        return modelSteps.get(GuideModel.Step.INTELLIJ_AUTOCOMPILE).getState() == GuideModel.StepState.DONE;
    }
}
