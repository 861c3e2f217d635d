package com.alrito.common.utilities;

public class AppLogFiles {
}
