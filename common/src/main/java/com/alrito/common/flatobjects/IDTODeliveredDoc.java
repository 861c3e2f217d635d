/*
 * A delivered document: its customer and seven package values, each read through its own fetch
 * method.
 */
package com.alrito.common.flatobjects;

import java.math.BigDecimal;

public interface IDTODeliveredDoc {

    EntityReferenceData getCustomer();

    BigDecimal fetchPackage1();

    BigDecimal fetchPackage2();

    BigDecimal fetchPackage3();

    BigDecimal fetchPackage4();

    BigDecimal fetchPackage5();

    BigDecimal fetchPackage6();

    BigDecimal fetchPackage7();
}
