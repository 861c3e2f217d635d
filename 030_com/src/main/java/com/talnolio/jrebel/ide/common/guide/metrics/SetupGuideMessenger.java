package com.talnolio.jrebel.ide.common.guide.metrics;

/**
 * Carries the setup guide's messages; the model and each of its steps share one.
 */
public class SetupGuideMessenger {
}
