/*
 * Lists commission bases: unit price, net value, or the numbered UnitN and ContractN values.
 */
package com.alrito.modules.realestate.enums;

public enum RECommissionCalculationBasis {
    UnitPrice, UnitN1, UnitN2, UnitN3, UnitN4, UnitN5, NetValue, ContractN1, ContractN2, ContractN3, ContractN4,
    ContractN5
}
