package com.talnolio.jrebel.ide.common.guide.model;

import java.util.Arrays;
import java.util.List;

/**
 * What finishing a step leads to: steps that are then done too, and steps that may be unlocked.
 */
class StepCompletionTask {
    private final List<GuideModel.Step> stepsToComplete;
    private final List<GuideModel.Step> stepsToUnlock;

    StepCompletionTask(List<GuideModel.Step> stepsToComplete, GuideModel.Step... stepsToUnlock) {
        this.stepsToComplete = stepsToComplete;
        this.stepsToUnlock = Arrays.asList(stepsToUnlock);
    }

    static StepCompletionTask unlock(GuideModel.Step... steps) {
        return new StepCompletionTask(List.of(), steps);
    }

    List<GuideModel.Step> getStepsToComplete() {
        return stepsToComplete;
    }

    List<GuideModel.Step> getStepsToUnlock() {
        return stepsToUnlock;
    }
}
