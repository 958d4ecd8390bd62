package com.syridex.news.gate.video;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
