package zr.zrpower.common.webgui.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

/**
 * Base of the library's maps: key and value views read through the entry set.
 */
public abstract class OurAbstractMap extends AbstractMap {

	public Set keySet() {
		return new OurAbstractMap$3(this);
	}

	public Collection values() {
		return new OurAbstractMap$4(this);
	}
}
