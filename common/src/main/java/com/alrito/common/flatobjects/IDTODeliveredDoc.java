package com.alrito.common.flatobjects;

public interface IDTODeliveredDoc {

    Object getCustomer();

    Object fetchPackage1();

    Object fetchPackage2();

    Object fetchPackage3();

    Object fetchPackage4();

    Object fetchPackage5();

    Object fetchPackage6();

    Object fetchPackage7();
}
