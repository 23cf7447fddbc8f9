// Stand-in for an SDK internal settings holder (named app.config.ConfigBuilder): whether the
// feature is on, whether it runs in debug mode, and its optional payload.
package app.config;

public final class ConfigBuilder {
    public boolean enabled;
    public boolean debug;
    public Object payload;
}
