/*
 * Drives the setup guide's GuideModel singleton through its stored preferences: steps unlock in
 * turn, states and the open step survive a reset, finishing reload completes the guide and sends
 * true only once, a stored reload count marks everything done, and with jrebel.product set to
 * NETBEANS the guide has four steps.
 */
package com.talnolio.jrebel.ide.common.guide.model;

import static com.talnolio.jrebel.ide.common.guide.model.GuideModel.Step.*;
import static com.talnolio.jrebel.ide.common.guide.model.GuideModel.StepState.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.zeroturnaround.javarebel.preferences.PreferencesTransaction;
import org.zeroturnaround.jrebel.client.metrics.MixPanelMetricsUtil;
import org.zeroturnaround.jrebel.client.preferences.PreferencesWrapper;

class GuideModelTest {

    /**
     * Clears every step key and the reload count in one transaction, then reset makes the next
     * getInstance rebuild from the empty preferences.
     */
    @BeforeEach
    void freshPrefs() {
        PreferencesTransaction clear = new PreferencesTransaction();
        for (GuideModel.Step step : GuideModel.Step.values()) {
            // Keys come from lower-casing the name and turning underscores into dots, e.g.
            // PROJECT_CONFIGURATION gives ide.setup.guide.step.project.configuration.
            clear.put("ide.setup.guide.step." + step.name().toLowerCase().replace('_', '.'), null);
        }
        // INTELLIJ_AUTOCOMPILE would map to intellij.autocompile, so the step's own "autocompile"
        // key is cleared here.
        clear.put("ide.setup.guide.step.autocompile", null);
        clear.put(MixPanelMetricsUtil.RELOAD_COUNT, null);
        PreferencesWrapper.getInstance().getPrefs().run(clear);
        GuideModel.reset();
    }

    @Test
    void stepsUnlockInTurnAndAreStored() {
        GuideModel model = GuideModel.getInstance();
        List<Boolean> notices = new ArrayList<>();
        // Records the boolean each completion notice carries.
        model.addListener(notices::add);
        assertEquals(AVAILABLE, model.getStepState(ACTIVATE));
        assertEquals(LOCKED, model.getStepState(PROJECT_CONFIGURATION));
        assertTrue(model.isOpened(ACTIVATE));
        assertTrue(model.isAfterInstallation());

        model.getGuideModelSteps().get(PROJECT_CONFIGURATION).clickedOn();  // locked: ignored
        assertTrue(model.isOpened(ACTIVATE));

        // Finishing activation both unlocks the next step and opens it.
        model.markDone(ACTIVATE);
        assertEquals(AVAILABLE, model.getStepState(PROJECT_CONFIGURATION));
        assertTrue(model.isOpened(PROJECT_CONFIGURATION));
        model.markDone(PROJECT_CONFIGURATION);
        // Goes through the step's markCompleted and its listener; this unlocks two steps at once
        // while statistics stays behind autocompilation.
        model.getGuideModelSteps().get(STARTUP_CONFIGURATION).markCompleted();
        assertEquals(AVAILABLE, model.getStepState(INTELLIJ_AUTOCOMPILE));
        assertEquals(AVAILABLE, model.getStepState(RELOAD));
        assertEquals(LOCKED, model.getStepState(STATISTICS));
        assertFalse(model.isGuideCompleted());
        // Three completions give three notices, all false because the guide is not finished.
        assertEquals(List.of(false, false, false), notices);

        // A new instance reads the stored states back, including which step was open.
        GuideModel.reset();
        GuideModel again = GuideModel.getInstance();
        assertEquals(DONE, again.getStepState(STARTUP_CONFIGURATION));
        assertEquals(AVAILABLE, again.getStepState(RELOAD));
        assertTrue(again.isOpened(INTELLIJ_AUTOCOMPILE));
    }

    @Test
    void reloadFinishesTheGuideOnceAndRequestsTheSuccessPanel() {
        GuideModel model = GuideModel.getInstance();
        List<Boolean> notices = new ArrayList<>();
        model.addListener(notices::add);
        model.markDone(ACTIVATE);
        model.markDone(PROJECT_CONFIGURATION);
        model.markDone(STARTUP_CONFIGURATION);
        // Reload's completion task marks the remaining steps done, which finishes the guide and
        // sends true.
        model.markDone(RELOAD);
        assertTrue(model.isGuideCompleted());
        assertFalse(model.isAfterInstallation());
        assertEquals(List.of(false, false, false, true), notices);
        // A second reload sends false, so the finishing notice comes once.
        model.markDone(RELOAD);
        assertEquals(false, notices.get(4));
    }

    @Test
    void anyRecordedReloadMeansEveryStepIsDone() {
        PreferencesTransaction reloads = new PreferencesTransaction();
        // Any stored count, here 3, is enough.
        reloads.put(MixPanelMetricsUtil.RELOAD_COUNT, "3");
        PreferencesWrapper.getInstance().getPrefs().run(reloads);
        GuideModel model = GuideModel.getInstance();
        assertTrue(model.isGuideCompleted());
        assertFalse(model.isOpened(ACTIVATE));
    }

    @Test
    void otherIdesHaveFourStepsAndAClickTogglesTheOpenStep() {
        // Set before getInstance so the model is built for this product; the finally block clears
        // it for the other tests.
        System.setProperty("jrebel.product", "NETBEANS");
        try {
            GuideModel model = GuideModel.getInstance();
            assertEquals(4, model.getGuideModelSteps().size());
            // Reload is the fourth step here.
            assertEquals(4, model.getStepNumber(RELOAD));
            // Clicking the open step closes it and a second click reopens it.
            model.getGuideModelSteps().get(ACTIVATE).clickedOn();
            assertFalse(model.isOpened(ACTIVATE));
            model.getGuideModelSteps().get(ACTIVATE).clickedOn();
            assertTrue(model.isOpened(ACTIVATE));
            // Leaves no step open.
            model.returnToInstructions();
            assertFalse(model.isOpened(ACTIVATE));
        } finally {
            System.clearProperty("jrebel.product");
        }
    }
}
