package com.alrito.infra.contractsbase.modules.hr;

public class DTOEmployee {
}
