package l;

/**
 * Stand-in for the shrunk menu builder a menu callback is given; no member is touched.
 */
public class m_2 {
}
