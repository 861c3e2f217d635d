/*
 * Finds a task's labor time and hour price for a document: the first product line whose generic
 * dimensions, model, brand and document category all fit wins, and its labor time and a
 * configuration-based hour price are returned as a pair, or two zeros if none fits. A null field
 * on a line matches any value, and a line dimension also fits when one of the sub-dimensions from
 * the caller's function is among the document dimensions. Both IHasSrvConfig price methods return
 * zero.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.Pair;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskProductLine;
import com.alrito.modules.srvcenter.contracts.details.IHasSrvConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCTask extends GeneratedDTOSrvCTask implements Serializable, IHasSrvConfig {
	

    public Pair<BigDecimal, BigDecimal> getHoursAndHourPrice(EntityReferenceData model, EntityReferenceData brand, DTOSrvCenterConfiguration configuration, List<EntityReferenceData> dimensions,
                                                             EntityReferenceData docCategory, Function<EntityReferenceData, List<EntityReferenceData>> subDimensionsOfComposite) {
        BigDecimal hourPrice = BigDecimal.ZERO;
        BigDecimal laborTime = BigDecimal.ZERO;
        // Lines are tried in list order, so a specific line placed after a broader matching line
        // never wins.
        DTOSrvCTaskProductLine productLine = getProducts().stream().filter(l -> isLineMatched(l, model, brand, docCategory, dimensions, subDimensionsOfComposite)).findFirst().orElse(null);
        if (productLine != null) {
            laborTime = productLine.getLaborTime();
            hourPrice = DTOSrvCTaskProductLine.fetchHourPriceAccordingToConfig(configuration, productLine);
        }
        return new Pair<BigDecimal, BigDecimal>(laborTime, hourPrice);
    }

    private boolean isLineMatched(DTOSrvCTaskProductLine l, EntityReferenceData model, EntityReferenceData brand
                                                               , EntityReferenceData docCategory, List<EntityReferenceData> dimensions,
                                                               Function<EntityReferenceData, List<EntityReferenceData>> subDimensionsOfComposite) {
        if(!isDimensionsMatched(l, dimensions, subDimensionsOfComposite))
            return false;
        // Each check rejects only when the line sets a value different from the argument. Example:
        // a line with model null and brand X accepts any model with brand X.
        if(l.getModel() != null && ObjectChecker.areNotEqual(l.getModel(), model))
            return false;
        if(l.getBrad() != null && ObjectChecker.areNotEqual(l.getBrad(), brand))
            return false;
        if(l.getDocCategory() != null && ObjectChecker.areNotEqual(l.getDocCategory(), docCategory))
            return false;
        return true;
    }

    private boolean isDimensionsMatched(DTOSrvCTaskProductLine productLine, List<EntityReferenceData> dimensions,
                                        Function<EntityReferenceData, List<EntityReferenceData>> subDimensionsOfComposite) {
        // A line without a generic dimensions object fits every document.
        if(productLine.getGenericDimensions() == null)
            return true;
        // All five slots must fit; allMatch stops at the first slot that does not.
        return Stream.of(
                productLine.getGenericDimensions().getAnalysisSet()
                , productLine.getGenericDimensions().getBranch()
                , productLine.getGenericDimensions().getSector()
                , productLine.getGenericDimensions().getDepartment()
                , productLine.getGenericDimensions().getLegalEntity()).allMatch(lineDimension -> isDimensionMatched(lineDimension, dimensions, subDimensionsOfComposite));
    }

    private static boolean isDimensionMatched(EntityReferenceData lineDimension, List<EntityReferenceData> documentDimensions,
                                                 Function<EntityReferenceData, List<EntityReferenceData>> subDimensionsOfComposite) {
        // Example: line dimension D with sub-dimensions D1 and D2 fits document dimensions [D2];
        // if the function returns null or an empty list, D must appear itself.
        if (isEmptyOrPublicDimension(lineDimension) || documentDimensions.contains(lineDimension))
            return true;
        List<EntityReferenceData> subDimensions = subDimensionsOfComposite.apply(lineDimension);
        return subDimensions != null && subDimensions.stream().anyMatch(documentDimensions::contains);
    }

    private static boolean isEmptyOrPublicDimension(EntityReferenceData dimension) {
        // Empty per ObjectChecker or the null dimension per DimensionsUtil; either acts like an
        // unset slot.
        return ObjectChecker.isEmptyOrNull(dimension) || DimensionsUtil.isNullDimension(dimension);
    }

	@Override
	public BigDecimal fetchManufacturerSRHourPrice() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal fetchHourPrice() {
		return BigDecimal.ZERO;
	}
}
