/*
 * Runs a SAX parse of a plist stream through a handler set beforehand: setHandler must be called
 * before parse(), and the handler, not the parser, holds the result. Every failure except a read
 * error comes back as IllegalStateException.
 */
package com.selbedex.administrator.dongproject.plist;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads an Apple plist XML document with SAX; the handler set beforehand (a PListXMLHandler)
 * builds the tree, which is then taken from getHandler().
 */
public class PListXMLParser {

    private DefaultHandler handler;

    public PListXMLParser() {
    }

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    public DefaultHandler getHandler() {
        return handler;
    }

    /**
     * Parses the whole stream and closes it.
     *
     * @throws IllegalStateException when no handler is set, or the document is not well-formed XML
     * @throws IOException           when the stream cannot be read
     */
    public void parse(InputStream is) throws IllegalStateException, IOException {
        // Both checks run before the try, so when they throw, the stream is left open.
        if (handler == null) {
            throw new IllegalStateException("handler is null");
        }
        if (is == null) {
            throw new IllegalStateException("input stream is null");
        }
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // The plist DOCTYPE points at Apple's DTD; it is not fetched.
            factory.setValidating(false);
            // Without namespace processing, element names arrive in qName, which is why
            // PListXMLHandler falls back to it.
            factory.setNamespaceAware(false);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            try {
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (SAXException ignored) {
                // Not every parser knows this feature; the resolver below covers it.
            }
            // Every external entity, the plist DTD included, resolves to empty input, so nothing
            // is read from outside the stream even where the feature above is unknown.
            reader.setEntityResolver(new org.xml.sax.EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new java.io.StringReader(""));
                }
            });
            reader.setContentHandler(handler);
            // As a DefaultHandler, the handler ignores warnings and recoverable errors and throws
            // on fatal ones.
            reader.setErrorHandler(handler);
            reader.parse(new InputSource(is));
        } catch (ParserConfigurationException e) {
            // Configuration and SAX failures, including a SAXException raised by the handler, are
            // rethrown unchecked with the cause kept.
            throw new IllegalStateException(e);
        } catch (SAXException e) {
            throw new IllegalStateException(e);
        } finally {
            // Closed on every path that reaches the try, on success or failure.
            is.close();
        }
    }
}
