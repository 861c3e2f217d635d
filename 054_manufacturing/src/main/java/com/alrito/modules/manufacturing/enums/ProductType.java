package com.alrito.modules.manufacturing.enums;

/**
 * Distinguishes by-products from co-products among production outputs.
 */
public enum ProductType {
    BYProduct,
    COProduct
}
