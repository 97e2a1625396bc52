/*
 * Command-line tool that parses the file named by the first argument and runs the XPath in the
 * second. It prints the trimmed text of each matching element whose text is not empty.
 */
package com.talviza.xmleditor;

import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public class XmlUtil {

	public static void main(String[] args) throws Exception {
		String file = args[0];
		String xpath = args[1];
		Document dom = XmlParser.parseFile(file);
		List list = XPath.selectNodes(dom, xpath);
		for (int i = 0; i < list.size(); i++) {
			// Attribute, text and other non-element matches are skipped.
			if (list.get(i) instanceof Element) {
				Element e = (Element) list.get(i);
				String text = e.getTextTrim();
				if (!text.equals("")) {
					System.out.println(text);
				}
			}
		}
	}
}
