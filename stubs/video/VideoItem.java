// Stand-in for the player-menu item type the library copy in app.listadapters.ItemClickListener
// (default kind) names; the copy only reads its class name for a log tag.
package video;

public class VideoItem {
}
