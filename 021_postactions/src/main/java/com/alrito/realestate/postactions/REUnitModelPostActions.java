/*
 * Keeps a unit model's total area in step with its parts. Whenever rooms, hall, kitchen or
 * bathrooms area changes, all four current values are read from the form and their sum is written
 * to unitInfo.unitArea.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

@ActionsClass(entityTypes = "REUnitModel")
public class REUnitModelPostActions {

  /**
   * Each of the four area fields registers its own trigger with the same context list, so editing
   * any one of them recomputes the total from all four.
   */
  @PostActors({
    @PostActor(
        value = "unitInfo.bathroomsArea",
        contextFields = {
          "unitInfo.roomsArea",
          "unitInfo.hallArea",
          "unitInfo.kitchenArea",
          "unitInfo.bathroomsArea"
        }),
    @PostActor(
        value = "unitInfo.roomsArea",
        contextFields = {
          "unitInfo.roomsArea",
          "unitInfo.hallArea",
          "unitInfo.kitchenArea",
          "unitInfo.bathroomsArea"
        }),
    @PostActor(
        value = "unitInfo.hallArea",
        contextFields = {
          "unitInfo.roomsArea",
          "unitInfo.hallArea",
          "unitInfo.kitchenArea",
          "unitInfo.bathroomsArea"
        }),
    @PostActor(
        value = "unitInfo.kitchenArea",
        contextFields = {
          "unitInfo.roomsArea",
          "unitInfo.hallArea",
          "unitInfo.kitchenArea",
          "unitInfo.bathroomsArea"
        })
  })
  public ListOfGenericValues calcUnitArea(
      ActionContext actionContext,
      BigDecimal roomsArea,
      BigDecimal hallArea,
      BigDecimal kitchenArea,
      BigDecimal bathroomsArea) {
    // Arrays.asList keeps null entries, which calcArea treats as zero.
    List<BigDecimal> elems = Arrays.asList(roomsArea, hallArea, kitchenArea, bathroomsArea);
    BigDecimal unitArea = calcArea(elems);
    ListOfGenericValues values = new ListOfGenericValues();
    values.addValue("unitInfo.unitArea", unitArea);
    return values;
  }

  private BigDecimal calcArea(List<BigDecimal> elems) {
    BigDecimal area = BigDecimal.ZERO;
    for (int i = 0; i < elems.size(); i++) {
      // Missing parts count as zero. Rooms 50, hall 20 and empty kitchen and bathrooms give 70,
      // and an all-empty form gives 0.
      area = area.add(ObjectChecker.toZeroIfNull(elems.get(i)));
    }
    return area;
  }
}
