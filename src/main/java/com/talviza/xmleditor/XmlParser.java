/*
 * Parses XML from a file name, a string, a Reader or an InputStream into a JDOM Document. Each
 * public method gets a new SAXBuilder from newBuilder, so no parser state is shared between calls.
 * File input goes through parseStream, and string input goes through parseReader. Parse and I/O
 * failures propagate to the caller as exceptions.
 */
package com.talviza.xmleditor;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

////////////////////////////////////////////////////////////////////
/**
 * Wrapper around JDOM parsing to handle various input streams
 *
 */
public class XmlParser {

    public static Document parseFile(String file) throws Exception {
        // 以字节流解析, 由解析器按xml声明的编码读取
        return parseStream(new FileInputStream(file));
    }

    /**
     * A character source is already decoded, so any encoding named in the XML declaration does not
     * change how the string is read.
     */
    public static Document parseString(String xmlStr) throws Exception {
        return parseReader(new StringReader(xmlStr));
    }

    public static Document parseReader(Reader reader) throws Exception {
        SAXBuilder saxBuilder = newBuilder();
        Document jdomDocument = saxBuilder.build(reader);
        return jdomDocument;
    }

    public static Document parseStream(InputStream is)
        throws Exception {
        SAXBuilder saxBuilder = newBuilder();
        Document jdomDocument = saxBuilder.build(is);
        return jdomDocument;
    }

    // builder that does not resolve external entities or load external DTDs
    private static SAXBuilder newBuilder() {
        SAXBuilder saxBuilder = new SAXBuilder();
        // The first two names are standard SAX features for external general and parameter
        // entities; the third is a Xerces feature for skipping DTD loading when not validating.
        saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return saxBuilder;
    }
}
