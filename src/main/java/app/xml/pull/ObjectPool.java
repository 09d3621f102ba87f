package app.xml.pull;

import java.util.ArrayDeque;

/** Keeps up to a fixed number of objects given back, to be taken again instead of made anew. */
class ObjectPool<T> {

   private final ArrayDeque<T> free = new ArrayDeque<>();
   private final int size;

   ObjectPool(int size) {
      this.size = size;
   }

   /** A kept object, or null when none is kept. */
   T take() {
      return free.poll();
   }

   void give(T object) {
      if(free.size() < size) {
         free.push(object);
      }
   }
}
