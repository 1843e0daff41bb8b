/*
 * Forwards SAX parse events to a d32 target. startDocument calls E, startElement calls F,
 * characters calls G with the text as a String, endElement calls c, and endDocument does nothing.
 * processingInstruction wraps the data in an l90 and passes it to the static d32.z, whatever the
 * instruction's name.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlContentHandler extends DefaultHandler2 {

	public final d32 target;

	public XmlContentHandler(d32 d) {
		this.target = d;
	}

	public final void characters(char[] chars, int start, int length) throws u22 {
		this.target.G(new String(chars, start, length));
	}

	public final void endDocument() {
	}

	public final void endElement(String uri, String localName, String qName) {
		this.target.c(uri, localName, qName);
	}

	public final void processingInstruction(String name, String data) {
		d32.z(new l90(data));
		name.equals("xml-stylesheet");
	}

	public final void startDocument() {
		this.target.E();
	}

	public final void startElement(String uri, String localName, String qName, Attributes attributes) throws u22 {
		this.target.F(uri, localName, qName, attributes);
	}
}
