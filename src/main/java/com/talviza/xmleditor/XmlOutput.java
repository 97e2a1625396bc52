package com.talviza.xmleditor;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class XmlOutput {

	private Document dom = null;

	private static final String indent = "    ";

	/**
	 * constructor
	 * 
	 * @param dom
	 *            the dom to output
	 */
	public XmlOutput(Document dom) {
		this.dom = dom;
	}

	/**
	 * return document as a String
	 * 
	 * @return the String encoding of <code>dom</code>
	 * @throws Exception
	 *             output exception
	 */
	public String getOutput() throws Exception {
		StringWriter sw = new StringWriter();
		outputToWriter(sw);
		sw.close();
		return sw.toString();
	}

	/**
	 * Output document to a file
	 * 
	 * @param file
	 *            the file to output to
	 * @throws Exception
	 *             output exception
	 */
	public void outputToFile(String file) throws Exception {
		Writer fw = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			outputToWriter(fw);
		} finally {
			fw.close();
		}
	}

	/**
	 * Output document to a writer
	 * 
	 * @param writer
	 *            the writer to send document to
	 * @throws Exception
	 *             output exception
	 */
	public void outputToWriter(Writer writer) throws Exception {
		Format format = Format.getCompactFormat();
		format.setIndent(indent);
		XMLOutputter outputter = new XMLOutputter(format);
		outputter.output(dom, writer);
	}

	/**
	 * Output document to a OutputStream
	 * 
	 * @param os
	 *            the outputstream to send document to
	 * @throws Exception
	 *             output exception
	 */
	public void outputToStream(OutputStream os) throws Exception {
		Format format = Format.getCompactFormat();
		format.setIndent(indent);
		XMLOutputter outputter = new XMLOutputter(format);
		outputter.output(dom, os);
	}
}
