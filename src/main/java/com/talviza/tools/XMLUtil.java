/*
 * Parses an XML file into a DOM Document and runs XPath queries against any node in it, creating
 * fresh factories on every call.
 */
package com.talviza.tools;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 用JDK的DOM解析器和XPath读取xml文件
 */
public class XMLUtil {

    public static Document getDOM(String file) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new java.io.File(file));
    }

    public static NodeList getNodes(Node node, String xpath) throws Exception {
        // A relative expression is evaluated from the given node. The result is cast to NodeList,
        // so the expression must select nodes.
        return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath,
                node, XPathConstants.NODESET);
    }
}
