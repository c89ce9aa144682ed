package ia;

/**
 * Stand-in for the messaging continuation that ends a token deletion for the messaging instance.
 */
public class i_2 {
    public final Object messaging;

    public i_2(Object messaging) {
        this.messaging = messaging;
    }
}
