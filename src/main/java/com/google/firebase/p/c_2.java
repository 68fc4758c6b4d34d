package com.google.firebase.p;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

/** Default implementation of the {@link i} interface. */
public class c_2 implements i {

  private final String a;
  private final d_2 b;

  /** Builds the library info string from the given set of libraries. */
  c_2(Set<f_2> libraries, d_2 registrar) {
    // The fixed set is formatted once here, while the registrar's set is re-read on every a()
    // call.
    this.a = a(libraries);
    this.b = registrar;
  }

  /**
   * Joins entries as lib.a() + "/" + lib.b(), separated by single spaces. For example, two entries
   * give "x/1 y/2", and an empty set gives "".
   */
  private static String a(Set<f_2> libraries) {
    StringBuilder info = new StringBuilder();
    for (Iterator<f_2> libIterator = libraries.iterator(); libIterator.hasNext(); ) {
      f_2 lib = libIterator.next();
      info.append(lib.a()).append('/').append(lib.b());
      if (libIterator.hasNext()) {
        info.append(' ');
      }
    }
    return info.toString();
  }

  public static com.google.firebase.components.d_2<i> b() {
    com.google.firebase.components.d_2.b_2 builder =
            com.google.firebase.components.d_2.a(i.class);
    builder.a(q.d(f_2.class));
    builder.a(b_2.a());
    return builder.b();
  }

  @Override
  public String a() {
    // Appends the registrar's entries after a space only when there are any, so the result never
    // ends in a space.
    if (this.b.a().isEmpty()) {
      return this.a;
    }
    return this.a + ' ' + a(b.a());
  }
}
