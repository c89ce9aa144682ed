package app.htmlparse;

/**
 * Stand-in for an HTML tag: its name and whether it is a block.
 */
public class TagInfo {
    public String name;
    public boolean block;
}
