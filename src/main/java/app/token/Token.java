package app.token;

import t3.q_2;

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
        // Null or non-Token arguments are never equal. Equality and the hash both depend only on
        // the wrapped string.
        if (!(o instanceof Token)) {
            return false;
        }

        Token that = (Token) o;

        return q_2.a(this.token, that.token);
    }

    @Override
    public int hashCode() {
        return q_2.b(this.token);
    }

    @Override
    public String toString() {
        return q_2.c(this).a("token", token).toString();
    }
}
