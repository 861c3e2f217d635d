package com.alrito.common.constants;

public enum NaMaErrors {
}
