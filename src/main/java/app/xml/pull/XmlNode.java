package app.xml.pull;

/** An element read by an XmlNodeReader. */
interface XmlNode {

   String getName();
}
