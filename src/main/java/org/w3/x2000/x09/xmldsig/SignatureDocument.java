package org.w3.x2000.x09.xmldsig;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.POIXMLTypeLoader;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * A document containing one signature(@http://www.w3.org/2000/09/xmldsig#) element.
 */
public interface SignatureDocument extends XmlObject {
    /**
     * Schema type of a {@code signature(@http://www.w3.org/2000/09/xmldsig#)} document.
     */
    SchemaType J = (SchemaType) XmlBeans.typeSystemForClassLoader(SignatureDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078").resolveHandle("signature5269doctype");

    /**
     * A factory class with utility methods for {@link SignatureDocument} instances.
     */
    final class Factory {
        /**
         * The class only holds static parse helpers.
         */
        private Factory() {
        } // no instance

        /**
         * Parses the XML text contained in an input stream, using the specified xml options.
         */
        public static SignatureDocument a(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            // Parsing against the schema type J is what lets the result be cast to
            // SignatureDocument. XmlException and IOException from the stream are passed on to the
            // caller.
            return (SignatureDocument) POIXMLTypeLoader.parse(inputStream, J, options);
        }

        /**
         * Parses the XML contained in a node, using the specified xml options.
         */
        public static SignatureDocument b(Node node, XmlOptions options) throws XmlException {
            // A DOM node needs no stream I/O, so only XmlException can be thrown here.
            return (SignatureDocument) POIXMLTypeLoader.parse(node, J, options);
        }
    }
}
