package ru.rambler.news_framework;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
