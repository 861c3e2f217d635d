/*
 * Sets the toolbar button count: three, plus one for each enabled optional-button flag.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;

public interface ToolbarConstants {
    public static final int toolbarButtonCount = 3 + (FeatureFlags.firstOptionalToolbarButton ? 1 : 0) + (FeatureFlags.secondOptionalToolbarButton ? 1 : 0);
}
