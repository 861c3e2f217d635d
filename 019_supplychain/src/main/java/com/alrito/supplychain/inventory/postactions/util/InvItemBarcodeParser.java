/*
 * Turns a scanned item barcode into an item code plus field values taken from it, then chooses
 * which field's post actor to run. parseBarcode first tries GS1 DataMatrix parsing. If that does
 * not match, it converts up to five configured supply chain barcode specs into common specs. It
 * then hands them to CommonItemBarcodeParser, whose reference properties are resolved by looking
 * up the referenced entity by business code. handleCalledPostActor copies parsed values into a
 * result and registers at most one called post actor, chosen by a fixed priority.
 */
package com.alrito.supplychain.inventory.postactions.util;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ItemBarCodeParser.CommonItemBarcodeParser;
import com.alrito.common.utils.ItemBarCodeParser.CommonReferencePropertyValueParser;
import com.alrito.common.utils.ItemBarCodeParser.DTOCommonItemBarcodePart;
import com.alrito.common.utils.ItemBarCodeParser.DTOCommonItemBarcodeSpecs;
import com.alrito.common.utils.ItemBarCodeParser.GS1DataMatrixParser;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemBarcodePart;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemBarcodeSpecs;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;

import java.util.Arrays;
import java.util.List;

public class InvItemBarcodeParser {
    /**
     * Returns the item code to use and adds the values read from the barcode to retValues. Without
     * a supplychain module config, a non-GS1 code is returned unchanged and retValues is left as
     * it was.
     */
    public static String parseBarcode(String originalItemCode, ListOfGenericValues retValues) {

        // A matched GS1 barcode yields the GTIN as the item code; otherwise the configured barcode specs are used
        if (GS1DataMatrixParser.looksLikeGS1(originalItemCode)) {
            GS1DataMatrixParser.Result gs1 = GS1DataMatrixParser.parse(originalItemCode);
            // A code that looks like GS1 but does not match falls through to the configured specs
            // instead of failing.
            if (gs1.matched) {
                retValues.addAll(gs1.values);
                return gs1.gtin;
            }
        }

        // instance() stores the entity type and property on this same object and returns it, so
        // parse() looks up whatever entity type was set by the most recent instance() call.
        CommonItemBarcodeParser commonParser = new CommonItemBarcodeParser(new CommonReferencePropertyValueParser() {
            public CommonReferencePropertyValueParser instance(String entityType, String propertyId) {
                this.propertyId = propertyId;
                this.entityType = entityType;
                return this;
            }
            
            @Override
            public Object parse(String s, DTOCommonItemBarcodePart part) {
                // An empty or null segment resolves to null without any service call.
                if (ObjectChecker.isEmptyOrNull(s)) {
                    return null;
                }
                EntityService<?, ?> refService = ServiceUtility.getServiceClient(entityType);
                ByCodeRequest request = new ByCodeRequest(entityType, s);
                request.setDoNotRememberLoginDimensions(true);
                // The result is the data of the reference found for the scanned business code,
                // looked up through the service client for that entity type.
                return refService.findRefByBusinessCode(request).getData();
            }
        });
        DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
        if(ObjectChecker.isEmptyOrNull(config)) {
            return originalItemCode;
        }
        String theCode = "";
        // The five spec slots are read in a fixed order, and unset slots come through as null.
        List<DTOItemBarcodeSpecs> allSpecs = Arrays.asList(config.getItemBarcodeSpecs1(), config.getItemBarcodeSpecs2(), config.getItemBarcodeSpecs3(), config.getItemBarcodeSpecs4(), config.getItemBarcodeSpecs5());
        List<DTOCommonItemBarcodeSpecs> specsList = CollectionsUtility.convert(allSpecs, new Converter<DTOItemBarcodeSpecs, DTOCommonItemBarcodeSpecs>() {
            @Override
            public DTOCommonItemBarcodeSpecs convert(DTOItemBarcodeSpecs object) {
                // Null slots map to null here so that conversion can run over the whole list; they
                // are removed further down.
                if (object == null) {
                    return null;
                }
                DTOCommonItemBarcodeSpecs itemBarcodeSpecs = new DTOCommonItemBarcodeSpecs();
                itemBarcodeSpecs.setPrefix(object.getPrefix());
                itemBarcodeSpecs.setMinCodeLength(object.getMinCodeLength());
                itemBarcodeSpecs.setMaxCodeLength(object.getMaxCodeLength());
                itemBarcodeSpecs.setSeparator(object.getSeparator());
                itemBarcodeSpecs.setTreatPrefixAsPartOfFirstProperty(object.getTreatPrefixAsPartOfFirstProperty());
                // Each part is copied field by field into its common counterpart, keeping the part
                // order of the configured spec.
                itemBarcodeSpecs.setParts(CollectionsUtility.convert(object.getParts(), new Converter<DTOItemBarcodePart, DTOCommonItemBarcodePart>() {
                    @Override
                    public DTOCommonItemBarcodePart convert(DTOItemBarcodePart object) {
                    DTOCommonItemBarcodePart part = new DTOCommonItemBarcodePart();
                    part.setSeparator(object.getSeparator());
                    part.setDivideOn(object.getDivideOn());
                    part.setFormat(object.getFormat());
                    part.setLength(object.getLength());
                    part.setMultiplyBy(object.getMultiplyBy());
                    part.setProperty(object.getProperty());
                    return part;
                    }
                }));
                return itemBarcodeSpecs;
            }
        });
        // remove(Object) drops only the first null per call, so the loop repeats until none is
        // left. For example, if only specs 1 and 3 are set, two specs remain, still in that order.
        while (specsList.contains(null)) {
            specsList.remove(null);
        }
        // Parsed values are written into the details of retValues, and the parser's return value
        // becomes the item code.
        return commonParser.parseBarcode(originalItemCode, retValues.getDetails(), specsList);
    }
    
