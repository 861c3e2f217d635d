/*
 * Helpers for budget screens that line up the periods of up to five fiscal years row by row, look
 * a budget-year period up in a scenario's rows, and convert between values and percent changes.
 * createListOfPeriods builds one DTOBudgetActualSrcLine per period index. getOldPeriod scans a
 * scenario's lines of that same type by budget-year period code and returns the matching period of
 * the requested comparison year. calcChangePercent and calcCurrentVal run in opposite directions:
 * a percent from two values, and a value from a previous value and a percent. Two methods take the
 * year number from the last character of a field id.
 */
package com.alrito.erp.gui.common.actions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.details.DTOFiscalYearPeriod;
import com.alrito.modules.basic.contracts.entities.DTOBudgetScenario;
import com.alrito.modules.basic.contracts.entities.DTOFiscalYear;
import com.alrito.modules.basic.enums.BudgetCalcPeriod;
import com.alrito.modules.commonbasic.contracts.details.DTOBudgetActualSrcLine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BudgetsCommonPostActionsUtil {

    /**
     * Returns only the last character of the field id, so "value3" gives "3" and an id ending in
     * "12" gives just "2". An empty id makes substring(-1, 0) throw
     * StringIndexOutOfBoundsException.
     */
    public static String getYearNumFromID(ActionContext actionContext) {
        String contextFieldId = actionContext.getFieldId();
        String yearNum = contextFieldId.substring(contextFieldId.length() - 1, contextFieldId.length());
        return yearNum;
    }

    /**
     * Row i holds the i-th period of every year, and the list is as long as the largest period
     * count. A 13-period year beside 12-period years gives 13 rows, and the shorter years leave
     * their slot in row 13 unset. A null year, or one without periods, counts as zero periods and
     * fills no slot.
     */
    public static List<DTOBudgetActualSrcLine> createListOfPeriods(DTOFiscalYear dtoYear1, DTOFiscalYear dtoYear2,
                                                                   DTOFiscalYear dtoYear3, DTOFiscalYear dtoPrevYear, DTOFiscalYear dtoBudgetYear) {

        List<DTOBudgetActualSrcLine> actuals = new ArrayList<>();

        int budgetYearPeriodsSize = calcPeriodsSize(dtoBudgetYear);
        int prevYearPeriodsSize = calcPeriodsSize(dtoPrevYear);
        int year3PeriodsSize = calcPeriodsSize(dtoYear3);
        int year2PeriodsSize = calcPeriodsSize(dtoYear2);
        int year1PeriodsSize = calcPeriodsSize(dtoYear1);

        int maxSize = calcMaxSize(budgetYearPeriodsSize, prevYearPeriodsSize, year3PeriodsSize, year2PeriodsSize, year1PeriodsSize);

        for (int i = 0; i < maxSize; i++) {
            DTOBudgetActualSrcLine line = new DTOBudgetActualSrcLine();

            // The previous year goes into the year4 slot, which getOldPeriod reads back for
            // BudgetCalcPeriod.PreviousYear.
            if (i < prevYearPeriodsSize) {
                DTOFiscalYearPeriod dtoPrevFiscalPeriod = dtoPrevYear.getPeriods().get(i);
                line.setYear4Period(dtoPrevFiscalPeriod.getGeneratedPeriod());
            }

            if (i < year1PeriodsSize) {
                DTOFiscalYearPeriod dtoPrevFiscalPeriod = dtoYear1.getPeriods().get(i);
                line.setYear1Period(dtoPrevFiscalPeriod.getGeneratedPeriod());
            }

            if (i < year2PeriodsSize) {
                DTOFiscalYearPeriod dtoPrevFiscalPeriod = dtoYear2.getPeriods().get(i);
                line.setYear2Period(dtoPrevFiscalPeriod.getGeneratedPeriod());
            }

            if (i < year3PeriodsSize) {
                DTOFiscalYearPeriod dtoPrevFiscalPeriod = dtoYear3.getPeriods().get(i);
                line.setYear3Period(dtoPrevFiscalPeriod.getGeneratedPeriod());
            }


            if (i < budgetYearPeriodsSize) {
                DTOFiscalYearPeriod dtoCurrFiscalPeriod = dtoBudgetYear.getPeriods().get(i);
                line.setBudgetYearPeriod(dtoCurrFiscalPeriod.getGeneratedPeriod());
            }
            actuals.add(line);
        }
        return actuals;
    }

    /**
     * Largest of the five counts; if every count is zero the loop in createListOfPeriods never
     * runs and an empty list is returned.
     */
    private static int calcMaxSize(int budgetYearPeriodsSize, int prevYearPeriodsSize, int year3PeriodsSize,
                                   int year2PeriodsSize, int year1PeriodsSize) {
        int maxOfBudAndPrevPeriods = Math.max(budgetYearPeriodsSize, prevYearPeriodsSize);
        int maxOfMaxAndYear3 = Math.max(maxOfBudAndPrevPeriods, year3PeriodsSize);
        int maxOfMaxAndYear2 = Math.max(maxOfMaxAndYear3, year2PeriodsSize);
        int maxSize = Math.max(maxOfMaxAndYear2, year1PeriodsSize);
        return maxSize;
    }

    /**
     * Null years and years with null or empty period lists give 0, so the index guards in
     * createListOfPeriods never call get on a missing list.
     */
    private static int calcPeriodsSize(DTOFiscalYear dtoBudgetYear) {
        int budgetYearPeriodsSize = 0;
        if (ObjectChecker.isNotEmptyOrNull(dtoBudgetYear) && ObjectChecker.isNotEmptyOrNull(dtoBudgetYear.getPeriods()))
            budgetYearPeriodsSize = dtoBudgetYear.getPeriods().size();
        return budgetYearPeriodsSize;
    }

    /**
     * Immutable from/to period pair returned by getOldPeriod; both fields null means no match was
     * found.
     */
    public static class ScenarioPeriods {
        public final EntityReferenceData period;
        public final EntityReferenceData toPeriod;

        public ScenarioPeriods(EntityReferenceData period, EntityReferenceData toPeriod) {
            super();
            this.period = period;
            this.toPeriod = toPeriod;
        }
    }

    /**
     * The scenario is resolved through the action context only when scenRef is present; otherwise
     * actuals stays empty and the result is a null pair. The first line whose budget-year period
     * code equals lineFiscalPeriod's code decides the result. A periodType that is none of the
     * four handled values never returns inside the loop and falls through to the null pair.
     */
    public static ScenarioPeriods getOldPeriod(ActionContext actionContext, EntityReferenceData scenRef, EntityReferenceData lineFiscalPeriod, BudgetCalcPeriod periodType) {
        EntityReferenceData oldFiscalPeriod = null;
        List<DTOBudgetActualSrcLine> actuals = new ArrayList<>();
        if (ObjectChecker.isNotEmptyOrNull(scenRef)) {
            DTOBudgetScenario budgetScenario = (DTOBudgetScenario) ActionContextUtils.getReference(actionContext, scenRef);
            actuals = budgetScenario.getActualsSrc();

        }
        // Without a line period nothing can be matched, so this returns early even if the scenario
        // has lines.
        if (ObjectChecker.isEmptyOrNull(lineFiscalPeriod)) {
            return new ScenarioPeriods(null, null);
        }
        if (ObjectChecker.isNotEmptyOrNull(lineFiscalPeriod)) {
            for (int i = 0; i < actuals.size(); i++) {
                DTOBudgetActualSrcLine line = actuals.get(i);
                boolean samePeriod = ObjectChecker.isNotEmptyOrNull(line.getBudgetYearPeriod())
                        && ObjectChecker.areEqual(lineFiscalPeriod.getCode(), line.getBudgetYearPeriod().getCode())
                        && (i >= 0) && (i < actuals.size());
                if (ObjectChecker.areEqual(periodType, BudgetCalcPeriod.FirstYear) && samePeriod)
                    return new ScenarioPeriods(actuals.get(i).getYear1Period(), actuals.get(i).getYear1ToPeriod());
                else if (ObjectChecker.areEqual(periodType, BudgetCalcPeriod.SecondYear) && samePeriod)
                    return new ScenarioPeriods(actuals.get(i).getYear2Period(), actuals.get(i).getYear2ToPeriod());
                else if (ObjectChecker.areEqual(periodType, BudgetCalcPeriod.ThirdYear) && samePeriod)
                    return new ScenarioPeriods(actuals.get(i).getYear3Period(), actuals.get(i).getYear3ToPeriod());
                else if (ObjectChecker.areEqual(periodType, BudgetCalcPeriod.PreviousYear) && samePeriod)
                    return new ScenarioPeriods(actuals.get(i).getYear4Period(), actuals.get(i).getYear4ToPeriod());
            }
        }
        return new ScenarioPeriods(null, null);
    }

    /**
     * Percent change relative to prevValue: curr 120 and prev 100 give 20 times 100 = 2000, / 100 =
     * 20. Returns zero when either value is empty or zero, so a current value of 0 gives 0, not
     * -100.
     */
    public static BigDecimal calcChangePercent(BigDecimal currValue, BigDecimal prevValue) {

        // Both values must be non-empty and non-zero; a zero prevValue would otherwise be a divide
        // by zero.
        if (ObjectChecker.isNotEmptyOrZero(prevValue) && ObjectChecker.isNotEmptyOrZero(currValue)) {
            BigDecimal difference = currValue.subtract(prevValue);
            // The difference is multiplied by 100 before the divide, so the percent itself is
            // rounded to the percentage scale: 400 against 300 gives 33.33.
            BigDecimal diffRate = NaMaMath.divide(difference.multiply(BigDecimal.valueOf(100)), prevValue, ActionContextUtils.getPercentageSacle());
            return diffRate;
        }
        return BigDecimal.ZERO;
    }

    /**
     * Applies a percent to prevValue: 200 with 15 gives 200 + 200 × 0.15 = 230, and with -15 gives
     * 170. The percent's sign picks add or subtract, and its absolute value is scaled by 100 with
     * movePointLeft(2), which shifts the decimal point without rounding. If either argument is
     * empty the result is zero.
     */
    public static BigDecimal calcCurrentVal(BigDecimal prevValue, BigDecimal changePercent) {
        BigDecimal currValue = BigDecimal.ZERO;
        if (ObjectChecker.areAllNotEmptyOrNull(changePercent, prevValue)) {
            BigDecimal changeValue = prevValue.multiply(changePercent
                    .abs().movePointLeft(2));
            if (changePercent.compareTo(BigDecimal.ZERO) > 0)
                currValue = prevValue.add(changeValue);

            if (changePercent.compareTo(BigDecimal.ZERO) < 0)
                currValue = prevValue.subtract(changeValue);

            if (changePercent.compareTo(BigDecimal.ZERO) == 0)
                currValue = prevValue;

        }
        return currValue;
    }

    /**
     * Uses the same last-character rule as getYearNumFromID. The digits "1" to "4" select the
     * matching allow-change flag from the module config, and any other ending gives false.
     */
    public static boolean getChangeAbilityFromConfig(String fielId, DTOGlobalConfig fetchModuleConfig) {
        String yearNum = fielId.substring(fielId.length() - 1, fielId.length());
        switch (yearNum) {
            case "1":
                return fetchModuleConfig.getInfo().getAllowValuesChangeOfYear1();
            case "2":
                return fetchModuleConfig.getInfo().getAllowValuesChangeOfYear2();
            case "3":
                return fetchModuleConfig.getInfo().getAllowValuesChangeOfYear3();
            case "4":
                return fetchModuleConfig.getInfo().getAllowValuesChangeOfYear4();
        }
        return false;
    }
}
