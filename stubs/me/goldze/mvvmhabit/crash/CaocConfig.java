/* Stand-in for MVVMHabit's crash-activity CaocConfig (not served): holds whether the crash screen takes over uncaught errors. */
package me.goldze.mvvmhabit.crash;

public class CaocConfig {
    private static CaocConfig sConfig = new CaocConfig();
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public static CaocConfig getConfig() {
        return sConfig;
    }

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public void apply() {
            sConfig = config;
        }
    }
}
