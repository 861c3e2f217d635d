package com.alrito.common.utils;

public class PaymentMethodFeeCalculator {
}
