package cn.allerix.hungrydoggies.yuanchuan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
