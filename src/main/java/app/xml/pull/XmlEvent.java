package app.xml.pull;

/** One event of an XML document: an element's start (with its name) or end, or text. */
interface XmlEvent {

   boolean isStart();

   boolean isEnd();

   boolean isText();

   String getName();

   String getValue();
}
