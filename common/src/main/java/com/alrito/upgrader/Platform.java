package com.alrito.upgrader;

public class Platform {
}
