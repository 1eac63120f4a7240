/*
 * XMLBeans interface for the XML Signature X509IssuerSerialType, adding A1 taking an issuer name
 * and H1 taking a BigInteger serial number.
 */
package org.w3.x2000.x09.xmldsig;

import java.math.BigInteger;

import org.apache.xmlbeans.XmlObject;

/**
 * An XML org.w3.x2000.x09.xmldsig.X509IssuerSerialType(@http://www.w3.org/2000/09/xmldsig#).
 */
public interface X509IssuerSerialType extends XmlObject {
    void A1(String issuerName);

    void H1(BigInteger serialNumber);
}
