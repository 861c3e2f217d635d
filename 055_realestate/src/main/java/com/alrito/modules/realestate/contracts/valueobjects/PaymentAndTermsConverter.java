/*
 * Copies lists of real-estate contract detail lines into fresh instances of concrete classes
 * chosen at construction: payment lines, terms and conditions, installment info lines, discounts
 * and increases. The constructor makes one ObjectCreator for each class it is given. Each convert
 * method then builds one new object per source element, in the same order, and fills it from that
 * element. A line kind whose class was null has no creator, and its convert method returns an
 * empty list.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.utilities.ObjectCreator;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentAndTermsConverter {
    /**
     * Each creator stays null when its class argument was null, and the matching convert method
     * then always returns an empty list.
     */
    private ObjectCreator<? extends DTOREPaymentLine> paymentCreator;
    private ObjectCreator<? extends DTOAbsTermsConditions> termsCreator;
    private ObjectCreator<? extends DTOAbsInstallmentInfoLine> infosCreator;
    private ObjectCreator<? extends DTOAbsRERentContractDiscounts> discountsCreator;
    private ObjectCreator<? extends DTOAbsRERentContractIncreases> increasesCreator;

    /**
     * Any argument may be null and the others still get creators. For example, passing only
     * paymentClass leaves convertPaymenLines working while the other four methods return empty
     * lists.
     */
    public PaymentAndTermsConverter(Class<? extends DTOREPaymentLine> paymentClass,
            Class<? extends DTOAbsTermsConditions> termsClass, Class<? extends DTOAbsInstallmentInfoLine> infosClass,
            Class<? extends DTOAbsRERentContractDiscounts> discountsClass,
            Class<? extends DTOAbsRERentContractIncreases> increasesClass) {
        if (paymentClass != null)
            paymentCreator = ObjectCreatorUtil.creator(paymentClass);
        if (termsClass != null)
            termsCreator = ObjectCreatorUtil.creator(termsClass);
        if (infosClass != null)
            infosCreator = ObjectCreatorUtil.creator(infosClass);
        if (discountsClass != null)
            discountsCreator = ObjectCreatorUtil.creator(discountsClass);
        if (increasesClass != null) {
            this.increasesCreator = ObjectCreatorUtil.creator(increasesClass);
        }
    }

    /**
     * The creator check comes before list.size(), so a null list throws only when a payment class
     * was set. copyPaidInstallments is passed to updateValues unchanged.
     */
    public List<DTOREPaymentLine> convertPaymenLines(List<? extends DTOREPaymentLine> list,
            Boolean copyPaidInstallments) {
        List<DTOREPaymentLine> newList = new ArrayList<>();
        if (paymentCreator == null)
            return newList;
        for (int i = 0; i < list.size(); i++) {
            // A new line is made for each element, so the result never holds the source objects
            // themselves. A three-element input gives three new lines.
            DTOREPaymentLine line = paymentCreator.create();
            line.updateValues(list.get(i), copyPaidInstallments);
            newList.add(line);
        }
        return newList;
    }

    public List<DTOAbsInstallmentInfoLine> convertInfosLines(List<? extends DTOAbsInstallmentInfoLine> list) {
        List<DTOAbsInstallmentInfoLine> newList = new ArrayList<>();
        if (infosCreator == null)
            return newList;
        for (int i = 0; i < list.size(); i++) {
            DTOAbsInstallmentInfoLine line = infosCreator.create();
            // Only installmentInfo and remarks are copied here, field by field rather than through
            // updateValues. Every other field keeps whatever value the creator's new instance
            // starts with.
            line.setInstallmentInfo(list.get(i).getInstallmentInfo());
            line.setRemarks(list.get(i).getRemarks());
            newList.add(line);
        }
        return newList;
    }

    public List<DTOAbsRERentContractDiscounts> convertDiscountLines(List<? extends DTOAbsRERentContractDiscounts> list) {
        List<DTOAbsRERentContractDiscounts> newList = new ArrayList<>();
        if (discountsCreator == null)
            return newList;
        for (int i = 0; i < list.size(); i++) {
            DTOAbsRERentContractDiscounts line = discountsCreator.create();
            // Discount, increase and terms lines are all copied through updateValues from the
            // source line, each onto its own new instance.
            line.updateValues(list.get(i));
            newList.add(line);
        }
        return newList;
    }

    public List<DTOAbsRERentContractIncreases> convertIncreaseLines(
            List<? extends DTOAbsRERentContractIncreases> list) {
        List<DTOAbsRERentContractIncreases> newList = new ArrayList<>();
        if (increasesCreator == null)
            return newList;
        for (int i = 0; i < list.size(); i++) {
            DTOAbsRERentContractIncreases line = increasesCreator.create();
            line.updateValues(list.get(i));
            newList.add(line);
        }
        return newList;
    }

    public List<DTOAbsTermsConditions> convertTermsLines(List<? extends DTOAbsTermsConditions> list) {
        List<DTOAbsTermsConditions> newList = new ArrayList<>();
        if (termsCreator == null)
            return newList;
        for (int i = 0; i < list.size(); i++) {
            DTOAbsTermsConditions line = termsCreator.create();
            line.updateValues(list.get(i));
            newList.add(line);
        }
        return newList;
    }


}
