// Stand-in for the application server's extension list: a WSDL element's extensibility elements,
// in order, soap:binding and soap:operation as the soap11 model's types.
package weblogic.wsee.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap.SOAPOperation;

import weblogic.wsee.wsdl.soap11.SoapBinding;
import weblogic.wsee.wsdl.soap11.SoapBindingOperation;

public class NameValueList implements Iterable<NameValueList.Entry> {
	private final List<Entry> entries = new ArrayList<Entry>();

	public NameValueList(List<?> extensibilityElements) {
		for (Object e : extensibilityElements) {
			if (e instanceof SOAPBinding) e = new SoapBinding(((SOAPBinding) e).getStyle());
			else if (e instanceof SOAPOperation) e = new SoapBindingOperation(((SOAPOperation) e).getStyle());
			entries.add(new Entry(e));
		}
	}

	public Iterator<Entry> iterator() {
		return entries.iterator();
	}

	public static class Entry {
		private final Object value;

		Entry(Object value) {
			this.value = value;
		}

		public Object value() {
			return value;
		}
	}
}
