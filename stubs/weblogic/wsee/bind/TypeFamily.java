// Stand-in for the application server's type families: an id and a jar file name for each.
package weblogic.wsee.bind;

import java.util.LinkedHashSet;
import java.util.Set;

public enum TypeFamily {
	TYLAR("tylar", "tylar-types.jar"),
	XMLBEANS("xmlbeans", "xmlbeans-types.jar"),
	XMLBEANS_APACHE("xmlbeans_apache", "apache-xbean-types.jar"),
	NO_COMPLEX_TYPES("no_complex_types", "no-complex-types.jar");

	private final String id;
	private final String jarName;

	TypeFamily(String id, String jarName) {
		this.id = id;
		this.jarName = jarName;
	}

	public String getId() {
		return id;
	}

	public String getJarName() {
		return jarName;
	}

	/** The ids, in the order above. */
	public static Set<String> getTypeFamilyKeys() {
		Set<String> keys = new LinkedHashSet<String>();
		for (TypeFamily tf : values()) keys.add(tf.getId());
		return keys;
	}
}
