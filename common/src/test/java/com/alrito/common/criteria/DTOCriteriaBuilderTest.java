package com.alrito.common.criteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.constants.Operator;

class DTOCriteriaBuilderTest {

	@Test
	void fluentCriteriaWritesAndReadsBackItsText() {
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("code").equal("O'Neil").and().openBraket().field("inActive")
				.isNull().or().field("type").in(List.of("A", "B")).closeBraket().and().field("amount")
				.compareTo("paid", Operator.GreaterThan).build();
		String text = "code = 'O''Neil' and (inActive is null or type in ('A', 'B')) and amount > [paid]";
		assertEquals(text, criteria.toTextual());
		assertEquals(text, DTOCriteria.criteriaFromStr(text).toTextual());
		assertEquals(9, DTOCriteria.criteriaFromStr(text).getExpressions().size());
	}

	@Test
	void joinAndAndCriteriaBracketBothSidesAndSkipEmptyOnes() {
		DTOCriteria a = DTOCriteriaBuilder.create().field("x").equal(1).or().field("y").notEqual(2).build();
		DTOCriteria b = DTOCriteriaBuilder.create().dummy().build();
		assertEquals("(x = '1' or y <> '2') and (true)", DTOCriteria.join(a, b).toTextual());
		assertEquals(a, DTOCriteria.join(a, new DTOCriteria()));
		assertEquals("true and (x = '1' or y <> '2')", DTOCriteriaBuilder.create().dummy().andCriteria(a).build().toTextual());
		assertThrows(IllegalStateException.class, () -> DTOCriteriaBuilder.create().equal("v"));
	}
}
