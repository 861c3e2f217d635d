/*
 * Maps a DTOBankAccount to the fields shown for a bank transfer: IBAN, bank branch code and the
 * bank's two names. The no-argument constructor fixes the entity type to "BankAccount". The entity
 * constructor and createKitchenDocFromDTO fill the fields through copyFrom.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;

public class KitchenBankAccount extends KitchenMasterFile<DTOBankAccount> {
   private String bankName1;
   private String bankName2;
   private String iban;
   private String bankBranchCode;

    public KitchenBankAccount() {
        super("BankAccount");
    }

    public KitchenBankAccount(DTOBankAccount entity) {
        super(entity);
        copyFrom(entity);
    }

   @Override
   public void copyFrom(DTOBankAccount entity) {
      super.copyFrom(entity);
      setBankBranchCode(entity.getBankBranchCode());
      setIban(entity.getIban());
      // Calls entity.getBank() twice without a check, so an account with no bank makes copyFrom
      // throw NullPointerException.
      setBankName1(entity.getBank().getName1());
      setBankName2(entity.getBank().getName2());
   }

   public String getIban() {
      return iban;
   }

   public void setIban(String iban) {
      this.iban = iban;
   }

   public String getBankName1() {
      return bankName1;
   }

   public void setBankName1(String bankName1) {
      this.bankName1 = bankName1;
   }

   public String getBankName2() {
      return bankName2;
   }

   public void setBankName2(String bankName2) {
      this.bankName2 = bankName2;
   }

   public String getBankBranchCode() {
      return bankBranchCode;
   }

   public void setBankBranchCode(String bankBranchCode) {
      this.bankBranchCode = bankBranchCode;
   }

   @Override
   public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO dto) {
      // The cast requires a DTOBankAccount, and any other DTO throws ClassCastException. The
      // unchecked cast to M fails only where the caller assigns the result to an incompatible
      // type.
      return (M) new KitchenBankAccount((DTOBankAccount) dto);
   }
}
