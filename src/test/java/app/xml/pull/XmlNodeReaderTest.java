/*
 * Drives XmlNodeReader over a queue of fake pull events built from short strings, so each test
 * writes a document as a flat list: "<name" opens an element, ">" closes the innermost open one,
 * and any other string is text. The reader pulls from that one shared queue through peek and next.
 * So each call continues from wherever the previous call left the queue: readRoot first, then the
 * find, read and skip calls on its children.
 */
package app.xml.pull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.simpleframework.xml.stream.NodeException;

import java.util.ArrayDeque;
import java.util.Deque;

/** The pull reader's rules: elements in order, values, empty elements, skipped children, no root. */
public class XmlNodeReaderTest {

    /** Events written as "<a", "text", ">" (an end). */
    private static EventSource events(String... written) {
        // ArrayDeque keeps insertion order, so peek and poll return the events in the order they
        // were written, and both return null once the queue is empty.
        Deque<XmlEvent> queue = new ArrayDeque<>();
        for (String w : written) {
            queue.add(new XmlEvent() {
                public boolean isStart() { return w.startsWith("<"); }
                public boolean isEnd() { return w.equals(">"); }
                // Text is whatever is neither a start nor an end, so ">" is never text, while any
                // string without a leading "<" is.
                public boolean isText() { return !isStart() && !isEnd(); }
                // substring(1) strips the "<", so "<b" is named "b"; ends and text have no name.
                public String getName() { return isStart() ? w.substring(1) : null; }
                // The value is the raw string for every kind of event, "<b" included; the reader
                // only meets it as a value on text events in these tests.
                public String getValue() { return w; }
            });
        }
        return new EventSource() {
            public XmlEvent peek() { return queue.peek(); }
            public XmlEvent next() { return queue.poll(); }
        };
    }

    @Test
    public void readsChildrenAndTheirValuesInOrderAndSkipsAWholeChild() throws Exception {
        // <a>lead<b>x</b><c/><d><e/></d></a>
        XmlNodeReader reader = new XmlNodeReader(events("<a", "lead", "<b", "x", ">", "<c", ">", "<d", "<e", ">", ">", ">"));
        // Trace of the queue: <a lead <b x > <c > <d <e > > >. readRoot takes "<a", and findNode
        // then reaches "b" past the text "lead".
        XmlNode root = reader.readRoot();

        XmlNode b = reader.findNode(root, "b");
        assertEquals("b", b.getName());
        assertEquals("x", reader.readValue(b));
        // The next child after b is c, which has no text event before its ">", so its value is
        // null.
        XmlNode c = reader.readNode(root);
        assertNull(reader.readValue(c));
        // The child after c is d, and skipNode has to consume its nested "<e" and both closing ">"
        // events.
        reader.skipNode(reader.readNode(root));
        // Only the ">" that closes a is left, so there are no more children and readNode returns
        // null.
        assertNull(reader.readNode(root));
    }

    @Test
    public void aDocumentWithoutElementsHasNoRoot() {
        // The only event is text with no start element, so readRoot has no root to return and
        // throws NodeException.
        assertThrows(NodeException.class, () -> new XmlNodeReader(events("text")).readRoot());
    }
}
