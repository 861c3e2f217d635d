package com.alrito.modules.manufacturing.enums;

/**
 * Four reallocation modes: cost share, quantity, both, or none.
 */
public enum CostReallocation {
   
    CostShareOnly,
    QtyOnly,
    CostShareAndQty,
    None
    
}
