package components;

import content.TextComponent;

/**
 * Stand-in for the player component accessors BasePlayer implements.
 */
public interface ComponentProvider {
    AudioComponent getAudioComponent();

    VideoComponent getVideoComponent();

    TextComponent getTextComponent();

    ApiCallback getDeviceComponent();
}
