/*
 * Stand-in for the player component accessors BasePlayer implements.
 */
package components;

import content.TextComponent;

public interface ComponentProvider {
    AudioComponent getAudioComponent();

    VideoComponent getVideoComponent();

    TextComponent getTextComponent();

    ApiCallback getDeviceComponent();
}
