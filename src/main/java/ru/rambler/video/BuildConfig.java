package ru.rambler.video;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
