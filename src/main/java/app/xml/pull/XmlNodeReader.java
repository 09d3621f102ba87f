/*
 * Reads an XML event stream as a tree of nodes on demand. An EventSource supplies start, text and
 * end events, a NodeStack tracks started elements, and a StringBuilder gathers text between calls.
 * readRoot opens the document element, readNode and findNode step into child elements of a given
 * node, readValue returns a node's text, and skipNode consumes the rest of a node. Each method
 * first checks that the node is one the stack reports as relevant, and returns null otherwise.
 */
package app.xml.pull;

import org.simpleframework.xml.stream.NodeException;

class XmlNodeReader {

   private final StringBuilder text;
   private final NodeStack stack;
   private final EventSource source;

   public XmlNodeReader(EventSource source) {
      this.text = new StringBuilder();
      this.stack = new NodeStack();
      this.source = source;
   }

   private void appendText(XmlNode node) {
      XmlEvent next = source.peek();

      if(next.isText()) {
         String value = next.getValue();

         text.append(value);
      }
   }

   private boolean isNamed(XmlEvent event, String name) {
      String match = event.getName();

      if(match == null) {
         return false;
      }
      return match.equals(name);
   }

   /**
    * Clears the buffer after reading it, so the same text is never returned twice. An empty buffer
    * gives null rather than an empty string.
    */
   private String takeText(XmlNode node) {
      if(text.length() > 0) {
         String value = text.toString();

         text.setLength(0);

         return value;
      }
      return null;
   }

   /**
    * Buffered text is dropped before a child begins, so it cannot leak into a later value. Only
    * start events are pushed onto the stack.
    */
   private XmlNode startNode(XmlNode from, XmlEvent event) {
      PendingNode pending = new PendingNode(from, this, event);

      if(text.length() > 0) {
         text.setLength(0);
      }
      if(event.isStart()) {
         return stack.push(pending);
      }
      return pending;
   }

   private String collectText(XmlNode node) {
      XmlEvent next = source.peek();

      // Joins consecutive text events into one value. The loop stops at the first non-text event
      // or once another node sits on top of the stack.
      while(true) {
         if(stack.top() != node) {
            break;
         }
         if(!next.isText()) {
            break;
         }
         appendText(node);
         source.next();
         next = source.peek();
      }
      return takeText(node);
   }

   public boolean atEndOf(XmlNode node) {
      if(stack.top() == node) {
         return source.peek().isEnd();
      }
      return false;
   }

   public XmlNode readNode(XmlNode from) {
      if(!stack.isRelevant(from)) {
         return null;
      }
      for(XmlEvent event = source.next(); event != null; event = source.next()) {
         if(event.isEnd()) {
            // An end event pops the top element. When that element is from itself, from has no
            // more children and null is returned.
            if(stack.pop() == from) {
               return null;
            }
         } else {
            if(event.isStart()) {
               return startNode(from, event);
            }
         }
      }
      return null;
   }

   public XmlNode findNode(XmlNode node, String name) {
      if(!stack.isRelevant(node)) {
         return null;
      }
      for(XmlEvent event = source.peek(); event != null; event = source.peek()) {
         if(event.isText()) {
            appendText(node);
         } else if(event.isEnd()) {
            // The node's own end stops the search without consuming the event, leaving it for
            // atEndOf or readNode. Ends of deeper elements are popped and passed over.
            if(stack.top() == node) {
               return null;
            }
            stack.pop();
         } else {
            if(event.isStart()) {
               // Only the next start element is compared. A different name returns null without
               // consuming it, so a later lookup can still read that element.
               if(isNamed(event, name)) {
                  return readNode(node);
               }
               return null;
            }
         }
         source.next();
      }
      return null;
   }

   public XmlNode readRoot() throws NodeException {
      // Works only on an empty stack, so a second call returns null instead of reading again.
      if(stack.isEmpty()) {
         XmlNode root = readNode(null);

         if(root == null) {
            throw new NodeException("Document has no root element");
         }
         return root;
      }
      return null;
   }

   public String readValue(XmlNode node) {
      if(!stack.isRelevant(node)) {
         return null;
      }
      // If the node's own end is next and no text is buffered, the node has no value and null is
      // returned without consuming the end. A deeper element's end is popped and consumed first.
      if(text.length() <= 0 && source.peek().isEnd()) {
         if(stack.top() == node) {
            return null;
         }
         stack.pop();
         source.next();
      }
      return collectText(node);
   }

   public void skipNode(XmlNode node) {
      while(true) {
         // Loops until readNode reports the node's end, which leaves the stream just past that end
         // event.
         if(readNode(node) == null) {
            break;
         }
      }
   }
}
