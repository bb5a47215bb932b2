package ru.rambler.video;

public final class Manifest {
  public static final class permission {
    /**
     * Value carries the ru.rambler.lorvolia prefix, not this class's package.
     */
    public static final String C2D_MESSAGE="ru.rambler.lorvolia.permission.C2D_MESSAGE";
  }
}
