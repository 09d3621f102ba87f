package app.xml.pull;

import java.util.ArrayList;

/** The elements open at the reader's place, the innermost on top. */
class NodeStack extends ArrayList<XmlNode> {

   XmlNode push(XmlNode node) {
      add(node);
      return node;
   }

   /** The innermost open element, taken off; null when none is open. */
   XmlNode pop() {
      return isEmpty() ? null : remove(size() - 1);
   }

   XmlNode top() {
      return isEmpty() ? null : get(size() - 1);
   }

   /** Whether the node can still be read: it is open, or the document has not started. */
   boolean isRelevant(XmlNode node) {
      return contains(node) || isEmpty();
   }
}