    /**
     * Returns false and changes nothing when nothing was parsed. Otherwise it copies the parsed
     * values first, then registers only the first matching post actor in this order: measure qty,
     * any measure, total price, unit price, quantity, lot id. For example, a barcode giving both
     * price and quantity registers only details.price.price.
     */
    public static boolean handleCalledPostActor(ListOfGenericValues retValue, ListOfGenericValues parsedValuesFromBarcode) {
        if(ObjectChecker.isEmptyOrNull(parsedValuesFromBarcode)) {
            return false;
        }
        // The copy happens before any check, so a false return can still leave retValue updated.
        retValue.updateValuesFrom(parsedValuesFromBarcode);
        if(valuesContainMeasuresQtyField(parsedValuesFromBarcode)) {
            retValue.addCalledPostActor("details.quantity.measureQty");
            return true;
        }
        // Width, length or height all trigger the length post actor, so a barcode carrying only
        // width still registers details.quantity.measures.length.
        if(valuesContainAMeasuresField(parsedValuesFromBarcode)) {
            retValue.addCalledPostActor("details.quantity.measures.length");
            return true;
        }
        if(valuesContainTotalPriceField(parsedValuesFromBarcode)) {
            retValue.addCalledPostActor("details.price.price");
            return true;
        }
        if(valuesContainUnitPriceField(parsedValuesFromBarcode)) {
            retValue.addCalledPostActor("details.price.unitPrice");
            return true;
        }
        if(valuesContainQtyField(parsedValuesFromBarcode)) {
            retValue.addCalledPostActor("details.quantity.quantity.primeQty.value");
            return true;
        }
        // A lot id triggers its post actor only when no expiry date was parsed along with it.
        if(valuesContainLotIDbutNotExpiryDate(parsedValuesFromBarcode)) {
            retValue.addCalledPostActor("details.specificDimensions.lotId");
            return true;
        }
        return false;
    }

    private static boolean valuesContainLotIDbutNotExpiryDate(ListOfGenericValues parsedValuesFromBarcode) {
        return parsedValuesFromBarcode.findValue("details.specificDimensions.lotId") != null && parsedValuesFromBarcode.findValue("details.expiryDate") == null;
    }

    private static boolean valuesContainTotalPriceField(ListOfGenericValues parsedValuesFromBarcode) {
        return parsedValuesFromBarcode.findValue("details.price.price") != null;
    }

    private static boolean valuesContainUnitPriceField(ListOfGenericValues parsedValuesFromBarcode) {
        return parsedValuesFromBarcode.findValue("details.price.unitPrice") != null;
    }


    private static boolean valuesContainQtyField(ListOfGenericValues parsedValuesFromBarcode) {
        return parsedValuesFromBarcode.findValue("details.quantity.quantity.primeQty.value") != null;
    }

    /**
     * This check is public, like valuesContainAMeasuresField, unlike the private checks for price,
     * quantity and lot id.
     */
    public static boolean valuesContainMeasuresQtyField(ListOfGenericValues parsedValuesFromBarcode) {
        return parsedValuesFromBarcode.findValue("details.quantity.measureQty") != null;
    }

    public static boolean valuesContainAMeasuresField(ListOfGenericValues parsedValuesFromBarcode) {
        return parsedValuesFromBarcode.findValue("details.quantity.measures.width") != null || parsedValuesFromBarcode.findValue("details.quantity.measures.length") != null || parsedValuesFromBarcode.findValue("details.quantity.measures.height") != null;
    }
}
