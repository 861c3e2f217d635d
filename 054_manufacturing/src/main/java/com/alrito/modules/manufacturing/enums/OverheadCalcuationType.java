package com.alrito.modules.manufacturing.enums;

/**
 * Eleven overhead calculation bases covering amounts, percentages and a Custom option; reordering
 * constants changes ordinals and compareTo results.
 */
public enum OverheadCalcuationType {
    ResourceTimeAmount,
    MoldsAmount,
    MaterialPercentage,
    ResourceAndMaterialPercentage,
    ResourcePercentage,
    FinalProductAmount,
    MachineAmont,
    HumanResourceTimeAmount,
    Custom,
    MaterialAmont,
    ExecutionTimeAmount
}
