package app.xml.pull;

/** An element whose start was read: its parent (null for the root), its reader and its start event. */
class PendingNode implements XmlNode {

   final XmlNode parent;
   final XmlNodeReader reader;
   private final XmlEvent event;

   PendingNode(XmlNode parent, XmlNodeReader reader, XmlEvent event) {
      this.parent = parent;
      this.reader = reader;
      this.event = event;
   }

   @Override
   public String getName() {
      return event.getName();
   }
}
