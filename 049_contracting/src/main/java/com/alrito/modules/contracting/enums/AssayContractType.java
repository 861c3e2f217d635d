/*
 * Three assay contract kinds: addendum, contract, or modify-to-contract.
 */
package com.alrito.modules.contracting.enums;

public enum AssayContractType {
	Addendum, Contract, ModifyToContract
}
