package com.alrito.common.flatobjects;

import java.util.Set;

public interface IDTOHasInstallmentLines {

    IDTOHasInstallmentLines fetchInstallmentLines(String arg0);

    Set<String> stream();
}
