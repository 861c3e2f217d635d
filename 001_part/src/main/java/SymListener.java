import java.util.EventListener;

/** Told when SymbResx has resolved the variables of a statement. */
public interface SymListener extends EventListener {
	void SymAction(SymEvent ev);
}
