/*
 * Stand-in for the markdown configuration built from a ConfigBuilder.
 */
package config;

import common.ConfigBuilder;

public class RenderConfig {
    public final ConfigBuilder builder;

    public RenderConfig(ConfigBuilder builder) {
        this.builder = builder;
    }
}
