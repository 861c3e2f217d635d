/*
 * Builds new receipt and payment voucher records, and their request counterparts, prefilled from a
 * source document so the GUI can open them. Every builder first asks the matching service for a
 * blank entity via createNew, then sets money, rate and a fromDoc reference made of the calling
 * entity type with the given id and code. The voucher builders also round the amount to the
 * currency's decimal places, add one detail line for the related subsidiary and look up that
 * subsidiary's main account through the accounting utility service. Some builders return the DTO,
 * others wrap its flat form in a GUIActionResult as a new record or a popup record.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.PVRequestWS;
import com.alrito.modules.accounting.contracts.PaymentVoucherWS;
import com.alrito.modules.accounting.contracts.RVRequestWS;
import com.alrito.modules.accounting.contracts.ReceiptVoucherWS;
import com.alrito.modules.accounting.contracts.details.DTOPaymentDetailLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOPVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.accounting.contracts.entities.DTORVRequest;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.enums.SubsidiaryAccountType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;

public class RVPVUtils {

  /**
   * Builds the RV request via createRVVoucherEntity and returns it flattened as a new record
   * opened in a popup; the caller gets only the action result, not the DTO.
   */
  public static GUIActionResult createRVRequest(ActionContext actionContext, String id,
      String code, EntityReferenceData currencey, BigDecimal rate, BigDecimal amount) {
    DTORVRequest voucher =
        createRVVoucherEntity(actionContext, id, code, currencey, rate, amount);
    return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(voucher));
  }

  /**
   * Fills a blank RVRequest with amount, currency and rate in one DTOTransactionMoney and links it
   * to the source document by entity type, id and code. Unlike createRVVoucher, the amount is not
   * rounded, no local amount is computed and no detail line is added.
   */
  public static DTORVRequest createRVVoucherEntity(ActionContext actionContext, String id,
      String code, EntityReferenceData currencey, BigDecimal rate, BigDecimal amount) {
    RVRequestWS ws = (RVRequestWS) ServiceUtility.getServiceClient("RVRequest");
    DTORVRequest voucher =
        ws.createNew(new CreateNewRequest("RVRequest"))
            .getData();
    DTOTransactionMoney dtoTransactionMoney = new DTOTransactionMoney();
    DTOMoney money = new DTOMoney();
    money.setAmount(amount);
    money.setCurrency(currencey);
    dtoTransactionMoney.setValue(money);
    dtoTransactionMoney.setRate(rate);
    voucher.setMoney(dtoTransactionMoney);
    voucher.setFromDoc(
        new EntityReferenceData(actionContext.getEntityType(), id, code));
    return voucher;
  }

  /**
   * Same steps as createRVVoucherEntity but for a PVRequest, done inline, and the result is
   * returned straight away as a popup new record.
   */
  public static GUIActionResult createPVRequest(ActionContext actionContext, String id,
      String code, EntityReferenceData currencey, BigDecimal rate, BigDecimal amount) {
    PVRequestWS ws = (PVRequestWS) ServiceUtility.getServiceClient("PVRequest");
    DTOPVRequest voucher =
        ws.createNew(new CreateNewRequest("PVRequest")).getData();
    DTOTransactionMoney dtoTransactionMoney = new DTOTransactionMoney();
    DTOMoney money = new DTOMoney();
    money.setAmount(amount);
    money.setCurrency(currencey);
    dtoTransactionMoney.setValue(money);
    dtoTransactionMoney.setRate(rate);
    voucher.setMoney(dtoTransactionMoney);
    voucher.setFromDoc(
        new EntityReferenceData(actionContext.getEntityType(), id, code));
    return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(voucher));
  }

  /**
   * Wraps createRVVoucher for the GUI; the voucher opens as a new record rather than in a popup.
   */
  public static GUIActionResult createRVFromDoc(ActionContext context, String id, String code,
      EntityReferenceData currency, BigDecimal rate, BigDecimal remaining,
      EntityReferenceData relatedSubsidiary) {
    DTOReceiptVoucher voucher =
        createRVVoucher(context, id, code, currency, rate, remaining, relatedSubsidiary);
    return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
  }

  /**
   * Creates a receipt voucher for the remaining amount of a source document, with one detail line
   * for the related subsidiary.
   */
  public static DTOReceiptVoucher createRVVoucher(ActionContext context, String id, String code,
      EntityReferenceData currency, BigDecimal rate, BigDecimal remaining,
      EntityReferenceData relatedSubsidiary) {
    ReceiptVoucherWS service = (ReceiptVoucherWS) ServiceUtility.getServiceClient("ReceiptVoucher");
    // Amounts are rounded to the currency's fractionDecimalPlaces, or to 2 places when the
    // currency or that attribute is missing; the attribute must hold an Integer or the cast throws
    // ClassCastException.
    Integer scale = 2;
    if (currency != null && currency.get("fractionDecimalPlaces") != null) {
      scale = (Integer) currency.get("fractionDecimalPlaces");
    }
    // Rounding comes before the voucher is filled, so the stored amount and the local amount
    // derived from it both use the rounded figure.
    remaining = NaMaMath.round(remaining, scale);
    DTOReceiptVoucher voucher = service
        .createNew(new CreateNewRequest("ReceiptVoucher")).getData();
    voucher.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code, ""));
    voucher.setRelatedSubsidiary(relatedSubsidiary);
    DTOTransactionMoney amount = new DTOTransactionMoney();
    amount.setValue(new DTOMoney());
    voucher.setAmount(amount);
    voucher.getAmount().getValue().setAmount(remaining);
    voucher.getAmount().getValue().setCurrency(currency);
    // Local amount is the rounded amount times the rate, left at the scale BigDecimal.multiply
    // produces: 100.00 at rate 3.75 gives 375.0000. A null rate makes multiply throw
    // NullPointerException.
    voucher.getAmount().setLocalAmount(remaining.multiply(rate));
    voucher.getAmount().setRate(rate);
    DTOReceiptDetailLine dtoReceiptDetailLine = new DTOReceiptDetailLine();
    dtoReceiptDetailLine.setSubsidiary(relatedSubsidiary);
    // The line holds the very same DTOTransactionMoney instance as the voucher header, so a later
    // change to one amount shows in both.
    dtoReceiptDetailLine.setAmount(amount);


    DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest =
        new DTOFindSubsidiaryOwnerRequest(relatedSubsidiary);
    AccountingUtilityWS accountservice = ServiceUtility
        .getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
    SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest =
        new SendRequest(subsidiaryOwnerRequest);

    GetResult<DTOFindSubsidiaryOwnerResult> result =
        accountservice.findSubsidiaryOwnerAccounts(sendRequest);
    DTOSubsidiaryOwner subsidiaryAccounts =
        result.getData().getSubsidiaryAccounts();
    // Without owner accounts the line keeps no account. Otherwise it takes the subsidiary's main
    // account, because getAccountBasedOnType falls back to the main account when the type matches
    // none of its numbered types.
    if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
      dtoReceiptDetailLine.setAccount(
          getAccountBasedOnType(SubsidiaryAccountType.MainAccount.toString(), subsidiaryAccounts));
    }

    // The voucher from createNew must already hold a lines list, since the single line is appended
    // to it rather than set.
    voucher.getLines().add(dtoReceiptDetailLine);
    return voucher;
  }

  /**
   * Payment-side twin of createRVVoucher with the same rounding, shared amount object and
   * main-account lookup, but it returns the DTO itself instead of a GUIActionResult.
   */
  public static DTOPaymentVoucher createPVFromDoc(ActionContext context, String id, String code,
      EntityReferenceData currency, BigDecimal rate, BigDecimal remaining,
      EntityReferenceData relatedSubsidiary) {
    PaymentVoucherWS ws = (PaymentVoucherWS) ServiceUtility.getServiceClient("PaymentVoucher");
    DTOPaymentVoucher paymentVoucher =
        ws.createNew(new CreateNewRequest("PaymentVoucher"))
            .getData();
    Integer scale = 2;
    if (currency != null && currency.get("fractionDecimalPlaces") != null) {
      scale = (Integer) currency.get("fractionDecimalPlaces");
    }
    // Here the blank voucher is fetched before rounding, the reverse of createRVVoucher; the
    // outcome is the same because neither step depends on the other.
    remaining = NaMaMath.round(remaining, scale);
    paymentVoucher.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code, ""));
    paymentVoucher.setRelatedSubsidiary(relatedSubsidiary);
    DTOTransactionMoney amount = new DTOTransactionMoney();
    amount.setValue(new DTOMoney());
    paymentVoucher.setAmount(amount);
    paymentVoucher.getAmount().getValue().setAmount(remaining);
    paymentVoucher.getAmount().getValue().setCurrency(currency);
    paymentVoucher.getAmount().setLocalAmount(remaining.multiply(rate));
    paymentVoucher.getAmount().setRate(rate);
    DTOPaymentDetailLine dtoPaymentDetailLine = new DTOPaymentDetailLine();
    dtoPaymentDetailLine.setSubsidiary(relatedSubsidiary);
    dtoPaymentDetailLine.setAmount(amount);



    DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest =
        new DTOFindSubsidiaryOwnerRequest(relatedSubsidiary);
    AccountingUtilityWS accountservice = ServiceUtility
        .getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
    SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest =
        new SendRequest(subsidiaryOwnerRequest);

    GetResult<DTOFindSubsidiaryOwnerResult> result =
        accountservice.findSubsidiaryOwnerAccounts(sendRequest);
    DTOSubsidiaryOwner subsidiaryAccounts =
        result.getData().getSubsidiaryAccounts();
    if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
      dtoPaymentDetailLine.setAccount(
          getAccountBasedOnType(SubsidiaryAccountType.MainAccount.toString(), subsidiaryAccounts));
    }

    paymentVoucher.getLines().add(dtoPaymentDetailLine);

    return paymentVoucher;
  }

  /**
   * Picks one of the subsidiary's accounts by type name. It starts from the main account and
   * replaces it for each of Account1 to Account20 that ObjectChecker.areEqual finds equal to type,
   * so a type that matches none of them returns the main account. subsidiaryAccounts must not be
   * null, because getMainAccount is called on it first.
   */
  public static EntityReferenceData getAccountBasedOnType(String type,
      DTOSubsidiaryOwner subsidiaryAccounts) {
    EntityReferenceData account = subsidiaryAccounts.getMainAccount();
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account1, type)) {
      account = subsidiaryAccounts.getAccount1();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account2, type)) {
      account = subsidiaryAccounts.getAccount2();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account3, type)) {
      account = subsidiaryAccounts.getAccount3();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account4, type)) {
      account = subsidiaryAccounts.getAccount4();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account5, type)) {
      account = subsidiaryAccounts.getAccount5();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account6, type)) {
      account = subsidiaryAccounts.getAccount6();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account7, type)) {
      account = subsidiaryAccounts.getAccount7();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account8, type)) {
      account = subsidiaryAccounts.getAccount8();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account9, type)) {
      account = subsidiaryAccounts.getAccount9();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account10, type)) {
      account = subsidiaryAccounts.getAccount10();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account11, type)) {
      account = subsidiaryAccounts.getAccount11();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account12, type)) {
      account = subsidiaryAccounts.getAccount12();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account13, type)) {
      account = subsidiaryAccounts.getAccount13();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account14, type)) {
      account = subsidiaryAccounts.getAccount14();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account15, type)) {
      account = subsidiaryAccounts.getAccount15();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account16, type)) {
      account = subsidiaryAccounts.getAccount16();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account17, type)) {
      account = subsidiaryAccounts.getAccount17();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account18, type)) {
      account = subsidiaryAccounts.getAccount18();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account19, type)) {
      account = subsidiaryAccounts.getAccount19();
    }
    if (ObjectChecker.areEqual(SubsidiaryAccountType.Account20, type)) {
      account = subsidiaryAccounts.getAccount20();
    }

    return account;
  }


}
