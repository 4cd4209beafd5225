/*
 * Turns SAX callbacks into a tree of plist domain nodes. Character data collects in one shared
 * buffer that start and end tags clear, so each leaf reads only its own text when it closes. Dicts
 * and arrays are attached to their parent when they open and pushed on a stack; leaves are built
 * and attached when they close. attach() uses the top of the stack to decide where each node goes,
 * and a dict entry takes the key remembered since the last key tag.
 */
package com.selbedex.administrator.dongproject.plist;

import com.selbedex.administrator.dongproject.plist.domain.Array;
import com.selbedex.administrator.dongproject.plist.domain.Dict;
import com.selbedex.administrator.dongproject.plist.domain.IPListSimpleObject;
import com.selbedex.administrator.dongproject.plist.domain.PList;
import com.selbedex.administrator.dongproject.plist.domain.PListObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * SAX handler that builds a PList from plist XML: dict (with key), array, string, integer and
 * date nodes. The outermost value inside plist becomes the root element. Element kinds the domain
 * has no class for (real, true, false, data) are skipped together with their key.
 */
public class PListXMLHandler extends DefaultHandler {

    private static final String TAG_PLIST = "plist";
    private static final String TAG_DICT = "dict";
    private static final String TAG_ARRAY = "array";
    private static final String TAG_KEY = "key";
    private static final String TAG_STRING = "string";
    private static final String TAG_INTEGER = "integer";
    private static final String TAG_DATE = "date";

    private PList plist;
    /**
     * Open dicts and arrays, innermost first.
     */
    private final Deque<PListObject> stack = new ArrayDeque<>();
    /**
     * Text of the element being read.
     */
    private final StringBuilder text = new StringBuilder();
    /**
     * The key read last in the open dict, waiting for its value.
     */
    private String currentKey;

    public PListXMLHandler() {
    }

    public PList getPlist() {
        return plist;
    }

    @Override
    public void startDocument() throws SAXException {
        // Everything is reset here, so one handler can be reused for another parse; the previous
        // PList is replaced.
        plist = new PList();
        stack.clear();
        currentKey = null;
        text.setLength(0);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String name = elementName(localName, qName);
        // Text seen before this tag, such as indentation before a key or dict, is thrown away
        // here.
        text.setLength(0);
        if (TAG_DICT.equals(name) || TAG_ARRAY.equals(name)) {
            PListObject container = TAG_DICT.equals(name) ? new Dict() : new Array();
            // Attached before it is pushed: after the push, peek() would return the container
            // itself as its own parent.
            attach(container);
            // The key that named this container is used up; the new container starts without one.
            currentKey = null;
            stack.push(container);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String name = elementName(localName, qName);
        if (TAG_DICT.equals(name) || TAG_ARRAY.equals(name)) {
            // Closing a container returns attach() to its parent; the key is cleared so the outer
            // dict never reuses a stale one.
            stack.pop();
            currentKey = null;
        } else if (TAG_KEY.equals(name)) {
            // Read from the buffer filled since the key tag opened; a second key before any value
            // replaces the first.
            currentKey = text.toString();
        } else if (TAG_STRING.equals(name)) {
            com.selbedex.administrator.dongproject.plist.domain.String value =
                    new com.selbedex.administrator.dongproject.plist.domain.String();
            setValue(value, text.toString());
            attach(value);
            currentKey = null;
        } else if (TAG_INTEGER.equals(name)) {
            com.selbedex.administrator.dongproject.plist.domain.Integer value =
                    new com.selbedex.administrator.dongproject.plist.domain.Integer();
            setValue(value, text.toString());
            attach(value);
            currentKey = null;
        } else if (TAG_DATE.equals(name)) {
            com.selbedex.administrator.dongproject.plist.domain.Date value =
                    new com.selbedex.administrator.dongproject.plist.domain.Date();
            setValue(value, text.toString());
            attach(value);
            currentKey = null;
        } else if (!TAG_PLIST.equals(name)) {
            // A value kind with no domain class: drop it and its key.
            currentKey = null;
        }
        // Cleared after every end tag, so text between this tag and the next, such as whitespace
        // before a closing dict, is never taken as content.
        text.setLength(0);
    }

    /**
     * Wraps a RuntimeException thrown by the node's setValue in a SAXException naming the text, so
     * a value the node rejects stops the parse through the SAX error path.
     */
    private static void setValue(IPListSimpleObject<?> node, String value) throws SAXException {
        try {
            node.setValue(value);
        } catch (RuntimeException e) {
            throw new SAXException("bad plist value: " + value, e);
        }
    }

    /**
     * Puts a finished node into the open dict (under the current key) or array, or makes it the
     * root when nothing is open.
     */
    private void attach(PListObject node) throws SAXException {
        PListObject parent = stack.peek();
        // No open container: only the first top-level value becomes the root; later top-level
        // values are built but dropped.
        if (parent == null) {
            if (plist.getRootElement() == null) {
                plist.setRootElement(node);
            }
        } else if (parent instanceof Dict) {
            if (currentKey == null) {
                // A value in a dict needs a preceding key; a value right after another value, or
                // first in a dict, fails the parse.
                throw new SAXException("dict value without a key");
            }
            ((Dict) parent).putConfig(currentKey, node);
        } else {
            ((Array) parent).add(node);
        }
    }

    private static String elementName(String localName, String qName) {
        // With namespace awareness off, SAX parsers may report an empty localName, so the
        // qualified name is used then.
        return localName != null && localName.length() > 0 ? localName : qName;
    }
}
