import java.awt.AWTEvent;

/** The statement with its variables resolved, as SymbResx hands it to its listeners. */
public class SymEvent extends AWTEvent {
	private static final long serialVersionUID = 1L;
	private final String resolved;

	SymEvent(Object source, int id, String resolved) {
		super(source, id);
		this.resolved = resolved;
	}

	public String getResolved() {
		return resolved;
	}
}
