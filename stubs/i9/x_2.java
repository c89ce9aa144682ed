package i9;

/**
 * Stand-in for the database's shrunk user write record: its write id a and path b.
 */
public class x_2 {
    public long a;
    public f_2 b;
}
