package ru.rambler.lorvolia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
