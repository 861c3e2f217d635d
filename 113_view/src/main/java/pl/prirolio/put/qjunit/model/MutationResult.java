package pl.prirolio.put.qjunit.model;

/**
 * One mutant: the response an operator put at a call site, and how the test ran with it ("ok",
 * "failure" or "error").
 */
public class MutationResult {
	private final MutationElement parent;
	private final String operator;
	private final String response;
	private final String result;
	private final String message;

	MutationResult(MutationElement parent, String operator, String response, String result, String message) {
		this.parent = parent;
		this.operator = operator;
		this.response = response;
		this.result = result;
		this.message = message;
	}

	public MutationElement getParent() {
		return parent;
	}

	public String getOperator() {
		return operator;
	}

	/** The response as the runtime serialized it. */
	public String getResponse() {
		return response;
	}

	public String getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}

	/** A mutant is alive when the test still passed. */
	public boolean isAlive() {
		return "ok".equals(result);
	}
}
