package com.lenovo.themecenter.theme.magic_1;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
