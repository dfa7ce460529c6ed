/*
 * Under G.o's lock, stores the string in G.a.a.v, or in G.j_3 when G.a is null.
 */
package com.microsoft.clarity.a

class A(@JvmField val a: String) : () -> Unit {
  override fun invoke() {
    synchronized(G.o) {
      val clarityContext = G.a
      if (clarityContext != null) {
        clarityContext.a.v = a
      } else {
        G.j_3 = a
      }
    }
  }
}
