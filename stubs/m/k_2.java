package m;

/**
 * Stand-in for the action menu presenter: h() tells whether its overflow popup is showing.
 */
public class k_2 {
    public boolean showing;

    public boolean h() {
        return showing;
    }
}
