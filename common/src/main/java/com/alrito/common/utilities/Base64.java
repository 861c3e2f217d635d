package com.alrito.common.utilities;

public class Base64 {
}
