package com.google.firebase.p;

/** A library name with its version, as reported in the user agent. */
public final class f_2 {
  private final String name;
  private final String version;

  private f_2(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public static f_2 a(String name, String version) {
    return new f_2(name, version);
  }

  public String a() {
    return name;
  }

  public String b() {
    return version;
  }
}
