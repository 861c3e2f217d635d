/*
 * Adapts a generated term-line DTO to DTOIContractingTermLine and adds logic for its five
 * inherited phase-quantity slots and for copying one line into another. The fetch methods forward
 * to generated getters. emptyPhases and fetchPhaseQty inspect the phase slots, and fetchPhaseQty
 * also fills any null slot as a side effect. Copying starts at
 * cloneFromUsingConfiguredPricePolicy, which settles the price-versus-cost flag and hands off to
 * cloneFrom. cloneFrom writes the source's fields into this line and calls three term-code hooks,
 * which do nothing here but can be overridden by subclasses. JAXB maps the class through its
 * getter/setter pairs.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPhaseQty;
import com.alrito.modules.contracting.enums.ContractTypeDependency;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsContrTermLine extends GeneratedDTOAbsContrTermLine
        implements Serializable, DTOIContractingTermLine {

    /**
     * The fetch methods satisfy the interface by returning the matching generated property, and
     * some names differ from the getter they read: for example, fetchStandTerm reads
     * getStandardTerm, fetchCategory reads getTermCategory and fetchTermRemark reads getRemarks.
     */
    @Override
    public EntityReferenceData fetchWorkArea() {
        return getWorkArea();
    }

    @Override
    public EntityReferenceData fetchStandTerm() {
        return getStandardTerm();
    }

    @Override
    public EntityReferenceData fetchCategory() {
        return getTermCategory();
    }

    @Override
    public String fetchTermRemark() {
        return getRemarks();
    }

    @Override
    public String fetchTermProjRemark() {
        return getProjRemark();
    }

    @Override
    public String fetchTermCode() {
        return getTermCode();
    }

    @Override
    public String fetchParentLineID() {
        return getParentLineID();
    }

    /**
     * Returns true in two cases: all five slots are empty or null by ObjectChecker's test, or all
     * five are present but none has a phase. A mixed line gives false: if slot 1 is null and slots
     * 2 to 5 are present with no phase, the slot 1 flag is false, so the combined check fails.
     */
    public boolean emptyPhases() {
        if (ObjectChecker.areAllEmptyOrNull(getPhaseQty1(), getPhaseQty2(), getPhaseQty3(), getPhaseQty4(),
                getPhaseQty5())) {
            return true;
        }
        // Each flag is true only when its slot is present and that slot's phase is empty. A
        // missing slot therefore counts as false here, not as empty.
        var emptyPhase1 = ObjectChecker.isNotEmptyOrNull(getPhaseQty1())
                && ObjectChecker.isEmptyOrNull(getPhaseQty1().getPhase());
        var emptyPhase2 = ObjectChecker.isNotEmptyOrNull(getPhaseQty2())
                && ObjectChecker.isEmptyOrNull(getPhaseQty2().getPhase());
        var emptyPhase3 = ObjectChecker.isNotEmptyOrNull(getPhaseQty3())
                && ObjectChecker.isEmptyOrNull(getPhaseQty3().getPhase());
        var emptyPhase4 = ObjectChecker.isNotEmptyOrNull(getPhaseQty4())
                && ObjectChecker.isEmptyOrNull(getPhaseQty4().getPhase());
        var emptyPhase5 = ObjectChecker.isNotEmptyOrNull(getPhaseQty5())
                && ObjectChecker.isEmptyOrNull(getPhaseQty5().getPhase());
        if (emptyPhase1 && emptyPhase2 && emptyPhase3 && emptyPhase4 && emptyPhase5) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first slot, checked in order 1 to 5, whose phase id ObjectChecker.areEqual
     * matches to phaseId. If phase ids "A", "B", "B" sit in slots 1 to 3, a lookup for "B" returns
     * slot 2. This mutates the line, because null slots are replaced before the search.
     */
    public DTOContractingPhaseQty fetchPhaseQty(String phaseId) {
        // Filling every null slot with a fresh DTOContractingPhaseQty means all five getters are
        // non-null afterwards. As a result, the fallback return at the end never yields null.
        if (getPhaseQty1() == null) {
            setPhaseQty1(new DTOContractingPhaseQty());
        }
        if (getPhaseQty2() == null) {
            setPhaseQty2(new DTOContractingPhaseQty());
        }
        if (getPhaseQty3() == null) {
            setPhaseQty3(new DTOContractingPhaseQty());
        }
        if (getPhaseQty4() == null) {
            setPhaseQty4(new DTOContractingPhaseQty());
        }
        if (getPhaseQty5() == null) {
            setPhaseQty5(new DTOContractingPhaseQty());
        }
        if (ObjectChecker.isNotEmptyOrNull(getPhaseQty1()) && ObjectChecker.isNotEmptyOrNull(getPhaseQty1().getPhase())
                && ObjectChecker.areEqual(getPhaseQty1().getPhase().getId(), phaseId)) {
            return getPhaseQty1();
        }
        if (ObjectChecker.isNotEmptyOrNull(getPhaseQty2()) && ObjectChecker.isNotEmptyOrNull(getPhaseQty2().getPhase())
                && ObjectChecker.areEqual(getPhaseQty2().getPhase().getId(), phaseId)) {
            return getPhaseQty2();
        }
        if (ObjectChecker.isNotEmptyOrNull(getPhaseQty3()) && ObjectChecker.isNotEmptyOrNull(getPhaseQty3().getPhase())
                && ObjectChecker.areEqual(getPhaseQty3().getPhase().getId(), phaseId)) {
            return getPhaseQty3();
        }
        if (ObjectChecker.isNotEmptyOrNull(getPhaseQty4()) && ObjectChecker.isNotEmptyOrNull(getPhaseQty4().getPhase())
                && ObjectChecker.areEqual(getPhaseQty4().getPhase().getId(), phaseId)) {
            return getPhaseQty4();
        }
        if (ObjectChecker.isNotEmptyOrNull(getPhaseQty5()) && ObjectChecker.isNotEmptyOrNull(getPhaseQty5().getPhase())
                && ObjectChecker.areEqual(getPhaseQty5().getPhase().getId(), phaseId)) {
            return getPhaseQty5();
        }
        // When no slot matches, slot 1 is returned as the default. A caller that writes into the
        // result for an unmatched phase therefore changes slot 1.
        return getPhaseQty1();
    }

    /**
     * Does nothing when sourceLines is null. The caller's copyPriceFromPriceNotCost is replaced by
     * the configuration's value only when config is non-null and either type is ContractingCotract
     * or ObjectChecker.isAnyEqualToFirst matches entityType against "ContractorContract" or
     * "ContractorContractOffer". In every other case the flag passes through unchanged.
     * Reassigning the parameter affects only this call.
     */
    public void cloneFromUsingConfiguredPricePolicy(DTOAbsContrTermLine sourceLines, DTOContractingConfiguration config,
            ContractTypeDependency type, Boolean copyPriceFromPriceNotCost, String entityType) {
        if (sourceLines == null)
            return;
        if (config != null && (ObjectChecker.areEqual(type, ContractTypeDependency.ContractingCotract)
                || ObjectChecker.isAnyEqualToFirst(entityType, "ContractorContract",
                        "ContractorContractOffer"))) {
            copyPriceFromPriceNotCost = config.getCopyPriceFromContractAndAssayToContrContract();
        }
        cloneFrom(sourceLines, copyPriceFromPriceNotCost);
    }

    /**
     * Overwrites this line's fields with the source's values, nulls included. The source must be
     * non-null, because its getters are called without a check. Phase-quantity slots, parent line
     * id and term status are not written by this method.
     */
    public void cloneFrom(DTOAbsContrTermLine object, Boolean copyPriceFromPriceNotCost) {

        DTOAbsContrTermLine line = this;
        line.setProfit(object.getProfit());
        line.setPriceBeforeTaxes(object.getPriceBeforeTaxes());
        line.setTermCode(object.getTermCode());
        // The project term code hook receives the source's term code. It is a no-op in this class,
        // so it only has an effect where a subclass overrides it.
        line.updateProjTermCode(object.getTermCode());

        // The two estimated and executive codes are filled from each side of the pair. For an
        // estimated-budget source, the estimated code takes its term code and the executive code
        // takes its executive code; an executive-budget source mirrors this.
        if (object instanceof DTOContrEstimatdBudgetTermLine) {
            line.updateEstimatedBudgetTermCode(object.getTermCode());
            line.updateExecutiveBudgetTermCode(((DTOContrEstimatdBudgetTermLine) object).getExecutiveTermCode());
        }
        if (object instanceof DTOContrExecutivBudgetTermLine) {
            line.updateExecutiveBudgetTermCode(object.getTermCode());
            line.updateEstimatedBudgetTermCode(((DTOContrExecutivBudgetTermLine) object).getEstimatedTermCode());
        }
        line.setProjRemark(object.getProjRemark());
        line.setStandardTerm(object.getStandardTerm());
        line.setNamaStyle(object.getNamaStyle());
        line.setTermCategory(object.getTermCategory());
        line.setWorkArea(object.getWorkArea());
        line.setUom(object.getUom());
        line.setCount(object.getCount());
        line.setContractingUOM(object.getContractingUOM());
        line.setRemarks(object.getRemarks());
        line.setQuantity(object.getQuantity());
        line.setLength(object.getLength());
        line.setWidth(object.getWidth());
        line.setHeight(object.getHeight());
        line.setUnitCost(object.getUnitCost());
        line.setTotalCost(object.getTotalCost());
        line.setPermittedPercentage(object.getPermittedPercentage());
        line.setUnitPrice(object.getUnitPrice());
        line.setTotalPrice(object.getTotalPrice());
        // Unit and total price are first copied as prices and then replaced by the source's cost
        // figures when the flag is false or null and unit cost is non-zero. For example, with
        // unitPrice 120, unitCost 100, totalCost 500 and a null flag, the result is unitPrice 100
        // and totalPrice 500. With unitCost 0, the price of 120 stays. Only unitCost is tested, so
        // totalPrice takes totalCost even when totalCost is empty.
        if (ObjectChecker.isFalseOrNull(copyPriceFromPriceNotCost)
                && ObjectChecker.isNotEmptyOrZero(object.getUnitCost())) {
            line.setUnitPrice(object.getUnitCost());
            line.setTotalPrice(object.getTotalCost());
        }
        line.setPriceBeforeDiscount(object.getPriceBeforeDiscount());
        line.setDiscountPercent(object.getDiscountPercent());
        line.setDiscountValue(object.getDiscountValue());
        line.setText1(object.getText1());
        line.setText2(object.getText2());
        line.setText3(object.getText3());
        line.setText4(object.getText4());
        line.setText5(object.getText5());
        line.setCurrentLevel(object.getCurrentLevel());
        line.setNextLevels(object.getNextLevels());
        line.setQuantityFromExecution(object.getQuantityFromExecution());
        line.setQuantityFromExtract(object.getQuantityFromExtract());
        line.setQuantityFromCostExecution(object.getQuantityFromCostExecution());
        line.setTax1Percent(object.getTax1Percent());
        line.setTax1Value(object.getTax1Value());
        line.setTax2Percent(object.getTax2Percent());
        line.setTax2Value(object.getTax2Value());
        line.setSelected(object.getSelected());
        line.setTreatAsDetail(object.getTreatAsDetail());
        line.setPriceClassifier1(object.getPriceClassifier1());
        line.setPriceClassifier2(object.getPriceClassifier2());
        line.setPriceClassifier3(object.getPriceClassifier3());
        line.setPriceClassifier4(object.getPriceClassifier4());
        line.setPriceClassifier5(object.getPriceClassifier5());
        line.setAssayQty(object.getAssayQty());
        line.setTermAnalysisCardRef(object.getTermAnalysisCardRef());
        line.setRef1(object.getRef1());
        line.setRef2(object.getRef2());
        line.setRef3(object.getRef3());
    }

    /**
     * This hook and the two below are empty, so cloneFrom's term-code updates happen only in
     * subclasses that override them.
     */
    public void updateExecutiveBudgetTermCode(String termCode) {
    }

    public void updateEstimatedBudgetTermCode(String termCode) {
    }

    public void updateProjTermCode(String termCode) {

    }

    @Override
    public String fetchTermStatus() {
        return getTermStatus();
    }

    /**
     * Defaults to null here, and the same holds for fetchExecutiveTermRemark. A subclass must
     * override these methods to return real values.
     */
    public String fetchExecutiveTermCode() {
        return null;
    }

    public String fetchExecutiveTermRemark() {
        return null;
    }

}
