package com.solvotec.vap;

/**
 * Holds resource identifiers as constants in nested classes that cannot be instantiated. Of these,
 * only styleable.AnimView has an entry, a one-element array.
 */
public final class AppResources {
  private AppResources() {
  }

  public static final class attr {
    private attr() {
    }
  }

  public static final class id {
    private id() {
    }
  }

  public static final class styleable {
    public static final int[] AnimView = {
      0x7f04003d
    };

    private styleable() {
    }
  }

  public static final class string {
    private string() {
    }
  }
}
