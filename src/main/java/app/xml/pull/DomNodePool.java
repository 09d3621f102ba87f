/*
 * Specializes ObjectPool for org.w3c.dom Node values, passing 6 to its constructor.
 */
package app.xml.pull;

import org.w3c.dom.Node;

class DomNodePool extends ObjectPool<Node> {

   public DomNodePool() {
      super(6);
   }
}
