package com.alrito.common.utilities;

public enum MoneyEffectType {
}
