package app.xml.pull;

/** The events of an XML document in order; null after the last. */
interface EventSource {

   /** The next event, left to be read again. */
   XmlEvent peek();

   /** The next event, consumed. */
   XmlEvent next();
}
