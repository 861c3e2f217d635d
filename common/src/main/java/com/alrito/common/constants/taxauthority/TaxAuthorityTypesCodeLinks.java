package com.alrito.common.constants.taxauthority;

public class TaxAuthorityTypesCodeLinks {
}
