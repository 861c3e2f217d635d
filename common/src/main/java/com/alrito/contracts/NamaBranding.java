package com.alrito.contracts;

public class NamaBranding {
}
