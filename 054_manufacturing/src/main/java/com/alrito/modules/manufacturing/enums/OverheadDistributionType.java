package com.alrito.modules.manufacturing.enums;

/**
 * Seven bases for spreading overhead, from equal shares to mold cost.
 */
public enum OverheadDistributionType {
    Equally,
    FinishedProductQuantity,
    RawMaterialCost,
    ResourcesCost,
    RawMaterialAndResourceCost,
    EstimatedValue,
    MoldsCost
   
}
