package com.alrito.common;

public class HasIDUtil {
}
