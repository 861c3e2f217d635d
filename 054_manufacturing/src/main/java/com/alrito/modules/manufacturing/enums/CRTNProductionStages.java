package com.alrito.modules.manufacturing.enums;

/**
 * Three production stages, ordered first to third by ordinal.
 */
public enum CRTNProductionStages {
    FirstProductionStage,
    SecondProductionStage,
    ThirdProductionStage
}
