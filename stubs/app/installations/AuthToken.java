package app.installations;

/**
 * Stand-in for a Firebase Installations SDK internal, which cannot be had here: an installation's
 * auth token.
 */
public class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
