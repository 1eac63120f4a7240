/*
 * XMLBeans interface for the XML Signature CanonicalizationMethodType, adding one String-taking
 * method, q.
 */
package org.w3.x2000.x09.xmldsig;

import org.apache.xmlbeans.XmlObject;

/**
 * <p>An XML org.w3.x2000.x09.xmldsig.CanonicalizationMethodType(@http://www.w3.org/2000/09/xmldsig#).
 */
public interface CanonicalizationMethodType extends XmlObject
{
    void q(String s);
}
