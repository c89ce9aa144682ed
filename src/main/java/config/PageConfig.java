/*
 * An immutable pair of integer dimensions, width and height, set once at construction.
 */
package config;

/**
 * A width and a height, e.g. of a PDF page.
 */
public class PageConfig {
    public final int width;
    public final int height;

    public PageConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
