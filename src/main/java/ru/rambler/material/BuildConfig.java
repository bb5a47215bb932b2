package ru.rambler.material;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
