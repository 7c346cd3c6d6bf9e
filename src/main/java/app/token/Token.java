/*
 * Wraps a token string as a value. Equality, hash and text form depend only on that string, and
 * the Objects helpers handle null, so two instances that both hold a null token are equal.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

/**
 * Value object wrapping a token string.
 *
 */
public class Token {
    private String token;


    public Token(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Token)) {
            return false;
        }

        Token that = (Token) o;

        return Objects.equal(this.token, that.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("token", token).toString();
    }
}
